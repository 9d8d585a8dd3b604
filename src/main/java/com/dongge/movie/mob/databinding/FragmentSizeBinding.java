/*
 * Inflates fragment_size, optionally into a parent, and finds its sizeText view. When attach is
 * true the inflater returns the parent, so root and the sizeText lookup refer to the parent rather
 * than the layout's own top view.
 */
package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dongge.movie.mob.R;

// The views of fragment_size.xml, by id.
public final class FragmentSizeBinding {

    private final View root;
    public final TextView sizeText;

    private FragmentSizeBinding(View root) {
        this.root = root;
        sizeText = root.findViewById(R.id.sizeText);
    }

    public static FragmentSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentSizeBinding(inflater.inflate(R.layout.fragment_size, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
