package com.jalnebex.graphics.example.pong;

import com.jalnebex.graphics.InputState;
import com.jalnebex.graphics.Renderable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Class to represent both paddles
 *
 */
public class Paddle implements Renderable {
	
	public static final int LEFT_PADDLE = 0;
	public static final int RIGHT_PADDLE = 1;

	/**
	 * default velocity
	 */
	protected static final int PADDLE_VELOCITY = 300;
	
	/**
	 * position of top-left vertex of paddle
	 */
	Point position;
	
	/**
	 * the length of the paddle 
	 */
	int length;

	
	/**
	 * the game to draw on
	 */
	PongGame game;

	/**
	 * the score for the paddle
	 */
	int score = 0;
	
	public Paddle(PongGame game, int side){
		this.game = game;
		this.length = 90;
		// Any side other than LEFT_PADDLE is placed on the right; y 255 centres a 90 pixel paddle
		// on 300.
		if(side == LEFT_PADDLE)
			position = new Point(5, 300-(length/2));
		else
			position = new Point(800-5-10, 300-(length/2));
	}
	
	@Override
	public boolean update(long lastLoopLength, InputState input) {
		// The base paddle never moves; subclasses override this to call moveUp and moveDown.
		return false;
	}

	@Override
	public void redraw(Graphics2D graphics) {
		graphics.setColor(Color.white);
		graphics.fillRect(position.x, position.y, 10, length);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void load() {
	}
	
	/**
	 * move the paddle upwards
	 * @param frameTime elapsed time
	 */
	protected void moveUp(long frameTime){
		// The clamp only applies on the call after y crosses 22, so a single step can overshoot
		// the wall briefly before snapping back.
		if(position.y <= 20+2){
			position.y = 20+2;
		} else {
			// Step is frameTime/1000 times 300, truncated: 16 gives 4.
			position.y -= (int)((double) frameTime/1000 * PADDLE_VELOCITY);
		}
	}
	
	/**
	 * move the paddle downwards
	 * @param frameTime elapsed time
	 */
	protected void moveDown(long frameTime){
		// The lower limit depends on the current length, so a shrunk paddle can travel further
		// down.
		if(position.y >= 600-20-2-length){
			position.y = 600-20-2-length;
		} else {
			position.y += (int)((double) frameTime/1000 * PADDLE_VELOCITY);
		}
	}

}
