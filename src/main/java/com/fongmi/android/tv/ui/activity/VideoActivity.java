/*
 * Opens one video of a site: on create it fetches the video's entries from the intent's id address
 * and, separately, the site's search results for the video's name, both read off the main thread
 * and delivered on it. Opening an entry fills the episode list and, with autoPlay, selects and
 * plays its first episode, and each play saves a history entry. The options menu opens the
 * subtitle file, subtitle size and link dialogs or saves a keep entry; each dialog reports back
 * through one of the interfaces this activity implements.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import adapter.EpisodeAdapter;
import adapter.SiteViewHolder;
import adapter.VideoViewHolder;

import androidx.media3.ui.b_2;

import app.listener.SwitchLayoutChangeDispatcher;
import app.media.EpisodeItem;
import app.media.HistoryEntry;
import app.media.KeepEntry;
import app.media.MediaSource;
import app.media.Site;
import app.media.SourceItem;
import app.media.VodEntry;
import app.media.VodItem;

import com.dongge.movie.mob.R;

import config.ConfigManager;

import d.SearchRunnable;

import dialog.LinkDialog;
import dialog.SearchDialogHolder;
import dialog.SubtitleDialog;
import dialog.SubtitleDialogHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import prefs.Prefs;

import presenter.CastAdapterHolder;

/** A site's video (intent: key, id, name, image): player, episodes, videos, the cast's videos, the site's sources. */
public class VideoActivity extends Activity implements EpisodeAdapter.Listener, CastAdapterHolder.Listener, SearchDialogHolder.Host, SubtitleDialog.Host, SubtitleDialogHolder.Listener, LinkDialog.Callback, SiteViewHolder.Listener {

