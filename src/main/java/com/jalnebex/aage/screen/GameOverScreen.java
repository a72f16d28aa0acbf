/*
 * Shows the player's name and the level it died at, then waits for one key press and ends the
 * program; the loop redraws before it updates, so the text appears first.
 */
package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.WindowManager;

/**
 * Shown when the player dies; a key ends the program
 */
public class GameOverScreen extends GameScreen {
	public GameOverScreen(AAGEGame game) {
		super(game);
	}

	@Override
	public void redraw() {
		WindowManager.getWindow().print(2, 3, game.getPlayer().getName() + " died at level " + game.getPlayer().getLevel() + ".");
		WindowManager.getWindow().print(2, 5, "Press any key to exit");
	}

	@Override
	public void update() {
		WindowManager.getWindow().inkey();
		System.exit(0);
	}
}
