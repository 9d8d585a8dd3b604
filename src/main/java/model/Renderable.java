/*
 * One drawing hook: paint a given Item onto a Canvas.
 */
package model;

import android.graphics.Canvas;

public interface Renderable {
    void draw(Item item, Canvas canvas);
}
