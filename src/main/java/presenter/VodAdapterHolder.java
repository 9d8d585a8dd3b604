package presenter;

import android.widget.TextView;

import adapter.RowAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.media.VodItem;

// The main screen's vod rows; a row click goes to the listener (ViewActionListener 10).
public class VodAdapterHolder extends RowAdapter<VodItem, VodAdapterHolder.Listener> {

    public float size = 14;

    public VodAdapterHolder(Listener listener) {
        super(listener, VodItem::getName, 10, true);
    }

    // Rows in the chosen text size (sp).
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.itemView).setTextSize(size);
    }

    public interface Listener {
        void onVodClick(VodItem item);
    }
}
