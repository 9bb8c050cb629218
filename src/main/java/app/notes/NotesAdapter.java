/*
 * Feeds the note list to a RecyclerView as theme-tinted cards built in code, each showing a title
 * over a description. Taps and long presses are handled in the view holder, which reads the note
 * from AppState.noteList at its adapter position. A tap fills the shared form for editing and
 * records the note id in the state held by the static clickHandler. A long press builds a yes/no
 * dialog inside AppState.dialogLayout whose buttons hand off to DeleteNoteClickListener and
 * HideDialogClickListener. Both static handlers must be set before any touch, because the holder
 * casts them to those concrete classes.
 */
package app.notes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.modishlauncher2.R;

import java.util.ArrayList;

import app.core.AppState;
import app.core.PagerState;
import app.core.ViewUtils;
import app.icon.IconView;

public class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Counted and bound by reference; it must not be null when getItemCount runs.
     */
    public ArrayList<NoteItem> notes;
    /**
     * Static, so one handler serves every adapter instance; each tap casts it to
     * EditNoteClickHandler, so it must hold that class beforehand.
     */
    public static NoteClickHandler clickHandler;
    /**
     * Static like clickHandler; each long press casts it to DeleteNoteLongClickHandler to reach
     * the screen state used for the dialog.
     */
    public static NoteLongClickHandler longClickHandler;
    /**
     * Base for the card margin and padding computed in onCreateViewHolder.
     */
    public final int screenWidth;
    public final String textColor;
    public final int fontSize;
    public Typeface typeface;

    public NotesAdapter(Context context,
                        ArrayList<NoteItem> notes,
                        int screenWidth,
                        String label,
                        String textColor,
                        int fontSize,
                        Typeface typeface
                       )
    {
        super();
        this.context=context;
        // Stores the given list reference itself, not a copy.
        this.notes=notes;
        this.screenWidth=screenWidth;
        this.fontSize=fontSize;
        this.typeface=typeface;
        this.textColor=textColor;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        // Replaces the passed position with the holder's current adapter position, which is
        // NO_POSITION (-1) while the holder is unbound from the list.
        position=noteViewHolder.getAdapterPosition();
        // A null list or an out-of-range position skips binding, so the card keeps whatever it
        // showed before.
        if((notes!=null)&&(position>=0)&&(position<notes.size())) {
            noteViewHolder.titleView.setText(notes.get(position).title);
            noteViewHolder.titleView.setTypeface(typeface);
            noteViewHolder.descriptionView.setText(notes.get(position).description);
            noteViewHolder.descriptionView.setTypeface(typeface);
            // The two digits placed before themeColor are read as the alpha byte of the colour
            // string.
            ViewUtils.setRoundedBackground(noteViewHolder.itemView,"40"+ AppState.pagerState.themeColor,"00000000",0,20);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Example with screenWidth 1080: margin is 43 and padding is 18; the vertical margin is
        // halved to 21, so neighbouring cards end up 42 apart.
        int margin = 4 * screenWidth / 100;
        int padding = screenWidth / 60;

        // The card is built in code, and NoteViewHolder relies on its child order: title at index
        // 0, description at index 1.
        LinearLayout noteLayout=new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin,margin/2,margin,margin/2);
        noteLayout.setLayoutParams(layoutParams);
        noteLayout.setGravity(Gravity.CENTER);
        noteLayout.setPadding(padding,padding,padding,padding);
        // Color.parseColor only accepts #RRGGBB or #AARRGGBB, so themeColor must be six hex digits
        // for this to parse.
        noteLayout.setBackgroundColor(Color.parseColor("#26"+AppState.pagerState.themeColor));
        noteLayout.setOrientation(LinearLayout.VERTICAL);

        TextView title=new TextView(context);
        RelativeLayout.LayoutParams titleParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(titleParams);
        ViewUtils.applyTextStyle(title,
                18,
                fontSize,
                textColor,
                typeface,
                1);
        // Added first, so NoteViewHolder reads it back with getChildAt(0).
        noteLayout.addView(title);

        TextView description=new TextView(context);
        RelativeLayout.LayoutParams descriptionParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        description.setLayoutParams(descriptionParams);
        // Added second, at index 1, which the holder reads as the description view.
        noteLayout.addView(description);

        ViewUtils.applyTextStyle(description,
                16,
                fontSize,
                textColor,
                typeface,
                0);

        // The holder attaches its own click and long-click listeners to the card in its
        // constructor.
        return new NoteViewHolder(noteLayout);
    }

    /**
     * Empty type; the holder casts the static handlers to EditNoteClickHandler and
     * DeleteNoteLongClickHandler to reach their NotesScreenState.
     */
    public interface NoteClickHandler {
    }

    public interface NoteLongClickHandler {
    }

    /**
     * One per card: caches the two text views and listens for taps and long presses on the whole
     * card.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

        public TextView titleView;
        public TextView descriptionView;

        /**
         * Expects the card from onCreateViewHolder; a view whose first two children are not
         * TextViews fails the casts below.
         */
        public NoteViewHolder(LinearLayout view) {
            super(view);
            titleView=(TextView) view.getChildAt(0);
            descriptionView=(TextView) view.getChildAt(1);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        // Opens the note form filled with the clicked note for editing
        @Override
        public void onClick(View view) {
            int position=getAdapterPosition();
            // Right after the list changes, the holder has no position until the next layout.
            if(position==RecyclerView.NO_POSITION) return;
            // A clickHandler of any other class throws ClassCastException here, before any view
            // changes.
            EditNoteClickHandler handler=(EditNoteClickHandler) clickHandler;
            // Reads the note from AppState.noteList rather than from this adapter's own list, so
            // both must hold the same items in the same order.
            NoteItem note=AppState.noteList.get(position);
            int noteId=note.noteId;
            String title=note.title;
            String description=note.description;
            // Hides the list and shows the form, then fills its title and description fields
            // through the same container nesting the form listeners use.
            AppState.pagerState.notesLayout.getShowNotesBV().setVisibility(View.GONE);
            AppState.pagerState.notesLayout.getAddNotesDialogBV().setVisibility(View.VISIBLE);
            EditText etTitle=(EditText)((RelativeLayout)AppState.pagerState.notesLayout.getTitleEditTextBV().getChildAt(0)).getChildAt(0);
            etTitle.setText(title);
            EditText etDescription=(EditText)((RelativeLayout)AppState.pagerState.notesLayout.getDescriptionEditTextBV().getChildAt(0)).getChildAt(0);
            etDescription.setText(description);
            // The flag together with editingNoteId makes SaveNoteClickListener pass this note's id
            // to saveNote instead of -1; the reset and close listeners clear the flag.
            AppState.isEditingNote = true;
            handler.state.editingNoteId=noteId;
        }

        // Shows a yes/no dialog asking whether to delete the long-clicked note
        @Override
        public boolean onLongClick(View view) {
            int position=getAdapterPosition();
            // Returning false leaves the long press unconsumed when the holder has no position.
            if(position==RecyclerView.NO_POSITION) return false;
            DeleteNoteLongClickHandler handler=(DeleteNoteLongClickHandler) longClickHandler;
            // The id is taken now, so the yes button deletes this note even if the list changes
            // while the dialog is open.
            int noteId=AppState.noteList.get(position).noteId;
            // Empties the shared dialog layer so an earlier dialog is not stacked under this one;
            // unlike the listeners that hide it, this line does not check it for null.
            AppState.dialogLayout.removeAllViews();
            RelativeLayout dialogLayout = AppState.dialogLayout;
            // Size, theme colour and typeface come from the handler's NotesScreenState, while text
            // size and text colour come from AppState.pagerState.
            NotesScreenState state = handler.state;
            Context context = state.context;
            int screenWidth = state.screenWidth;
            String themeColor = state.themeColor;
            Typeface typeface = state.typeface;

            // Example with screenWidth 1080: padding is 27 and the box is 810 by 607, since 810 *
            // 3 / 4 = 607.5 is cut to an int.
            int padding = screenWidth / 40;
            int width = screenWidth * 3 / 4;
            int height = width * 3 / 4;
            RelativeLayout dialogBox=new IconView(context, width, height, themeColor);
            RelativeLayout.LayoutParams dialogBoxParams=new RelativeLayout.LayoutParams(width,height);
            dialogBox.setLayoutParams(dialogBoxParams);
            // Adding the rule after setLayoutParams still works because the same params object
            // stays attached and is read at layout.
            dialogBoxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogBox.setBackgroundColor(Color.TRANSPARENT);

            RelativeLayout titleLayout=new RelativeLayout(context);
            // At width 1080 the heading strip is 594 by 121, placed at x 108 and y 135.
            titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(width-8*padding,height/5));
            titleLayout.setBackgroundColor(Color.BLACK);
            titleLayout.setX(4*padding);
            int titleY=5*padding;
            titleLayout.setY(titleY);
            dialogBox.addView(titleLayout);

            TextView titleText=new TextView(context);
            RelativeLayout.LayoutParams titleTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleText.setLayoutParams(titleTextParams);
            titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleText.setText(context.getResources().getString(R.string.delete_note));
            titleText.setTextColor(Color.WHITE);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setMaxLines(1);
            titleText.setGravity(Gravity.CENTER);
            PagerState titleState=AppState.pagerState;
            ViewUtils.applyTextStyle(titleText, 14, titleState.fontSizeStep, titleState.textColor, typeface, 1);
            titleLayout.addView(titleText);

            RelativeLayout buttonRow=new RelativeLayout(context);
            // At width 1080 the row is 540 by 86, centred horizontally in the box.
            RelativeLayout.LayoutParams buttonRowParams=new RelativeLayout.LayoutParams(width-10*padding,height/7);
            buttonRow.setLayoutParams(buttonRowParams);
            buttonRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            buttonRow.setBackgroundColor(Color.TRANSPARENT);
            // Integer maths at width 1080: 3 * 607 / 4 = 455, minus 135 / 2 = 67, puts the row at
            // y 388.
            buttonRow.setY(3*height/4-titleY/2);
            dialogBox.addView(buttonRow);

            RelativeLayout yesButton=new RelativeLayout(context);
            // At width 1080 each button is (810 - 351) / 2 = 229 wide; one is pinned left and one
            // right, leaving 82 between them in the 540-wide row.
            int buttonWidth=(width-13*padding)/2;
            RelativeLayout.LayoutParams yesParams=new RelativeLayout.LayoutParams(buttonWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            yesButton.setLayoutParams(yesParams);
            yesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            yesButton.setBackgroundColor(Color.BLACK);
            buttonRow.addView(yesButton);
            // As in onBindViewHolder, the two digits before themeColor set the fill's alpha.
            ViewUtils.setRoundedBackground(yesButton, "80"+AppState.pagerState.themeColor, AppState.pagerState.themeColor, 2, 10);
            TextView yesText=new TextView(context);
            RelativeLayout.LayoutParams yesTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            yesText.setLayoutParams(yesTextParams);
            yesTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            yesText.setText(context.getResources().getString(R.string.yes));
            yesText.setTextColor(Color.WHITE);
            yesText.setEllipsize(TextUtils.TruncateAt.END);
            yesText.setMaxLines(1);
            yesText.setGravity(Gravity.CENTER);
            PagerState yesState=AppState.pagerState;
            ViewUtils.applyTextStyle(yesText, 12, yesState.fontSizeStep, yesState.textColor, typeface, 0);
            yesButton.addView(yesText);
            // Yes deletes the captured note; DeleteNoteClickListener also hides this dialog and
            // refreshes the list.
            yesButton.setOnClickListener(new DeleteNoteClickListener(state, noteId));

            RelativeLayout noButton=new RelativeLayout(context);
            RelativeLayout.LayoutParams noParams=new RelativeLayout.LayoutParams(buttonWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            noButton.setLayoutParams(noParams);
            noParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            noButton.setBackgroundColor(Color.BLACK);
            buttonRow.addView(noButton);
            ViewUtils.setRoundedBackground(noButton, "80"+AppState.pagerState.themeColor, AppState.pagerState.themeColor, 2, 10);
            TextView noText=new TextView(context);
            RelativeLayout.LayoutParams noTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            noText.setLayoutParams(noTextParams);
            noTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noText.setText(context.getResources().getString(R.string.no));
            noText.setTextColor(Color.WHITE);
            noText.setEllipsize(TextUtils.TruncateAt.END);
            noText.setMaxLines(1);
            noText.setGravity(Gravity.CENTER);
            PagerState noState=AppState.pagerState;
            ViewUtils.applyTextStyle(noText, 12, noState.fontSizeStep, noState.textColor, typeface, 0);
            noButton.addView(noText);
            // No only hides the dialog layer; its views stay in it until the next long press
            // clears them.
            noButton.setOnClickListener(new HideDialogClickListener(state));

            dialogLayout.addView(dialogBox);
            AppState.dialogLayout.setVisibility(View.VISIBLE);
            // Returning true consumes the long press, so the tap handler does not also open the
            // note.
            return true;
        }
    }
}
