/*
 * Edit fields are registered once; after that, one KeyboardView is shown at the bottom of the
 * window when a field gains focus or is tapped, and hidden on focus loss, back or Done. The view
 * is made on first use and remade whenever the stored keyboard number changes. Keys from the view
 * arrive in onKey(int, int[]) and edit the text at the selection of the field that last opened the
 * keyboard.
 */
package com.lw.modishlauncher2.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.core.Prefs;

/**
 * An in-app keyboard at the bottom of the window for the fields registered with it: the system
 * keyboard stays hidden for them, and the look is the one Prefs' keyboard number names when a
 * field is focused.
 */
public class CustomKeyboard implements KeyboardView.OnKeyboardActionListener, View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener {

    public final Activity activity;
    public final Context context;
    /**
     * One Keyboard is parsed from layoutRes and shared by every view made, so the shift state
     * carries over when the look changes.
     */
    public final Keyboard keyboard;
    public KeyboardView keyboardView;
    /**
     * The keyboard number the current view was built for, compared against Prefs on each show.
     */
    public int keyboardNumber;
    /**
     * The field that key presses write into; showKeyboard replaces it each time a field opens the
     * keyboard.
     */
    public EditText editText;

    public CustomKeyboard(Activity activity, Context context, int layoutRes) {
        this.activity = activity;
        this.context = context;
        this.keyboard = new Keyboard(context, layoutRes);
    }

    public void registerEditText(EditText editText) {
        // Keeps the system keyboard from opening when a registered field gains focus.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(this);
        // A tap on a field that already has focus causes no focus change, so the click listener is
        // what reopens a hidden keyboard.
        editText.setOnClickListener(this);
        editText.setOnKeyListener(this);
    }

    public void showKeyboard(EditText field) {
        int number = Prefs.instance.getKeyboardNumber();
        // The view is rebuilt only when none exists yet or the stored number has changed; the old
        // view is first removed from its parent, so two keyboards never stack.
        if (keyboardView == null || number != keyboardNumber) {
            if (keyboardView != null) {
                ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
            }
            // Any number other than 2, including an unset one, gives look 1.
            keyboardView = number == 2 ? new CustomKeyboardView2(context, null) : new CustomKeyboardView1(context, null);
            keyboardNumber = number;
            keyboardView.setKeyboard(keyboard);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(this);
            // addContentView lays the keyboard over the activity's content, bottom-aligned, at its
            // own height.
            activity.addContentView(keyboardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        editText = field;
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return keyboardView != null && keyboardView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            showKeyboard((EditText) view);
        } else {
            hideKeyboard();
        }
    }

    @Override
    public void onClick(View view) {
        showKeyboard((EditText) view);
    }

    /**
     * Back on a registered field closes this keyboard first.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                hideKeyboard();
            }
            // Both the down and the up event are consumed, so back never reaches the activity
            // while the keyboard shows; the keyboard hides only on the up event.
            return true;
        }
        return false;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // Delete removes the selection if there is one, otherwise the one character before the
        // cursor; at position 0 with no selection it does nothing.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // The look classes draw single-character labels in capitals when shifted, so all keys
            // are redrawn after each toggle.
            keyboard.setShifted(!keyboard.isShifted());
            keyboardView.invalidateAllKeys();
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hideKeyboard();
        } else {
            // The code becomes one character, and shift upper-cases it. Shift is not cleared after
            // typing, so it stays on until pressed again.
            String typed = String.valueOf((char) primaryCode);
            // Replacing start..end overwrites a selection, or inserts at the cursor when start
            // equals end.
            text.replace(start, end, keyboard.isShifted() ? typed.toUpperCase() : typed);
        }
    }

    @Override
    public void onText(CharSequence typed) {
        // Keys that send a string, rather than a single code, insert it here in the same way,
        // replacing any selection.
        editText.getText().replace(editText.getSelectionStart(), editText.getSelectionEnd(), typed);
    }

    // Press feedback and swipes do nothing on this keyboard.
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
