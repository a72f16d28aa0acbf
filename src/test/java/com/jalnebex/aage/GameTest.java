/*
 * Drives the roguelike through its screens the way a player would, by handing synthetic key
 * presses to the console window and then calling `update` on the screen or player that reads them.
 * Each test gets its own `AAGEGame` and player, because JUnit builds a new instance per test. A
 * key must be pressed before the `update` that reads it, since `press` only queues it in the
 * console. `newGame` stands in for the New game menu, and `take` for walking onto a stair.
 */
package com.jalnebex.aage;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnebex.aage.entity.Goblin;
import com.jalnebex.aage.object.DownStair;
import com.jalnebex.aage.object.UpStair;
import com.jalnebex.aage.screen.GameOverScreen;
import com.jalnebex.aage.screen.LoadGameScreen;
import com.jalnebex.aage.screen.MapScreen;
import com.jalnebex.aage.screen.MenuScreen;
import com.jalnebex.aage.screen.StatisticsScreen;
import com.jalnebex.aage.screen.TextScreen;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import net.slashie.libjcsi.SwingConsole;

import org.junit.jupiter.api.Test;

class GameTest {
	AAGEGame game = new AAGEGame();
	Player player = game.getPlayer();

	/**
	 * Calls the console's listener directly, with no focus or event queue in between. The console
	 * turns the key code, char and location into a code and queues it.
	 */
	static void press(int keyCode, char keyChar, int location) {
		SwingConsole console = (SwingConsole) WindowManager.getWindow();
		console.keyPressed(new KeyEvent(console, KEY_PRESSED, 0, 0, keyCode, keyChar, location));
	}

	/**
	 * With an undefined key code at the standard location, only the char decides the code. For
	 * example, 'x' gives 64 + 23 = 87.
	 */
	static void press(char keyChar) {
		press(VK_UNDEFINED, keyChar, KEY_LOCATION_STANDARD);
	}

	/** What New game does once a name is given */
	void newGame(String name) {
		// World seed 4242 is stored and then entered by that id; the save test later checks
		// `hasMap(4242)`.
		player.setName(name);
		player.storeMap(Map.create(MapType.WORLD, 4242, player));
		player.changeMap(4242);
		game.changeScreen(new MapScreen(game));
	}

	/** Put the player on the object's square and press the key */
	void take(MapObject stair, char key) {
		// The key is read only in `player.update`, after the player has been placed on the stair.
		player.x = stair.getX();
		player.y = stair.getY();
		press(key);
		player.update();
	}

	@Test
	void menuChoosesItemsByTheirLetterInEitherCase() {
		MenuScreen menu = (MenuScreen) game.getScreen();
		// 'b' selects nothing, so the menu stays. 'a' opens a text screen, and any key there
		// returns. The capital 'A' picks the same item.
		press('b');
		menu.update();
		assertSame(menu, game.getScreen());
		press('a');
		menu.update();
		assertTrue(game.getScreen() instanceof TextScreen);
		press(' ');
		game.getScreen().update();
		assertSame(menu, game.getScreen());
		press('A');
		menu.update();
		assertTrue(game.getScreen() instanceof TextScreen);
	}

	@Test
	void keysWalkLevelAndOpenTheHelpAndStatisticsScreens() {
		newGame("walker");
		MapScreen map = (MapScreen) game.getScreen();
		player.x = 1;
		player.y = 1;
		// Tiles are indexed [x][y]. Numpad 3 steps diagonally from (1,1) onto the floor made at
		// (2,2). The right arrow then meets the blocking '~' at (3,2), so the player stays at
		// (2,2).
		player.currentMap.tiles[2][2] = new Tile('.', null);
		player.currentMap.tiles[3][2] = new Tile('~', null, true);
		press(VK_NUMPAD3, '3', KEY_LOCATION_NUMPAD);
		player.update();
		press(VK_RIGHT, CHAR_UNDEFINED, KEY_LOCATION_STANDARD);
		player.update();
		assertEquals(2, player.getX());
		assertEquals(2, player.getY());

		// This empties the message queue, so the level-up text is the first message after the ten
		// presses.
		MessageManager.takeMessages();
		for (int i = 0; i < 10; i++) {
			press('x');
			player.update();
		}
		assertEquals(2, player.getLevel());
		assertTrue(MessageManager.takeMessages().get(0).startsWith("You have levelled up!"));

		// '?' opens help, and 'q' returns to the same map screen. 's' opens statistics, and 'z'
		// returns to a map screen that is not checked to be the same one.
		press('?');
		player.update();
		assertTrue(game.getScreen() instanceof TextScreen);
		press('q');
		game.getScreen().update();
		assertSame(map, game.getScreen());
		press('s');
		player.update();
		assertTrue(game.getScreen() instanceof StatisticsScreen);
		press('z');
		game.getScreen().update();
		assertTrue(game.getScreen() instanceof MapScreen);
	}

