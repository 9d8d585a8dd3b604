package adapter;

import android.app.Activity;

// Stored entries of a screen; a row deletes itself in delete mode, else opens (the item action of a kind).
public class EntryAdapter<E> extends RowAdapter<E, Activity> {

    public boolean deleteMode;

    EntryAdapter(Activity listener, Text<E> text, int kind) {
        super(listener, text, kind, false);
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }
}
