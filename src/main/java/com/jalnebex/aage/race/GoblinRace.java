/*
 * The goblin kind, which attacks humans but not kobolds.
 */
package com.jalnebex.aage.race;

public class GoblinRace extends Race {
	private static final long serialVersionUID = 1L;

	public GoblinRace() {
		super("goblin", HumanRace.class);
	}
}
