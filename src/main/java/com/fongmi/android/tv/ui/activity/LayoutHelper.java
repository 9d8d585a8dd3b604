package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dongge.movie.mob.R;

/** Sizes a screen's player: 16:9 of its width, or the whole height in landscape. */
public class LayoutHelper {

    public void update(Activity activity, View player) {
        ViewGroup.LayoutParams params = player.getLayoutParams();
        int height = activity.getResources().getConfiguration().orientation == 2 ? -1 : player.getWidth() * 9 / 16;
        if (params.height != height) {
            params.height = height;
            // Posted: a request made while the player's own layout ends is dropped.
            player.post(player::requestLayout);
        }
    }

    static void lists(Activity activity, RecyclerView.Adapter<?>... adapters) {
        ViewGroup lists = activity.findViewById(R.id.lists);
        for (RecyclerView.Adapter<?> adapter : adapters) {
            RecyclerView list = new RecyclerView(activity);
            list.setAdapter(adapter);
            lists.addView(list);
        }
    }
}
