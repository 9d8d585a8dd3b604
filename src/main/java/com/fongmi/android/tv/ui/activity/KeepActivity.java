/*
 * Inflates the keep layout, sets delete to a switch listener, and passes a keep adapter and a key
 * row to show. entries() reads every row of the keep table, newest first, on each key pick, so a
 * pick shows the table as it is at that moment.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import adapter.KeepAdapter;

import app.listener.SwitchClickListener;
import app.media.KeepEntry;

import com.dongge.movie.mob.databinding.ActivityKeepBinding;
import com.fongmi.android.tv.db.AppDatabase;

import java.util.List;

import presenter.KeepAdapterHolder;

// Kept items of every config.
public class KeepActivity extends EntryActivity<KeepEntry> {

    public ActivityKeepBinding binding;
    public KeepAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKeepBinding.inflate(getLayoutInflater());
        binding.delete.setOnClickListener(new SwitchClickListener(this, 9));
        show(binding, adapter = new KeepAdapter(this), new KeepAdapterHolder(this));
    }

    @Override
    List<KeepEntry> entries() {
        return AppDatabase.get().getKeepDao().findAll();
    }
}
