package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dongge.movie.mob.R;

// The views of fragment_size.xml, by id.
public final class FragmentSizeBinding {

    public final TextView sizeText;

    private FragmentSizeBinding(TextView root) {
        sizeText = root;
    }

    public static FragmentSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentSizeBinding((TextView) inflater.inflate(R.layout.fragment_size, parent, attach));
    }

    public TextView getRoot() {
        return sizeText;
    }
}
