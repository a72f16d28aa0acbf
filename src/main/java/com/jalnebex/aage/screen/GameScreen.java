package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEGame;

/**
 * A screen of the game, which the game's loop redraws and then updates
 */
public abstract class GameScreen {
	protected AAGEGame game;

	public GameScreen(AAGEGame game) {
		this.game = game;
	}

	public abstract void redraw();

	public abstract void update();
}
