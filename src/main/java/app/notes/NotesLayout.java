/*
 * Concrete BaseNotesLayout that keeps the eight screen regions in public fields and returns each
 * from its matching getter. The constructor assigns none of them, so each is null until set from
 * outside, and a getter returns whatever the field holds when it is called.
 */
package app.notes;

import android.content.Context;
import android.widget.RelativeLayout;

public class NotesLayout extends BaseNotesLayout {

    /**
     * Public and non-final so the fields can be filled directly; NotesAdapter and
     * DeleteNoteClickListener reach them through the getters.
     */
    public RelativeLayout addNoteStartButtonBV;
    public RelativeLayout showNotesBV;
    public RelativeLayout addNoteHeadingButtonBV;
    public RelativeLayout notesFullScreenBV;
    public RelativeLayout addNotesDialogBV;
    public RelativeLayout titleEditTextBV;
    public RelativeLayout descriptionEditTextBV;
    public RelativeLayout saveNoteButtonBV;

    public NotesLayout(Context context) {
        super(context);
    }

    @Override
    public RelativeLayout getAddNoteStartButtonBV() {
        return addNoteStartButtonBV;
    }

    @Override
    public RelativeLayout getShowNotesBV() {
        return showNotesBV;
    }

    @Override
    public RelativeLayout getAddNoteHeadingButtonBV() {
        return addNoteHeadingButtonBV;
    }

    @Override
    public RelativeLayout getNotesFullScreenBV() {
        return notesFullScreenBV;
    }

    @Override
    public RelativeLayout getAddNotesDialogBV() {
        return addNotesDialogBV;
    }

    @Override
    public RelativeLayout getTitleEditTextBV() {
        return titleEditTextBV;
    }

    @Override
    public RelativeLayout getDescriptionEditTextBV() {
        return descriptionEditTextBV;
    }

    @Override
    public RelativeLayout getSaveNoteButtonBV() {
        return saveNoteButtonBV;
    }
}
