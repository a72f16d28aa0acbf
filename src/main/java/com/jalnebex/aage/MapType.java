/*
 * Tells Map.create to build a Perlin world surface or a cave.
 */
package com.jalnebex.aage;

public enum MapType {
	WORLD, CAVE
}
