package app.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.dongge.movie.mob.R;

/**
 * Shared runnable. Actions 0 to 2 call into owner, and any other value applies the layout for the
 * current owner.isMinimalMode.
 */
public final class SwitchRunnable implements Runnable {
    public final int action;
    public final StyledControlView owner;

    public SwitchRunnable(StyledControlView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                owner.show();
                break;
            case 1:
                owner.hideAnimator.start();
                break;
            case 2:
                owner.setUxState(2);
                break;
            default:
                if (owner.minimalControls != null) {
                    owner.minimalControls.setVisibility(owner.isMinimalMode ? View.VISIBLE : View.INVISIBLE);
                }
                if (owner.progressBar != null) {
                    int marginBottom = owner.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams progressLayoutParams = (ViewGroup.MarginLayoutParams) owner.progressBar.getLayoutParams();

                    if (progressLayoutParams != null) {
                        // In minimal mode the progress bar loses its bottom margin, and otherwise
                        // the dimension value is restored. setLayoutParams is called again so the
                        // change takes effect.
                        progressLayoutParams.bottomMargin = owner.isMinimalMode ? 0 : marginBottom;
                        owner.progressBar.setLayoutParams(progressLayoutParams);
                    }

                    View progress = owner.progressBar;
                    if (progress instanceof DefaultTimeBar) {
                        DefaultTimeBar timeBar = (DefaultTimeBar) progress;
                        // When uxState is 3 the bar is left as it is. Otherwise, outside minimal mode,
                        // the animator is cancelled, Q is cleared, P is reset to 1.0 and region f
                        // is redrawn.
                        if (owner.isMinimalMode) {
                            timeBar.d(true);
                        } else if (owner.uxState == 1) {
                            timeBar.d(false);
                        } else if (owner.uxState != 3) {
                            if (timeBar.O.isStarted()) {
                                timeBar.O.cancel();
                            }
                            timeBar.Q = false;
                            timeBar.P = 1.0F;
                            timeBar.invalidate(timeBar.f);
                        }
                    }
                }

                for (View view : owner.shownButtons) {
                    // In minimal mode, views for which shouldHideInMinimalMode(view) is true are
                    // hidden and all others are shown. Outside minimal mode, every view is shown.
                    view.setVisibility((owner.isMinimalMode && owner.shouldHideInMinimalMode(view)) ? View.INVISIBLE : View.VISIBLE);
                }
                break;
        }
    }
}
