/*
 * Inflates dialog_edit without attaching it. It exposes the url and name input fields for a dialog
 * to fill and read, and getRoot gives the view to use as that dialog's content.
 */
package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.dongge.movie.mob.R;
import com.google.android.material.textfield.TextInputEditText;

// The views of dialog_edit.xml, by id.
public final class DialogEditBinding {

    private final View root;
    public final TextInputEditText url;
    public final TextInputEditText name;

    private DialogEditBinding(View root) {
        this.root = root;
        url = root.findViewById(R.id.url);
        name = root.findViewById(R.id.name);
    }

    public static DialogEditBinding inflate(LayoutInflater inflater) {
        return new DialogEditBinding(inflater.inflate(R.layout.dialog_edit, null, false));
    }

    public View getRoot() {
        return root;
    }
}
