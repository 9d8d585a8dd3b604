/*
 * A one-method callback that receives any result as a plain Object.
 */
package viewtree;

public interface Callback {
    void onResult(Object value);
}
