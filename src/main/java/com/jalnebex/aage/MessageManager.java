package com.jalnebex.aage;

import java.util.ArrayList;

/**
 * Collects the messages of a turn for the map screen
 */
public class MessageManager {
	private static ArrayList<String> messages = new ArrayList<String>();

	public static void addMessage(String message) {
		messages.add(message);
	}

	/**
	 * @return the messages added since the last call
	 */
	public static ArrayList<String> takeMessages() {
		ArrayList<String> taken = messages;
		messages = new ArrayList<String>();
		return taken;
	}
}
