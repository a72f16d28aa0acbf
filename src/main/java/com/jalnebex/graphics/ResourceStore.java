package com.jalnebex.graphics;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 *         <p>
 *         A class for storing and retrieving game resources, each identified
 *         by its name.
 * 
 *         This is a singleton class to hold the logic to load game assets
 *         before running and to handle any lazy loading that needs to be done.
 * 
 *         There is one resource store per game being run, so resources can be
 *         requested from anywhere in the program without passing objects
 *         around
 */
public class ResourceStore {

	/** The loaded sprites, keyed by name */
	private HashMap<String, Image> sprites = new HashMap<String, Image>();

	/** The singleton instance of this class */
	private static ResourceStore store;

	/**
	 * Get the single running instance of the ResourceStore object
	 * 
	 * @return The resource store for the current game
	 */
	public static ResourceStore getStore() {
		// Null until load has been called.
		return store;
	}

	/***
	 * <p>
	 * Make a new resource store with the given resources. Each name is loaded
	 * from resources/sprites/ on the classpath as a png image and stored
	 * under that name.
	 * </p>
	 * 
	 * @param resources
	 *            The list of resources to load
	 */
	private ResourceStore(Iterable<String> resources) {

		for (String s : resources) {
			addSprite(s);
		}

	}

	/**
	 * Get sprite based on its name, loading it if it is not stored yet
	 * 
	 * @param spriteName
	 *            The name of the sprite to return
	 * @return The sprite matching the given name
	 */
	public Image getSprite(String spriteName) {
		// A failed name is stored as null, so every later request tries to load it again.
		if (sprites.get(spriteName) == null)
			this.addSprite(spriteName);
		return sprites.get(spriteName);
	}

	/**
	 * Load the sprite and save it into the map with the given name
	 * 
	 * @param name
	 *            The name of the sprite to load
	 */
	private void addSprite(String name) {
		try {
			// A missing file gives a null URL, and ImageIO.read throws on it, which is caught.
			// An unreadable format makes read return null, which is stored after the "Loaded"
			// message.
			BufferedImage img = ImageIO.read(ResourceStore.class
					.getClassLoader().getResource(
							"resources/sprites/" + name + ".png"));
			System.out.println("Loaded sprite: " + name);
			this.sprites.put(name, img);
		} catch (Exception e) {
			System.out.println("Error loading: " + name + ". Using blank sprite");
			this.sprites.put(name, null);
		}
	}

	/**
	 * Load the game resources into a new store
	 * 
	 * @param resources
	 *            The resources to load
	 */
	public static void load(Iterable<String> resources) {
		// Replaces any previous store; sprites loaded earlier are dropped.
		store = new ResourceStore(resources);
	}
}
