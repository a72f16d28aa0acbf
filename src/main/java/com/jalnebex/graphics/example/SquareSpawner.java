package com.jalnebex.graphics.example;

import com.jalnebex.graphics.InputState;
import com.jalnebex.graphics.Renderable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * example of a drag n' drop
 *
 */
public class SquareSpawner implements Renderable {

    /**
     * the game to drop squares into
     */
    private SquareGame game = null;

    /**
     * the current dragged rectangle, if any
     */
    private Rectangle dragRectangle = null;

    /**
     * create a new drag-and-drop onto the game
     * @param g game to drop squares onto
     */
    public SquareSpawner(SquareGame g){
        game = g;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean update(long lastLoopLength, InputState input) {

        // spawn a new square at the mouse
        if(input.getMouseThisFrame().contains(MouseEvent.BUTTON1)){
            // A click with no pending drag spawns a 5 pixel square at the mouse; after a drag, the
            // click drops the dragged square and clears it.
            if(dragRectangle == null) //user clicked, spawn new square at mouse
                game.addRenderable(new Square(new Point(input.getMousePos()), 5, 5));
            else {
                // drawRectangle normalises dragRectangle in place, so once it has been redrawn its
                // x, y and width are non-negative here.
                game.addRenderable(new Square(dragRectangle, 5));
                dragRectangle = null;
            }
        }

        // draw the drag square
        if(input.isDragging()){
            Rectangle tempRectangle = input.getDragState();
            // Height is copied from width so the preview stays square; dragging left gives a
            // negative width and so a negative height too.
            dragRectangle = new Rectangle(tempRectangle.x, tempRectangle.y, tempRectangle.width, tempRectangle.width);
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void redraw(Graphics2D graphics) {
        graphics.setColor(Color.GRAY);
        // Only drawn while a drag is pending; it is cleared once its square has been dropped.
        if(dragRectangle != null){
            this.drawRectangle(graphics, dragRectangle);
        }
    }

    /**
     * Draw a Rectangle that where width and height have been potentially set to negative, as this is not
     * supported out-of-the-box.
     * @param graphics the graphics device to draw on
     * @param rect the rectangle to draw
     */
    public void drawRectangle(Graphics2D graphics, Rectangle rect){
        // Mutates rect in place: x 100, width -30 becomes x 70, width 30, covering the same
        // pixels.
        if (rect.width < 0) {
            rect.width *= -1;
            rect.x -= rect.width;
        }
        if (rect.height < 0) {
            rect.height *= -1;
            rect.y -= rect.height;
        }
        graphics.drawRect(rect.x, rect.y, rect.width, rect.height);
    }

    @Override
    public void destroy() {
        // do nothing 
    }

    @Override
    public void load() {
        // do nothing
    }

}
