/*
 * Routes a click on a list item to the handler chosen by kind, casting target to the holder or
 * adapter type and payload to the item type that kind expects. Most kinds forward the item to a
 * listener reached through the holder, such as the live screen, a site or keep listener, or the
 * video screen. Kinds 2, 4 and 5 delete entries themselves: the record is deleted, removed from
 * the adapter list and the view refreshed, and once the list is empty the enclosing dialog or
 * delete mode is closed. Outside delete mode, kind 5 uses the favourite's stored source id to
 * decide how to open it, and kind 9 toggles episode selection.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import adapter.ChannelViewHolder;
import adapter.EpisodeAdapter;
import adapter.HistoryAdapter;
import adapter.ItemViewHolder;
import adapter.KeepAdapter;
import adapter.LiveViewHolder2;
import adapter.SiteListAdapter;
import adapter.SourceViewHolder;
import adapter.VideoViewHolder;

import app.media.ConfigItem;
import app.media.EpisodeItem;
import app.media.HistoryEntry;
import app.media.HistoryItem;
import app.media.KeepEntry;
import app.media.KeepItem;
import app.media.LiveChannelItem;
import app.media.LiveItem;
import app.media.Site;
import app.media.VodItem;

import callback.KeepCallback;

import config.ConfigManager;

import contract.ConfigListener;

import dialog.ItemDialogHolder;
import dialog.SourceDialogHolder;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.KeepActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import presenter.CollectAdapterHolder;
import presenter.KeepAdapterHolder;

// Handles item clicks; kind selects the adapter type and payload the clicked item.
public final class ItemActionListener implements View.OnClickListener {

    /**
     * Any value above 10 reaches the default keep-holder handler.
     */
    public final int kind;
    public final Object target;
    /**
     * Clicked item; its runtime type must match kind or the cast fails at click time.
     */
    public final Object payload;

    public ItemActionListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) target;
                c5.a_2 config = (c5.a_2) payload;
                a5.c_2.b_2 listener = config.v;
                // A null listener is skipped, and any Throwable it raises is only logged, so the
                // activity still finishes.
                if (listener != null) {
                    try {
                        listener.i();
                    } catch (Throwable e) {
                        Log.e("CustomActivityOnCrash", "An unknown error occurred while invoking the event listener's onCloseAppFromErrorActivity. Please check your implementation.", e);
                    }
                }
                // The activity finishes and a5.c_2.d is then called, whether or not the listener
                // threw.
                errorActivity.finish();
                a5.c_2.d();
                return;
            }
            case 1:
                ChannelViewHolder holder = (ChannelViewHolder) target;
                LiveChannelItem item = (LiveChannelItem) payload;
                ((LiveActivity) holder.listener).onChannelClick(item);
                return;
            case 2:
                ItemViewHolder itemViewHolder = (ItemViewHolder) target;
                HistoryItem historyItem = (HistoryItem) payload;
                ItemDialogHolder itemDialogHolder = itemViewHolder.listener;
                // The list to update is taken from the dialog's adapter field, not from the
                // clicked holder.
                ItemViewHolder viewHolder = itemDialogHolder.adapter;
                // The entry is deleted, dropped from that list and the whole list redrawn; when
                // the count reaches 0 the dialog closes.
                historyItem.delete();
                viewHolder.items.remove(historyItem);
                viewHolder.notifyDataSetChanged();
                if (viewHolder.getItemCount() == 0) {
                    itemDialogHolder.dialog.dismiss();
                }
                return;
            case 3:
                LiveViewHolder2 liveHolder = (LiveViewHolder2) target;
                LiveItem liveItem = (LiveItem) payload;
                ((LiveActivity) liveHolder.listener).onLiveClick(liveItem);
                return;
            case 4:
                HistoryAdapter historyAdapter = (HistoryAdapter) target;
                HistoryEntry historyEntry = (HistoryEntry) payload;
                // In delete mode a click removes the entry; otherwise it opens the video screen
                // with the entry's key, id, name and image.
                if (historyAdapter.deleteMode) {
                    HistoryActivity activity = (HistoryActivity) historyAdapter.listener;
                    HistoryAdapter adapter = activity.adapter;
                    historyEntry.delete();
                    // indexOf returns -1 when the entry is not in the activity's list; then only
                    // the stored record is deleted and no removal is notified.
                    int index = adapter.items.indexOf(historyEntry);
                    if (index != -1) {
                        adapter.items.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                    if (activity.adapter.getItemCount() <= 0) {
                        // With nothing left, the delete button is hidden and delete mode ends.
                        activity.binding.delete.setVisibility(View.GONE);
                        activity.adapter.setDeleteMode(false);
                    }
                } else {
                    VideoActivity.start((HistoryActivity) historyAdapter.listener, historyEntry.getKey(), historyEntry.getId(), historyEntry.getName(), historyEntry.getImage());
                }
                return;
            case 5:
                KeepAdapter keepAdapter = (KeepAdapter) target;
                KeepEntry keepEntry = (KeepEntry) payload;
                if (keepAdapter.deleteMode) {
                    KeepActivity activity = (KeepActivity) keepAdapter.listener;
                    KeepAdapter adapter = activity.adapter;
                    keepEntry.delete();
                    int position = adapter.items.indexOf(keepEntry);
                    if (position != -1) {
                        adapter.items.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    // Same empty-list handling as kind 4: hide the delete button and leave delete
                    // mode.
                    if (activity.adapter.getItemCount() <= 0) {
                        activity.binding.delete.setVisibility(View.GONE);
                        activity.adapter.setDeleteMode(false);
                    }
                } else {
                    KeepActivity activity = (KeepActivity) keepAdapter.listener;
                    // Example: cid 3 with no history row for id 3 opens a name search; cid 3 while
                    // the current id is 5 loads config 3 and lets KeepCallback carry on with the
                    // entry; cid 5 opens the video directly.
                    int sourceId = keepEntry.getCid();
                    HistoryItem source = AppDatabase.get().getHistoryItemDao().findById(sourceId);
                    // Unknown source: search by name; other source: load it first
                    if (source == null) {
                        CollectActivity.start(activity, keepEntry.getName());
                    } else if (keepEntry.getCid() != ConfigManager.getCurrentId()) {
                        ConfigManager.load(source, new KeepCallback(activity, keepEntry));
                    } else {
                        VideoActivity.start(activity, keepEntry.getKey(), keepEntry.getId(), keepEntry.getName(), keepEntry.getImage());
                    }
                }
                return;
            case 6:
                SiteListAdapter.ViewHolder parseHolder = (SiteListAdapter.ViewHolder) target;
                Site parseSite = (Site) payload;
                parseHolder.outer.listener.onSiteClick(parseSite);
                return;
            case 7:
                VideoViewHolder videoHolder = (VideoViewHolder) target;
                VodItem vodItem = (VodItem) payload;
                VideoActivity videoActivity = (VideoActivity) videoHolder.listener;
                // autoPlay is set false before onItemClick runs, so that call already sees it off.
                videoActivity.autoPlay = false;
                videoActivity.onItemClick(vodItem);
                return;
            case 8:
                SourceViewHolder sourceHolder = (SourceViewHolder) target;
                ConfigItem configItem = (ConfigItem) payload;
                SourceDialogHolder dialogHolder = sourceHolder.listener;
                ConfigListener presenter = dialogHolder.listener;
                // With no config listener the click is ignored and the dialog stays open.
                if (presenter != null) {
                    presenter.onConfigClick(configItem);
                    dialogHolder.dialog.dismiss();
                    return;
                }
                return;
            case 9:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) target;
                EpisodeItem episodeItem = (EpisodeItem) payload;
                // Select the clicked episode, or deselect it when already selected
                for (EpisodeItem episode : episodeAdapter.items) {
                    // Example: clicking episode B while A is selected leaves only B selected, and
                    // clicking B again leaves none selected.
                    boolean selected = episodeItem.equals(episode);
                    if (episode.selected && selected) selected = false;
                    episode.selected = selected;
                }
                // episodeAdapter.i gets the item count only after every flag is updated; the
                // listener then receives the adapter key and the clicked episode.
                episodeAdapter.i(episodeAdapter.getItemCount());
                episodeAdapter.listener.onEpisodeClick(episodeAdapter.key, episodeItem);
                return;
            case 10:
                // Kind 10 and the default do the same thing through different holder types,
                // passing the KeepItem to onKeepClick.
                CollectAdapterHolder collectAdapterHolder = (CollectAdapterHolder) target;
                KeepItem collectKeepItem = (KeepItem) payload;
                collectAdapterHolder.listener.onKeepClick(collectKeepItem);
                return;
            default:
                KeepAdapterHolder keepAdapterHolder = (KeepAdapterHolder) target;
                KeepItem keepKeepItem = (KeepItem) payload;
                keepAdapterHolder.listener.onKeepClick(keepKeepItem);
                return;
        }
    }
}
