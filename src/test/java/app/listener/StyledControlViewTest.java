/*
 * Robolectric test that builds VideoActivity, narrows the player to 40 px and then widens it back.
 * It checks the control view's minimal and full layouts, that a touch shows the controls and they
 * fade, and what the overflow button does.
 */
package app.listener;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.b_2;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StyledControlViewTest {

    @Test
    public void controlLayout() {
        b_2 c = Robolectric.buildActivity(VideoActivity.class).setup().get().findViewById(R.id.control);
        StyledControlView s = c.w;
        DefaultTimeBar bar = (DefaultTimeBar) s.progressBar;
        View player = (View) c.getParent(), controls = c.getChildAt(0);
        // Idling first runs the posted layout work, so the starting state read here is the full
        // layout with uxState 0.
        ShadowLooper.idleMainLooper();
        assertFalse(s.isMinimalMode);
        assertEquals(0, s.uxState);

        // At 40 px wide, minimal mode turns on; the one-second idle lets posted updates and
        // animations settle before the checks.
        player.getLayoutParams().width = 40;
        player.requestLayout();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(s.isMinimalMode && bar.Q && s.minimalControls.getVisibility() == 0 && s.centerControls.getVisibility() == 0);
        assertEquals(View.INVISIBLE, c.J.getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin);

        // -1 is MATCH_PARENT, so full width brings back the full layout, a positive bottom margin
        // on the time bar, and hidden controls.
        player.getLayoutParams().width = -1;
        player.requestLayout();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(s.isMinimalMode || bar.Q || s.minimalControls.getVisibility() == 0);
        assertEquals(View.VISIBLE, c.J.getVisibility());
        assertTrue(((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin > 0);
        assertEquals(2, s.uxState);
        assertEquals(View.INVISIBLE, controls.getVisibility());

        // A down touch makes the controls visible; four idle seconds later the whole view's alpha
        // is 0, while uxState is still 2.
        c.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, controls.getVisibility());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0f, c.getAlpha(), 0);
        assertEquals(2, s.uxState);

        s.overflowShowButton.performClick();
        assertEquals(View.GONE, c.J.getVisibility());
    }
}
