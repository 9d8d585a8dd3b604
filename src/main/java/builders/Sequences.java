/*
 * Returns a Traversal over the children's view as an Iterable.
 */
package builders;

import traversal.Traversal;
import viewtree.ViewChildren;

public class Sequences {
    public static Iterable<Object> build(ViewChildren children) {
        return new Traversal(children.view);
    }
}
