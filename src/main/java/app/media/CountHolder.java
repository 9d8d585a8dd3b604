/*
 * Holds a mutable count that starts at zero.
 */
package app.media;

public class CountHolder {
    public int count;
}
