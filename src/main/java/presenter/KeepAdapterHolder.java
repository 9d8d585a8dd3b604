package presenter;

import adapter.RowAdapter;

import app.media.KeepItem;

// Keep items by label; a row calls the listener's onKeepClick (ItemActionListener 11).
public class KeepAdapterHolder extends RowAdapter<KeepItem, KeepAdapterHolder.Listener> {

    public KeepAdapterHolder(Listener listener) {
        super(listener, KeepItem::getLabel, 11, false);
    }

    public interface Listener {

        void onKeepClick(KeepItem item);
    }
}
