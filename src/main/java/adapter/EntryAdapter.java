package adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    // In delete mode a row shows the delete mark.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(deleteMode ? android.R.drawable.ic_delete : 0, 0, 0, 0);
    }
}
