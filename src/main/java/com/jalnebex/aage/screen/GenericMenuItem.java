package com.jalnebex.aage.screen;

import net.slashie.libjcsi.textcomponents.MenuItem;

/**
 * An item of a menu, chosen by its letter
 */
public class GenericMenuItem implements MenuItem {
	private char menuChar;
	private String description;

	/**
	 * @param value
	 *            Not used by the menu
	 */
	public GenericMenuItem(char menuChar, int value, String description) {
		this.menuChar = menuChar;
		this.description = description;
	}

	@Override
	public char getMenuChar() {
		return menuChar;
	}

	@Override
	public String getMenuDescription() {
		return description;
	}
}
