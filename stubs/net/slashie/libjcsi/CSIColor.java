// Stand-in for libjcsi, which no package registry serves: only what AAGE calls.
package net.slashie.libjcsi;

import java.io.Serializable;

/**
 * A colour made of red, green and blue, each 0 to 255
 */
public class CSIColor implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final CSIColor WHITE = new CSIColor(255, 255, 255);
	public static final CSIColor GRAY = new CSIColor(128, 128, 128);
	public static final CSIColor BROWNER = new CSIColor(204, 153, 102);

	private int r, g, b;

	public CSIColor(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public int getR() {
		return r;
	}

	public int getG() {
		return g;
	}

	public int getB() {
		return b;
	}
}
