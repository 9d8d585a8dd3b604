/*
 * Adds a sync button to the keep-screen binding. It inflates activity_history and reuses the
 * parent constructor to find the delete button and both lists in that layout.
 */
package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dongge.movie.mob.R;

// activity_history.xml includes activity_keep.xml.
public final class ActivityHistoryBinding extends ActivityKeepBinding {

    public final ImageView sync;

    private ActivityHistoryBinding(View root) {
        super(root);
        sync = root.findViewById(R.id.sync);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        return new ActivityHistoryBinding(inflater.inflate(R.layout.activity_history, null));
    }
}
