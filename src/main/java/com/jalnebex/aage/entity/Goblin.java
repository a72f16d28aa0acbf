/*
 * A goblin monster, drawn as a green 'g', of the goblin race that attacks humans, with 6 health
 * instead of the default 30.
 */
package com.jalnebex.aage.entity;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.race.GoblinRace;

import net.slashie.libjcsi.CSIColor;

public class Goblin extends Monster {
	private static final long serialVersionUID = 1L;

	public Goblin(int x, int y, Map map) {
		super(x, y, new Tile('g', new CSIColor(0, 200, 0)), map, new GoblinRace());
		health = maxHealth = 6;
	}
}
