package com.jalnebex.aage.map;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Point;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.object.DownStair;
import com.jalnebex.aage.object.UpStair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.slashie.libjcsi.CSIColor;

/**
 * A cave made by a cellular automaton, below another map
 */
public class CaveMap extends Map {
	private static final long serialVersionUID = 1L;
	private static final Tile WALL = new Tile('#', CSIColor.GRAY, true);
	private static final Tile FLOOR = new Tile('.', CSIColor.BROWNER);
	private int depth, aboveSeed;
	private Point start;

	/**
	 * @param above
	 *            The map its up stair leads to, or null for a cave on its own
	 */
	public CaveMap(int seed, Map above) {
		super(seed);
		depth = above == null ? 1 : above.getDepth() + 1;
		aboveSeed = above == null ? 0 : above.getSeed();
	}

	/**
	 * Close each square with the chance CLOSEPROB percent, then REPETITIONS times
	 * pick a square and close it when more than REQUIREDNEIGHBOURS of its eight
	 * neighbours are closed, else open it. The edge is closed.
	 */
	@Override
	public void generate(HashMap<String, Integer> params) {
		if (params == null)
			params = new HashMap<String, Integer>();
		int closeProb = params.getOrDefault("CLOSEPROB", 60);
		int repetitions = params.getOrDefault("REPETITIONS", 5 * width * height);
		int requiredNeighbours = params.getOrDefault("REQUIREDNEIGHBOURS", 4);
		Random random = new Random(getSeed());
		boolean[][] closed = new boolean[width][height];
		for (int i = 0; i < width; i++)
			for (int j = 0; j < height; j++)
				closed[i][j] = random.nextInt(100) < closeProb;
		for (int r = 0; r < repetitions; r++) {
			int x = random.nextInt(width), y = random.nextInt(height);
			int neighbours = 0;
			for (int i = x - 1; i <= x + 1; i++)
				for (int j = y - 1; j <= y + 1; j++)
					if ((i != x || j != y) && (i < 0 || j < 0 || i >= width || j >= height || closed[i][j]))
						neighbours++;
			closed[x][y] = neighbours > requiredNeighbours;
		}
		for (int i = 0; i < width; i++)
			for (int j = 0; j < height; j++)
				tiles[i][j] = closed[i][j] || i == 0 || j == 0 || i == width - 1 || j == height - 1 ? WALL : FLOOR;
	}

	/**
	 * An up stair, where the player starts, and a down stair that can be walked
	 * to from it
	 */
	@Override
	protected void placeStairs() {
		Random random = new Random(getSeed());
		Point down;
		ArrayList<Point> path;
		do {
			start = randomOpenSquare(random);
			down = randomOpenSquare(random);
			path = getPath(start, down);
		} while (path == null || path.isEmpty());
		objects.add(new UpStair(start.getX(), start.getY(), aboveSeed));
		objects.add(new DownStair(down.getX(), down.getY(), random.nextInt(Integer.MAX_VALUE)));
	}

	@Override
	public Point getStartingPosition() {
		return start;
	}

	@Override
	public int getDepth() {
		return depth;
	}
}
