package com.jalnebex.aage;

import net.slashie.libjcsi.ConsoleSystemInterface;
import net.slashie.libjcsi.SwingConsole;

/**
 * Holds the one console the game is played in
 */
public class WindowManager {
	private static ConsoleSystemInterface window;

	/**
	 * @return the console, opened on first use
	 */
	public static ConsoleSystemInterface getWindow() {
		if (window == null)
			window = new SwingConsole("AAGE", AAGEConfig.getWidth(), AAGEConfig.getHeight());
		return window;
	}
}
