package com.jalnebex.aage;

/**
 * What an entity knows of a square: in sight, seen before and out of sight
 * now, or never seen
 */
public enum Visibility {
	VISIBLE, SEEN, INVISBLE
}
