/*
 * Runs the main menu, a centred box of four items: new game, load, about and quit. The constructor
 * only lays out the box. update prints the heading and credit text, reads the box's selection and
 * acts on its menu character. New game asks for a name, creates and stores the overworld for the
 * player, and then switches to the map screen.
 */
package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapType;
import com.jalnebex.aage.MessageManager;
import com.jalnebex.aage.WindowManager;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import net.slashie.libjcsi.CSIColor;
import net.slashie.libjcsi.textcomponents.MenuBox;

public class MenuScreen extends GameScreen {
	MenuBox menu;
	
	public MenuScreen(AAGEGame game) {
		super(game);
		menu = new MenuBox(WindowManager.getWindow());
		ArrayList<GenericMenuItem> items = new ArrayList<GenericMenuItem>();
		items.add(new GenericMenuItem('N', 0, "New game"));
		items.add(new GenericMenuItem('L', 0, "Load Game"));
		items.add(new GenericMenuItem('A', 0, "About AAGE"));
		items.add(new GenericMenuItem('Q', 0, "Quit"));
		menu.setMenuItems(items);
		menu.setHeight(4);
		menu.setWidth(20);
		// For a console 80 wide and 24 high, this gives x = 30 and y = 10. The box covers rows 10
		// to 13, the heading in update sits on row 7, and the credits sit on rows 15 and 16.
		menu.setPosition(
				(AAGEConfig.getWidth() - 20) / 2,
				(AAGEConfig.getHeight() / 2) - 2
		);
	}
	
	/**
	 * All drawing for this screen happens in update.
	 */
	@Override
	public void redraw() {
	}

	@Override
	public void update() {
		String toPrint = "Welcome to AAGE. Please make a selection";
		WindowManager.getWindow().print((AAGEConfig.getWidth() - toPrint.length()) / 2, (AAGEConfig.getHeight() / 2) - 5, toPrint, CSIColor.WHITE);
		toPrint = "Programmed by Jordan Avery, 2011";
		WindowManager.getWindow().print((AAGEConfig.getWidth() - toPrint.length()) / 2, (AAGEConfig.getHeight() / 2) + 3, toPrint, CSIColor.WHITE);
		toPrint = "Uses libjsci, http://slashie.net/libjcsi/";
		WindowManager.getWindow().print((AAGEConfig.getWidth() - toPrint.length()) / 2, (AAGEConfig.getHeight() / 2) + 4, toPrint, CSIColor.WHITE);
		GenericMenuItem item = (GenericMenuItem) menu.getSelection();
		// With no selection the screen does nothing this call.
		if (item == null) return;
		if (item.getMenuChar() == 'Q') System.exit(0);
		else if (item.getMenuChar() == 'N') {
			// Math.random() is below 1, so the seed stays in 0 to Integer.MAX_VALUE.
			int seed = (int) Math.floor(Math.random() * Integer.MAX_VALUE);
			String name = JOptionPane.showInputDialog("Choose a name for your character");
			// A cancelled dialog gives null. In that case, and for an empty name, the screen stays
			// on the menu.
			if (name == null || name.equals("")) return;
			game.getPlayer().setName(name);
			Map overworld = Map.create(MapType.WORLD, seed, game.getPlayer());
			// The map is stored before changeMap, which is passed the same seed the overworld was
			// created with.
			game.getPlayer().storeMap(overworld);
			game.getPlayer().changeMap(seed);
			MapScreen screen = new MapScreen(game);
			// The hint is queued before updateMessages so that the new map screen shows it from
			// its first frame.
			MessageManager.addMessage("Press ? at any time to see the controls");
			screen.updateMessages(game.getPlayer());
			game.changeScreen(screen);
		}
		else if (item.getMenuChar() == 'L') game.changeScreen(new LoadGameScreen(game));
		else if (item.getMenuChar() == 'A') {
			game.changeScreen(new TextScreen(game, "about", this));
		}
		
	}

}
