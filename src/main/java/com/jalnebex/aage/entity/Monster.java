/*
 * Runs computer-controlled creatures as a three-state machine, advanced once per update. An idle
 * monster looks for a visible hostile entity, or now and then picks a random visible, passable
 * destination. A walking monster follows its path one step per update. An attacking monster plans
 * a new path to its target each update and strikes when adjacent.
 */
package com.jalnebex.aage.entity;

import com.jalnebex.aage.Entity;
import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.Point;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.Visibility;
import com.jalnebex.aage.race.Race;

import java.util.ArrayList;

public abstract class Monster extends Entity {
	
	static enum AIState {
		IDLE,
		WALKING,
		ATTACKING,
	}
	
	AIState currentState = AIState.IDLE;
	private ArrayList<Point> currentPath = null;
	private Point targetPoint;
	private Entity aimingTowards;
	
	public Monster(int x, int y, Tile t, Map m, Race r) {
		super(x,y,t,m,r);
	}
	
	public String toString() {
		return "the " + getRace().toString();
	}
	
	public void update() {
		if (currentPath != null) {
			// An emptied path becomes null, so the WALKING state falls back to IDLE.
			if (currentPath.size() == 0) currentPath = null;
		}
		
		switch (currentState) {
			case ATTACKING:
				// The chase ends when the target is gone, dead or on another map.
				if (aimingTowards == null || aimingTowards.isDead() || !aimingTowards.getCurrentMap().equals(currentMap)) {
					targetPoint = null;
					currentPath = null;
					currentState = AIState.IDLE;
					break;
				}
				
				// Losing sight only changes the state for the next update; this update still finds
				// a path to the target and acts on it.
				if (getVisibilityMap().getVisibility(aimingTowards.getX(),aimingTowards.getY()) != Visibility.VISIBLE) {
					// target is out of sight, fall back to walking
					currentState = AIState.WALKING;
				}
				
				// update our path
				targetPoint = new Point(aimingTowards.getX(), aimingTowards.getY());
				currentPath = currentMap.getPath(new Point(x,y), targetPoint);
				if (currentPath == null) currentState = AIState.WALKING;
				
				// Adjacency includes diagonals, so a target at dx 1, dy -1 is attacked rather than
				// approached.
				if (Math.abs(aimingTowards.getX() - x) <= 1 && Math.abs(aimingTowards.getY() - y) <= 1) {
					attack(aimingTowards);
				} else {
					moveToNext();
				}
				
				break;
			case WALKING:
				if (currentPath == null) {
					targetPoint = null;
					currentState = AIState.IDLE;
					break;
				}
				
				if (findHostile()) break;
				
				moveToNext();
				break;
			case IDLE:
				if (findHostile()) break;
				int chance = (int) (Math.random()*100);
				// There is a 15% chance per idle update to start wandering.
				if (chance <15) {
					int x;
					int y;
					do {
						x = (int) (Math.random()*currentMap.getWidth());
						y = (int) (Math.random()*currentMap.getHeight());
					} while (getVisibilityMap().getVisibility(x, y) == Visibility.INVISBLE || currentMap.getTile(x,y).blocksMovement());
					
					targetPoint = new Point(x,y);
					
					long startTime = System.currentTimeMillis();
					
					currentPath = currentMap.getPath(new Point(this.x,this.y), targetPoint);
					
					long endTime = System.currentTimeMillis();
					// Pathfinding that takes longer than 100 ms is logged together with its
					// endpoints.
					if (endTime - startTime > 100) {
						System.out.println("Time to passive pathfind: " + (endTime - startTime));
						System.out.println("Target: " + targetPoint.getX() + ", " + targetPoint.getY() + " current: " + this.x + ", " + this.y);
					}
										
					currentState = AIState.WALKING;
				}
				break;
		}
		
		super.update();
	}

	private void moveToNext() {
		if (currentPath == null || currentPath.size() == 0) {
			currentPath = null;
			return;
		}
		Point moveTo = currentPath.get(0);
		boolean moved = move(moveTo.getX() - x,moveTo.getY() - y);
		// The step is dropped only when the move succeeds, so a blocked step is tried again next
		// update.
		if (moved) currentPath.remove(0);
	}

	private boolean findHostile() {
		ArrayList<MapObject> objs = currentMap.getObjects();
		for (MapObject obj : objs) {
			if (obj instanceof Entity) {
				Entity e = (Entity) obj;
				if (e.equals(this)) continue;
				if (getVisibilityMap().getVisibility(e.getX(),e.getY()) == Visibility.VISIBLE) {
					// The first visible entity whose race is hostile becomes the target, in the
					// order of the map's object list.
					if (getRace().hostileTowards(e.getRace().getClass())) {
						// hunt them down!
						targetPoint = new Point(e.getX(), e.getY());
						currentPath = currentMap.getPath(new Point(x,y), targetPoint);
						aimingTowards = e;
						currentState = AIState.ATTACKING;
						return true;
					}
				}
			}
		}
		return false;
	}
}
