package com.jalnebex.graphics;

import java.awt.Graphics2D;

/**
 *         <p>
 *         This is the main interface used to abstract images on the screen
 *         whether they are game objects or overlays.
 */
public interface Renderable {

	/**
	 * Update the state of the object based on the input and the time since
	 * the last update call
	 * 
	 * @param moveDelta
	 *            The time since the last update
	 * @param input
	 *            The input into the new frame
	 */
	public boolean update(long moveDelta, InputState input);

	/**
	 * Draw the object on the current graphics context
	 * 
	 * @param g
	 *            The graphics context to draw to
	 */
	public void redraw(Graphics2D g);

	/**
	 * Destroy the state of the given Renderable
	 */
	public void destroy();

	/**
	 * Load the Renderable object
	 */
	public void load();
}
