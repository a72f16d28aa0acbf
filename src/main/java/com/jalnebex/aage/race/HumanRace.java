/*
 * The human kind, which attacks goblins and kobolds on sight.
 */
package com.jalnebex.aage.race;

public class HumanRace extends Race {
	private static final long serialVersionUID = 1L;

	public HumanRace() {
		super("human", GoblinRace.class, KoboldRace.class);
	}
}
