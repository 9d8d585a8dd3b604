/*
 * Holds one bitmap with its canvas, size and density, plus an optional grid of tile bitmaps.
 * recycle() frees the main bitmap and then every tile.
 */
package cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Surface {
    public Bitmap bitmap;
    public Canvas canvas;
    public int width, height, density;
    public Bitmap[][] tiles;

    /**
     * bitmap must be non-null. The first call sets it to null, so a second call throws.
     */
    public void recycle() {
        bitmap.recycle();
        bitmap = null;
        recycleTiles();
    }

    public void recycleTiles() {
        // Every row and tile must be non-null. tiles is set to null afterwards, so calling again
        // does nothing.
        if (tiles != null) for (Bitmap[] row : tiles) for (Bitmap tile : row) tile.recycle();
        tiles = null;
    }
}
