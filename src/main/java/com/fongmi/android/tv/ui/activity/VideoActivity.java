package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import adapter.EpisodeAdapter;
import adapter.VideoViewHolder;

import app.listener.SwitchLayoutChangeDispatcher;
import app.media.EpisodeItem;
import app.media.VodItem;

import com.dongge.movie.mob.R;

import dialog.SearchDialogHolder;

import presenter.CastAdapterHolder;

/** A site's video (intent: key, id, name, image): player, episodes, videos, the cast's videos. */
public class VideoActivity extends Activity implements EpisodeAdapter.Listener, CastAdapterHolder.Listener, SearchDialogHolder.Host {

    public final LayoutHelper layoutHelper = new LayoutHelper();
    public boolean autoPlay = true;
    public final VideoViewHolder items = new VideoViewHolder(this);
    public final CastAdapterHolder casts = new CastAdapterHolder(this);
    public EpisodeAdapter episodes;
    private TextView name;

    public static void start(Activity activity, String key, String id, String name, String image) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("image", image));
    }

    public static void startSearch(Activity activity, String keyword) {
        CollectActivity.start(activity, keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        name = findViewById(R.id.name);
        name.setText(getIntent().getStringExtra("name"));
        episodes = new EpisodeAdapter(this, getIntent().getStringExtra("key"));
        LayoutHelper.lists(this, episodes, items, casts);
        findViewById(R.id.player).addOnLayoutChangeListener(new SwitchLayoutChangeDispatcher(this, 2));
        findViewById(R.id.search).setOnClickListener(v -> new SearchDialogHolder(this));
    }

    /** Shows the video's episodes; plays the first when autoPlay. */
    public void onItemClick(VodItem item) {
        name.setText(item.getName());
        item.refresh();
        episodes.items.clear();
        if (item.getList() != null) episodes.items.addAll(item.getList());
        if (autoPlay && !episodes.items.isEmpty()) {
            episodes.items.get(0).selected = true;
            onEpisodeClick(episodes.key, episodes.items.get(0));
        }
        episodes.notifyDataSetChanged();
    }

    /** Plays the episode: its title names the screen. */
    @Override
    public void onEpisodeClick(String key, EpisodeItem item) {
        setTitle(item.getTitle());
    }

    @Override
    public void onVodClick(VodItem item) {
        startSearch(this, item.getName());
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
