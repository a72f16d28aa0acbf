// Stand-in for libjcsi, which no package registry serves: only what AAGE calls.
package net.slashie.libjcsi;

/**
 * A key pressed on the console. Codes: the arrow keys up, down, left and right
 * 0 to 3; '<' 60, '>' 61, '?' 62; a to z 64 to 89; A to Z 90 to 115; the
 * keypad's 1 to 9 118 to 126; any other key 116.
 */
public class CharKey {
	public int code;

	public CharKey(int code) {
		this.code = code;
	}
}
