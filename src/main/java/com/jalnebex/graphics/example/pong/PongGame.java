/*
 * Wires one ball, a player paddle, an AI paddle and a board into a single Pong match and passes
 * each loop's update and draw calls to them in list order. The pieces find each other only through
 * this object's getters, which the ball uses for collisions and the board for scores.
 */
package com.jalnebex.graphics.example.pong;

import com.jalnebex.graphics.Game;
import com.jalnebex.graphics.GameManager;
import com.jalnebex.graphics.InputState;
import com.jalnebex.graphics.Renderable;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * Game Class to represent the overarching PongGame
 *
 */
public class PongGame implements Game {
	private Ball ball;
	private AIPaddle aiPaddle;
	private PlayerPaddle playerPaddle;

	private GameManager manager = new GameManager(this, "Pong", 800, 600);
	
	private ArrayList<Renderable> renderables;

	public Ball getBall() {
		return ball;
	}
	public AIPaddle getAiPaddle() {
		return aiPaddle;
	}
	public PlayerPaddle getPlayerPaddle() {
		return playerPaddle;
	}

	/**
	 * initialise the paddles, ball and board
	 */
	public PongGame(){
		aiPaddle = new AIPaddle(this, Paddle.RIGHT_PADDLE);
		playerPaddle = new PlayerPaddle(this, Paddle.LEFT_PADDLE);
		ball = new Ball(this);
		renderables = new ArrayList<Renderable>();
		// Order matters: both paddles move before the ball, so its collision checks use this
		// frame's paddle positions, and the board is drawn last.
		renderables.add(aiPaddle);
		renderables.add(playerPaddle);
		renderables.add(ball);
		renderables.add(new Board(this));
	}

	/**
	 * initialise
	 * @param args unused
	 */
	public static void main(String[] args) {
		PongGame g = new PongGame();
		g.manager.run();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean update(long lastLoopLength, InputState input) {
		for(Renderable r : renderables){
			r.update(lastLoopLength, input);
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void draw(Graphics2D g) {
		for(Renderable r : renderables){
			r.redraw(g);
		}
	}

}
