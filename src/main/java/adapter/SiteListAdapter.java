/*
 * Lists Site objects by getNameOrDefault, which bypasses the base text function. It uses the
 * one-argument base constructor, so it does its own binding. The click action is given the row's
 * ViewHolder rather than the adapter, and it reaches the adapter and its listener through outer.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemActionListener;
import app.media.Site;

// Site rows by name; a row goes to the listener (ItemActionListener 6).
public class SiteListAdapter extends RowAdapter<Site, SiteListAdapter.Listener> {

    public SiteListAdapter(Listener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(super.onCreateViewHolder(parent, viewType).itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Site site = items.get(position);
        ((TextView) holder.itemView).setText(site.getNameOrDefault());
        // The holder is passed here instead of the adapter, unlike the base click. This is why
        // ViewHolder exposes outer.
        holder.itemView.setOnClickListener(new ItemActionListener(holder, site, 6));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The enclosing adapter, kept so that code holding only the view holder can reach the
         * items and the listener.
         */
        public final SiteListAdapter outer = SiteListAdapter.this;

        ViewHolder(View view) {
            super(view);
        }
    }

    public interface Listener {

        void onSiteClick(Site site);
    }
}
