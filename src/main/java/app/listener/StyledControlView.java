/*
 * Lays out and fades a b_2 control view, using the control views it finds by id. Layout changes
 * and one posted runnable go to the Switch helpers with code 0, and overflow taps go to code 3.
 * show makes the view opaque, sets state 0 and schedules hide 3000 ms later. hideAnimator fades
 * alpha from 1 to 0, setting state 3 while fading and state 2 at zero, and state 2 makes the first
 * child invisible.
 */
package app.listener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.b_2;

import com.dongge.movie.mob.R;

import java.util.ArrayList;
import java.util.Arrays;

/** A control view's layout: minimal when the controls don't fit; showing, hiding. */
public final class StyledControlView {

    public final b_2 controlView;
    public final View centerControls, bottomBar, minimalControls, timeView, progressBar, overflowShowButton;
    /** Minimal mode; uxState: 0 shown, 2 hidden, 3 fading out; shownButtons: the shown buttons. */
    public boolean isMinimalMode;
    public int uxState;
    public final ArrayList<View> shownButtons = new ArrayList<>();
    /**
     * Each frame copies the animated value into the view's alpha. The final frame gives exactly 0,
     * since 1 + 1 × (0 − 1) = 0.
     */
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1, 0);
    /**
     * One shared instance, so removeCallbacks in show can find and cancel the hide posted earlier.
     */
    private final Runnable hide = new SwitchRunnable(this, 1);

    public StyledControlView(b_2 view) {
        controlView = view;
        centerControls = view.findViewById(R.id.exo_center_controls);
        bottomBar = view.findViewById(R.id.exo_bottom_bar);
        minimalControls = view.findViewById(R.id.exo_minimal_controls);
        timeView = view.findViewById(R.id.exo_time);
        progressBar = view.findViewById(R.id.exo_progress);
        overflowShowButton = view.findViewById(R.id.exo_overflow_show);
        // These views start as shown. onOverflowClick toggles J, one of them.
        shownButtons.addAll(Arrays.asList(centerControls, timeView, view.J, overflowShowButton));
        hideAnimator.addUpdateListener(animator -> {
            float alpha = (float) animator.getAnimatedValue();
            controlView.setAlpha(alpha);
            if (alpha == 0) setUxState(2);
            else uxState = 3;
        });
        view.addOnLayoutChangeListener(new SwitchLayoutChangeDispatcher(this, 0));
        overflowShowButton.setOnClickListener(new SwitchClickListener(this, 3));
        // Posting defers this first run until after the constructor has returned and the view's
        // queue runs it.
        view.post(new SwitchRunnable(this, 0));
    }

    /** Overflow: shows or hides the settings button. */
    public static void onOverflowClick(StyledControlView layout, View button) {
        View settings = layout.controlView.J;
        // Switches between VISIBLE and GONE. An INVISIBLE view counts as not visible, so it
        // becomes VISIBLE.
        settings.setVisibility(settings.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void show() {
        // Stops a fade in progress so its later frames can't set the state back to 3 or 2.
        hideAnimator.cancel();
        controlView.setAlpha(1);
        setUxState(0);
        controlView.removeCallbacks(hide);
        // For example, if show is called at 0 ms and again at 2000 ms, the hide runs at 5000 ms
        // and not at 3000 ms.
        controlView.postDelayed(hide, 3000);
    }

    public void setUxState(int state) {
        uxState = state;
        // Only state 2 hides the child. States 0 and 3 keep it visible, so it stays on while it
        // fades out.
        controlView.getChildAt(0).setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
    }

    public boolean shouldHideInMinimalMode(View view) {
        // In minimal mode every view except centerControls is hidden.
        return view != centerControls;
    }

    public static int getHeightWithMargins(View view) {
        if (view == null) return 0;
        // The cast needs MarginLayoutParams, and other params throw ClassCastException. For
        // example, a height of 100 with margins of 8 and 12 gives 120.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getHeight() + p.topMargin + p.bottomMargin;
    }

    public static int getWidthWithMargins(View view) {
        if (view == null) return 0;
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getWidth() + p.leftMargin + p.rightMargin;
    }
}
