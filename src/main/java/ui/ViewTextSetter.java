/*
 * Sets a TextView's text from a string resource looked up through the given context.
 */
package ui;

import android.content.Context;
import android.widget.TextView;

public class ViewTextSetter {

    public static void setText(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }
}
