package com.jalnebex.aage.object;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.MapType;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.Tile;

import net.slashie.libjcsi.CSIColor;

/**
 * A cave entrance on the world, or a stair down in a cave: it leads to the
 * cave of its seed, one level below
 */
public class DownStair extends MapObject implements DownStairType {
	private static final long serialVersionUID = 1L;
	private int seed;

	public DownStair(int x, int y, int seed) {
		super(x, y, new Tile('>', CSIColor.WHITE));
		this.seed = seed;
	}

	@Override
	public void transport(Player player) {
		if (!player.hasMap(seed))
			player.storeMap(Map.create(MapType.CAVE, seed, player));
		player.changeMap(seed);
	}
}
