package com.jalnebex.aage;

import com.jalnebex.aage.screen.GameScreen;
import com.jalnebex.aage.screen.MenuScreen;

/**
 * The roguelike: shows one screen at a time, starting with the menu
 */
public class AAGEGame {
	private Player player;
	private GameScreen screen;

	public AAGEGame() {
		player = new Player(this);
		screen = new MenuScreen(this);
	}

	public static void main(String[] args) {
		AAGEGame game = new AAGEGame();
		while (true) {
			game.screen.redraw();
			game.screen.update();
		}
	}

	/**
	 * Clear the console and make the given screen the current one
	 */
	public void changeScreen(GameScreen newScreen) {
		WindowManager.getWindow().cls();
		screen = newScreen;
	}

	public GameScreen getScreen() {
		return screen;
	}

	public Player getPlayer() {
		return player;
	}

	public void setPlayer(Player player) {
		this.player = player;
	}
}
