/*
 * Click handler for the back icon that returns the launcher to the previous page through
 * ViewUtils.goBack.
 */
package app.language;

import android.view.View;

import app.core.ViewUtils;

public class BackClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;

    public BackClickListener(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.goBack(fragment.launcher);
    }
}
