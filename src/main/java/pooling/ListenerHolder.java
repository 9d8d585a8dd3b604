/*
 * A list of listeners kept on a view; clear empties that same list in place.
 */
package pooling;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder {
    public final List<Object> listeners = new ArrayList<>();

    public void clear() {
        listeners.clear();
    }
}
