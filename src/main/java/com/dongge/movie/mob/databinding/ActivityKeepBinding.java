/*
 * Inflates activity_keep and finds its delete button and its keys and list views by id. The
 * constructor is package-private so that the history binding can subclass it and look up the same
 * ids in its own layout.
 */
package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dongge.movie.mob.R;

public class ActivityKeepBinding {

    private final View root;
    public final ImageView delete;
    public final RecyclerView keys;
    public final RecyclerView list;

    ActivityKeepBinding(View root) {
        this.root = root;
        delete = root.findViewById(R.id.delete);
        keys = root.findViewById(R.id.keys);
        list = root.findViewById(R.id.list);
    }

    public static ActivityKeepBinding inflate(LayoutInflater inflater) {
        return new ActivityKeepBinding(inflater.inflate(R.layout.activity_keep, null));
    }

    public View getRoot() {
        return root;
    }
}
