/*
 * Routes a click on a view to the handler chosen by kind, casting target and payload to the types
 * that kind expects. Most kinds pass the payload straight to a listener held by the holder. Kinds
 * 1 and 4 also close the dialog that owns the holder after handing the choice on, and kinds 5 and
 * 6 set the selected site on the collect screen and then reload it. Kind 0 passes the crash
 * activity and its config to a5.c_2.e.
 */
package app.listeners;

import android.view.View;

import adapter.CollectSiteViewHolder;
import adapter.CollectViewHolder;
import adapter.ItemViewHolder;
import adapter.LiveViewHolder;
import adapter.ParseViewHolder;
import adapter.SiteViewHolder;

import app.media.HistoryItem;
import app.media.KeepItem;
import app.media.LiveGroupItem;
import app.media.SiteItem;
import app.media.SourceItem;
import app.media.VodItem;

import dialog.FavoriteDialogHolder;
import dialog.ItemDialogHolder;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.fongmi.android.tv.ui.activity.CollectActivity;

import presenter.CastAdapterHolder;
import presenter.HistoryAdapterHolder;
import presenter.LiveAdapterHolder;
import presenter.SearchAdapterHolder;
import presenter.VodAdapterHolder;

// Handles view clicks; kind selects the holder type and payload the clicked item.
public final class ViewActionListener implements View.OnClickListener {

    /**
     * Any value above 10 falls into the default cast-holder handler.
     */
    public final int kind;
    public final Object target;
    /**
     * Clicked item; a payload of the wrong type fails its cast only when the click happens.
     */
    public final Object payload;

    public ViewActionListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DefaultErrorActivity activity = (DefaultErrorActivity) target;
                c5.a_2 config = (c5.a_2) payload;
                a5.c_2.e(activity, config);
                return;
            case 1:
                ItemViewHolder holder = (ItemViewHolder) target;
                HistoryItem item = (HistoryItem) payload;
                ItemDialogHolder dialog = holder.listener;
                // The chosen history entry is handed on before the dialog is dismissed.
                dialog.listener.setConfig(item);
                dialog.dialog.dismiss();
                return;
            case 2:
                SiteViewHolder viewHolder = (SiteViewHolder) target;
                SourceItem sourceItem = (SourceItem) payload;
                viewHolder.listener.onSourceClick(sourceItem);
                return;
            case 3:
                LiveViewHolder liveViewHolder = (LiveViewHolder) target;
                LiveGroupItem groupItem = (LiveGroupItem) payload;
                liveViewHolder.listener.onGroupClick(groupItem);
                return;
            case 4:
                ParseViewHolder parseViewHolder = (ParseViewHolder) target;
                SiteItem siteItem = (SiteItem) payload;
                FavoriteDialogHolder favoriteDialogHolder = parseViewHolder.listener;
                // The site goes to the callback first, then the dialog closes.
                favoriteDialogHolder.callback.setSite(siteItem);
                favoriteDialogHolder.dialog.dismiss();
                return;
            case 5:
                CollectSiteViewHolder collectSiteViewHolder = (CollectSiteViewHolder) target;
                String siteName = (String) payload;
                CollectActivity collectActivity = (CollectActivity) collectSiteViewHolder.listener;
                // setSelectedSite runs before reload, so the reload already uses the new site.
                collectActivity.setSelectedSite(siteName);
                collectActivity.reload();
                return;
            case 6:
                // Same as kind 5, but reached from a CollectViewHolder.
                CollectViewHolder collectViewHolder = (CollectViewHolder) target;
                String siteName2 = (String) payload;
                CollectActivity collectActivity2 = (CollectActivity) collectViewHolder.listener;
                collectActivity2.setSelectedSite(siteName2);
                collectActivity2.reload();
                return;
            case 7:
                HistoryAdapterHolder historyAdapterHolder = (HistoryAdapterHolder) target;
                KeepItem keepItem = (KeepItem) payload;
                // The KeepItem is forwarded unchanged to the holder's onKeepClick.
                historyAdapterHolder.listener.onKeepClick(keepItem);
                return;
            // Kinds 8 to 10 and the default each forward a VodItem to onVodClick and differ only
            // in holder type.
            case 8:
                LiveAdapterHolder liveAdapterHolder = (LiveAdapterHolder) target;
                VodItem vodItem = (VodItem) payload;
                liveAdapterHolder.listener.onVodClick(vodItem);
                return;
            case 9:
                SearchAdapterHolder searchAdapterHolder = (SearchAdapterHolder) target;
                VodItem searchVodItem = (VodItem) payload;
                searchAdapterHolder.listener.onVodClick(searchVodItem);
                return;
            case 10:
                VodAdapterHolder vodAdapterHolder = (VodAdapterHolder) target;
                VodItem vodItem2 = (VodItem) payload;
                vodAdapterHolder.listener.onVodClick(vodItem2);
                return;
            default:
                CastAdapterHolder castAdapterHolder = (CastAdapterHolder) target;
                VodItem castVodItem = (VodItem) payload;
                castAdapterHolder.listener.onVodClick(castVodItem);
                return;
        }
    }
}
