/*
 * Keeps a map stocked with monsters up to a challenge target. populateMap fills it at once, and
 * update tops it up gradually; both place monsters through spawnMonster.
 */
package com.jalnebex.aage;

import com.jalnebex.aage.entity.Goblin;
import com.jalnebex.aage.entity.Kobold;
import com.jalnebex.aage.entity.Monster;

import java.io.Serializable;

public class MonsterSpawner implements Serializable {

	private static final long serialVersionUID = 6981816960264922695L;

	private Map map;
	
	public MonsterSpawner(Map newMap) {
		map = newMap;
	}
	
	public void spawnMonster() {
		int x;
		int y;
		do {
			// Draws random coordinates from 0..width-1 and 0..height-1 again and again until it
			// finds a tile that does not block movement.
			x = (int) (Math.random()*map.getWidth());
			y = (int) (Math.random()*map.getHeight());
		} while (map.getTile(x,y).blocksMovement());
		
		double chance = Math.random()*100;
		Monster m;
		// Goblin and Kobold are equally likely.
		if (chance < 50) {
			m = new Goblin(x,y,map);
		} else {
			m = new Kobold(x,y,map);
		}
		
		map.objects.add(m);
		
	}
	
	public void update() {
		int desiredChallenge = getDesiredChallenge();
		if (map.getChallengeLevel() < desiredChallenge) {
			int chance = (int) (Math.random()*100);
			// There is a 5% chance per call, so refilling is spread over many turns.
			if (chance < 5) {
				spawnMonster();
			}
		}
	}

	private int getDesiredChallenge() {
		// Difficulty 2 at depth 3 gives 2*3*20 = 120.
		return map.getDifficulty()*map.getDepth()*20;
	}

	public void populateMap() {
		int desiredChallenge = getDesiredChallenge();
		while (map.getChallengeLevel() < desiredChallenge) spawnMonster();
	}
}
