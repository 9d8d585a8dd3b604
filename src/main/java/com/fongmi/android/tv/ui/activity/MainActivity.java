package com.fongmi.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import adapter.SiteListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogActionListener;
import app.media.HistoryItem;
import app.media.Site;
import app.media.VodItem;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.db.AppDatabase;

import config.ConfigManager;

import contract.ConfigCallback;

import d.e_2;

import dialog.EditDialogHolder;
import dialog.ItemDialogHolder;

import fragment.BackgroundDialogFragment;
import fragment.SizeDialogFragment;

import presenter.VodAdapterHolder;

// The launcher: the config's sites, a site's vod rows that open the video screen; without storage access it first asks for it.
public class MainActivity extends Activity implements VodAdapterHolder.Listener, ConfigManager.Callback, ConfigCallback, SiteListAdapter.Listener {

    public VodAdapterHolder adapter;
    public final SiteListAdapter sites = new SiteListAdapter(this);
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((RecyclerView) findViewById(R.id.sites)).setAdapter(sites);
        ((RecyclerView) findViewById(R.id.vods)).setAdapter(adapter = new VodAdapterHolder(this));
        getFragmentManager().beginTransaction().add(R.id.main, new SizeDialogFragment()).add(R.id.main, new BackgroundDialogFragment()).commit();
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) load();
        else new h8.b_2(this, 0).d(R.string.storage_permission).setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogActionListener(this, 2)).c();
    }

    // Held back until storage may be read: the current config, whose url may be a file here.
    public void load() {
        HistoryItem item = AppDatabase.get().getHistoryItemDao().findById(ConfigManager.getCurrentId());
        if (item != null) ConfigManager.load(item, this);
    }

    @Override
    public void success() {
        sites.items.clear();
        sites.items.addAll(ConfigManager.getSites());
        sites.notifyDataSetChanged();
        if (!sites.items.isEmpty()) onSiteClick(sites.items.get(0));
    }

    // The site's home videos replace the vod rows.
    @Override
    public void onSiteClick(Site site) {
        e_2.fetch(site.getUrlOrDefault(), VodItem[].class, list -> {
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
        menu.add(0, 1, 0, R.string.config_edit);
        menu.add(0, 2, 0, R.string.config_list);
        menu.add(0, 3, 0, R.string.keep);
        menu.add(0, 4, 0, R.string.history);
        menu.add(0, 5, 0, R.string.live);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) new EditDialogHolder(this, this, 0, ConfigManager.getUrl());
        else if (item.getItemId() == 2) new ItemDialogHolder(this, this, 0);
        else startActivity(new Intent(this, item.getItemId() == 3 ? KeepActivity.class : item.getItemId() == 4 ? HistoryActivity.class : LiveActivity.class));
        return true;
    }

    @Override
    public void setConfig(HistoryItem item) {
        ConfigManager.load(item, this);
    }
}
