package presenter;

import adapter.RowAdapter;

import app.media.VodItem;

// The main screen's vod rows; a row click goes to the listener (ViewActionListener 10).
public class VodAdapterHolder extends RowAdapter<VodItem, VodAdapterHolder.Listener> {

    public VodAdapterHolder(Listener listener) {
        super(listener, VodItem::getName, 10, true);
    }

    public interface Listener {
        void onVodClick(VodItem item);
    }
}
