package com.jalnebex.aage;

import java.io.Serializable;

import net.slashie.libjcsi.CSIColor;

/**
 * What a square looks like, and whether it can be walked on and seen through
 */
public class Tile implements Serializable {
	private static final long serialVersionUID = 1L;
	private char character;
	private CSIColor color;
	private boolean blocksMovement;

	public Tile(char character, CSIColor color) {
		this(character, color, false);
	}

	public Tile(char character, CSIColor color, boolean blocksMovement) {
		this.character = character;
		this.color = color;
		this.blocksMovement = blocksMovement;
	}

	public char getCharacter() {
		return character;
	}

	public CSIColor getColor() {
		return color;
	}

	public boolean blocksMovement() {
		return blocksMovement;
	}
}
