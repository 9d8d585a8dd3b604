package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dongge.movie.mob.R;

// The views of fragment_background.xml, by id.
public final class FragmentBackgroundBinding {

    public final TextView backgroundText;

    private FragmentBackgroundBinding(TextView root) {
        backgroundText = root;
    }

    public static FragmentBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentBackgroundBinding((TextView) inflater.inflate(R.layout.fragment_background, parent, attach));
    }

    public TextView getRoot() {
        return backgroundText;
    }
}
