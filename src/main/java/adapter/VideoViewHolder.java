package adapter;

import android.app.Activity;

import app.media.VodItem;

// The videos of the video screen; a row shows its video there (ItemActionListener 7).
public class VideoViewHolder extends RowAdapter<VodItem, Activity> {

    public VideoViewHolder(Activity listener) {
        super(listener, VodItem::getName, 7, false);
    }
}
