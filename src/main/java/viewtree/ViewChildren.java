/*
 * Keeps the given view; the constructor's second argument is not stored.
 */
package viewtree;

import android.view.View;

public class ViewChildren {
    public final View view;

    public ViewChildren(View view, Object unused) {
        this.view = view;
    }
}
