/*
 * Builds the history binding and sets delete to toggle the adapter's delete mode and sync to a
 * switch listener. It then hands a list adapter and a key adapter to show. entries() reads the
 * current config's rows from the history table, newest first, again on every key pick.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import adapter.HistoryAdapter;

import app.listener.SwitchClickListener;
import app.media.HistoryEntry;

import com.dongge.movie.mob.databinding.ActivityHistoryBinding;
import com.fongmi.android.tv.db.AppDatabase;

import config.ConfigManager;

import java.util.List;

import presenter.HistoryAdapterHolder;

// History of the current config.
public class HistoryActivity extends EntryActivity<HistoryEntry> {

    public ActivityHistoryBinding binding;
    public HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        binding.delete.setOnClickListener(v -> adapter.setDeleteMode(!adapter.deleteMode));
        binding.sync.setOnClickListener(new SwitchClickListener(this, 8));
        // adapter is assigned inside this call, so it is already set by the time the delete
        // listener can fire.
        show(binding, adapter = new HistoryAdapter(this), new HistoryAdapterHolder(this));
    }

    @Override
    List<HistoryEntry> entries() {
        return AppDatabase.get().getHistoryDao().find(ConfigManager.getCurrentId());
    }
}
