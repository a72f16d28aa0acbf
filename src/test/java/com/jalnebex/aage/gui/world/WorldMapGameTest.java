/*
 * Feeds mouse and key events through `InputState` into `WorldMapGame.update` and checks which map
 * it shows. A released right button gives a 150-wide cave, and `update` returns false so the game
 * keeps going. `nextFrame` clears that click before a left click brings back a Perlin world.
 * Escape makes `update` return true, which means quit.
 */
package com.jalnebex.aage.gui.world;

import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnebex.aage.map.CaveMap;
import com.jalnebex.aage.map.PerlinWorldMap;
import com.jalnebex.graphics.InputState;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class WorldMapGameTest {

	@Test
	void clicksShowAnotherWorldOrACaveAndEscapeQuits() {
		WorldMapGame game = new WorldMapGame();
		InputState input = new InputState();
		Canvas source = new Canvas();
		input.mouseReleased(new MouseEvent(source, MOUSE_RELEASED, 0, 0, 5, 5, 1, false, BUTTON3));
		assertFalse(game.update(16, input));
		assertTrue(game.map instanceof CaveMap);
		assertEquals(150, game.map.getWidth());
		input.nextFrame();
		input.mouseReleased(new MouseEvent(source, MOUSE_RELEASED, 0, 0, 5, 5, 1, false, BUTTON1));
		game.update(16, input);
		assertTrue(game.map instanceof PerlinWorldMap);
		input.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
		assertTrue(game.update(16, input));
	}
}
