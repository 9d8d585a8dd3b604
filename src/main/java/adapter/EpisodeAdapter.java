package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.media.EpisodeItem;

// The episodes of a video from the site of key; a row selects its episode (ItemActionListener 9).
public class EpisodeAdapter extends RowAdapter<EpisodeItem, EpisodeAdapter.Listener> {

    public final String key;

    public EpisodeAdapter(Listener listener, String key) {
        super(listener, EpisodeItem::getTitle, 9, false);
        this.key = key;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(items.get(position).selected);
    }

    public interface Listener {

        void onEpisodeClick(String key, EpisodeItem item);
    }
}
