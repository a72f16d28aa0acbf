/*
 * Checks that `GameManager.run` returns once `update` reports quitting, after exactly one draw,
 * and that the window titled "Quits" is no longer displayable. `ResourceStore` hands out sprites
 * by name: "dot" is 2 pixels wide, and a name with no image gives null.
 */
package com.jalnebex.graphics;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Graphics2D;
import java.util.List;

import org.junit.jupiter.api.Test;

class EngineTest {

	@Test
	void gameThatQuitsEndsRunAndClosesItsWindow() {
		int[] draws = { 0 };
		new GameManager(new Game() {
			public boolean update(long lastLoopLength, InputState input) {
				return true;
			}

			public void draw(Graphics2D g) {
				draws[0]++;
			}
		}, "Quits", 40, 30).run();
		assertEquals(1, draws[0]);
		for (Frame frame : Frame.getFrames())
			if (frame.getTitle().equals("Quits"))
				assertFalse(frame.isDisplayable());
	}

	@Test
	void resourceStoreGivesSpritesByNameAndNullForMissingOnes() {
		ResourceStore.load(List.of("dot", "missing"));
		assertEquals(2, ResourceStore.getStore().getSprite("dot").getWidth(null));
		assertNull(ResourceStore.getStore().getSprite("missing"));
	}
}
