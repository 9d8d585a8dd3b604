/*
 * Binds dialog_search, whose root view is itself the keyword field. The constructor casts the
 * root, so the layout's top element must be a TextInputEditText or the cast throws.
 */
package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.dongge.movie.mob.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogSearchBinding {

    public final TextInputEditText keyword;

    private DialogSearchBinding(View root) {
        keyword = (TextInputEditText) root;
    }

    public static DialogSearchBinding inflate(LayoutInflater inflater) {
        return new DialogSearchBinding(inflater.inflate(R.layout.dialog_search, null));
    }

    public View getRoot() {
        return keyword;
    }
}
