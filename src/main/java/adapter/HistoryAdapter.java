package adapter;

import android.app.Activity;

import app.media.HistoryEntry;

// Watched items; a row deletes itself in delete mode, else opens (ItemActionListener 4).
public class HistoryAdapter extends RowAdapter<HistoryEntry, Activity> {

    public boolean deleteMode;

    public HistoryAdapter(Activity listener) {
        super(listener, HistoryEntry::getName, 4, false);
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }
}
