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
                // the same way, with zero padding when centerControls is null.
                int width = styledControlView.controlView.getWidth() - styledControlView.controlView.getPaddingLeft() - styledControlView.controlView.getPaddingRight();
                int height = styledControlView.controlView.getHeight() - styledControlView.controlView.getPaddingBottom() - styledControlView.controlView.getPaddingTop();
                int centerWidth = StyledControlView.getWidthWithMargins(styledControlView.centerControls);
                int centerPaddingX = styledControlView.centerControls != null ? styledControlView.centerControls.getPaddingLeft() + styledControlView.centerControls.getPaddingRight() : 0;
                centerWidth -= centerPaddingX;
                int centerHeight = StyledControlView.getHeightWithMargins(styledControlView.centerControls);
                int centerPaddingY = styledControlView.centerControls != null ? styledControlView.centerControls.getPaddingTop() + styledControlView.centerControls.getPaddingBottom() : 0;
                centerHeight -= centerPaddingY;
                int minWidth = Math.max(centerWidth, StyledControlView.getWidthWithMargins(styledControlView.timeView) + StyledControlView.getWidthWithMargins(styledControlView.overflowShowButton));
                // Example: width 600, center 200 and time+overflow 250 give minWidth 250. Height
                // 300, bottom bar 60 and center 100 give minHeight 220. Both are strictly exceeded, so the layout is
                // not minimal. A size equal to the minimum counts as minimal.
                int minHeight = StyledControlView.getHeightWithMargins(styledControlView.bottomBar) * 2 + centerHeight;
                // Switch to the minimal layout when the controls no longer fit
                boolean minimal = !(width > minWidth && height > minHeight);
                // The visibility pass is posted only when isMinimalMode flips, so repeated layouts with the
                // same result do nothing.
                if (styledControlView.isMinimalMode != minimal) {
                    styledControlView.isMinimalMode = minimal;
                    v.post(new SwitchRunnable(styledControlView, 3));
                }
                boolean widthChanged = right - left != oldRight - oldLeft;
                // Both updates are posted, so they run after this callback returns rather than
                // during it.
                if (!styledControlView.isMinimalMode && widthChanged) {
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
