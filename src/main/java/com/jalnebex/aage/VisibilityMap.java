package com.jalnebex.aage;

import java.io.Serializable;
import java.util.Arrays;

/**
 * What an entity has seen of a map
 */
public class VisibilityMap implements Serializable {
	private static final long serialVersionUID = 1L;
	private Map map;
	private Visibility[][] visibility;

	public VisibilityMap(Map map) {
		this.map = map;
		visibility = new Visibility[map.getWidth()][map.getHeight()];
		for (Visibility[] column : visibility)
			Arrays.fill(column, Visibility.INVISBLE);
	}

	/**
	 * Look from a square: what was visible is now seen before, then the squares
	 * within the radius that no blocking tile hides become visible
	 */
	public void update(int x, int y, int radius) {
		for (Visibility[] column : visibility)
			for (int j = 0; j < column.length; j++)
				if (column[j] == Visibility.VISIBLE)
					column[j] = Visibility.SEEN;
		for (int i = Math.max(0, x - radius); i <= x + radius && i < map.getWidth(); i++)
			for (int j = Math.max(0, y - radius); j <= y + radius && j < map.getHeight(); j++)
				if ((i - x) * (i - x) + (j - y) * (j - y) <= radius * radius && inSight(x, y, i, j))
					visibility[i][j] = Visibility.VISIBLE;
	}

	/**
	 * @return whether no blocking tile lies on the line between the two squares
	 */
	private boolean inSight(int x, int y, int toX, int toY) {
		int steps = Math.max(Math.abs(toX - x), Math.abs(toY - y));
		for (int k = 1; k < steps; k++) {
			if (map.getTile(x + Math.round((float) (toX - x) * k / steps), y + Math.round((float) (toY - y) * k / steps))
					.blocksMovement())
				return false;
		}
		return true;
	}

	public Visibility getVisibility(int x, int y) {
		return visibility[x][y];
	}
}
