/*
 * Routes clicks from many unrelated views through a single listener. The constructor stores a
 * target object and an action number, and onClick casts target to the type that number expects and
 * runs that branch. The caller must pair each action with a matching target type, because a
 * mismatch throws ClassCastException at click time, not at construction. Branches touch several
 * classes in androidx.media3.ui, crash screens, update, history, keep and record dialogs, and link
 * and subtitle pickers. Any action above 14 falls to the default branch, which toggles password
 * masking on an EditText.
 */
package app.listener;

import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.KeepAdapter;

import app.listeners.DialogActionListener;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.CrashActivity;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.KeepActivity;

import config.ConfigManager;

import d.SearchRunnable;

import device.Device;

import dialog.ActionDialog;
import dialog.LinkDialog;
import dialog.RecordDialog;
import dialog.SubtitleDialog;
import dialog.SyncDialog;

import event.Notifier;

import i.ListRunnable;

import java.util.Objects;

import m1.b0;

import prefs.Prefs;

import store.RecordStore;

import update.UpdateDialog;

import utils.FileChooser;
import utils.ViewUtil;

public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 14 have their own case, and every other value,
     * negatives included, takes the default branch.
     */
    public final int action;
    /**
     * Object that the chosen branch casts and acts on, so it must have the type that branch
     * expects.
     */
    public final Object target;

    public SwitchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                androidx.media3.ui.b_2.a((androidx.media3.ui.b_2) target);
                break;
            case 1: {
                androidx.media3.ui.b_2.a_2 audioAdapter = (androidx.media3.ui.b_2.a_2) target;
                b0 player = audioAdapter.this$0$.r0;
                // Nothing happens, not even closing the popup, unless a player is set and F(29)
                // returns true.
                if (player != null && player.F(29)) {
                    player.P(player.N().a().b(1).h(1).a());
                    androidx.media3.ui.b_2 controlView = audioAdapter.this$0$;
                    // Slot 1 of the entry labels shows the auto label after the new parameters are
                    // applied, and then the popup closes.
                    controlView.p.e[1] = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    audioAdapter.this$0$.u.dismiss();
                }
                break;
            }
            case 2: {
                androidx.media3.ui.b_2.f_2 holder = (androidx.media3.ui.b_2.f_2) target;
                androidx.media3.ui.b_2 controlView = holder.this$0;
                // position stays -1 unless the holder is still bound to the same adapter its
                // RecyclerView now has and J finds it, so a stale holder falls through to the
                // dismiss branch.
                int position = -1;
                if (holder.C != null && holder.B != null) {
                    RecyclerView.Adapter adapter = holder.B.getAdapter();
                    if (adapter != null) {
                        int index = holder.B.J(holder);
                        if (index != -1 && holder.C == adapter) {
                            position = index;
                        }
                    }
                }
                RecyclerView.Adapter selected;
                // Row 0 opens adapter q and row 1 opens adapter s. Any other row only closes the
                // popup, and the break leaves onClick before the anchor code runs.
                if (position == 0) {
                    selected = controlView.q;
                } else if (position == 1) {
                    selected = controlView.s;
                } else {
                    controlView.u.dismiss();
                    break;
                }
                View anchor = controlView.J;
                // Throws NullPointerException if anchor J is missing, before e tries to show the
                // chosen adapter.
                Objects.requireNonNull(anchor);
                controlView.e(selected, anchor);
                break;
            }
            case 3:
                StyledControlView.onOverflowClick((StyledControlView) target, view);
                break;
            case 4: {
                DefaultErrorActivity activity = (DefaultErrorActivity) target;
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                builder.b(R.string.customactivityoncrash_error_activity_error_details_title);
                // The details text is built from the crashed activity's intent, so it reflects
                // what that intent carries.
                builder.a.f = a5.c_2.b(activity, activity.getIntent());
                TextView message = (TextView) builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                        .a(new DialogActionListener(activity, 0)).c().findViewById(android.R.id.message);
                // findViewById can return null, so the size is set only when the message view
                // exists. COMPLEX_UNIT_PX is used because getDimension already returns pixels.
                if (message != null) {
                    message.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                break;
            }
            case 5: {
                UpdateDialog updateDialog = (UpdateDialog) target;
                // Writes false under the update preference key before closing the dialog.
                Prefs.put("update", Boolean.FALSE);
                updateDialog.dialog.dismiss();
                break;
            }
            case 6: {
                CollectActivity activity = (CollectActivity) target;
                // Hides the keyboard first, then posts SearchRunnable action 28 to run after a 50
                // ms delay instead of at once.
                ViewUtil.hideKeyboard(activity.binding.keyword);
                App.post(new SearchRunnable(activity, 28), 50L);
                break;
            }
            case 7: {
                CrashActivity activity = (CrashActivity) target;
                c5.a_2 config = a5.c_2.c(activity.getIntent());
                // Throws if the intent yields no config, so e never receives null.
                Objects.requireNonNull(config);
                a5.c_2.e(activity, config);
                break;
            }
            case 8: {
                HistoryActivity activity = (HistoryActivity) target;
                SyncDialog syncDialog = new SyncDialog();
                syncDialog.type = "history";
                // FormBody.Builder.add does not accept a null value, so url is added only when
                // ConfigManager has one. The targets field is the history for the current cid as
                // JSON.
                syncDialog.params.add("device", Device.get().toString());
                syncDialog.params.add("targets", App.instance.gson.toJson(AppDatabase.get().getHistoryDao().find(ConfigManager.getCurrentId())));
                if (ConfigManager.getUrl() != null) {
                    syncDialog.params.add("url", ConfigManager.getUrl());
                }
                // Shown only after type and all params are set.
                syncDialog.show(activity);
                break;
            }
            case 9: {
                KeepActivity activity = (KeepActivity) target;
                KeepAdapter keepAdapter = activity.adapter;
                // The delete button has three states. While deleting, a click asks for
                // confirmation. With items present, a click enters delete mode. With an empty
                // list, the button is hidden.
                if (keepAdapter.deleteMode) {
                    // With the confirmation dialog, the negative button only closes it, and the
                    // positive button runs DialogActionListener action 1 on the activity.
                    h8.b_2 builder = new h8.b_2(activity, 0);
                    builder.h(R.string.dialog_delete_record);
                    builder.d(R.string.dialog_delete_keep);
                    builder.setNegativeButton(R.string.dialog_negative, null)
                            .setPositiveButton(R.string.dialog_positive, new DialogActionListener(activity, 1)).c();
                } else if (keepAdapter.getItemCount() > 0) {
                    activity.adapter.setDeleteMode(true);
                } else {
                    activity.binding.delete.setVisibility(View.GONE);
                }
                break;
            }
            case 10: {
                RecordDialog recordDialog = (RecordDialog) target;
                // Saving goes through App.execute only when the dialog reports changes. The
                // notification (with the kept list) and clear() happen on every click.
                if (recordDialog.changed) {
                    App.execute(new ListRunnable(new RecordStore(recordDialog), recordDialog.adapter.getItems(), 25));
                }
                Notifier.DEFAULT.send(recordDialog.adapter.getItems());
                // The items are read for sending before clear empties the adapter.
                recordDialog.adapter.clear();
                break;
            }
            case 11: {
                LinkDialog linkDialog = (LinkDialog) target;
                // url must not be null, since startsWith is called on it. For a proxied link whose
                // query has url=abc the callback gets abc, and if the parameter is absent
                // getQueryParameter returns null and that null is passed on.
                String url = linkDialog.url;
                // Links routed through the local proxy carry the real address in their "url" parameter
                linkDialog.callback.onLink(linkDialog.title, url.startsWith("http://127.0.0.1:7777") ? Uri.parse(url).getQueryParameter("url") : url);
                linkDialog.dialog.dismiss();
                break;
            }
            case 12:
                ((ActionDialog) target).onAction();
                break;
            case 13:
                ((SyncDialog) target).sync();
                break;
            case 14: {
                SubtitleDialog subtitleDialog = (SubtitleDialog) target;
                new FileChooser(subtitleDialog).show(new String[]{"application/x-subrip", "text/x-ssa", "text/vtt", "application/ttml+xml", "text/*", "application/octet-stream"});
                subtitleDialog.host.onChooseFile();
                break;
            }
            default: {
                // Toggles masking on EditText f, so masked text becomes plain and plain text
                // becomes masked. Nothing happens when f is null.
                a9.r_2 delegate = (a9.r_2) target;
                EditText editText = delegate.f;
                if (editText != null) {
                    // The end of the selection is saved before the toggle and restored afterwards
                    // only when it is 0 or more, so a cursor at 5 stays at 5.
                    int selectionEnd = editText.getSelectionEnd();
                    if (delegate.f != null && delegate.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                }
                break;
            }
        }
    }
}
