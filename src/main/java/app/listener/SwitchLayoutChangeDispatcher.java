package app.listener;

import android.view.View;

import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class SwitchLayoutChangeDispatcher implements View.OnLayoutChangeListener {

    public final int action;
    public final Object target;

    public SwitchLayoutChangeDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (action) {
            case 0:
                StyledControlView styledControlView = (StyledControlView) target;
                // Available space is the view size minus its padding. The center group is measured
                // the same way, with zero padding when c is null.
                int width = styledControlView.a.getWidth() - styledControlView.a.getPaddingLeft() - styledControlView.a.getPaddingRight();
                int height = styledControlView.a.getHeight() - styledControlView.a.getPaddingBottom() - styledControlView.a.getPaddingTop();
                int centerWidth = StyledControlView.e(styledControlView.c);
                int centerPaddingX = styledControlView.c != null ? styledControlView.c.getPaddingLeft() + styledControlView.c.getPaddingRight() : 0;
                centerWidth -= centerPaddingX;
                int centerHeight = StyledControlView.c(styledControlView.c);
                int centerPaddingY = styledControlView.c != null ? styledControlView.c.getPaddingTop() + styledControlView.c.getPaddingBottom() : 0;
                centerHeight -= centerPaddingY;
                int minWidth = Math.max(centerWidth, StyledControlView.e(styledControlView.i) + StyledControlView.e(styledControlView.k));
                // Example: width 600, center 200 and i+k 250 give minWidth 250. Height 300, d 60
                // and center 100 give minHeight 220. Both are strictly exceeded, so the layout is
                // not minimal. A size equal to the minimum counts as minimal.
                int minHeight = StyledControlView.c(styledControlView.d) * 2 + centerHeight;
                // Switch to the minimal layout when the controls no longer fit
                boolean minimal = !(width > minWidth && height > minHeight);
                // The visibility pass is posted only when A flips, so repeated layouts with the
                // same result do nothing.
                if (styledControlView.A != minimal) {
                    styledControlView.A = minimal;
                    v.post(new SwitchRunnable(styledControlView, 3));
                }
                boolean widthChanged = right - left != oldRight - oldLeft;
                // Both updates are posted, so they run after this callback returns rather than
                // during it.
                if (!styledControlView.A && widthChanged) {
                    v.post(new SwitchRunnable(styledControlView, 2));
                }
                break;
            case 1:
                LiveActivity liveActivity = (LiveActivity) target;
                liveActivity.layoutHelper.update(liveActivity, v);
                break;
            case 2:
                VideoActivity videoActivity = (VideoActivity) target;
                videoActivity.layoutHelper.update(videoActivity, v);
                break;
            default:
                CarouselLayoutManager.R0((CarouselLayoutManager) target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
