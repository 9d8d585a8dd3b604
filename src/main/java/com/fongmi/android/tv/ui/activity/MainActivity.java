/*
 * onCreate sets up the site and vod lists and adds two setting fragments. It loads the current
 * config right away only if storage write permission is already granted. A successful config load
 * fills the site list and opens the home site, and that site's fetched vods fill the rows. key
 * records the site's name so that a vod click can open the video screen. The options menu leads to
 * config editing, the config list, keep, history, live, settings, the home choice and cache
 * clearing.
 */
package com.fongmi.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import adapter.SiteListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogActionListener;
import app.media.ConfigItem;
import app.media.HistoryItem;
import app.media.Site;
import app.media.SiteItem;
import app.media.VodItem;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.db.AppDatabase;

import config.ConfigManager;

import contract.ConfigCallback;
import contract.ConfigListener;

import d.SearchRunnable;

import dialog.EditDialogHolder;
import dialog.FavoriteDialogHolder;
import dialog.ItemDialogHolder;
import dialog.SourceDialogHolder;

import event.SettingEvent;

import fragment.BackgroundDialogFragment;
import fragment.SizeDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import prefs.Prefs;

import presenter.VodAdapterHolder;

import update.UpdateDialog;

// The launcher: the config's sites (the home one first opened), a site's vod rows that open the video screen; without storage access it first asks for it; tells of an update.
public class MainActivity extends Activity implements VodAdapterHolder.Listener, ConfigManager.Callback, ConfigCallback, SiteListAdapter.Listener, ConfigListener, FavoriteDialogHolder.Callback {

