/*
 * Appends a LanguageItem bound to the given fragment using inner-class construction syntax.
 */
package app.language;

import java.util.ArrayList;

public final class LanguageListBuilder {
    public static void addLanguage(LanguageFragment fragment, String label, String code, ArrayList<LanguageFragment.LanguageItem> languages) {
        languages.add(fragment.new LanguageItem(label, code));
    }
}
