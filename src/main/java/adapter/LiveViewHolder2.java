package adapter;

import android.app.Activity;

import app.media.LiveItem;

// The live sources of the live screen; a row switches to its source (ItemActionListener 3).
public class LiveViewHolder2 extends RowAdapter<LiveItem, Activity> {

    public LiveViewHolder2(Activity listener) {
        super(listener, item -> item.name, 3, false);
    }
}
