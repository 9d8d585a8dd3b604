package adapter;

import app.media.ConfigItem;

import dialog.SourceDialogHolder;

// Config choice rows; a row goes to the dialog's listener (ItemActionListener 8).
public class SourceViewHolder extends RowAdapter<ConfigItem, SourceDialogHolder> {

    public SourceViewHolder(SourceDialogHolder listener) {
        super(listener, item -> item.getValue() + (item.enabled ? ": on" : ": off"), 8, false);
    }
}
