/*
 * Copies the given parse sites into an adapter built with this holder, so its rows can reach both
 * callback and dialog, and shows the adapter's dialog.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import adapter.ParseViewHolder;

import app.media.SiteItem;

import java.util.List;

// Parse sites: a row sets the callback's site and closes the dialog.
public class FavoriteDialogHolder {

    public final Callback callback;
    public final AlertDialog dialog;

    public FavoriteDialogHolder(Activity activity, Callback callback, List<SiteItem> items) {
        this.callback = callback;
        ParseViewHolder adapter = new ParseViewHolder(this);
        adapter.items.addAll(items);
        dialog = adapter.dialog(activity).show();
    }

    public interface Callback {

        void setSite(SiteItem item);
    }
}
