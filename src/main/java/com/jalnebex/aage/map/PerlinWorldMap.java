/*
 * Builds the surface map from its seed. A seeded shuffle of 0 to 255 drives two-dimensional Perlin
 * noise, and four octaves of it are summed into a height for each square, which is cut into bands
 * of water, sand, grass, forest and mountain. The same seed gives the same terrain and the same
 * cave entrances. placeStairs needs generate to have run first, since it searches from
 * getStartingPosition over the filled tiles.
 */
package com.jalnebex.aage.map;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Point;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.object.DownStair;

import java.util.HashMap;
import java.util.Random;

import net.slashie.libjcsi.CSIColor;

/**
 * The surface: water, sand, grass, forest and mountains from the height that
 * Perlin noise of the seed gives, with a few cave entrances on land
 */
public class PerlinWorldMap extends Map {
	private static final long serialVersionUID = 1L;
	private static final Tile WATER = new Tile('~', new CSIColor(30, 70, 200), true);
	private static final Tile SAND = new Tile('.', new CSIColor(220, 200, 120));
	private static final Tile GRASS = new Tile('"', new CSIColor(40, 170, 40));
	private static final Tile FOREST = new Tile('T', new CSIColor(0, 110, 0));
	private static final Tile MOUNTAIN = new Tile('^', CSIColor.GRAY, true);

	public PerlinWorldMap(int seed) {
		super(seed);
	}

	/**
	 * @param params
	 *            Not used
	 */
	@Override
	public void generate(HashMap<String, Integer> params) {
		Random random = new Random(getSeed());
		// Twice 256 long so that the lookup p[p[xi + 1] + yi + 1], whose index reaches 511, needs
		// no wrap.
		int[] permutation = new int[512];
		for (int i = 0; i < 256; i++)
			permutation[i] = i;
		// A Fisher-Yates shuffle driven by the seeded Random.
		for (int i = 255; i > 0; i--) {
			int swap = random.nextInt(i + 1);
			int value = permutation[i];
			permutation[i] = permutation[swap];
			permutation[swap] = value;
		}
		System.arraycopy(permutation, 0, permutation, 256, 256);
		// Four noise cells across the map, whatever its size, with three finer
		// octaves added.
		double scale = 4.0 / width;
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				double h = 0;
				for (int octave = 1; octave <= 8; octave *= 2)
					h += noise(permutation, i * scale * octave, j * scale * octave) / octave;
				// Water lies below -0.12, sand below -0.06, grass below 0.15 and forest below
				// 0.38; water and mountain block movement.
				tiles[i][j] = h < -0.12 ? WATER : h < -0.06 ? SAND : h < 0.15 ? GRASS : h < 0.38 ? FOREST : MOUNTAIN;
			}
		}
	}

	private static double noise(int[] p, double x, double y) {
		// The mask wraps the cell corner into 0 to 255, and x and y then become offsets within the
		// cell.
		int xi = (int) Math.floor(x) & 255, yi = (int) Math.floor(y) & 255;
		x -= Math.floor(x);
		y -= Math.floor(y);
		double u = fade(x), v = fade(y);
		return lerp(v, lerp(u, grad(p[p[xi] + yi], x, y), grad(p[p[xi + 1] + yi], x - 1, y)),
				lerp(u, grad(p[p[xi] + yi + 1], x, y - 1), grad(p[p[xi + 1] + yi + 1], x - 1, y - 1)));
	}

	private static double fade(double t) {
		// 6t^5 - 15t^4 + 10t^3 eases from 0 to 1 with zero slope at both ends.
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

	private static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	private static double grad(int hash, double x, double y) {
		// The two low bits of the hash pick one of four diagonal gradients (±1, ±1), dotted with
		// the offset.
		return ((hash & 1) == 0 ? x : -x) + ((hash & 2) == 0 ? y : -y);
	}

	/**
	 * Three cave entrances on land that can be walked to from the start
	 */
	@Override
	protected void placeStairs() {
		Random random = new Random(getSeed());
		int[] reached = search(getStartingPosition());
		for (int i = 0; i < 3; i++) {
			Point entrance;
			do
				entrance = randomOpenSquare(random);
			while (reached[entrance.getX() + entrance.getY() * width] < 0);
			objects.add(new DownStair(entrance.getX(), entrance.getY(), random.nextInt(Integer.MAX_VALUE)));
		}
	}

	/**
	 * @return the land square nearest the middle
	 */
	@Override
	public Point getStartingPosition() {
		Point start = null;
		int nearest = Integer.MAX_VALUE;
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				// Manhattan distance to the centre; the strict < keeps the first square found on a
				// tie, lowest x and then lowest y.
				int distance = Math.abs(i - width / 2) + Math.abs(j - height / 2);
				if (!tiles[i][j].blocksMovement() && distance < nearest) {
					nearest = distance;
					start = new Point(i, j);
				}
			}
		}
		// Null when every square blocks.
		return start;
	}
}
