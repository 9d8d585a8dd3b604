package presenter;

import adapter.RowAdapter;

import app.media.KeepItem;

// Keep items of the collect screen; a row calls the listener's onKeepClick (ItemActionListener 10).
public class CollectAdapterHolder extends RowAdapter<KeepItem, KeepAdapterHolder.Listener> {

    public CollectAdapterHolder(KeepAdapterHolder.Listener listener) {
        super(listener, KeepItem::getLabel, 10, false);
    }
}
