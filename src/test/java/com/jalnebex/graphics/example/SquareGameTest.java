/*
 * Plays `SquareGame` one frame at a time. It records input in `InputState`, runs one 16 ms update,
 * and then calls `nextFrame`, in that order. `pixel` draws the game on a fresh 800 × 600 image and
 * masks off alpha, so colours compare as 0xRRGGBB.
 */
package com.jalnebex.graphics.example;

import static java.awt.event.KeyEvent.*;
import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnebex.graphics.InputState;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class SquareGameTest {
	Canvas source = new Canvas();
	SquareGame game = new SquareGame();
	InputState input = new InputState();

	MouseEvent mouse(int id, int x, int y) {
		return new MouseEvent(source, id, 0, 0, x, y, 1, false, BUTTON1);
	}

	void frame() {
		game.update(16, input);
		input.nextFrame();
	}

	int pixel(int x, int y) {
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		game.draw(image.createGraphics());
		return image.getRGB(x, y) & 0xffffff;
	}

	@Test
	void keysMoveTheSquareAClickDropsOneAndADragLeavesOneOfItsSize() {
		input.keyPressed(new KeyEvent(source, KEY_PRESSED, 0, 0, VK_RIGHT, CHAR_UNDEFINED));
		// One frame with right held moves the square enough that (14,5) is white.
		frame();
		input.keyReleased(new KeyEvent(source, KEY_RELEASED, 0, 0, VK_RIGHT, CHAR_UNDEFINED));
		assertEquals(0xffffff, pixel(14, 5));

		// A press and release at (100,100) drops a square that covers (105,105) two frames later.
		input.mouseMoved(mouse(MOUSE_MOVED, 100, 100));
		input.mousePressed(mouse(MOUSE_PRESSED, 100, 100));
		input.mouseReleased(mouse(MOUSE_RELEASED, 100, 100));
		frame();
		frame();
		assertEquals(0xffffff, pixel(105, 105));

		// While the drag is held the game draws gray at (230,230). After release, a white square
		// of the drag's size is left there.
		input.mousePressed(mouse(MOUSE_PRESSED, 200, 200));
		input.mouseDragged(mouse(MOUSE_DRAGGED, 230, 215));
		frame();
		assertEquals(Color.GRAY.getRGB() & 0xffffff, pixel(230, 230));
		input.mouseReleased(mouse(MOUSE_RELEASED, 230, 215));
		frame();
		frame();
		assertEquals(0xffffff, pixel(230, 230));
	}
}
