package presenter;

import adapter.RowAdapter;

import app.media.VodItem;

// Videos shown on the live screen; a row calls the listener's onVodClick (ViewActionListener 8).
public class LiveAdapterHolder extends RowAdapter<VodItem, CastAdapterHolder.Listener> {

    public LiveAdapterHolder(CastAdapterHolder.Listener listener) {
        super(listener, VodItem::getName, 8, true);
    }
}
