package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import adapter.SourceViewHolder;

import app.media.ConfigItem;

import contract.ConfigListener;

import java.util.List;

// Config choices (settings that are on or off): a row goes to the listener and closes the dialog.
public class SourceDialogHolder {

    public final ConfigListener listener;
    public final AlertDialog dialog;

    public SourceDialogHolder(Activity activity, ConfigListener listener, List<ConfigItem> items) {
        this.listener = listener;
        SourceViewHolder adapter = new SourceViewHolder(this);
        adapter.items.addAll(items);
        dialog = adapter.dialog(activity).show();
    }
}