    public final LayoutHelper layoutHelper = new LayoutHelper();
    /**
     * Read in onItemClick: while true, opening an entry selects and plays its first episode.
     */
    public boolean autoPlay = true;
    /**
     * Filled by the fetch in onCreate; its first entry is opened as soon as the answer arrives.
     */
    public final VideoViewHolder items = new VideoViewHolder(this);
    public final CastAdapterHolder casts = new CastAdapterHolder(this);
    /**
     * One row per flag of the site's ext, added in onCreate before the lists are set up.
     */
    public final SiteViewHolder sources = new SiteViewHolder(this);
    /**
     * Created in onCreate from the intent's key; that key also finds the site and keys every saved
     * entry.
     */
    public EpisodeAdapter episodes;
    /**
     * Null until a source row is picked.
     */
    public SourceItem source;
    private TextView name;
    /**
     * The address the link dialog shows: the intent's id at first, then the url of the last opened
     * entry that had one.
     */
    private String url;
    private b_2 control;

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
        url = getIntent().getStringExtra("id");
        control = findViewById(R.id.control);
        // Uses the same default of 16 as the size dialog, so both start from one size when none is
        // stored.
        setSubtitle(Prefs.getInt("subtitle", 16));
        episodes = new EpisodeAdapter(this, getIntent().getStringExtra("key"));
        // With no current config or no site of that name, this falls back to a site built from the
        // key alone.
        Site site = ConfigManager.getSite(episodes.key);
        for (String flag : site.ext().getFlags()) sources.items.add(new SourceItem(flag));
        LayoutHelper.lists(this, episodes, items, casts, sources);
        findViewById(R.id.player).addOnLayoutChangeListener(new SwitchLayoutChangeDispatcher(this, 2));
        // Passing this as host is enough, since the search dialog only asks the host for its
        // activity.
        findViewById(R.id.search).setOnClickListener(v -> new SearchDialogHolder(this));
        // The video's address answers with the video and its episodes, as a site answers.
        SearchRunnable.fetch(url, site.getHeaders(), VodItem[].class, list -> {
            items.items.addAll(list);
            items.notifyDataSetChanged();
            // If the fetch fails or answers an empty list, no entry is opened and the episode list
            // stays empty.
            if (!list.isEmpty()) onItemClick(list.get(0));
        });
        // What the site finds for the video's name fills the cast rows.
        SearchRunnable.search(site, getIntent().getStringExtra("name"), list -> {
            casts.items.addAll(list);
            casts.notifyDataSetChanged();
        });
    }

    // The opened video as a stored entry of the current config: what its rows open again.
    private <T extends VodEntry> T entry(T entry) {
        // Every field comes from the intent and the current config, not from the opened entry, so
        // a saved entry always points at the video as first started.
        entry.cid = ConfigManager.getCurrentId();
        entry.key = episodes.key;
        entry.id = getIntent().getStringExtra("id");
        entry.name = getIntent().getStringExtra("name");
        entry.image = getIntent().getStringExtra("image");
        return entry;
    }

    /** Shows the video's episodes; plays the first when autoPlay. */
    public void onItemClick(VodItem item) {
        name.setText(item.getName());
        // An entry without its own url keeps the previous address, which can still be the intent's
        // id.
        if (item.getUrl() != null) url = item.getUrl();
        item.refresh();
        // Clearing first makes a new entry's episodes replace the previous ones instead of joining
        // them.
        episodes.items.clear();
        if (item.getList() != null) episodes.items.addAll(item.getList());
        if (autoPlay && !episodes.items.isEmpty()) {
            episodes.items.get(0).selected = true;
            onEpisodeClick(episodes.key, episodes.items.get(0));
        }
        // Notifying after autoplay lets the list draw with the first episode already marked
        // selected.
        episodes.notifyDataSetChanged();
    }

    /** Plays the episode: its title names the screen. */
    @Override
    public void onEpisodeClick(String key, EpisodeItem item) {
        setTitle(item.getTitle());
        // Each episode play saves a new history entry; the episode itself is not part of it.
        entry(new HistoryEntry()).save();
    }

    @Override
    public void onVodClick(VodItem item) {
        startSearch(this, item.getName());
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 1 to 4 are the ones onOptionsItemSelected dispatches on.
        menu.add(0, 1, 0, R.string.subtitle);
        menu.add(0, 2, 0, R.string.subtitle_size);
        menu.add(0, 3, 0, R.string.link);
        menu.add(0, 4, 0, R.string.keep);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any id other than 1 to 3 falls through to the last branch and saves a keep entry.
        if (item.getItemId() == 1) new SubtitleDialog(this);
        else if (item.getItemId() == 2) new SubtitleDialogHolder(this, this);
        else if (item.getItemId() == 3) new LinkDialog(this, this, name.getText(), url);
        else entry(new KeepEntry()).save();
        return true;
    }

    // The controls stay hidden while the picker is up.
    @Override
    public void onChooseFile() {
        control.w.setUxState(2);
    }

    // The picked subtitle file goes to the player, by a path: copied into the cache (named as the picked document, else as
    // its path ends), as the picker gives a content uri.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Showing the controls before the checks brings them back even when the pick was cancelled
        // or came back empty.
        control.w.show();
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null); InputStream in = getContentResolver().openInputStream(data.getData())) {
            // A null cursor or an empty one leaves picked null, so the uri's path names the copy
            // instead; for example a document shown as movie.srt is copied to movie.srt in the
            // cache dir.
            String picked = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            File file = new File(getCacheDir(), new File(picked != null ? picked : data.getData().getPath()).getName());
            // REPLACE_EXISTING lets the same file be picked again, overwriting the earlier copy.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaSource source = MediaSource.fromSource(file.getPath());
            source.convertName();
            control.r0.addSubtitle(source.toRequest());
        } catch (IOException e) {
            // A file that can't be read adds nothing.
        }
    }

    @Override
    public void setSubtitle(int size) {
        ((TextView) findViewById(R.id.subtitle)).setTextSize(size);
    }

    @Override
    public void onLink(CharSequence title, String url) {
        // A null url is ignored; any other goes to whatever app handles ACTION_VIEW for it.
        if (url != null) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The chosen source names the screen. */
    @Override
    public void onSourceClick(SourceItem item) {
        // Kept for later reads; picking a source here only changes the title.
        source = item;
        setTitle(item.getValue());
    }
}
