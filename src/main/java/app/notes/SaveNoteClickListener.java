/*
 * Click handler for saving the form: hides the keyboard, reads the title and description fields,
 * and passes them to the repository with state.editingNoteId while AppState.isEditingNote is set,
 * or -1 otherwise. After saving it reloads AppState.noteList, clears and hides the form, and shows
 * the note list when it has entries.
 */
package app.notes;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lw.modishlauncher2.R;

import app.core.AppState;
import app.core.ViewUtils;

public class SaveNoteClickListener implements View.OnClickListener {

    public final NotesScreenState state;
    public final RelativeLayout formLayout;
    public final RelativeLayout startButtonLayout;
    public final RelativeLayout notesLayout;
    public SaveNoteClickListener(
            NotesScreenState state,
            RelativeLayout formLayout,
            RelativeLayout startButtonLayout,
            RelativeLayout notesLayout) {
        this.state = state;
        this.formLayout = formLayout;
        this.startButtonLayout = startButtonLayout;
        this.notesLayout = notesLayout;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(state.activity);
        EditText etTitle=(EditText)((RelativeLayout)state.titleContainer.getChildAt(0)).getChildAt(0);
        String title=etTitle.getText().toString();

        EditText etDescription=(EditText)((RelativeLayout)state.descriptionContainer.getChildAt(0)).getChildAt(0);
        String description=etDescription.getText().toString();
        // Only the description is required; an empty title is replaced by the no_title string, and
        // a description of only spaces still counts as text because the check is equals("").
        if(!description.equals("")) {
            if(title.equals("")) {
                title = state.context.getResources().getString(R.string.no_title);
            }
            if (AppState.isEditingNote) {
                state.database.saveNote(state.editingNoteId, title, description);
            } else {

                state.database.saveNote(-1, title, description);
            }
            state.database.loadNotes(AppState.noteList);
            etTitle.setText("");
            etDescription.setText("");
            formLayout.setVisibility(View.GONE);
            startButtonLayout.setVisibility(View.GONE);
            if(AppState.noteList.size()>0){
                notesLayout.setVisibility(View.VISIBLE);
            }
        }
        else {
            Context context = state.context;
            Toast.makeText(context, context.getResources().getString(R.string.please_write),Toast.LENGTH_SHORT).show();
        }

        // Runs on both branches, so the list redraws even when the toast blocked the save.
        state.adapter.notifyDataSetChanged();
    }
}
