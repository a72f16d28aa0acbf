package com.jalnebex.graphics.example;

import com.jalnebex.graphics.Game;
import com.jalnebex.graphics.GameManager;
import com.jalnebex.graphics.InputState;
import com.jalnebex.graphics.Renderable;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * example of how to implement a {@link Game} using a loop and array
 *
 */
public class SquareGame implements Game {

    /**
     * all the renderable objects
     */
    private ArrayList<Renderable> renderables = new ArrayList<>();

    /**
     * all the added objects. used to avoid concurrentmodificationexceptions
     */
    private ArrayList<Renderable> toAdd = new ArrayList<>();

    /**
     * the manager required to run
     */
    private GameManager manager = new GameManager(this, "Square Game", 800, 600);

    /**
     * create and add a square & spawner
     */
    public SquareGame(){
        // Draw order follows list order, so anything added later is painted over these.
        renderables.add(new Square());
        renderables.add(new SquareSpawner(this));
    }

    /**
     * initialise
     * @param args unused
     */
    public static void main(String[] args) {
        SquareGame g = new SquareGame();
        g.manager.run();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean update(long lastLoopLength, InputState input) {
        // update all, accounting for add
        for(Renderable r : renderables){
            r.update(lastLoopLength, input);
        }

        // add new rectangles
        renderables.addAll(toAdd);
        // Cleared right after the merge so each queued renderable is added only once; new entries
        // are first updated on the next call.
        toAdd.clear();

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

    /**
     * allow access to add to the renderables
     * @param r rendrable to add
     **/
    public void addRenderable(Renderable r){
        // Queued rather than added directly because this is called from inside the update loop,
        // which iterates renderables.
        toAdd.add(r);
    }

}
