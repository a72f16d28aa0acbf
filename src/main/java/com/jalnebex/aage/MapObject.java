package com.jalnebex.aage;

import java.io.Serializable;

/**
 * Something that stands on a square of a map
 */
public abstract class MapObject implements Serializable {
	private static final long serialVersionUID = 1L;
	protected int x, y;
	protected Tile tile;

	public MapObject(int x, int y, Tile tile) {
		this.x = x;
		this.y = y;
		this.tile = tile;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Tile getTile() {
		return tile;
	}
}
