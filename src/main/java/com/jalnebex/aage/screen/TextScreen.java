package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shows a text from resources/text/ on the classpath until a key is pressed
 */
public class TextScreen extends GameScreen {
	private List<String> lines;
	private GameScreen back;

	/**
	 * @param name
	 *            The text to show, resources/text/NAME.txt
	 * @param back
	 *            The screen to return to
	 */
	public TextScreen(AAGEGame game, String name, GameScreen back) {
		super(game);
		this.back = back;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				TextScreen.class.getClassLoader().getResourceAsStream("resources/text/" + name + ".txt"),
				StandardCharsets.UTF_8))) {
			lines = reader.lines().collect(Collectors.toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void redraw() {
		for (int i = 0; i < lines.size(); i++)
			WindowManager.getWindow().print(2, 1 + i, lines.get(i));
		WindowManager.getWindow().print(2, AAGEConfig.getHeight() - 2, "Press any key to return");
	}

	@Override
	public void update() {
		WindowManager.getWindow().inkey();
		game.changeScreen(back);
	}
}
