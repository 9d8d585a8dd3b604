/*
 * Inflates fragment_background, optionally into a parent, and finds its backgroundText view. The
 * parent and attach flag go straight to the inflater. With attach true the inflater returns the
 * parent, so root and the id lookup then refer to the parent's tree.
 */
package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dongge.movie.mob.R;

// The views of fragment_background.xml, by id.
public final class FragmentBackgroundBinding {

    private final View root;
    public final TextView backgroundText;

    private FragmentBackgroundBinding(View root) {
        this.root = root;
        backgroundText = root.findViewById(R.id.backgroundText);
    }

    public static FragmentBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentBackgroundBinding(inflater.inflate(R.layout.fragment_background, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
