package adapter;

import app.media.LiveGroupItem;

// The channel groups; a row calls the listener's onGroupClick (ViewActionListener 3).
public class LiveViewHolder extends RowAdapter<LiveGroupItem, LiveViewHolder.Listener> {

    public LiveViewHolder(Listener listener) {
        super(listener, LiveGroupItem::getName, 3, true);
    }

    public interface Listener {

        void onGroupClick(LiveGroupItem item);
    }
}
