package com.jalnebex.aage;

import com.jalnebex.aage.race.Race;

/**
 * A creature: it moves, sees, fights and gains levels
 */
public abstract class Entity extends MapObject {
	private static final long serialVersionUID = 1L;
	protected Map currentMap;
	protected int health = 30, maxHealth = 30;
	private Race race;
	private int level = 1, experience;
	private VisibilityMap visibilityMap;

	public Entity(Map map, Race race) {
		this(0, 0, null, map, race);
	}

	public Entity(int x, int y, Tile tile, Map map, Race race) {
		super(x, y, tile);
		currentMap = map;
		this.race = race;
		visibilityMap = new VisibilityMap(map);
		visibilityMap.update(x, y, getVisibilityRadius());
	}

	/**
	 * Refresh what the entity sees
	 */
	public void update() {
		visibilityMap.update(x, y, getVisibilityRadius());
	}

	/**
	 * Step by the given amount onto a square inside the map whose tile doesn't
	 * block and that holds no other entity
	 * 
	 * @return whether the entity moved
	 */
	public boolean move(int dx, int dy) {
		int newX = x + dx, newY = y + dy;
		if (newX < 0 || newY < 0 || newX >= currentMap.getWidth() || newY >= currentMap.getHeight()
				|| currentMap.getTile(newX, newY).blocksMovement())
			return false;
		for (MapObject obj : currentMap.getObjects(newX, newY))
			if (obj instanceof Entity && obj != this)
				return false;
		x = newX;
		y = newY;
		return true;
	}

	/**
	 * Hit the target; one that dies leaves its map and gives its experience
	 */
	public void attack(Entity target) {
		int damage = 1 + (int) (Math.random() * (2 + level));
		MessageManager.addMessage(capitalise(this + " hits " + target + " for " + damage + "."));
		target.changeHealth(-damage);
		if (target.isDead()) {
			MessageManager.addMessage(capitalise(target + " dies."));
			target.currentMap.objects.remove(target);
			addExperience(25 * target.getLevel());
		}
	}

	public static String capitalise(String text) {
		return text.substring(0, 1).toUpperCase() + text.substring(1);
	}

	/**
	 * Change the health, keeping it within 0 and the maximum
	 */
	public void changeHealth(int delta) {
		health = Math.max(0, Math.min(maxHealth, health + delta));
	}

	public boolean isDead() {
		return health <= 0;
	}

	/**
	 * Add experience; each level is reached at 50 * level * (level + 1)
	 */
	public void addExperience(int amount) {
		experience += amount;
		while (experience >= 50 * level * (level + 1))
			levelUp();
	}

	protected void levelUp() {
		level++;
		maxHealth += 10;
		health += 10;
	}

	public Map getCurrentMap() {
		return currentMap;
	}

	public Race getRace() {
		return race;
	}

	public int getLevel() {
		return level;
	}

	public int getHealth() {
		return health;
	}

	public int getMaxHealth() {
		return maxHealth;
	}

	public int getExperience() {
		return experience;
	}

	public int getVisibilityRadius() {
		return 8;
	}

	public VisibilityMap getVisibilityMap() {
		return visibilityMap;
	}

	public void setVisibilityMap(VisibilityMap visibilityMap) {
		this.visibilityMap = visibilityMap;
	}
}
