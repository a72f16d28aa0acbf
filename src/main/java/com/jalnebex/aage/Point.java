/*
 * Holds one x, y map square; it is serializable because a saved CaveMap keeps its start Point.
 */
package com.jalnebex.aage;

import java.io.Serializable;

/**
 * A square of a map
 */
public class Point implements Serializable {
	private static final long serialVersionUID = 1L;
	private int x, y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
