/*
 * Shows config rows, each pairing the base text view with a delete icon. The label is the config's
 * name, or its url when the name is null. Tapping the text fires view action 1 and tapping the
 * icon fires item action 2, both on the same config. onCreateViewHolder wraps the base row in a
 * horizontal layout, and onBindViewHolder unwraps it again so the base class binds only the text
 * child.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemActionListener;
import app.media.HistoryItem;

import dialog.ItemDialogHolder;

// Config rows: the text picks its config (ViewActionListener 1), the delete button removes it (ItemActionListener 2).
public class ItemViewHolder extends RowAdapter<HistoryItem, ItemDialogHolder> {

    public ItemViewHolder(ItemDialogHolder listener) {
        super(listener, item -> item.name == null ? item.url : item.name, 1, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        // Zero width with weight 1 lets the text take all the width the icon leaves; -2 is
        // WRAP_CONTENT for the height.
        row.addView(super.onCreateViewHolder(parent, viewType).itemView, new LinearLayout.LayoutParams(0, -2, 1));
        ImageView delete = new ImageView(parent.getContext());
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        row.addView(delete);
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        // Child 0 is the TextView added first. Wrapping it in a throwaway holder lets the base
        // bind cast it to TextView and set its text and click.
        super.onBindViewHolder(new RecyclerView.ViewHolder(row.getChildAt(0)) {}, position);
        // The listener is replaced at every bind, so a recycled row never deletes the config it
        // showed before.
        row.getChildAt(1).setOnClickListener(new ItemActionListener(this, items.get(position), 2));
    }
}
