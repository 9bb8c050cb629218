/*
 * Click handler that empties the form's title and description fields, clears
 * AppState.isEditingNote so the next save passes -1 rather than an existing id, then hides the
 * form layout and shows the list layout.
 */
package app.notes;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.core.AppState;

public class CloseNoteFormClickListener implements View.OnClickListener {

    public final NotesScreenState state;
    public final RelativeLayout formLayout;
    public final RelativeLayout listLayout;

    public CloseNoteFormClickListener(NotesScreenState state,
                                      RelativeLayout formLayout,
                                      RelativeLayout listLayout) {
        this.state = state;
        this.formLayout = formLayout;
        this.listLayout = listLayout;
    }

    @Override
    public void onClick(View view) {
        // Each container must hold a RelativeLayout whose first child is the EditText; any other
        // nesting fails the casts with ClassCastException.
        EditText etTitle=(EditText)((RelativeLayout)state.titleContainer.getChildAt(0)).getChildAt(0);
        etTitle.setText("");
        EditText etDescription=(EditText)((RelativeLayout)state.descriptionContainer.getChildAt(0)).getChildAt(0);
        etDescription.setText("");
        AppState.isEditingNote = false;
        formLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
    }
}
