package adapter;

import app.media.SourceItem;

// Source rows; a row goes to the listener (ViewActionListener 2).
public class SiteViewHolder extends RowAdapter<SourceItem, SiteViewHolder.Listener> {

    public SiteViewHolder(Listener listener) {
        super(listener, SourceItem::getValue, 2, true);
    }

    public interface Listener {

        void onSourceClick(SourceItem item);
    }
}
