package com.jalnebex.aage.map;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Point;

import java.util.HashMap;

/**
 * A map with no tiles, which a new player stands on before a game starts
 */
public class BlankMap extends Map {
	private static final long serialVersionUID = 1L;

	public BlankMap(int seed) {
		super(seed);
	}

	@Override
	public void generate(HashMap<String, Integer> params) {
	}

	@Override
	protected void placeStairs() {
	}

	@Override
	public Point getStartingPosition() {
		return new Point(0, 0);
	}
}
