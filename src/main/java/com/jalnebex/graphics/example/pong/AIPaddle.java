package com.jalnebex.graphics.example.pong;

import com.jalnebex.graphics.InputState;

/**
 * Class to represent the paddle for AI player
 *
 */
public class AIPaddle extends Paddle {

	/**
	 * last value tracked for velocity
	 */
	private int lastVx = 0;
	
	/**
	 * position to begin moving at
	 */
	private int triggerPos = 0;
	
	/**
	 * constructor just calls super
	 * @param side side to start on
	 */
	public AIPaddle(PongGame game, int side) {
		super(game, side);
	}
	
	/**
	 * Returns to the center while the ball moves away, otherwise lines up with the ball
	 * @param frameTime elapsed time since last loop 
	 * @param input input events
	 * @return always false
	 */
	@Override
	public boolean update(long frameTime, InputState input){
		// if less than 0, just go back to center
		if(game.getBall().vx <= 0){
			// Paddle centre is kept within 280 to 320 around the board middle, so it does not
			// jitter while the ball heads away.
			if(position.y + (length/2) > 320)
				moveUp(frameTime);
			else if(position.y + (length/2) < 280)
				moveDown(frameTime);
		} else {
			// if trigger position needs updating
			if(game.getBall().vx != lastVx){
				// Recomputed only when vx changes, i.e. after a paddle hit or a reset; wall
				// bounces only flip vy and keep the old trigger.
				lastVx = game.getBall().vx;
				triggerPos = calculateTriggerPos();
				System.out.println(triggerPos);
			}
				
			// if valid trigger, try to line up with ball
			if(game.getBall().x >= triggerPos){
				// if ball is below paddle center, go down
				if(game.getBall().y + (game.getBall().width/2) > position.y + (length/2)){
					// Both checks are strict, so a ball centre level with the paddle centre leaves
					// the paddle still.
					moveDown(frameTime);
				}
				// if ball is above paddle center, go up
				if(game.getBall().y + (game.getBall().width/2) < position.y + (length/2)){
					moveUp(frameTime);
				}
			}
		}
		
		return false; 
	}
	
	
	/**
	 * calculates the trigger position assuming going to a squished ball
	 * @return trigger position x ordinate
	 */
	private int calculateTriggerPos(){
		Ball b = game.getBall();
		// (800-20)/b.vx divides ints: vx 200, vy 200 gives 780/200 = 3, deltay 600, crosses 1,
		// distance 580.
		double deltay = (800-20)/b.vx * Math.abs(b.vy);
		int crosses = (int) Math.floor(deltay  / (600-20));
		int distance = (int)(crosses * (double)(600-20) * b.vx / Math.abs(b.vy));
		return distance;
	}

}
