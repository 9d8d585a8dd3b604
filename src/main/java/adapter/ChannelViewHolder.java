package adapter;

import android.app.Activity;

import app.media.LiveChannelItem;

// The channels of the live screen; a row plays its channel there (ItemActionListener 1).
public class ChannelViewHolder extends RowAdapter<LiveChannelItem, Activity> {

    public ChannelViewHolder(Activity listener) {
        super(listener, LiveChannelItem::getName, 1, false);
    }
}
