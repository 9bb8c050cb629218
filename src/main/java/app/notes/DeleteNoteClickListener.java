/*
 * Deletes one note by id when clicked, then reloads AppState.noteList from the repository, hides
 * the shared dialog layer, shows the start button instead of the list if no notes remain, and
 * redraws the adapter.
 */
package app.notes;

import android.database.Cursor;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.AppState;
import app.db.AppRepository;

public class DeleteNoteClickListener implements View.OnClickListener {

    public final NotesScreenState state;
    public final int noteId;

    public DeleteNoteClickListener(NotesScreenState state, int noteId) {
        this.state = state;
        this.noteId = noteId;
    }

    @Override
    public void onClick(View view) {
        AppRepository database=state.database;
        // Checks that the row exists first; seqNotes stays null when no row has NOTES_SEQ equal to
        // noteId, and the delete is then skipped.
        Cursor cursorDeleteNote=database.db.query(true, "TAB_NOTES", new String[]{"NOTES_SEQ"},"NOTES_SEQ="+noteId, null, null, null, null, null);
        cursorDeleteNote.moveToFirst();
        String seqNotes=null;
        while (!cursorDeleteNote.isAfterLast()) {
            seqNotes = cursorDeleteNote.getString(0);
            cursorDeleteNote.moveToNext();
        }
        if(seqNotes!=null) {
            database.db.execSQL("delete from TAB_NOTES where NOTES_SEQ =" + noteId);
        }
        cursorDeleteNote.close();

        // Reloaded before the size check below, so a list emptied by this delete is seen there.
        state.database.loadNotes(AppState.noteList);
        RelativeLayout dialogLayout=AppState.dialogLayout;
        if(dialogLayout!=null){
            dialogLayout.setVisibility(View.GONE);
        }
        if(AppState.noteList.size()==0){
            AppState.pagerState.notesLayout.getShowNotesBV().setVisibility(View.GONE);
            AppState.pagerState.notesLayout.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
        }
        state.adapter.notifyDataSetChanged();
    }
}
