package com.jalnebex.graphics.example.pong;

import com.jalnebex.graphics.InputState;
import com.jalnebex.graphics.Renderable;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Class to represent the ball between the two paddles
 *
 */
public class Ball implements Renderable {

	PongGame game;
	
	int x;
	int y;
	
	int vx;
	int vy;
	
	int width = 10; // width of square
	
	/**
	 * constructor to initialise variables
	 * @param pongGame the game the ball belongs to
	 */
	public Ball(PongGame pongGame){
		this.game = pongGame;
		x = 400;
		y = 300;
		
		vx = 200;
		vy = 200;
	}
	
	@Override
	public boolean update(long lastLoopLength, InputState input) {
		// vx and vy are pixels per 1000 units of lastLoopLength; the cast truncates, so 16 and 200
		// give a step of 3, not 3.2.
		x += (int)((double) lastLoopLength/1000 * vx);
		y += (int)((double) lastLoopLength/1000 * vy);

		// bounce top and bottom walls, clamping in place
		if(y + width >= (600-20)){
			// Clamping back inside the 20 pixel walls drawn by Board stops the ball from staying
			// past a wall and flipping twice.
			y = 600-20-width;
			vy *= -1;
		} else if (y<=20){
			y = 20;
			vy *= -1;
		}
		
		// player paddle collision
		if(x <= 15){
			// The ball must lie wholly within the paddle's span; a partial overlap counts as a
			// miss.
			if(game.getPlayerPaddle().position.y <= y && game.getPlayerPaddle().position.y+game.getPlayerPaddle().length >= y+width){
				// colliding, invert movement and increment
				x = 15;
				// Each hit reverses and speeds up the ball: vx 200 becomes -210, and vy 200
				// becomes 220.
				vx = (int) (vx * -1.05);
				vy = (int) (vy * 1.1);
			} else {
				 scorePoint(game.getAiPaddle());
			}
		}
		
		// ai paddle collision code
		if(x + width >= 785){
			if(game.getAiPaddle().position.y <= y && game.getAiPaddle().position.y+game.getAiPaddle().length >= y+width){
				// colliding, invert movement and increment
				x = 785 - width;
				vx = (int) (vx * -1.05);
				vy = (int) (vy * 1.1);
			} else {
				scorePoint(game.getPlayerPaddle());
			}
		}
		return false;
	}

	@Override
	public void redraw(Graphics2D graphics) {
		graphics.setColor(Color.white);
		graphics.fillRect(x, y, width, width);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void load() {
	}
	
	/**
	 * increments scores and resets ball
	 */
	public void scorePoint(Paddle p){
		// p is the paddle that scored, and it is the one that shrinks: 90 becomes 85, then 80.
		p.score++;
		// every time a point is scored, the scoring paddle shrinks
		p.length = (int)(p.length*0.95);
		x = 400;
		y = 300;
		vx = (int) (100 + 200 * Math.random());
		vy = (int) (100 + 200 * Math.random());
		// vy is always served downward; vx is served towards the AI unless the player scored.
		if(p instanceof PlayerPaddle) vx*=-1;
	}

}
