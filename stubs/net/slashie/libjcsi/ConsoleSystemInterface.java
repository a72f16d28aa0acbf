// Stand-in for libjcsi, which no package registry serves: only what AAGE calls.
package net.slashie.libjcsi;

/**
 * A console of character cells, addressed by column and row
 */
public interface ConsoleSystemInterface {
	/** Write text in white from a column and row on */
	public void print(int x, int y, String text);

	public void print(int x, int y, String text, CSIColor color);

	/** Clear every cell */
	public void cls();

	/** Wait for the next key press */
	public CharKey inkey();
}
