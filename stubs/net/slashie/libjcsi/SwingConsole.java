// Stand-in for libjcsi, which no package registry serves: only what AAGE calls.
package net.slashie.libjcsi;

import static java.awt.event.KeyEvent.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A console in a Swing window: character cells in a monospaced font, each
 * drawn in its colour on black. Key presses wait in a queue for inkey().
 */
public class SwingConsole extends JFrame implements ConsoleSystemInterface, KeyListener {
	private static final long serialVersionUID = 1L;
	private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 16);
	private static final List<Integer> ARROWS = List.of(VK_UP, VK_DOWN, VK_LEFT, VK_RIGHT);
	/** The keypad's 1 to 9 when Num Lock is off */
	private static final List<Integer> PAD = List.of(VK_END, VK_KP_DOWN, VK_PAGE_DOWN, VK_KP_LEFT, VK_BEGIN,
			VK_KP_RIGHT, VK_HOME, VK_KP_UP, VK_PAGE_UP);

	private char[][] chars;
	private CSIColor[][] colors;
	private int cellWidth, cellHeight;
	private LinkedBlockingQueue<CharKey> keys = new LinkedBlockingQueue<CharKey>();

	public SwingConsole(String title, int columns, int rows) {
		super(title);
		chars = new char[columns][rows];
		colors = new CSIColor[columns][rows];
		FontMetrics metrics = getFontMetrics(FONT);
		cellWidth = metrics.charWidth('W');
		cellHeight = metrics.getHeight();
		JPanel panel = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				g.setColor(Color.BLACK);
				g.fillRect(0, 0, getWidth(), getHeight());
				g.setFont(FONT);
				for (int i = 0; i < chars.length; i++) {
					for (int j = 0; j < chars[i].length; j++) {
						if (chars[i][j] == 0)
							continue;
						g.setColor(new Color(colors[i][j].getR(), colors[i][j].getG(), colors[i][j].getB()));
						g.drawString(String.valueOf(chars[i][j]), i * cellWidth, j * cellHeight + metrics.getAscent());
					}
				}
			}
		};
		panel.setPreferredSize(new Dimension(columns * cellWidth, rows * cellHeight));
		setContentPane(panel);
		addKeyListener(this);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setResizable(false);
		pack();
		setVisible(true);
	}

	@Override
	public void print(int x, int y, String text) {
		print(x, y, text, CSIColor.WHITE);
	}

	@Override
	public void print(int x, int y, String text, CSIColor color) {
		for (int i = 0; i < text.length(); i++) {
			if (x + i >= 0 && x + i < chars.length && y >= 0 && y < chars[0].length) {
				chars[x + i][y] = text.charAt(i);
				colors[x + i][y] = color;
			}
		}
		repaint();
	}

	@Override
	public void cls() {
		chars = new char[chars.length][chars[0].length];
		repaint();
	}

	@Override
	public CharKey inkey() {
		// A dialog that has closed may have left no window of ours focused.
		if (!isFocused()) {
			toFront();
			requestFocus();
		}
		try {
			return keys.take();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		keys.add(new CharKey(code(e)));
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * @return the CharKey code of a key press
	 */
	private static int code(KeyEvent e) {
		char c = e.getKeyChar();
		if (e.getKeyLocation() == KEY_LOCATION_NUMPAD) {
			int pad = "123456789".indexOf(c);
			if (pad < 0)
				pad = PAD.indexOf(e.getKeyCode());
			if (pad >= 0)
				return 118 + pad;
		}
		int arrow = ARROWS.indexOf(e.getKeyCode());
		if (arrow >= 0)
			return arrow;
		if (c >= 'a' && c <= 'z')
			return 64 + c - 'a';
		if (c >= 'A' && c <= 'Z')
			return 90 + c - 'A';
		int sign = "<>?".indexOf(c);
		if (sign >= 0)
			return 60 + sign;
		return 116;
	}
}
