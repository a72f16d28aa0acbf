/*
 * Shows a randomly seeded world map in a window so a map generator can be checked by eye. The
 * constructor builds and generates a Perlin world map. Each update swaps in a fresh map when a
 * mouse button was released, and draw paints every tile as a 3x3 pixel square. The game manager
 * drives the calls at about three frames per second until Escape is held.
 */
package com.jalnebex.aage.gui.world;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapType;
import com.jalnebex.aage.map.PerlinWorldMap;
import com.jalnebex.graphics.Game;
import com.jalnebex.graphics.GameManager;
import com.jalnebex.graphics.InputState;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Random;

import net.slashie.libjcsi.CSIColor;

/**
 * A class to show a test map when creating a map generation algorithm
 *
 */
public class WorldMapGame implements Game {

	int width = 150, height = 150;
	/**
	 * Field initializers run in textual order, so width and height are already 150 here and the
	 * window is 450x450 pixels, matching draw's 3-pixel tiles.
	 */
	GameManager manager = new GameManager(this, "AAGE World Map Generator", width * 3, height * 3);
	Map map;
	Random r = new Random();
	public WorldMapGame() {
		// GameManager sleeps about 1000/3 ≈ 333 ms per frame, less the time the frame itself took.
		manager.setFPS(3);
		// nextInt(Integer.MAX_VALUE) gives a non-negative seed.
		map = new PerlinWorldMap(r.nextInt(Integer.MAX_VALUE));
		map.setSize(width, height);
		map.generate(null);
	}
	
	@Override
	public boolean update(long lastLoopLength, InputState input) {
		// Holds buttons released since the last nextFrame, which the manager calls after update.
		if (input.getMouseThisFrame().size() != 0) {
			HashMap<String, Integer> param = null;
			if (input.getMouseThisFrame().contains(MouseEvent.BUTTON1)) {
				map = new PerlinWorldMap(r.nextInt(Integer.MAX_VALUE));
				param = new HashMap<String, Integer>();
				param.put("CLOSEPROB", 65);
				param.put("REPETITIONS", 20000);
				param.put("REQUIREDNEIGHBOURS", 4);
			}
			else if (input.getMouseThisFrame().contains(MouseEvent.BUTTON3)) map = Map.create(MapType.CAVE, r.nextInt(Integer.MAX_VALUE), null);
			map.setSize(width, height);
			map.generate(param);
		}
		// Returning true stops the manager's loop, which then disposes the window.
		return input.getKeyState(KeyEvent.VK_ESCAPE);
	}

	@Override
	public void draw(Graphics2D g) {
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				// Null tiles are skipped and leave that square unpainted.
				if (map.getTile(i, j) != null) {
					CSIColor tileColor = map.getTile(i, j).getColor();
					g.setColor(new Color(tileColor.getR(),tileColor.getG(),tileColor.getB()));
					// Tile (10,4) fills pixels 30..32 by 12..14.
					g.fillRect(3 * i, 3 * j, 3, 3);
				}
			}
		}
	}

	public static void main(String[] args) {
		WorldMapGame m = new WorldMapGame();
		m.manager.run();

	}

}
