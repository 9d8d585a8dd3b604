package presenter;

import adapter.RowAdapter;

import app.media.VodItem;

// Videos with the same cast; a row calls the listener's onVodClick (ViewActionListener 11).
public class CastAdapterHolder extends RowAdapter<VodItem, CastAdapterHolder.Listener> {

    public CastAdapterHolder(Listener listener) {
        super(listener, VodItem::getName, 11, true);
    }

    public interface Listener {

        void onVodClick(VodItem item);
    }
}
