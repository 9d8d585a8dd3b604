package presenter;

import adapter.RowAdapter;

import app.media.VodItem;

// Search results by name; a row calls the listener's onVodClick (ViewActionListener 9).
public class SearchAdapterHolder extends RowAdapter<VodItem, SearchAdapterHolder.Listener> {

    public SearchAdapterHolder(Listener listener) {
        super(listener, VodItem::getName, 9, true);
    }

    public interface Listener {

        void onVodClick(VodItem item);
    }
}
