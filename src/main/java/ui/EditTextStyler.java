/*
 * Sets an EditText's hint from a string resource looked up through the given context.
 */
package ui;

import android.content.Context;
import android.widget.EditText;

public class EditTextStyler {

    public static void setHint(Context context, int resId, EditText editText) {
        editText.setHint(context.getResources().getString(resId));
    }
}
