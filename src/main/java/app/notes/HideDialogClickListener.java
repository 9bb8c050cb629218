/*
 * Click handler, attached by NotesAdapter to the delete dialog's no button, that hides the shared
 * AppState.dialogLayout and does nothing when it is null.
 */
package app.notes;

import android.view.View;
import android.widget.RelativeLayout;

import app.core.AppState;

public class HideDialogClickListener implements View.OnClickListener {

    public HideDialogClickListener(NotesScreenState state) {}

    @Override
    public void onClick(View view) {
        RelativeLayout dialogLayout=AppState.dialogLayout;
        if(dialogLayout!=null){
            dialogLayout.setVisibility(View.GONE);
        }
    }
}
