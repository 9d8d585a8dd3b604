/*
 * Builds four lists in code under the player: groups, channels, live sources and videos. The live
 * sources come from the config at creation. Picking a source clears groups and channels and
 * fetches the source's url as an array of groups. Picking a group shows its channels. Picking a
 * channel searches every site for its name and appends each answer. Picking a video opens the
 * video screen by search. name shows the chosen source or channel.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import adapter.ChannelViewHolder;
import adapter.LiveViewHolder;
import adapter.LiveViewHolder2;

import app.listener.SwitchLayoutChangeDispatcher;
import app.media.LiveChannelItem;
import app.media.LiveGroupItem;
import app.media.LiveItem;
import app.media.Site;
import app.media.VodItem;

import com.dongge.movie.mob.R;

import config.ConfigManager;

import d.SearchRunnable;

import java.util.Collections;

import presenter.CastAdapterHolder;
import presenter.LiveAdapterHolder;

/** Live TV: the config's live sources, a source's groups, a group's channels, videos; the name tells what plays. */
public class LiveActivity extends Activity implements LiveViewHolder.Listener, CastAdapterHolder.Listener {

    public final LayoutHelper layoutHelper = new LayoutHelper();
    public final LiveViewHolder groups = new LiveViewHolder(this);
    public final ChannelViewHolder channels = new ChannelViewHolder(this);
    public final LiveViewHolder2 lives = new LiveViewHolder2(this);
    public final LiveAdapterHolder vods = new LiveAdapterHolder(this);
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        name = findViewById(R.id.name);
        // The player layout is shared with other screens; its search button is hidden here.
        findViewById(R.id.search).setVisibility(View.GONE);
        findViewById(R.id.player).addOnLayoutChangeListener(new SwitchLayoutChangeDispatcher(this, 1));
        lives.items.addAll(ConfigManager.getLives());
        // LayoutHelper.lists adds one list per adapter to R.id.lists in this order: groups,
        // channels, lives, vods.
        LayoutHelper.lists(this, groups, channels, lives, vods);
    }

    @Override
    public void onGroupClick(LiveGroupItem item) {
        // The group's name becomes the title; a group whose channels are null shows an empty list.
        setTitle(item.getName());
        channels.items.clear();
        if (item.channels != null) channels.items.addAll(item.channels);
        channels.notifyDataSetChanged();
    }

    // The config's sites find videos for the channel's name.
    public void onChannelClick(LiveChannelItem item) {
        name.setText(item.getName());
        // Emptied before searching so an earlier channel's videos don't mix in; each site's answer
        // is then appended in turn.
        vods.items.clear();
        vods.notifyDataSetChanged();
        for (Site site : ConfigManager.getSites()) SearchRunnable.search(site, item.getName(), list -> {
            vods.items.addAll(list);
            vods.notifyDataSetChanged();
        });
    }

    // A live source's address answers with its groups of channels; the last source's go at once.
    public void onLiveClick(LiveItem item) {
        name.setText(item.name);
        // Both rows are emptied at once, so the previous source's groups and channels leave the
        // screen while the fetch is pending.
        groups.items.clear();
        channels.items.clear();
        groups.notifyDataSetChanged();
        channels.notifyDataSetChanged();
        SearchRunnable.fetch(item.url, Collections.emptyMap(), LiveGroupItem[].class, list -> {
            // Cleared again, so each answer replaces the groups rather than adding to them.
            groups.items.clear();
            groups.items.addAll(list);
            groups.notifyDataSetChanged();
        });
    }

    @Override
    public void onVodClick(VodItem item) {
        // Opens the video screen with a name search, not with the item's url.
        VideoActivity.startSearch(this, item.getName());
    }
}
