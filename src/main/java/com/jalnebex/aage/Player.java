/*
 * Models the player character, which reads one key per turn and turns it into a move, an attack on
 * a monster, or an action such as taking stairs, saving or opening a screen. Maps the player is
 * not on are kept in mapStorage, keyed by map seed, together with their visibility and the
 * player's position there. changeMap swaps the current map for one of these stored maps. save and
 * load write and read the whole object as a serialized stream inside a zip file under saves/. The
 * game reference is transient, so a loaded player needs setGame before use.
 */
package com.jalnebex.aage;

import com.jalnebex.aage.entity.Monster;
import com.jalnebex.aage.map.BlankMap;
import com.jalnebex.aage.object.DownStairType;
import com.jalnebex.aage.object.UpStair;
import com.jalnebex.aage.object.UpStairType;
import com.jalnebex.aage.race.HumanRace;
import com.jalnebex.aage.screen.GameOverScreen;
import com.jalnebex.aage.screen.StatisticsScreen;
import com.jalnebex.aage.screen.TextScreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import net.slashie.libjcsi.CSIColor;

public class Player extends Entity implements Serializable{
	transient private AAGEGame game;
	private static final long serialVersionUID = -5744746904030105512L;
	/**
	 * Holds maps that are not currently occupied. changeMap removes the map it enters, so the
	 * current map is not stored here.
	 */
	private Hashtable<Integer, StoredMap> mapStorage;
	private String name;
	
	public String toString() {
		return name;
	}
	
	public Player(AAGEGame newGame) {
		super(new BlankMap(0), new HumanRace());
		game = newGame;
		mapStorage = new Hashtable<Integer, StoredMap>();
		tile = new Tile('@', CSIColor.BROWNER);
	}
	
	/**
	 * Adds the player to the map's objects and places it on the first UpStair found. If there is
	 * none, the position stays unchanged.
	 */
	public void setMap(Map map){
		currentMap = map;
		currentMap.objects.add(this);
		ArrayList<UpStair> s = map.getObjects(UpStair.class);
		if (s.size() > 0) {
			x = s.get(0).getX(); 
			y = s.get(0).getY();
		} else System.out.println("Fail");
	}
	
	/**
	 * Give a loaded player its game, which is not saved with it
	 */
	public void setGame(AAGEGame newGame) {
		game = newGame;
	}

	public Map getMap() {
		return currentMap;
	}

	public void changeMap(int seed) {
		if (currentMap != null) {
			// The map being left is stored with its visibility and the player's position, so
			// returning to it restores both.
			StoredMap toStore = new StoredMap(currentMap, getVisibilityMap(), x, y);
			mapStorage.put(currentMap.getSeed(), toStore);
		}	
		WindowManager.getWindow().cls();
		
		// move to new map if we can
		if (mapStorage.containsKey(seed)) {
			StoredMap newMap = mapStorage.get(seed);
			currentMap = newMap.getMap();
			this.setVisibilityMap(newMap.getVisibility());
			x = newMap.getX();
			y = newMap.getY();
			// The entry is removed because this map becomes current; it is stored again when the
			// player leaves it.
			mapStorage.remove(seed);
		} else System.err.println("Could not find new map in storage");
	}

	protected void levelUp() {
		super.levelUp();
		MessageManager.addMessage("You have levelled up! You are now level " + getLevel());
	}

	/**
	 * Prepares a map before it is first entered. Its visibility starts as seen from the map's
	 * starting position within the player's visibility radius, after which changeMap can switch to
	 * it by seed.
	 */
	public void storeMap(Map map) {
		VisibilityMap genVisibilityMap = new VisibilityMap(map);
		Point startPoint = map.getStartingPosition();
		int genx = startPoint.getX();
		int geny = startPoint.getY();
		
		super.update();
		genVisibilityMap.update(genx, geny, getVisibilityRadius());
		
		StoredMap toStore = new StoredMap(map, genVisibilityMap, genx, geny);
		mapStorage.put(map.getSeed(), toStore);
	}
	
