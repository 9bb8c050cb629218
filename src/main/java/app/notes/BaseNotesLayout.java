/*
 * Declares an abstract RelativeLayout that hands out eight RelativeLayout regions of the notes
 * screen through getters, which the notes listeners use to swap the list, start button and form,
 * and to reach the form's text fields.
 */
package app.notes;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseNotesLayout extends RelativeLayout {

    public BaseNotesLayout(Context context) {
        super(context);
    }

    public abstract RelativeLayout getAddNoteStartButtonBV();
    public abstract RelativeLayout getShowNotesBV();
    public abstract RelativeLayout getAddNoteHeadingButtonBV();
    public abstract RelativeLayout getNotesFullScreenBV();
    public abstract RelativeLayout getAddNotesDialogBV();
    public abstract RelativeLayout getTitleEditTextBV();
    public abstract RelativeLayout getDescriptionEditTextBV();
    public abstract RelativeLayout getSaveNoteButtonBV();
}
