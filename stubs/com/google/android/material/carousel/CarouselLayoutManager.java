// Stands in for material's carousel layout manager: lays its list's items out again when the list's size changes.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.SwitchLayoutChangeDispatcher;
import app.listener.SwitchLayoutChangeListener;

public class CarouselLayoutManager {

    public CarouselLayoutManager(RecyclerView view) {
        view.addOnLayoutChangeListener(new SwitchLayoutChangeListener(this, 1));
        view.addOnLayoutChangeListener(new SwitchLayoutChangeDispatcher(this, 3));
    }

    // Posted: a layout asked for while one runs would be dropped.
    public static void R0(CarouselLayoutManager manager, View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        if (r - l != or - ol || b - t != ob - ot) v.post(v::requestLayout);
    }
}
