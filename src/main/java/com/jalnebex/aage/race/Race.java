package com.jalnebex.aage.race;

import java.io.Serializable;
import java.util.List;

/**
 * The kind of a creature, with the kinds it attacks on sight
 */
public abstract class Race implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private List<Class<?>> enemies;

	protected Race(String name, Class<?>... enemies) {
		this.name = name;
		this.enemies = List.of(enemies);
	}

	public String toString() {
		return name;
	}

	public boolean hostileTowards(Class<?> race) {
		return enemies.contains(race);
	}
}
