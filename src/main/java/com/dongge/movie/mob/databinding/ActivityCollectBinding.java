/*
 * Inflates activity_collect with no parent and finds its keyword field, search button and four
 * lists by id. It keeps the root so the caller can pass it to setContentView. The constructor is
 * private, so inflate is the only way to get an instance, and each field is set exactly once.
 */
package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dongge.movie.mob.R;

public final class ActivityCollectBinding {

    private final View root;
    public final EditText keyword;
    public final ImageView search;
    public final RecyclerView words;
    public final RecyclerView sites;
    public final RecyclerView hits;
    public final RecyclerView list;

    private ActivityCollectBinding(View root) {
        this.root = root;
        // A view missing from the layout leaves its field null.
        keyword = root.findViewById(R.id.keyword);
        search = root.findViewById(R.id.search);
        words = root.findViewById(R.id.words);
        sites = root.findViewById(R.id.sites);
        hits = root.findViewById(R.id.hits);
        list = root.findViewById(R.id.list);
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater) {
        return new ActivityCollectBinding(inflater.inflate(R.layout.activity_collect, null));
    }

    public View getRoot() {
        return root;
    }
}
