package com.jalnebex.graphics.example.pong;

import com.jalnebex.graphics.InputState;

import java.awt.event.KeyEvent;

/**
 * Class to represent the paddle for player
 *
 */
public class PlayerPaddle extends Paddle {


	/**
	 * constructor just calls super
	 * @param side side to start on
	 */
	public PlayerPaddle(PongGame game, int side){
		super(game, side);
	}
	
	/**
	 * Up and down
	 * @param frameTime elapsed time since last loop 
	 * @param input input events
	 * @return always false
	 */
	@Override
	public boolean update(long frameTime, InputState input){
		// With both keys held, the down step then the up step cancel, unless a clamp changes one
		// of them.
		if(input.getKeyState(KeyEvent.VK_DOWN)){
			moveDown(frameTime);
		}
		
		if(input.getKeyState(KeyEvent.VK_UP)){
			moveUp(frameTime);
		}
		
		return false; 
	}
}
