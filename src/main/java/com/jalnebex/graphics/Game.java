package com.jalnebex.graphics;

import java.awt.Graphics2D;

/**
 * This interface will be implemented for any class which can be used with the
 * GameManager class and it enforces that any implementing classes supply at a
 * minimum an update and draw method
 *
 */
public interface Game {

	/**
	 * Callback for updates to the Game
	 * 
	 * @return true if the game should terminate
	 */
	public boolean update(long lastLoopLength, InputState input);
	
	/**
	 * Callback for drawing game on screen
	 * 
	 * @param g
	 *            The Graphics2D used for drawing
	 */
	public void draw(Graphics2D g);
}
