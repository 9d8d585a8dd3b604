package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import adapter.ItemViewHolder;

import com.fongmi.android.tv.db.AppDatabase;

import contract.ConfigCallback;

// The stored configs of a type: a row picks one, its delete button removes it.
public class ItemDialogHolder {

    public final ConfigCallback listener;
    public final ItemViewHolder adapter;
    public final AlertDialog dialog;

    public ItemDialogHolder(Activity activity, ConfigCallback listener, int type) {
        this.listener = listener;
        (adapter = new ItemViewHolder(this)).items.addAll(AppDatabase.get().getHistoryItemDao().findByType(type));
        dialog = adapter.dialog(activity).show();
    }
}
