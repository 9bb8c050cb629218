/*
 * showChoice opens a dialog listing keyboard numbers 1 and 2 as preview images sized from the
 * screen width. onBindViewHolder fills each preview from the ExtraButton bitmap cache, or starts
 * an IconBitmapTask to render it. A tap stores the chosen number, and the next field to open
 * CustomKeyboard rebuilds its view from it.
 */
package com.lw.modishlauncher2.customkeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;
import app.core.ExtraButton;
import app.core.IconBitmapTask;
import app.core.Prefs;

/**
 * The keyboard choice of the settings screen: one preview per keyboard look; a tap stores that
 * keyboard number, which the next focused notes field uses.
 */
public class KeyboardChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps list position to keyboard number: position 0 is look 1, position 1 is look 2.
     */
    public static final int[] keyboardNumbers = {1, 2};
    public final Activity activity;
    public final int width;
    public final int height;
    /**
     * Set by showChoice after the list is built; a holder's click dismisses it.
     */
    public AlertDialog dialog;

    public KeyboardChoiceAdapter(Activity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    /**
     * Opens the choice as a dialog with the previews one under the other.
     */
    public static KeyboardChoiceAdapter showChoice(Activity activity) {
        // Previews are three quarters of the screen width and half as tall: on a 1080-pixel
        // screen, 810 by 405.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        KeyboardChoiceAdapter adapter = new KeyboardChoiceAdapter(activity, width, width / 2);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.dialog = new AlertDialog.Builder(activity).setView(list).show();
        return adapter;
    }

    @Override
    public int getItemCount() {
        return keyboardNumbers.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView preview = new ImageView(activity);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
        // Every side gets a tenth of the preview height: 405 / 10 = 40 in integer division.
        params.setMargins(height / 10, height / 10, height / 10, height / 10);
        preview.setLayoutParams(params);
        return new PreviewHolder(preview);
    }

    /**
     * Shows the cached preview for the keyboard in the theme colour, or renders it; the render
     * task tells this adapter when the bitmap is in the cache.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView preview = (ImageView) holder.itemView;
        // The cache key joins the keyboard number and the theme colour, so a colour change looks
        // up, and renders, a new bitmap instead of reusing the old one.
        String key = keyboardNumbers[position] + "_" + AppState.pagerState.themeColor;
        Bitmap bitmap = ExtraButton.getInstance().getBitmap(key);
        if (bitmap != null) {
            preview.setImageBitmap(bitmap);
        } else {
            // The task gets this adapter to tell it when the bitmap is ready; the key is passed
            // both to the constructor and as the task's only parameter.
            new IconBitmapTask(this, width, height, activity, activity, key).execute(new String[]{key});
        }
    }

    public class PreviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public PreviewHolder(ImageView view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition picks the number; CustomKeyboard.showKeyboard reads it at the
            // next show and rebuilds its view if it differs.
            Prefs.instance.setKeyboardNumber(keyboardNumbers[getAdapterPosition()]);
            dialog.dismiss();
        }
    }
}
