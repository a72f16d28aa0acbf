package com.jalnebex.aage;

/**
 * The size of the console, in character cells
 */
public class AAGEConfig {
	public static int getWidth() {
		return 80;
	}

	public static int getHeight() {
		return 25;
	}
}
