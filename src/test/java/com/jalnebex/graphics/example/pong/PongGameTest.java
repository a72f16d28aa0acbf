/*
 * Tests Pong pieces in isolation by calling their `update` with a 16 ms step and a hand-set ball
 * position and speed.
 */
package com.jalnebex.graphics.example.pong;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnebex.graphics.InputState;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class PongGameTest {

	@Test
	void upMovesThePaddleTheBallBouncesAndAMissScores() {
		PongGame game = new PongGame();
		InputState input = new InputState();
		input.keyPressed(new KeyEvent(new Canvas(), KEY_PRESSED, 0, 0, VK_UP, CHAR_UNDEFINED));
		game.getPlayerPaddle().update(16, input);
		// Up held for one step moves the player's paddle to y = 251.
		assertEquals(251, game.getPlayerPaddle().position.y);

		Ball ball = game.getBall();
		// A ball at y = 575 turns upward.
		ball.y = 575;
		ball.update(16, input);
		assertTrue(ball.vy < 0);

		// At x = 16 and y = 300 the ball meets the paddle and turns right. At y = 500 it misses,
		// so the computer's paddle scores and the ball restarts at x = 400.
		ball.x = 16;
		ball.y = 300;
		ball.vx = -200;
		ball.update(16, input);
		assertTrue(ball.vx > 0);

		ball.x = 16;
		ball.y = 500;
		ball.vx = -200;
		ball.update(16, input);
		assertEquals(1, game.getAiPaddle().score);
		assertEquals(400, ball.x);
	}
}
