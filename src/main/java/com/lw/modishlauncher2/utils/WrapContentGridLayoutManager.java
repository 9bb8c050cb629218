/*
 * A GridLayoutManager with spanCount columns and the default vertical orientation; it adds no
 * behaviour of its own.
 */
package com.lw.modishlauncher2.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The notes list's grid; the list sits in a fixed-size container and scrolls inside it.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
