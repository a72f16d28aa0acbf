/*
 * A kobold monster, drawn as a red 'k', of the kobold race that attacks humans, with 4 health
 * instead of the default 30.
 */
package com.jalnebex.aage.entity;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.race.KoboldRace;

import net.slashie.libjcsi.CSIColor;

public class Kobold extends Monster {
	private static final long serialVersionUID = 1L;

	public Kobold(int x, int y, Map map) {
		super(x, y, new Tile('k', new CSIColor(220, 60, 60)), map, new KoboldRace());
		health = maxHealth = 4;
	}
}
