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

    public final b_2 a;
    public final View c, d, e, i, j, k;
    /** Minimal mode; z: 0 shown, 2 hidden, 3 fading out; y: the shown buttons. */
    public boolean A;
    public int z;
    public final ArrayList<View> y = new ArrayList<>();
    public final ValueAnimator m = ValueAnimator.ofFloat(1, 0);
    private final Runnable hide = new SwitchRunnable(this, 1);

    public StyledControlView(b_2 view) {
        a = view;
        c = view.findViewById(R.id.exo_center_controls);
        d = view.findViewById(R.id.exo_bottom_bar);
        e = view.findViewById(R.id.exo_minimal_controls);
        i = view.findViewById(R.id.exo_time);
        j = view.findViewById(R.id.exo_progress);
        k = view.findViewById(R.id.exo_overflow_show);
        y.addAll(Arrays.asList(c, i, view.J, k));
        m.addUpdateListener(animator -> {
            float alpha = (float) animator.getAnimatedValue();
            a.setAlpha(alpha);
            if (alpha == 0) k(2);
            else z = 3;
        });
        view.addOnLayoutChangeListener(new SwitchLayoutChangeDispatcher(this, 0));
        k.setOnClickListener(new SwitchClickListener(this, 3));
        view.post(new SwitchRunnable(this, 0));
    }

    /** Overflow: shows or hides the settings button. */
    public static void a(StyledControlView layout, View button) {
        View settings = layout.a.J;
        settings.setVisibility(settings.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void m() {
        m.cancel();
        a.setAlpha(1);
        k(0);
        a.removeCallbacks(hide);
        a.postDelayed(hide, 3000);
    }

    public void k(int state) {
        z = state;
        a.getChildAt(0).setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
    }

    public boolean l(View view) {
        return view != c;
    }

    public static int c(View view) {
        if (view == null) return 0;
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getHeight() + p.topMargin + p.bottomMargin;
    }

    public static int e(View view) {
        if (view == null) return 0;
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getWidth() + p.leftMargin + p.rightMargin;
    }
}
