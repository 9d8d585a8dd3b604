/*
 * Plain holder for display density, viewport size, cache size limits and a slicing flag.
 */
package cache;

public class RenderState {
    public int densityDpi, viewportWidth, viewportHeight, maxCacheWidth, maxCacheHeight;
    public boolean sliceEnabled;
}
