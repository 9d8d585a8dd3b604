package adapter;

import android.app.Activity;

import app.media.HistoryEntry;

// Watched items; a row deletes itself in delete mode, else opens (ItemActionListener 4).
public class HistoryAdapter extends EntryAdapter<HistoryEntry> {

    public HistoryAdapter(Activity listener) {
        super(listener, HistoryEntry::getName, 4);
    }
}
