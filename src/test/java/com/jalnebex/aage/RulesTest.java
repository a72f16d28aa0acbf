/*
 * Checks the game rules without any window: seeded map generation, paths, line of sight, moves,
 * hostility between races, and experience. Most tests use `room()`, a small cave whose only walls
 * are its border, and set single `tiles[x][y]` entries to build a case. `tiles` flattens a map row
 * by row into a string, so two maps can be compared as text.
 */
package com.jalnebex.aage;

import static org.junit.jupiter.api.Assertions.*;

import com.jalnebex.aage.entity.Goblin;
import com.jalnebex.aage.entity.Kobold;
import com.jalnebex.aage.map.CaveMap;
import com.jalnebex.aage.map.PerlinWorldMap;
import com.jalnebex.aage.race.GoblinRace;
import com.jalnebex.aage.race.HumanRace;
import com.jalnebex.aage.race.KoboldRace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class RulesTest {
	static final Tile WALL = new Tile('#', null, true);

	/** A cave of 10 by 6 squares, closed only at its edge */
	static Map room() {
		// With `CLOSEPROB` 0 and `REPETITIONS` 0 only the border stays wall. The room then reads
		// as 10 '#', four rows of "#........#", and 10 '#', which is 60 characters.
		Map room = new CaveMap(1, null);
		room.setSize(10, 6);
		HashMap<String, Integer> params = new HashMap<String, Integer>();
		params.put("CLOSEPROB", 0);
		params.put("REPETITIONS", 0);
		room.generate(params);
		return room;
	}

	static String tiles(Map map) {
		StringBuilder text = new StringBuilder();
		for (int j = 0; j < map.getHeight(); j++)
			for (int i = 0; i < map.getWidth(); i++)
				text.append(map.getTile(i, j).getCharacter());
		return text.toString();
	}

	static Map generated(Map map, HashMap<String, Integer> params) {
		map.setSize(150, 150);
		map.generate(params);
		return map;
	}

	@Test
	void theSameSeedGivesTheSameMap() {
		// Seed 9 repeats exactly, seed 10 differs, and all of '~', '"' and '^' appear. Null params
		// are accepted and fall back to defaults.
		String world = tiles(generated(new PerlinWorldMap(9), null));
		assertEquals(world, tiles(generated(new PerlinWorldMap(9), null)));
		assertNotEquals(world, tiles(generated(new PerlinWorldMap(10), null)));
		HashSet<Character> kinds = new HashSet<Character>();
		for (char c : world.toCharArray())
			kinds.add(c);
		assertTrue(kinds.containsAll(java.util.List.of('~', '"', '^')));
		assertEquals(tiles(generated(new CaveMap(9, null), null)), tiles(generated(new CaveMap(9, null), null)));
	}

	@Test
	void theCaveReadsItsParamsAndHasDefaultsOfItsOwn() {
		HashMap<String, Integer> params = new HashMap<String, Integer>();
		params.put("CLOSEPROB", 100);
		params.put("REPETITIONS", 0);
		// A close chance of 100 with no smoothing passes leaves no floor at all. With null params
		// the cave's own defaults give both floor and wall.
		assertFalse(tiles(generated(new CaveMap(3, null), params)).contains("."));
		assertEquals("##########" + "#........#".repeat(4) + "##########", tiles(room()));
		String cave = tiles(generated(new CaveMap(3, null), null));
		assertTrue(cave.contains(".") && cave.contains("#"));
	}

	@Test
	void pathsGoRoundWallsAndThereIsNoneThroughThem() {
		Map room = room();
		// The wall at x = 5 over rows 1 to 3 leaves row 4 as the only gap. Each step may change x
		// and y by at most one, so diagonals are allowed, and no step may land on a blocking tile.
		// Closing (5,4) as well leaves no path, which gives null.
		for (int y = 1; y <= 3; y++)
			room.tiles[5][y] = WALL;
		ArrayList<Point> path = room.getPath(new Point(1, 1), new Point(8, 1));
		int x = 1, y = 1;
		for (Point step : path) {
			assertTrue(Math.abs(step.getX() - x) <= 1 && Math.abs(step.getY() - y) <= 1);
			assertFalse(room.getTile(step.getX(), step.getY()).blocksMovement());
			x = step.getX();
			y = step.getY();
		}
		assertEquals(8, x);
		assertEquals(1, y);
		room.tiles[5][4] = WALL;
		assertNull(room.getPath(new Point(1, 1), new Point(8, 1)));
	}

	@Test
	void wallsHideWhatLiesBehindThemAndWhatWasSeenStaysSeen() {
		Map room = room();
		// From (2,2) with range 8, the wall at (5,2) is itself visible but (7,2) behind it is not.
		// Looking again from (8,4) with range 2 turns (2,2) to SEEN rather than back to invisible.
		room.tiles[5][2] = WALL;
		VisibilityMap view = new VisibilityMap(room);
		view.update(2, 2, 8);
		assertEquals(Visibility.VISIBLE, view.getVisibility(4, 2));
		assertEquals(Visibility.VISIBLE, view.getVisibility(5, 2));
		assertEquals(Visibility.INVISBLE, view.getVisibility(7, 2));
		view.update(8, 4, 2);
		assertEquals(Visibility.SEEN, view.getVisibility(2, 2));
		assertEquals(Visibility.VISIBLE, view.getVisibility(7, 3));
	}

	@Test
	void wallsTheEdgeAndOtherCreaturesStopAMove() {
		Map room = room();
		// This opens (0,2) in the left edge. From (1,1), left hits the wall and right hits the
		// kobold. Down to (1,2) and then left to (0,2) both succeed, and a further left would
		// leave the map at x = -1.
		room.tiles[0][2] = new Tile('.', null);
		Goblin goblin = new Goblin(1, 1, room);
		room.objects.add(new Kobold(2, 1, room));
		assertFalse(goblin.move(-1, 0));
		assertFalse(goblin.move(1, 0));
		assertTrue(goblin.move(0, 1));
		assertTrue(goblin.move(-1, 0));
		assertFalse(goblin.move(-1, 0));
	}

	@Test
	void humansAndMonstersAreHostileToEachOtherOnly() {
		// Humans and monsters are hostile to each other, but goblins are not hostile to kobolds.
		assertTrue(new HumanRace().hostileTowards(GoblinRace.class));
		assertTrue(new HumanRace().hostileTowards(KoboldRace.class));
		assertTrue(new GoblinRace().hostileTowards(HumanRace.class));
		assertTrue(new KoboldRace().hostileTowards(HumanRace.class));
		assertFalse(new GoblinRace().hostileTowards(KoboldRace.class));
	}

	@Test
	void killsGiveExperienceAndLevelsComeAtTheirThresholds() {
		Map room = room();
		Goblin goblin = new Goblin(1, 1, room);
		Kobold kobold = new Kobold(2, 1, room);
		room.objects.add(kobold);
		// The damage is set up so that one goblin attack kills the kobold. The death text is the
		// second message, and the kill gives 25 experience. 25 + 74 = 99 is still level 1, 100
		// reaches level 2, and 300 reaches level 3. Healing by 100 stops at the maximum health of
		// 26.
		kobold.changeHealth(-3);
		MessageManager.takeMessages();
		goblin.attack(kobold);
		assertEquals("The kobold dies.", MessageManager.takeMessages().get(1));
		assertFalse(room.getObjects().contains(kobold));
		assertEquals(25, goblin.getExperience());
		goblin.addExperience(74);
		assertEquals(1, goblin.getLevel());
		goblin.addExperience(1);
		assertEquals(2, goblin.getLevel());
		goblin.addExperience(200);
		assertEquals(3, goblin.getLevel());
		goblin.changeHealth(100);
		assertEquals(26, goblin.getHealth());
	}
}
