/*
 * Plain holder for one note's database id, title and description.
 */
package app.notes;

public class NoteItem {
    public int noteId;
    public String title;
    public String description;
}
