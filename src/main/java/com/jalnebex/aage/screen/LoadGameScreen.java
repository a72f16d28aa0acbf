/*
 * Asks for a character's name in a Swing input dialog, loads that saved player into the game and
 * switches to the map screen. A cancelled or empty entry, or a name with no save, returns to the
 * menu with the reason printed.
 */
package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.Entity;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.WindowManager;

import javax.swing.JOptionPane;

/**
 * Asks for the name of a saved character and plays on with it
 */
public class LoadGameScreen extends GameScreen {
	public LoadGameScreen(AAGEGame game) {
		super(game);
	}

	@Override
	public void redraw() {
	}

	@Override
	public void update() {
		String name = JOptionPane.showInputDialog("Name of the character to load");
		// showInputDialog returns null when the dialog is cancelled.
		if (name == null || name.equals("")) {
			backToMenu("No name was given");
			return;
		}
		// Names are saved capitalised, as Player.setName makes them.
		Player player = Player.load(Entity.capitalise(name));
		if (player == null) {
			backToMenu("No saved game for " + name);
			return;
		}
		player.setGame(game);
		game.setPlayer(player);
		game.changeScreen(new MapScreen(game));
	}

	private void backToMenu(String reason) {
		game.changeScreen(new MenuScreen(game));
		// Printed after changeScreen because its cls would otherwise wipe the text; centred on the
		// third row from the bottom.
		WindowManager.getWindow().print((AAGEConfig.getWidth() - reason.length()) / 2, AAGEConfig.getHeight() - 3, reason);
	}
}
