/*
 * Handles layout changes for a target chosen by an action number. Action 0 moves an open popup of
 * the view after a resize, and every other action passes all the bounds to
 * CarouselLayoutManager.R0.
 */
package app.listener;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class SwitchLayoutChangeListener implements View.OnLayoutChangeListener {

    public final int action;
    public final Object target;

    public SwitchLayoutChangeListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (action) {
            case 0:
                androidx.media3.ui.b_2 playerView = (androidx.media3.ui.b_2) target;
                // Keep the settings popup anchored when the view size changes
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && playerView.u.isShowing()) {
                    playerView.s();
                    // Example: width 1000, popup width 300 and v 12 give x 688. y is the negative
                    // popup height minus v, so the popup sits above the anchor. The two -1 values
                    // keep its current size.
                    int x = playerView.getWidth() - playerView.u.getWidth() - playerView.v;
                    int y = -playerView.u.getHeight() - playerView.v;
                    playerView.u.update(v, x, y, -1, -1);
                }
                break;
            default:
                CarouselLayoutManager.R0((CarouselLayoutManager) target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
