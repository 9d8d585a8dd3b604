package adapter;

import android.app.Activity;

import app.media.KeepEntry;

// Kept items; a row deletes itself in delete mode, else opens (ItemActionListener 5).
public class KeepAdapter extends EntryAdapter<KeepEntry> {

    public KeepAdapter(Activity listener) {
        super(listener, KeepEntry::getName, 5);
    }
}
