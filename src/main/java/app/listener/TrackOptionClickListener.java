/*
 * Handles a click on option index of a list. It passes group.e[index] to b unless that index
 * already equals group.f, and closes the popup in either case.
 */
package app.listener;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {

    public final androidx.media3.ui.b_2.d_2 group;
    public final int index;

    public TrackOptionClickListener(androidx.media3.ui.b_2.d_2 group, int index) {
        this.group = group;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (index != group.f) {
            androidx.media3.ui.b_2.b(group.this$0, group.e[index]);
        }
        group.this$0.u.dismiss();
    }
}
