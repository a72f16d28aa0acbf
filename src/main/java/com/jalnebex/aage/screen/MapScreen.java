package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.MessageManager;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.Visibility;
import com.jalnebex.aage.VisibilityMap;
import com.jalnebex.aage.WindowManager;

import java.util.ArrayList;

import net.slashie.libjcsi.CSIColor;
import net.slashie.libjcsi.ConsoleSystemInterface;

/**
 * The game itself: the messages of the last turn on the top rows, the map the
 * player is on below them as far as it has seen it, its health and level on
 * the last row
 */
public class MapScreen extends GameScreen {
	private static final int MESSAGE_ROWS = 3;
	private ArrayList<String> messages = new ArrayList<String>();

	public MapScreen(AAGEGame game) {
		super(game);
	}

	@Override
	public void redraw() {
		ConsoleSystemInterface console = WindowManager.getWindow();
		Player player = game.getPlayer();
		Map map = player.getMap();
		VisibilityMap seen = player.getVisibilityMap();
		for (int i = 0; i < map.getWidth(); i++) {
			for (int j = 0; j < map.getHeight(); j++) {
				Visibility visibility = seen.getVisibility(i, j);
				CSIColor color = map.getTile(i, j).getColor();
				if (visibility == Visibility.INVISBLE)
					console.print(i, j + MESSAGE_ROWS, " ");
				else if (visibility == Visibility.VISIBLE)
					draw(map.getTile(i, j), i, j, color);
				else
					draw(map.getTile(i, j), i, j, new CSIColor(color.getR() / 3, color.getG() / 3, color.getB() / 3));
			}
		}
		for (MapObject obj : map.getObjects())
			if (seen.getVisibility(obj.getX(), obj.getY()) == Visibility.VISIBLE)
				draw(obj.getTile(), obj.getX(), obj.getY(), obj.getTile().getColor());
		draw(player.getTile(), player.getX(), player.getY(), player.getTile().getColor());
		for (int i = 0; i < MESSAGE_ROWS; i++)
			console.print(0, i, pad(i < messages.size() ? messages.get(i) : ""));
		console.print(0, AAGEConfig.getHeight() - 1, pad(player.getName() + "   Health: " + player.getHealth() + "/"
				+ player.getMaxHealth() + "   Level: " + player.getLevel() + "   Experience: " + player.getExperience()));
	}

	private void draw(Tile tile, int x, int y, CSIColor color) {
		WindowManager.getWindow().print(x, y + MESSAGE_ROWS, String.valueOf(tile.getCharacter()), color);
	}

	private static String pad(String text) {
		return String.format("%-" + AAGEConfig.getWidth() + "s", text);
	}

	/**
	 * The player's turn, then the turn of the map it is on now
	 */
	@Override
	public void update() {
		game.getPlayer().update();
		game.getPlayer().getMap().update();
		updateMessages(game.getPlayer());
	}

	/**
	 * Show the last messages of the player's turn
	 */
	public void updateMessages(Player player) {
		ArrayList<String> added = MessageManager.takeMessages();
		messages = new ArrayList<String>(added.subList(Math.max(0, added.size() - MESSAGE_ROWS), added.size()));
	}
}
