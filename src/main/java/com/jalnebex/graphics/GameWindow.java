package com.jalnebex.graphics;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *         <p>
 *         The window a Game is drawn in. Each frame is drawn whole into an
 *         image off screen, which the window then shows, so a half drawn
 *         frame is never seen.
 */
public class GameWindow {

	/** The window itself; input listeners are added to it */
	JFrame container;

	/** The area the game is drawn on */
	private JPanel panel;

	/** The last frame drawn completely */
	private volatile BufferedImage frame;

	/**
	 * Open a window with a drawing area of the given size
	 * 
	 * @param windowName
	 *            The title of the window
	 * @param width
	 *            The width of the drawing area
	 * @param height
	 *            The height of the drawing area
	 */
	public GameWindow(String windowName, int width, int height) {
		frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		container = new JFrame(windowName) {
			@Override
			protected void processEvent(AWTEvent e) {
				// Mouse events reach the window in its own coordinates, which include the border, so
				// they are moved to those of the drawing area.
				if (e instanceof MouseEvent)
					((MouseEvent) e).translatePoint(-getInsets().left, -getInsets().top);
				super.processEvent(e);
			}
		};
		panel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				g.drawImage(frame, 0, 0, null);
			}
		};
		panel.setPreferredSize(new Dimension(width, height));
		container.setContentPane(panel);
		container.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		container.setResizable(false);
		container.pack();
		container.setVisible(true);
	}

	/**
	 * Draw the game on a black background and show it
	 * 
	 * @param game
	 *            The game to draw
	 */
	public void redraw(Game game) {
		// A new image starts black.
		BufferedImage next = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = next.createGraphics();
		game.draw(g);
		g.dispose();
		frame = next;
		panel.repaint();
	}
}
