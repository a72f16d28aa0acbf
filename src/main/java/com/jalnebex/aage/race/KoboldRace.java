/*
 * The kobold kind, which attacks humans but not goblins.
 */
package com.jalnebex.aage.race;

public class KoboldRace extends Race {
	private static final long serialVersionUID = 1L;

	public KoboldRace() {
		super("kobold", HumanRace.class);
	}
}
