package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import adapter.HistoryAdapter;

import app.listener.SwitchClickListener;
import app.media.HistoryEntry;
import app.media.KeepItem;

import com.dongge.movie.mob.databinding.ActivityHistoryBinding;
import com.fongmi.android.tv.db.AppDatabase;

import config.ConfigManager;

import java.util.HashSet;
import java.util.Set;

import presenter.HistoryAdapterHolder;
import presenter.KeepAdapterHolder;

// History of the current config, or of one site key picked.
public class HistoryActivity extends Activity implements KeepAdapterHolder.Listener {

    public ActivityHistoryBinding binding;
    public HistoryAdapter adapter;
    private final HistoryAdapterHolder keys = new HistoryAdapterHolder(this);
    private final Set<String> seen = new HashSet<>();
    private KeepItem picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityHistoryBinding.inflate(getLayoutInflater())).getRoot());
        binding.list.setAdapter(adapter = new HistoryAdapter(this));
        binding.delete.setOnClickListener(v -> adapter.setDeleteMode(!adapter.deleteMode));
        binding.sync.setOnClickListener(new SwitchClickListener(this, 8));
        onKeepClick(null);
        binding.keys.setAdapter(keys);
    }

    // Picked again: all keys.
    @Override
    public void onKeepClick(KeepItem item) {
        picked = item == picked ? null : item;
        adapter.items.clear();
        for (HistoryEntry entry : AppDatabase.get().getHistoryDao().find(ConfigManager.getCurrentId())) {
            if (seen.add(entry.getKey())) keys.items.add(KeepItem.create(entry.getKey(), entry.getKey()));
            if (picked == null || picked.hasKey(entry.getKey())) adapter.items.add(entry);
        }
        adapter.notifyDataSetChanged();
    }
}
