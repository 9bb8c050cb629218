/*
 * Click handler that empties the form's title and description fields and clears
 * AppState.isEditingNote, so the next save passes -1 rather than an existing id, then shows the
 * form layout; unlike the close handler it leaves the list's visibility alone.
 */
package app.notes;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.core.AppState;

public class ResetNoteFormClickListener implements View.OnClickListener {

    public final NotesScreenState state;
    public final RelativeLayout formLayout;

    public ResetNoteFormClickListener(NotesScreenState state, RelativeLayout formLayout) {
        this.state = state;
        this.formLayout = formLayout;
    }

    @Override
    public void onClick(View view) {
        EditText etTitle=(EditText)((RelativeLayout)state.titleContainer.getChildAt(0)).getChildAt(0);
        etTitle.setText("");
        EditText etDescription=(EditText)((RelativeLayout)state.descriptionContainer.getChildAt(0)).getChildAt(0);
        etDescription.setText("");
        AppState.isEditingNote = false;
        formLayout.setVisibility(View.VISIBLE);
    }
}
