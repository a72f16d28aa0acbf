package com.jalnebex.graphics.example.pong;

import com.jalnebex.graphics.InputState;
import com.jalnebex.graphics.Renderable;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * Class to represent the board walls
 *
 */
public class Board implements Renderable {
	
	/**
	 * the game
	 */
	private PongGame game;
	
	public Board(PongGame game){
		this.game = game;
	}

	@Override
	public boolean update(long lastLoopLength, InputState input) {
		return false; // do nothing
	}
	
	@Override
	public void redraw(Graphics2D graphics) {
		graphics.setColor(Color.white);
		// Walls cover y 10 to 20 and 580 to 590, matching the 20 and 600-20 limits used by Ball
		// and Paddle.
		graphics.fillRect(5, 10, 790, 10);
		graphics.fillRect(5, 580, 790, 10);   // when drawing a rectangle, first x and y, then width and height
		graphics.drawLine(400, 10, 400, 580); // when drawing coordinates, first x, then y
		
		Font scoreFont = new Font("Courier New", Font.BOLD, 40);
		graphics.setFont(scoreFont);
		FontMetrics metrics = graphics.getFontMetrics();
		String toRender = Integer.toString(game.getPlayerPaddle().score);
		// The player score is right-aligned to end at x 390 and the AI score starts at 410, either
		// side of the centre line at 400.
		graphics.drawString(toRender, 390-metrics.stringWidth(toRender), 50);
		graphics.drawString(Integer.toString(game.getAiPaddle().score), 410, 50);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void load() {
	}

}
