/*
 * Builds a fresh breadth-first list of the tree on each iterator() call, so changes made to the
 * tree after that call are not seen.
 */
package traversal;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// A view and all its descendants, parents before children.
public class Traversal implements Iterable<Object> {
    private final View root;

    public Traversal(View root) {
        this.root = root;
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> views = new ArrayList<>();
        views.add(root);
        // The list grows while it is scanned, so index i reaches the children appended behind it:
        // the root first, then its children, then theirs.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) views.add(group.getChildAt(j));
            }
        }
        return views.iterator();
    }
}
