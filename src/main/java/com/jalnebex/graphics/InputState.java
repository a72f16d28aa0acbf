package com.jalnebex.graphics;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

/**
 *         <p>
 *         This class is used for tracking input from the GameWindow so it can
 *         be passed to the game on each update. It decouples the game loop
 *         from the Game being run. This way the game doesn't concern itself
 *         with managing a display rather it worries only about calculations
 *         and adjusting its internal state.
 *         <p>
 *         By storing key and mouse input events in between processing they are
 *         not missed if the game logic has not tested the inputs in a certain
 *         frame. Mouse events are stored as constants from MouseEvent and keys
 *         are recorded using the int values KeyEvent constants
 * 
 */
public class InputState implements MouseListener, KeyListener,
		MouseMotionListener {

	/**
	 * The state of all the keys and mouse buttons. Mouse buttons are stored
	 * using the MouseEvent int codes and keys using the KeyEvent int codes
	 */
	private boolean keys[] = new boolean[65536];
	/**
	 * Keys are recorded here on release, not on press.
	 */
	private ArrayList<Integer> keysThisFrame = new ArrayList<Integer>();

	private ArrayList<Character> typed = new ArrayList<Character>();

	private Point mousePosition = new Point(0, 0);
	/**
	 * Indexed by MouseEvent button numbers; BUTTON1 to BUTTON3 are 1 to 3, extra buttons follow.
	 */
	private boolean mouse[] = new boolean[MouseInfo.getNumberOfButtons() + 1];
	private ArrayList<Integer> mouseThisFrame = new ArrayList<Integer>();

	private boolean dragging = false;
	private Rectangle mouseDrag = null;

	/**
	 * Key codes must be below 65536 to index the array.
	 */
	public synchronized boolean getKeyState(int key) {
		return keys[key];
	}

	public synchronized boolean getMouseState(int button) {
		return mouse[button];
	}

	public synchronized boolean isDragging() {
		return dragging;
	}

	/**
	 * The rectangle is only reported while a drag is in progress, so a press without movement
	 * gives null.
	 */
	public synchronized Rectangle getDragState() {
		if (dragging)
			return mouseDrag;
		return null;
	}

	/**
	 * Returns the live list. nextFrame replaces it, so a held reference keeps old events and stops
	 * receiving new ones.
	 */
	public synchronized ArrayList<Integer> getKeysThisFrame() {
		return keysThisFrame;
	}

	public synchronized ArrayList<Integer> getMouseThisFrame() {
		return mouseThisFrame;
	}

	public synchronized Point getMousePos() {
		return mousePosition;
	}

	public ArrayList<Character> getTyped() {
		return typed;
	}

	/**
	 * New lists are created instead of clearing, so lists handed out earlier are not emptied.
	 */
	public synchronized void nextFrame() {
		keysThisFrame = new ArrayList<Integer>();
		mouseThisFrame = new ArrayList<Integer>();
		typed = new ArrayList<Character>();
	}

	/***************************
	 * Listener methods ********
	 ***************************/

	@Override
	public void keyPressed(KeyEvent event) {
		synchronized (this) {
			keys[event.getKeyCode()] = true;
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
		synchronized (this) {
			keys[event.getKeyCode()] = false;
			keysThisFrame.add(event.getKeyCode());
		}
	}

	@Override
	public void keyTyped(KeyEvent event) {
		synchronized (this) {
			typed.add(event.getKeyChar());
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		synchronized (this) {
			mouse[e.getButton()] = true;
			// A drag starts as a zero-size rectangle at the press point.
			mouseDrag = new Rectangle(e.getX(), e.getY(), 0, 0);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		synchronized (this) {
			mouse[e.getButton()] = false;
			mouseThisFrame.add(e.getButton());
			mouseDrag = null;
			dragging = false;
		}
	}

	@Override
	public void mouseDragged(MouseEvent event) {
		synchronized (this) {
			// Position is tracked while dragging as well as on plain moves.
			dragging = true;
			mousePosition.x = event.getX();
			mousePosition.y = event.getY();
			// Width and height go negative when dragging up or left of the press point. This
			// relies on mousePressed having created mouseDrag.
			mouseDrag.width = event.getX() - mouseDrag.x;
			mouseDrag.height = event.getY() - mouseDrag.y;
		}
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		synchronized (this) {
			mousePosition.x = event.getX();
			mousePosition.y = event.getY();
		}
	}
}
