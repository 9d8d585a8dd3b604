/*
 * Binds dialog_subtitle, whose root is a single Slider. inflate casts the root, so any other top
 * element throws ClassCastException. getRoot returns that same slider.
 */
package com.dongge.movie.mob.databinding;

import android.view.LayoutInflater;

import com.dongge.movie.mob.R;
import com.google.android.material.slider.Slider;

// The views of dialog_subtitle.xml, by id.
public final class DialogSubtitleBinding {

    public final Slider slider;

    private DialogSubtitleBinding(Slider root) {
        slider = root;
    }

    public static DialogSubtitleBinding inflate(LayoutInflater inflater) {
        return new DialogSubtitleBinding((Slider) inflater.inflate(R.layout.dialog_subtitle, null, false));
    }

    public Slider getRoot() {
        return slider;
    }
}
