// Stand-in for libjcsi, which no package registry serves: only what AAGE calls.
package net.slashie.libjcsi.textcomponents;

/**
 * An item of a MenuBox, chosen by its letter
 */
public interface MenuItem {
	public char getMenuChar();

	public String getMenuDescription();
}
