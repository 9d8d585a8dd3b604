// Stand-in for material's Slider: a SeekBar whose position is the value.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class Slider extends SeekBar {

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return getProgress();
    }

    public void setValue(float value) {
        setProgress((int) value);
    }
}