    /**
     * onSettingEvent sets this adapter's size field.
     */
    public VodAdapterHolder adapter;
    public final SiteListAdapter sites = new SiteListAdapter(this);
    /**
     * Set in the same callback that fills the vod rows, so it names the site whose vods are shown.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((RecyclerView) findViewById(R.id.sites)).setAdapter(sites);
        ((RecyclerView) findViewById(R.id.vods)).setAdapter(adapter = new VodAdapterHolder(this));
        // Both fragments are added to the main container in one transaction.
        getFragmentManager().beginTransaction().add(R.id.main, new SizeDialogFragment()).add(R.id.main, new BackgroundDialogFragment()).commit();
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) load();
        else new h8.b_2(this, 0).d(R.string.storage_permission).setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogActionListener(this, 2)).c();
        new UpdateDialog(this);
    }

    // While shown the screen hears of setting changes; at start it takes the stored background and size.
    @Override
    protected void onStart() {
        super.onStart();
        // Registered on each start and unregistered on each stop, so events arrive only while the
        // screen is started.
        EventBus.getDefault().register(this);
        // The stored index picks one of three colours, so it must be 0, 1 or 2; the default 0 is
        // transparent.
        findViewById(R.id.main).setBackgroundColor(new int[]{Color.TRANSPARENT, Color.LTGRAY, 0xFFBBDEFB}[Prefs.getInt("background", 0)]);
        // A made-up size event applies the stored text size on each start, since changes made
        // while stopped were not heard.
        onSettingEvent(new SettingEvent(6));
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // The size (6) sets the vod rows' text size.
    @Subscribe
    public void onSettingEvent(SettingEvent event) {
        if (event.type != 6) return;
        // The stored size steps the text by 4 from 14: 0 gives 14, and 2 gives 14 + 8 = 22.
        adapter.size = 14 + 4 * Prefs.getInt("size", 0);
        adapter.notifyDataSetChanged();
    }

    // Held back until storage may be read: the current config, whose url may be a file here.
    public void load() {
        // With no config row for the current id, nothing loads and the lists stay empty.
        HistoryItem item = AppDatabase.get().getHistoryItemDao().findById(ConfigManager.getCurrentId());
        if (item != null) ConfigManager.load(item, this);
    }

    @Override
    public void success() {
        sites.items.clear();
        sites.items.addAll(ConfigManager.getSites());
        sites.notifyDataSetChanged();
        // The first site is the default home. Each site is compared through Site.equals with a
        // site built from the stored home name, which is null when none is stored. The last equal
        // site wins.
        Site home = sites.items.isEmpty() ? null : sites.items.get(0);
        for (Site site : sites.items) if (site.equals(Site.createNamed(Prefs.getString("home", null)))) home = site;
        // With no sites at all nothing is fetched.
        if (home != null) onSiteClick(home);
    }

    // The site's home videos replace the vod rows.
    @Override
    public void onSiteClick(Site site) {
        // key and the rows change together only when the answer arrives.
        SearchRunnable.fetch(site.getUrlOrDefault(), site.getHeaders(), VodItem[].class, list -> {
            key = site.getNameOrDefault();
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void error(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // A home vod names its site and no image.
    @Override
    public void onVodClick(VodItem item) {
        VideoActivity.start(this, key, item.getUrl(), item.getName(), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected switches on the ids, not on the order added. Ids 3, 4 and 5 reach
        // the final else, which starts keep, history or live.
        menu.add(0, 1, 0, R.string.config_edit);
        menu.add(0, 9, 0, R.string.config_add);
        menu.add(0, 2, 0, R.string.config_list);
        menu.add(0, 3, 0, R.string.keep);
        menu.add(0, 4, 0, R.string.history);
        menu.add(0, 5, 0, R.string.live);
        menu.add(0, 6, 0, R.string.settings);
        menu.add(0, 7, 0, R.string.home);
        menu.add(0, 8, 0, R.string.clear_cache);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Edit opens the dialog with the current url; add, id 9, opens the same dialog empty.
        if (item.getItemId() == 1) new EditDialogHolder(this, this, 0, ConfigManager.getUrl());
        else if (item.getItemId() == 9) new EditDialogHolder(this, this, 0, null);
        else if (item.getItemId() == 2) new ItemDialogHolder(this, this, 0);
        else if (item.getItemId() == 6) new SourceDialogHolder(this, this, Arrays.asList(new ConfigItem("convert", Prefs.getBoolean("convert", false)), new ConfigItem("update", Prefs.getBoolean("update", true))));
        else if (item.getItemId() == 7) {
            // Each site becomes a choice keyed and labelled by its name and carrying its url.
            List<SiteItem> items = new ArrayList<>();
            for (Site site : sites.items) items.add(new SiteItem(site.getNameOrDefault(), site.getNameOrDefault(), site.getUrlOrDefault()));
            new FavoriteDialogHolder(this, this, items);
        } else if (item.getItemId() == 8) new h8.b_2(this, 0).d(R.string.clear_cache).setNegativeButton(R.string.dialog_negative, new DialogActionListener(this, 8)).setPositiveButton(R.string.dialog_positive, new DialogActionListener(this, 10)).c();
        else startActivity(new Intent(this, item.getItemId() == 3 ? KeepActivity.class : item.getItemId() == 4 ? HistoryActivity.class : LiveActivity.class));
        return true;
    }

    // None (the config was deleted): no config is current or shown.
    @Override
    public void setConfig(HistoryItem item) {
        // A given config is loaded with this screen as its callback, which refills the sites on
        // success.
        if (item != null) ConfigManager.load(item, this);
        else {
            // Cleared first, so success refills the site list from the emptied manager. The vod
            // rows are then emptied by hand, because success changes them only through a site
            // click.
            ConfigManager.clear();
            success();
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    // A setting's choice turns it over.
    @Override
    public void onConfigClick(ConfigItem item) {
        // Stored under the item's value as the opposite of its enabled flag; for example, an item
        // shown as off is stored as true.
        Prefs.put(item.getValue(), !item.enabled);
    }

    // The home site is stored and opened.
    @Override
    public void setSite(SiteItem item) {
        // The key is the site name, as built for the home menu choice. Every site equal to it is
        // opened.
        Prefs.put("home", item.getKey());
        for (Site site : sites.items) if (site.equals(Site.createNamed(item.getKey()))) onSiteClick(site);
    }
}
