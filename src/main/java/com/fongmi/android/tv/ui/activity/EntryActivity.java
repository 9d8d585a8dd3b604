/*
 * Base class for screens that list stored entries under a row of site keys. A subclass supplies
 * entries() and calls show once from onCreate. show wires both adapters and calls
 * onKeepClick(null) to fill them. Each click reloads entries(), adds keys not seen before to the
 * keys row, and filters the list by the picked key.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import adapter.RowAdapter;

import app.media.KeepItem;
import app.media.VodEntry;

import com.dongge.movie.mob.databinding.ActivityKeepBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import presenter.KeepAdapterHolder;

// Stored entries, all or those of one site key picked from the keys row.
abstract class EntryActivity<E extends VodEntry> extends Activity implements KeepAdapterHolder.Listener {

    /**
     * Keys already put in the keys row; the set only grows, so each key is added once across
     * reloads.
     */
    private final Set<String> seen = new HashSet<>();
    private RowAdapter<E, ?> list;
    private RowAdapter<KeepItem, ?> keys;
    private KeepItem picked;

    abstract List<E> entries();

    void show(ActivityKeepBinding binding, RowAdapter<E, ?> list, RowAdapter<KeepItem, ?> keys) {
        setContentView(binding.getRoot());
        binding.list.setAdapter(this.list = list);
        this.keys = keys;
        // At the start null equals picked, so picked stays null and every entry shows.
        onKeepClick(null);
        binding.keys.setAdapter(keys);
    }

    // Picked again: all keys.
    @Override
    public void onKeepClick(KeepItem item) {
        // The comparison is by reference, so a different KeepItem object with the same key counts
        // as a new pick.
        picked = item == picked ? null : item;
        list.items.clear();
        for (E entry : entries()) {
            if (seen.add(entry.getKey())) keys.items.add(KeepItem.create(entry.getKey(), entry.getKey()));
            if (picked == null || picked.hasKey(entry.getKey())) list.items.add(entry);
        }
        list.notifyDataSetChanged();
    }
}
