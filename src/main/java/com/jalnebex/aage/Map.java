package com.jalnebex.aage;

import com.jalnebex.aage.entity.Monster;
import com.jalnebex.aage.map.CaveMap;
import com.jalnebex.aage.map.PerlinWorldMap;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * A level of the game: a grid of tiles made from a seed, and the objects on it
 */
public abstract class Map implements Serializable {
	private static final long serialVersionUID = 1L;
	protected ArrayList<MapObject> objects = new ArrayList<MapObject>();
	protected Tile[][] tiles = new Tile[0][0];
	protected int width, height;
	private int seed;
	private MonsterSpawner spawner;

	public Map(int seed) {
		this.seed = seed;
	}

	/**
	 * Make a map of the given type at the size the map screen shows, with its
	 * stairs and monsters
	 * 
	 * @param player
	 *            The player to put on the map, or null; a cave is one level below
	 *            the player's map
	 */
	public static Map create(MapType type, int seed, Player player) {
		Map map;
		if (type == MapType.WORLD)
			map = new PerlinWorldMap(seed);
		else
			map = new CaveMap(seed, player == null ? null : player.getMap());
		map.setSize(AAGEConfig.getWidth(), AAGEConfig.getHeight() - 4);
		map.generate(null);
		map.placeStairs();
		if (player != null)
			map.objects.add(player);
		map.spawner = new MonsterSpawner(map);
		map.spawner.populateMap();
		return map;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		tiles = new Tile[width][height];
	}

	/**
	 * Fill the tiles
	 * 
	 * @param params
	 *            Settings of the generator, or null for its own
	 */
	public abstract void generate(HashMap<String, Integer> params);

	/**
	 * Add the stairs that lead off the map
	 */
	protected abstract void placeStairs();

	public abstract Point getStartingPosition();

	/**
	 * @return 0 for the world, one more for each cave level below it
	 */
	public int getDepth() {
		return 0;
	}

	public int getDifficulty() {
		return 1;
	}

	/**
	 * @return what the monsters on the map add up to, 5 a level
	 */
	public int getChallengeLevel() {
		int challenge = 0;
		for (Monster monster : getObjects(Monster.class))
			challenge += 5 * monster.getLevel();
		return challenge;
	}

	/**
	 * The turn of the map: its monsters act, then more may come
	 */
	public void update() {
		for (Monster monster : getObjects(Monster.class))
			if (!monster.isDead())
				monster.update();
		spawner.update();
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Tile getTile(int x, int y) {
		return tiles[x][y];
	}

	public int getSeed() {
		return seed;
	}

	public ArrayList<MapObject> getObjects() {
		return objects;
	}

	public ArrayList<MapObject> getObjects(int x, int y) {
		ArrayList<MapObject> found = new ArrayList<MapObject>();
		for (MapObject obj : objects)
			if (obj.getX() == x && obj.getY() == y)
				found.add(obj);
		return found;
	}

	/**
	 * @return a new list of the objects of the given type
	 */
	public <T> ArrayList<T> getObjects(Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		for (MapObject obj : objects)
			if (type.isInstance(obj))
				found.add(type.cast(obj));
		return found;
	}

	/**
	 * @return the squares to step through, in 8 directions over tiles that don't
	 *         block, from the square after from up to to, or null when there is
	 *         no way
	 */
	public ArrayList<Point> getPath(Point from, Point to) {
		int[] previous = search(from);
		int at = to.getX() + to.getY() * width;
		if (previous[at] < 0)
			return null;
		ArrayList<Point> path = new ArrayList<Point>();
		for (int start = from.getX() + from.getY() * width; at != start; at = previous[at])
			path.add(0, new Point(at % width, at / width));
		return path;
	}

	/**
	 * Breadth first search over the tiles that don't block
	 * 
	 * @return for each square, x + y * width, the square it is reached from, or
	 *         -1 where it is not reached
	 */
	protected int[] search(Point from) {
		int[] previous = new int[width * height];
		Arrays.fill(previous, -1);
		int start = from.getX() + from.getY() * width;
		previous[start] = start;
		ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
		queue.add(start);
		while (!queue.isEmpty()) {
			int at = queue.poll();
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					int x = at % width + dx, y = at / width + dy;
					if (x >= 0 && y >= 0 && x < width && y < height && previous[x + y * width] < 0
							&& !tiles[x][y].blocksMovement()) {
						previous[x + y * width] = at;
						queue.add(x + y * width);
					}
				}
			}
		}
		return previous;
	}

	/**
	 * @return a random square whose tile doesn't block
	 */
	protected Point randomOpenSquare(Random random) {
		int x, y;
		do {
			x = random.nextInt(width);
			y = random.nextInt(height);
		} while (tiles[x][y].blocksMovement());
		return new Point(x, y);
	}
}