	@Test
	void stairsLeadDownIntoDeeperCavesAndBackUpToWhereThePlayerWentDown() {
		newGame("delver");
		Map world = player.getMap();
		// Depth 1 must have a challenge level of at least 20, and depth 2 at least 40. Going up
		// lands the player on the down stair it took, one level at a time, back to the world
		// entrance.
		DownStair entrance = world.getObjects(DownStair.class).get(0);
		take(entrance, '>');
		Map cave = player.getMap();
		assertEquals(1, cave.getDepth());
		assertEquals(cave.getStartingPosition().getX(), player.getX());
		assertTrue(cave.getChallengeLevel() >= 20);
		DownStair down = cave.getObjects(DownStair.class).get(0);
		take(down, '>');
		assertEquals(2, player.getMap().getDepth());
		assertTrue(player.getMap().getChallengeLevel() >= 40);
		take(player.getMap().getObjects(UpStair.class).get(0), '<');
		assertSame(cave, player.getMap());
		assertEquals(down.getX(), player.getX());
		assertEquals(down.getY(), player.getY());
		take(cave.getObjects(UpStair.class).get(0), '<');
		assertSame(world, player.getMap());
		assertEquals(entrance.getX(), player.getX());
		assertEquals(entrance.getY(), player.getY());
	}

	/** Types the text into the next input dialog and presses OK */
	static void answerDialog(String text) {
		// The Swing timer polls every 100 ms for a showing `JDialog` whose first component is a
		// `JOptionPane`. It sets the input and the OK value, which closes the dialog, and then
		// stops itself. It is started first so that it is already polling when the dialog opens.
		new Timer(100, event -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && window instanceof JDialog dialog
						&& dialog.getContentPane().getComponent(0) instanceof JOptionPane pane) {
					pane.setInputValue(text);
					pane.setValue(JOptionPane.OK_OPTION);
					((Timer) event.getSource()).stop();
				}
		}).start();
	}

	@Test
	void saveAndLoadGiveBackThePlayerWhereItStood() {
		newGame("saver");
		take(player.getMap().getObjects(DownStair.class).get(0), '>');
		// The save lands under the capitalised name and is deleted right after loading.
		// `Player.load` of a name with no save gives null.
		assertTrue(player.save());
		answerDialog("saver");
		new LoadGameScreen(game).update();
		new File("saves/Saver.dat").delete();
		Player loaded = game.getPlayer();
		// Loading replaces the game's player. Pressing 's' on the new player proves it is wired to
		// the game's screens.
		assertNotSame(player, loaded);
		press('s');
		loaded.update();
		assertTrue(game.getScreen() instanceof StatisticsScreen);
		assertEquals(player.getMap().getSeed(), loaded.getMap().getSeed());
		assertEquals(player.getX(), loaded.getX());
		assertEquals(player.getY(), loaded.getY());
		assertTrue(loaded.hasMap(4242));
		assertNull(Player.load("Nobody"));
	}

	@Test
	void monstersComeAtThePlayerAndItsDeathEndsTheGame() {
		newGame("victim");
		// The player is added to the room's objects so the goblin at (1,1) can find it. Eight
		// goblin turns are enough to reach (6,3) and hurt it, and losing 100 health ends the game.
		Map room = RulesTest.room();
		player.currentMap = room;
		player.x = 6;
		player.y = 3;
		room.objects.add(player);
		Goblin goblin = new Goblin(1, 1, room);
		for (int i = 0; i < 8; i++)
			goblin.update();
		assertTrue(player.getHealth() < player.getMaxHealth());
		player.changeHealth(-100);
		assertTrue(game.getScreen() instanceof GameOverScreen);
	}
}
