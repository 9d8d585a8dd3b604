/*
 * Pairs a new Surface with a byte count starting at zero.
 */
package cache;

public class RenderResult {
    public Surface surface = new Surface();
    public int byteCount;
}
