// Stand-in for media3's player control view: controls and a settings popup (speed, audio) for its plain player.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.StyledControlView;
import app.listener.SwitchClickListener;
import app.listener.SwitchLayoutChangeListener;
import app.listener.TrackOptionClickListener;
import app.listener.TrackOverrideClickListener;

import com.dongge.movie.mob.R;

import java.util.ArrayList;
import java.util.List;

import m1.b0;
import m1.f0_2;

/**
 * Acts on a stub player r0 that plays nothing. Settings, speeds and audio tracks are shown in a
 * popup that holds this stub's LinearLayout-based RecyclerView, on a white background set here.
 */
public class b_2 extends FrameLayout {

    public b0 r0 = new b0();
    public final PopupWindow u;
    public final int v;
    public final View J;
    public final g_2 p = new g_2(this);
    public final d_2 q = new d_2(this);
    public final a_2 s = new a_2(this);
    public final StyledControlView w;
    private final RecyclerView list;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.exo_player_control_view, this);
        v = 8;
        list = new RecyclerView(context);
        list.setBackgroundColor(Color.WHITE);
        u = new PopupWindow(list, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        J = findViewById(R.id.exo_settings);
        J.setOnClickListener(new SwitchClickListener(this, 0));
        findViewById(R.id.exo_minimal_controls).setOnClickListener(new SwitchClickListener(this, 0));
        addOnLayoutChangeListener(new SwitchLayoutChangeListener(this, 0));
        w = new StyledControlView(this);
    }

    public static void a(b_2 view) {
        view.e(view.p, view.J);
    }

    public static void b(b_2 view, float speed) {
        view.r0.setSpeed(speed);
        for (int i = 0; i < view.q.e.length; i++) if (view.q.e[i] == speed) view.q.f = i;
        view.p.e[0] = speed + "x";
    }

    public void e(RecyclerView.Adapter<?> adapter, View anchor) {
        u.dismiss();
        list.setAdapter(adapter);
        s();
        u.showAsDropDown(anchor, getWidth() - u.getWidth() - v, -u.getHeight() - v);
    }

    public void s() {
        list.measure(0, 0);
        u.setWidth(Math.min(list.getMeasuredWidth(), getWidth() - v * 2));
        u.setHeight(Math.min(list.getMeasuredHeight(), getHeight() - v * 2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (w.uxState == 2) w.show();
            else w.setUxState(2);
        }
        return true;
    }

    abstract static class h_2 extends RecyclerView.Adapter<f_2> {

        public final b_2 this$0;

        h_2(b_2 view) {
            this$0 = view;
        }

        @Override
        public f_2 onCreateViewHolder(ViewGroup parent, int type) {
            return new f_2(this$0, parent);
        }
    }

    public static class f_2 extends RecyclerView.ViewHolder {

        public final b_2 this$0;
        public final RecyclerView B;
        public RecyclerView.Adapter<?> C;

        f_2(b_2 view, ViewGroup parent) {
            super(new TextView(parent.getContext()));
            itemView.setPadding(32, 16, 32, 16);
            this$0 = view;
            B = (RecyclerView) parent;
        }
    }

    /** Speed and audio, with their values (e). */
    public static class g_2 extends h_2 {

        public final String[] e;

        g_2(b_2 view) {
            super(view);
            e = new String[]{"1.0x", view.getResources().getString(R.string.exo_track_selection_auto)};
        }

        @Override
        public void onBindViewHolder(f_2 holder, int position) {
            holder.C = this;
            ((TextView) holder.itemView).setText(this$0.getResources().getString(position == 0 ? R.string.exo_controls_playback_speed : R.string.exo_track_selection_title_audio) + "\n" + e[position]);
            holder.itemView.setOnClickListener(new SwitchClickListener(holder, 2));
        }

        @Override
        public int getItemCount() {
            return e.length;
        }
    }

    public static class d_2 extends h_2 {

        public final float[] e = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
        public int f = 2;

        d_2(b_2 view) {
            super(view);
        }

        @Override
        public void onBindViewHolder(f_2 holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(e[position] + "x");
            row.setSelected(position == f);
            row.setOnClickListener(new TrackOptionClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return e.length;
        }
    }

    public static class j_2 {

        public final f0_2.a_2 a;
        public final int b;
        public final String c;

        public j_2(f0_2.a_2 group, int index, String name) {
            a = group;
            b = index;
            c = name;
        }
    }

    /** "Auto", then the tracks (d); w shows the chosen one. */
    public abstract static class k_2 extends h_2 {

        public final List<j_2> d = new ArrayList<>();

        k_2(b_2 view) {
            super(view);
        }

        @Override
        public void onBindViewHolder(f_2 holder, int position) {
            TextView row = (TextView) holder.itemView;
            if (position == 0) {
                row.setText(R.string.exo_track_selection_auto);
                row.setOnClickListener(new SwitchClickListener(this, 1));
                return;
            }
            j_2 track = d.get(position - 1);
            row.setText(track.c);
            row.setOnClickListener(new TrackOverrideClickListener(this, this$0.r0, track.a.b, track));
        }

        @Override
        public int getItemCount() {
            return d.size() + 1;
        }

        public abstract void w(String name);
    }

    public static class a_2 extends k_2 {

        public final b_2 this$0$;

        a_2(b_2 view) {
            super(view);
            this$0$ = view;
        }

        @Override
        public void w(String name) {
            this$0$.p.e[1] = name;
        }
    }
}
