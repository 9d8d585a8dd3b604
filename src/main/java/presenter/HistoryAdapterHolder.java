package presenter;

import adapter.RowAdapter;

import app.media.KeepItem;

// Keep items of the history screen; a row calls the listener's onKeepClick (ViewActionListener 7).
public class HistoryAdapterHolder extends RowAdapter<KeepItem, KeepAdapterHolder.Listener> {

    public HistoryAdapterHolder(KeepAdapterHolder.Listener listener) {
        super(listener, KeepItem::getLabel, 7, true);
    }
}
