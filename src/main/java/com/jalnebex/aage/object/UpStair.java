package com.jalnebex.aage.object;

import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.Tile;

import net.slashie.libjcsi.CSIColor;

/**
 * A stair back to the map above, whose seed it holds
 */
public class UpStair extends MapObject implements UpStairType {
	private static final long serialVersionUID = 1L;
	private int seed;

	public UpStair(int x, int y, int seed) {
		super(x, y, new Tile('<', CSIColor.WHITE));
		this.seed = seed;
	}

	@Override
	public void transport(Player player) {
		player.changeMap(seed);
	}
}
