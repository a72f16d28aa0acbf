/*
 * Draws a white outlined square and moves it with the arrow keys, shifting its top-left corner by
 * velocity pixels per update whatever the elapsed loop time.
 */
package com.jalnebex.graphics.example;

import com.jalnebex.graphics.InputState;
import com.jalnebex.graphics.Renderable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * example of a Renderable object
 *
 */
public class Square implements Renderable {

	private Point currentPos = new Point(0,0);
	private int size = 10;
	private int velocity = 4;
	
	public Square(){
		// do nothing
	}
	
	public Square(Point pos, int size, int velocity){
		// Keeps the caller's Point object itself, so later moves also change that Point.
		currentPos = pos;
		this.size = size;
		this.velocity = velocity;
	}
	
	public Square(Rectangle rect, int velocity){
		currentPos = new Point(rect.x,rect.y);
		// Height is ignored; the side length comes from the width alone.
		size = rect.width;
		this.velocity = velocity;
	}
	
	@Override
	public boolean update(long lastLoopLength, InputState input) {
		// Screen y grows downward; holding up and down together with velocity 4 moves -4 then +4,
		// leaving y unchanged.
		if (input.getKeyState(KeyEvent.VK_UP)) currentPos.y -= velocity;
		if (input.getKeyState(KeyEvent.VK_DOWN)) currentPos.y += velocity;
		if (input.getKeyState(KeyEvent.VK_LEFT)) currentPos.x -= velocity;
		if (input.getKeyState(KeyEvent.VK_RIGHT)) currentPos.x += velocity;
		return false;
	}

	@Override
	public void redraw(Graphics2D graphics) {
		graphics.setColor(Color.WHITE);
		graphics.drawRect(currentPos.x, currentPos.y, size, size);
	}

	@Override
	public void destroy() {
		// do nothing 
	}

	@Override
	public void load() {
		// do nothing
	}

}
