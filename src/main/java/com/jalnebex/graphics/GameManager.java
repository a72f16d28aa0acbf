package com.jalnebex.graphics;

/**
 *         <p>
 *         This is the main game loop class. It is not a drop in solution for
 *         creating games, rather it takes a game implementing the Game
 *         interface and runs it. It does not have the ability to load
 *         resources such as sound or images, it can only display them.
 *         <p>
 *         It was designed to take a Game and maintain the game state in it. If
 *         only one game loop will be needed for the whole life of the program
 *         this is not really the best solution and you may as well write a
 *         specific main loop. But for a development tool to test several
 *         different games this implementation is more flexible.
 */
public class GameManager {
	/** Main engine to dispatch redraw notifications for graphics */
	private GameWindow graphics;

	/** The state of all input to the program */
	private InputState input;

	/** The game instance to manage */
	private Game game;

	/** The limit of frames per second in the game */
	private double fps = 60;

	/**
	 * Create a manager for the game loop and graphics
	 * 
	 * @param game
	 *            The game to run
	 * @param windowName
	 *            The name of the game to display at the top of the window
	 * @param width
	 *            The width of the game
	 * @param height
	 *            The height of the game
	 */
	public GameManager(Game game, String windowName, int width, int height) {
		graphics = new GameWindow(windowName, width, height);
		this.game = game;

		input = new InputState();
		// Listeners run on the AWT event thread, separate from this loop, which is why InputState
		// synchronizes its methods.
		graphics.container.addKeyListener(input);
		graphics.container.addMouseListener(input);
		graphics.container.addMouseMotionListener(input);
	}

	/**
	 * Programs main loop - Handles timing control, passes the input state to
	 * the game and runs the game logic
	 */
	public void run() {

		boolean running = true;
		// Starting one millisecond in the past makes the first step time at least 1 instead of 0.
		long frameTime = System.currentTimeMillis() - 1;

		while (running) {
			// get the current time
			long currentTime = System.currentTimeMillis();
			// use the delta between current time and the time when the last
			// update was called
			long stepTime = currentTime - frameTime;
			frameTime = currentTime;

			// update the contents of the Game
			boolean quit = game.update(stepTime, input);
			// Quitting still finishes this pass (nextFrame, redraw and sleep) before the loop
			// ends. Events arriving after update returns but before nextFrame are discarded.
			if (quit)
				running = false;

			// update the thrown events for this frame
			input.nextFrame();
			
			// re draw the screen
			graphics.redraw(game);

			// wait until the full frame has been processed, this will limit the
			// number of calls to update/redraw
			// and effectively limit the fps of the engine.
			try {
				// Sleep for the rest of the frame budget. At 60 fps the budget is 16.67 ms, so 5
				// ms of work sleeps 11 ms after truncation. Over-budget frames do not sleep.
				int sleepTime = (int) (((1000 / fps) - (System
						.currentTimeMillis() - currentTime)));
				if (sleepTime > 0)
					Thread.sleep(sleepTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The window is disposed only after the loop exits.
		graphics.container.dispose();
	}

	/**
	 * Set the FPS limit on the clock
	 * 
	 * @param newFPS
	 *            The FPS limit on the clock
	 */
	public void setFPS(double newFPS) {
		// fps is read every pass, so a change applies from the next sleep.
		fps = newFPS;
	}
}
