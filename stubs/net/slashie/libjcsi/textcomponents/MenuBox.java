// Stand-in for libjcsi, which no package registry serves: only what AAGE calls.
package net.slashie.libjcsi.textcomponents;

import java.util.List;

import net.slashie.libjcsi.ConsoleSystemInterface;

/**
 * A list of items drawn inside a box of the console, one a row
 */
public class MenuBox {
	private ConsoleSystemInterface console;
	private List<? extends MenuItem> items;
	private int x, y, width, height;

	public MenuBox(ConsoleSystemInterface console) {
		this.console = console;
	}

	public void setMenuItems(List<? extends MenuItem> items) {
		this.items = items;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Draw the items and wait for a key
	 * 
	 * @return the item whose letter was pressed, in either case, or null
	 */
	public MenuItem getSelection() {
		for (int i = 0; i < items.size() && i < height; i++) {
			String line = items.get(i).getMenuChar() + " - " + items.get(i).getMenuDescription();
			console.print(x, y + i, line.substring(0, Math.min(width, line.length())));
		}
		int code = console.inkey().code;
		for (MenuItem item : items) {
			int letter = Character.toLowerCase(item.getMenuChar()) - 'a';
			if (code == 64 + letter || code == 90 + letter)
				return item;
		}
		return null;
	}
}
