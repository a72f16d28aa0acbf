/*
 * Prints the player's name, level and race with a back hint. update reads one key and moves to a
 * new map screen when its code matches.
 */
package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.WindowManager;

import net.slashie.libjcsi.ConsoleSystemInterface;

public class StatisticsScreen extends GameScreen {
	public StatisticsScreen(AAGEGame game) {
		super(game);
		
	}

	@Override
	public void redraw() {
		ConsoleSystemInterface console = WindowManager.getWindow();
		console.print(2,3,game.getPlayer().getName()+": A level "+game.getPlayer().getLevel()+" "+game.getPlayer().getRace().toString());
		
		console.print(2,AAGEConfig.getHeight()-2, "[z] Back");
	}

	@Override
	public void update() {
		// Any other code leaves this screen active.
		int code = WindowManager.getWindow().inkey().code;
		// back to the map screen
		if (code == 89) game.changeScreen(new MapScreen(game));
	}

}
