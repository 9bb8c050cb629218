/*
 * Holds the NotesScreenState that NotesAdapter's long-press code reads to build its delete dialog.
 */
package app.notes;

public class DeleteNoteLongClickHandler implements NotesAdapter.NoteLongClickHandler {

    public final NotesScreenState state;

    public DeleteNoteLongClickHandler(NotesScreenState state) {
        this.state = state;
    }
}
