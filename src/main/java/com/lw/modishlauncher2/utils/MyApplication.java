/*
 * Stores the application context in a static field during onCreate, so code that has no context of
 * its own can reach resources.
 */
package com.lw.modishlauncher2.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context for Prefs.instance.
 */
public class MyApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
