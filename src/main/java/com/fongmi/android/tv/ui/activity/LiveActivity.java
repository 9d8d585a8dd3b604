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
import app.media.VodItem;

import com.dongge.movie.mob.R;

import presenter.CastAdapterHolder;
import presenter.LiveAdapterHolder;

/** Live TV: the intent's "groups", channels, live sources, videos; the name tells what plays. */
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
        findViewById(R.id.search).setVisibility(View.GONE);
        findViewById(R.id.player).addOnLayoutChangeListener(new SwitchLayoutChangeDispatcher(this, 1));
        if (getIntent().hasExtra("groups")) groups.items.addAll(getIntent().<LiveGroupItem>getParcelableArrayListExtra("groups"));
        LayoutHelper.lists(this, groups, channels, lives, vods);
    }

    @Override
    public void onGroupClick(LiveGroupItem item) {
        setTitle(item.getName());
    }

    public void onChannelClick(LiveChannelItem item) {
        name.setText(item.getName());
    }

    public void onLiveClick(LiveItem item) {
        name.setText(item.name);
    }

    @Override
    public void onVodClick(VodItem item) {
        VideoActivity.startSearch(this, item.getName());
    }
}
