// Stand-in for media3's time bar (draws nothing: nothing plays): its scrubber's scale, hidden at once or animated.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike media3's time bar; d only takes the scrubber scale P to zero.
 */
public class DefaultTimeBar extends View {

    public final ValueAnimator O = new ValueAnimator();
    public float P = 1f;
    public boolean Q;
    public final Rect f = new Rect();

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        O.addUpdateListener(a -> {
            P = (float) a.getAnimatedValue();
            invalidate(f);
        });
    }

    public void d(boolean animate) {
        if (O.isStarted()) O.cancel();
        Q = true;
        if (animate) {
            O.setFloatValues(P, 0);
            O.start();
        } else {
            P = 0;
            invalidate(f);
        }
    }
}
