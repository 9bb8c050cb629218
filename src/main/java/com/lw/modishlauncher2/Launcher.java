package com.lw.modishlauncher2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * The home-screen activity: creates and joins the launcher's parts.
 */
public class Launcher extends FragmentActivity {

    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Handler uiHandler = handler;

    public Context appContext;
    public FrameLayout pageContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        pageContainer = new FrameLayout(this);
        setContentView(pageContainer);
    }
}