	public void update() {
		int key;
		// key code 116 is ignored; wait for another key
		do {
			key = WindowManager.getWindow().inkey().code;
		} while (key == 116);
		
		// There is an 8% chance each turn to regain 10 health.
		if ((int) (Math.random() * 100) < 8) {
			changeHealth(10);
		}
		
		int deltax = 0;
		int deltay = 0;
		// Each movement key maps to a step of one square, including the four diagonals. Any other
		// key leaves both deltas at 0.
		switch (key) {
			case 0:
			case 125:
				deltay = -1;
				break;
			case 1:
			case 119:
				deltay = 1;
				break;
			case 2:
			case 121:
				deltax = -1;
				break;
			case 3:
			case 123:
				deltax = 1;
				break;
			case 120:
				deltax = 1;
				deltay = 1;
				break;
			case 118:
				deltax = -1;
				deltay = 1;
				break;
			case 124:
				deltax = -1;
				deltay = -1;
				break;
			case 126:
				deltax = 1;
				deltay = -1;
				break;
		}
		
		boolean moved = move(deltax,deltay);
		
		// A blocked move becomes an attack on the first Monster on the target square, if there is
		// one.
		if (!moved) {
			ArrayList<MapObject> objs = currentMap.getObjects(x + deltax, y + deltay);
			for (MapObject obj : objs) {
				if (obj instanceof Monster) {
					 attack((Entity)obj);
					 break;
				}
			}
		}
		
		switch (key) {
			case 87:
				addExperience(10);
				break;
			case 61:
				MapObject obj;
				ArrayList<MapObject> objs = currentMap.getObjects(x, y);
				for (Iterator<MapObject> i = objs.iterator(); i.hasNext();) {
					obj = i.next();
					if (obj instanceof DownStairType) {
						((DownStairType)obj).transport(this);
					}
				}
				break;
			case 60:
				objs = currentMap.getObjects(x, y);
				for (Iterator<MapObject> i = objs.iterator(); i.hasNext();) {
					obj = i.next();
					if (obj instanceof UpStairType) {
						((UpStairType)obj).transport(this);
					}
				}
				break;
			case 80:
			case 106:
				// The program exits only after a successful save. If saving fails, the turn
				// carries on with a message.
				if (save()) System.exit(0);
				MessageManager.addMessage("Your game could not be saved");
				break;
			case 82:
				game.changeScreen(new StatisticsScreen(game));
				break;
			case 62:
				game.changeScreen(new TextScreen(game, "help", game.getScreen()));
				break;
		}
		
		super.update();
	}

	public void changeHealth(int delta) {
		// A change that leaves the player dead switches to the game-over screen.
		super.changeHealth(delta);
		if (this.isDead()) {
			game.changeScreen(new GameOverScreen(game));
		}
	}

	public boolean hasMap(int seed) {
		return mapStorage.containsKey(seed);
	}

	public StoredMap getMap(int seed) {
		return mapStorage.get(seed);
	}
	
	public boolean save() {

	    try {
	    	File dir = new File("saves/");
	    	if (!dir.exists()) dir.mkdir();
	    	
	    	// Overwrites any earlier save for a player with the same name. The file holds a single
	    	// zip entry named after the player.
	    	FileOutputStream fileOut =
	    			new FileOutputStream("saves/" + name + ".dat");
	    	
	    	ZipOutputStream zip = new ZipOutputStream(fileOut);
	    	zip.putNextEntry(new ZipEntry(name));
	    	ObjectOutputStream out = new ObjectOutputStream(zip);
	    	out.writeObject(this);
	    	out.close();
	    	zip.close();
	    	fileOut.close();
	    	return true;
	    } catch(IOException i) {
	        i.printStackTrace();
	    }
	    return false;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// Capitalises the first letter, so "ada" becomes "Ada". An empty name throws
		// StringIndexOutOfBoundsException.
		this.name =  name.substring(0, 1).toUpperCase() + name.substring(1);
	}
	
	public static Player load(String name) {
		Player player;
		// Returns null if the file is missing, unreadable or cannot be deserialized. The returned
		// player has no game until setGame is called.
		try (FileInputStream fileIn = new FileInputStream("saves/" + name + ".dat")) {
			ZipInputStream zip = new ZipInputStream(fileIn);
			zip.getNextEntry();
			ObjectInputStream objIn = new ObjectInputStream(zip);
			player = (Player) objIn.readObject();
			objIn.close();
			zip.close();
			return player;
		} catch(IOException i) {
			i.printStackTrace();
		} catch(ClassNotFoundException c) {
			c.printStackTrace();
		}
		return null;
	}
}
