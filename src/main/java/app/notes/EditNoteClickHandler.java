/*
 * Holds the NotesScreenState whose editingNoteId NotesAdapter sets when a note is tapped.
 */
package app.notes;

public class EditNoteClickHandler implements NotesAdapter.NoteClickHandler {

    public final NotesScreenState state;

    public EditNoteClickHandler(NotesScreenState state) {
        this.state = state;
    }
}
