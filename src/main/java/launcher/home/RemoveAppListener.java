/*
 * Reuses AddAppListener's click handling unchanged. Setting direction to -1 after the super call
 * makes each step subtract 25 instead of adding it.
 */
package launcher.home;

import android.content.ContentResolver;
import android.content.Context;
import android.view.Window;

/**
 * The "-" button on the brightness gauge: lowers the system brightness by a tenth of its range.
 */
public class RemoveAppListener extends AddAppListener {

    public RemoveAppListener(HomeScreen homeScreen, Context context, ContentResolver resolver, Window window) {
        super(homeScreen, context, resolver, window);
        direction = -1;
    }
}
