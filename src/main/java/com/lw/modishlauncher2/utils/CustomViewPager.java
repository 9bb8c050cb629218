/*
 * A plain ViewPager subclass. With only the Context constructor, it can be created in code but not
 * inflated from layout XML.
 */
package com.lw.modishlauncher2.utils;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the launcher's four pages.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }
}
