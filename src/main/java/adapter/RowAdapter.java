/*
 * Backs a RecyclerView with a plain list in which each item is a padded TextView. The row's text
 * comes from the Text function, and its click listener is built from kind and view. Subclasses
 * either pass these through the four-argument constructor or override binding themselves. Callers
 * fill items, then attach the adapter themselves or call dialog to get a builder around it.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemActionListener;
import app.listeners.ViewActionListener;

import java.util.ArrayList;
import java.util.List;

/** A text row per item; by default the given text, and the item (or view) action of a kind. */
public class RowAdapter<T, L> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final L listener;
    /**
     * The list is public and mutable. RecyclerView redraws after a change only when one of the
     * adapter's notify methods is called.
     */
    public final List<T> items = new ArrayList<>();
    private final Text<T> text;
    private final int kind;
    private final boolean view;

    /**
     * This leaves text null, so text() would throw a NullPointerException. A subclass using this
     * constructor has to bind rows itself.
     */
    protected RowAdapter(L listener) {
        this(listener, null, 0, false);
    }

    protected RowAdapter(L listener, Text<T> text, int kind, boolean view) {
        this.listener = listener;
        this.text = text;
        this.kind = kind;
        this.view = view;
    }

    protected String text(T item) {
        return text.of(item);
    }

    protected View.OnClickListener click(T item) {
        // With view true, a ViewActionListener is built; otherwise an ItemActionListener is built.
        // Both receive this adapter, the item and kind.
        return view ? new ViewActionListener(this, item, kind) : new ItemActionListener(this, item, kind);
    }

    // A dialog builder with these rows as its view.
    public AlertDialog.Builder dialog(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(this);
        return new AlertDialog.Builder(context).setView(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // These padding values are raw pixels, so the rows look smaller on denser screens.
        row.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView).setText(text(item));
        // Recycled views keep their old listener, so it is reset on every bind to point at the
        // current item.
        holder.itemView.setOnClickListener(click(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Text<T> {

        String of(T item);
    }
}
