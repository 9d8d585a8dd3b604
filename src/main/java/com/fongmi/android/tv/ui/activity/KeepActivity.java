package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import adapter.KeepAdapter;

import app.listener.SwitchClickListener;
import app.media.KeepEntry;
import app.media.KeepItem;

import com.dongge.movie.mob.databinding.ActivityKeepBinding;
import com.fongmi.android.tv.db.AppDatabase;

import java.util.HashSet;
import java.util.Set;

import presenter.KeepAdapterHolder;

// Kept items of every config, or of one site key picked.
public class KeepActivity extends Activity implements KeepAdapterHolder.Listener {

    public ActivityKeepBinding binding;
    public KeepAdapter adapter;
    private final KeepAdapterHolder keys = new KeepAdapterHolder(this);
    private final Set<String> seen = new HashSet<>();
    private KeepItem picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityKeepBinding.inflate(getLayoutInflater())).getRoot());
        binding.list.setAdapter(adapter = new KeepAdapter(this));
        binding.delete.setOnClickListener(new SwitchClickListener(this, 9));
        onKeepClick(null);
        binding.keys.setAdapter(keys);
    }

    // Picked again: all keys.
    @Override
    public void onKeepClick(KeepItem item) {
        picked = item == picked ? null : item;
        adapter.items.clear();
        for (KeepEntry entry : AppDatabase.get().getKeepDao().findAll()) {
            if (seen.add(entry.getKey())) keys.items.add(KeepItem.create(entry.getKey(), entry.getKey()));
            if (picked == null || picked.hasKey(entry.getKey())) adapter.items.add(entry);
        }
        adapter.notifyDataSetChanged();
    }
}
