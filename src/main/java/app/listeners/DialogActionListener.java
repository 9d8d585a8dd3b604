/*
 * Dispatches a dialog button press to one of twelve handlers chosen by the kind given at
 * construction, casting target to the type that kind expects, so a mismatched pair fails with
 * ClassCastException on the first click. The handlers copy crash details to the clipboard, clear
 * favourites, save or delete an edited history entry, start a search, store the subtitle, size or
 * background choice in Prefs, or start a background job. Most handlers close the dialog themselves
 * with dismiss, but kinds 0, 1, 2 and 10 leave the dialog as it is.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import adapter.KeepAdapter;

import app.media.HistoryItem;

import dialog.DialogHolder;
import dialog.EditDialogHolder;
import dialog.SearchDialogHolder;
import dialog.SubtitleDialogHolder;

import event.SettingEvent;

import fragment.BackgroundDialogFragment;
import fragment.SizeDialogFragment;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.ui.activity.KeepActivity;
import com.fongmi.android.tv.ui.activity.MainActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import org.greenrobot.eventbus.EventBus;

import pc.g_2;

import permission.PermissionCallback;

import prefs.Prefs;

import task.Jobs;

// Handles dialog button clicks; kind selects which dialog the target belongs to.
public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Selects the handler in onClick; any value above 10 falls into the default background
     * handler.
     */
    public final int kind;
    /**
     * Object whose runtime type depends on kind; onClick casts it without any check.
     */
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is read only by kind 9 and the default, where it is the index of the
        // chosen list entry.
        switch (kind) {
            case 0: {
                DefaultErrorActivity activity = (DefaultErrorActivity) target;
                String errorInformation = a5.c_2.b(activity, activity.getIntent());
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null, and then nothing is copied and no toast is
                // shown.
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorInformation);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                KeepActivity activity = (KeepActivity) target;
                KeepAdapter adapter = activity.adapter;
                // The list, delete mode and view are reset first, then every row of the keep table
                // is removed, so screen and database both end empty.
                adapter.items.clear();
                adapter.setDeleteMode(false);
                adapter.notifyDataSetChanged();
                AppDatabase.get().getKeepDao().deleteAll();
                return;
            }
            case 2:
                MainActivity activity = (MainActivity) target;
                // Passes the write-storage permission name and a PermissionCallback built with
                // code 12 on to g_2.
                new g_2(activity).i("android.permission.WRITE_EXTERNAL_STORAGE").e(new PermissionCallback(activity, 12));
                return;
            case 3: {
                DialogHolder holder = (DialogHolder) target;
                // The holder's stored selection is reported, not the which argument.
                holder.listener.onSelect(holder.selection);
                dialog.dismiss();
                return;
            }
            case 4: {
                EditDialogHolder holder = (EditDialogHolder) target;
                // key is the trimmed url passed through f_2.i, and value is the trimmed name.
                String key = com.bumptech.glide.f_2.i(holder.binding.url.getText().toString().trim());
                String value = holder.binding.name.getText().toString().trim();
                // In edit mode the entry found by the original url and type is rewritten with the
                // new url and name and saved.
                if (holder.edit) {
                    HistoryItem item = HistoryItem.find(holder.original, holder.type);
                    item.setUrl(key);
                    item.setName(value);
                    item.save();
                }
                // An emptied url removes the original entry (in edit mode stored above under the emptied url)
                if (key.isEmpty()) {
                    // Example: adding (edit false) with an empty url deletes the entry under
                    // holder.original and its type, while type 2 instead removes every entry of
                    // that type.
                    String keyword = holder.edit ? key : holder.original;
                    int type = holder.type;
                    if (type == 2) AppDatabase.get().getHistoryItemDao().deleteByType(type);
                    else AppDatabase.get().getHistoryItemDao().delete(keyword, type);
                }
                // After a deletion the listener gets no config (null); an empty new url hands on nothing.
                if (holder.edit || !key.isEmpty()) holder.listener.setConfig(key.isEmpty() ? null : HistoryItem.find(key, holder.type));
                // The dialog closes whether the entry was saved, deleted or neither.
                dialog.dismiss();
                return;
            }
            case 5: {
                SearchDialogHolder holder = (SearchDialogHolder) target;
                String key = holder.binding.keyword.getText().toString().trim();
                // A blank keyword just closes the dialog without starting a search.
                if (!key.isEmpty()) VideoActivity.startSearch(holder.fragment.getHostActivity(), key);
                dialog.dismiss();
                return;
            }
            case 6: {
                dialog.dismiss();
                return;
            }
            case 7: {
                SubtitleDialogHolder holder = (SubtitleDialogHolder) target;
                // The slider value is truncated to int twice, once for the listener and once for
                // the "subtitle" preference, so both get the same number.
                holder.listener.setSubtitle((int) holder.binding.slider.getValue());
                Prefs.put("subtitle", (int) holder.binding.slider.getValue());
                dialog.dismiss();
                return;
            }
            case 8: {
                dialog.dismiss();
                return;
            }
            case 9: {
                SizeDialogFragment dialogFragment = (SizeDialogFragment) target;
                // which indexes sizes, so it must lie inside that array; the same index is stored
                // under "size" and SettingEvent 6 announces the change.
                dialogFragment.binding.sizeText.setText(dialogFragment.sizes[which]);
                Prefs.put("size", which);
                EventBus.getDefault().post(new SettingEvent(6));
                dialog.dismiss();
                return;
            }
            case 10: {
                // Starts Jobs.task on a new thread on every click; the dialog is not dismissed
                // here.
                new Thread(Jobs.task).start();
                return;
            }
            default: {
                BackgroundDialogFragment dialogFragment = (BackgroundDialogFragment) target;
                // which indexes backgrounds and is saved as "background"; unlike kind 9, no event
                // is posted.
                dialogFragment.binding.backgroundText.setText(dialogFragment.backgrounds[which]);
                Prefs.put("background", which);
                dialog.dismiss();
                return;
            }
        }
    }
}
