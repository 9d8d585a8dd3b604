// Stand-in for guava's immutable list: p gives a list of one item.
package g9;

import java.util.Collections;
import java.util.List;

public final class v_2 {

    public static <E> List<E> p(E item) {
        return Collections.singletonList(item);
    }
}
