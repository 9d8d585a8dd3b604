/*
 * onCreate fills the words row from stored search records and the sites list from the config's
 * site names. It then puts the intent's keyword into the field and starts a search at once. reload
 * runs a SearchRunnable on this activity. clear resets the screen for a new search and add appends
 * one site's results. found remembers which site found each video so that a click can open it with
 * that site's key. The records consumer is registered on Notifier only between onCreate and
 * onDestroy.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import adapter.CollectSiteViewHolder;
import adapter.CollectViewHolder;

import app.listener.SwitchClickListener;
import app.media.KeepItem;
import app.media.Site;
import app.media.VodItem;

import com.dongge.movie.mob.R;
import com.dongge.movie.mob.databinding.ActivityCollectBinding;

import config.ConfigManager;

import d.SearchRunnable;

import dialog.ActionDialog;
import dialog.DialogHolder;
import dialog.RecordDialog;

import event.Notifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import presenter.CollectAdapterHolder;
import presenter.KeepAdapterHolder;
import presenter.SearchAdapterHolder;

import store.RecordStore;

// A keyword searched on the config's sites: words searched (kept as search records), sites, sites that found, results.
public class CollectActivity extends Activity implements KeepAdapterHolder.Listener, SearchAdapterHolder.Listener, DialogHolder.Listener {

    public ActivityCollectBinding binding;
    /**
     * Name of the one site to search, or null to search all of them. It is set from the site
     * dialog and from setSelectedSite.
     */
    public String site;
    /**
     * Counts searches begun: it rises once per clear and is never reset here.
     */
    public int searches;
    private final CollectAdapterHolder words = new CollectAdapterHolder(this);
    private final CollectViewHolder hits = new CollectViewHolder(this);
    private final SearchAdapterHolder results = new SearchAdapterHolder(this);
    /**
     * Keyed by VodItem's equals and hashCode, so when two sites return equal videos the later site
     * is kept.
     */
    private final Map<VodItem, String> found = new HashMap<>();
    private final CollectSiteViewHolder sites = new CollectSiteViewHolder(this);
    // Told the kept search records when the records dialog closes.
    @SuppressWarnings("unchecked")
    private final Consumer<Object> records = list -> showWords((List<String>) list);

    /**
     * onCreate reads the keyword extra; a null one leaves the field empty.
     */
    public static void start(Activity activity, String keyword) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityCollectBinding.inflate(getLayoutInflater())).getRoot());
        // Stored records fill the words row before the first search, which then appends its
        // keyword only if it is new.
        showWords(RecordStore.load());
        // The same consumer instance is registered here and unregistered in onDestroy, so the
        // notifier can match it.
        Notifier.DEFAULT.register(records);
        // Site names are added in config order. The site dialog shows them in this order, and
        // onSelect indexes into the list the same way.
        for (Site site : ConfigManager.getSites()) sites.items.add(site.getNameOrDefault());
        binding.sites.setAdapter(sites);
        binding.hits.setAdapter(hits);
        binding.words.setAdapter(words);
        binding.list.setAdapter(results);
        binding.search.setOnClickListener(new SwitchClickListener(this, 6));
        binding.keyword.setText(getIntent().getStringExtra("keyword"));
        reload();
    }

    @Override
    protected void onDestroy() {
        Notifier.DEFAULT.unregister(records);
        super.onDestroy();
    }

    // The words row shows these search records.
    private void showWords(List<String> list) {
        // Rebuilds the row from scratch; each record becomes an item whose key and label are both
        // the word.
        words.items.clear();
        for (String word : list) words.items.add(KeepItem.create(word, word));
        words.notifyDataSetChanged();
    }

    // Selecting the selected site again selects all.
    public void setSelectedSite(String name) {
        // name must be non-null. For example, with site "A", choosing "A" gives null and choosing
        // "B" gives "B".
        site = name.equals(site) ? null : name;
    }

    public void reload() {
        new SearchRunnable(this, 28).run();
    }

    // A new search: the last results go; the keyword joins the words searched.
    public void clear(String keyword) {
        // Checks every word so that a keyword already in the row is not added twice.
        // RecordStore.add is still called every time.
        boolean known = false;
        for (KeepItem word : words.items) known |= word.hasKey(keyword);
        if (!known) words.items.add(KeepItem.create(keyword, keyword));
        RecordStore.add(keyword);
        searches++;
        // Hits, results and the site map are cleared together so that a click never resolves a
        // video left over from an earlier search.
        hits.items.clear();
        results.items.clear();
        found.clear();
        words.notifyDataSetChanged();
        hits.notifyDataSetChanged();
        results.notifyDataSetChanged();
    }

    // What a site found.
    public void add(String site, List<VodItem> list) {
        // An empty result adds no hit, so the hits row lists only sites that found something.
        if (list.isEmpty()) return;
        hits.items.add(site);
        results.items.addAll(list);
        for (VodItem item : list) found.put(item, site);
        hits.notifyDataSetChanged();
        results.notifyDataSetChanged();
    }

    @Override
    public void onKeepClick(KeepItem item) {
        // The tapped word's label, not its key, becomes the keyword, and it is searched again.
        binding.keyword.setText(item.getLabel());
        reload();
    }

    @Override
    public void onVodClick(VodItem item) {
        // Opens with the finding site's name as the key, the video url as the id, and no image.
        VideoActivity.start(this, found.get(item), item.getUrl(), item.getName(), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected tests only ids 1 and 2; any other id, here 3, opens the site
        // dialog.
        menu.add(0, 1, 0, R.string.records);
        menu.add(0, 2, 0, R.string.record_clear);
        menu.add(0, 3, 0, R.string.site);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) new RecordDialog(this);
        else if (item.getItemId() == 2) new ActionDialog(this, getText(R.string.record_clear), () -> {
            RecordStore.put(new ArrayList<>());
            showWords(new ArrayList<>());
        });
        else new DialogHolder(this, this, sites.items.toArray(new String[0]), sites.items.indexOf(site));
        return true;
    }

    // The chosen site alone is searched.
    @Override
    public void onSelect(int selection) {
        // A negative selection clears the choice so all sites are searched; otherwise it takes the
        // name at that index, in the order onCreate added them.
        site = selection < 0 ? null : sites.items.get(selection);
        reload();
    }
}
