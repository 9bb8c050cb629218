/*
 * Moves the screen brightness one step per click. It writes the new level to the system setting,
 * copies it onto the given window so the change shows at once, and asks the gauge to redraw. The
 * direction field sets the sign of the step, and RemoveAppListener flips it.
 */
package launcher.home;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.core.ViewUtils;

/**
 * The "+" button on the brightness gauge: raises the system brightness by a tenth of its range,
 * applies it to the window and refreshes the gauge. Without the permission to write system
 * settings it opens the screen that grants it.
 */
public class AddAppListener implements View.OnClickListener {
    public final HomeScreen homeScreen;
    public final Context context;
    public final ContentResolver resolver;
    public final Window window;
    /** +1 raises the brightness, -1 lowers it. */
    public int direction = 1;

    public AddAppListener(HomeScreen homeScreen, Context context, ContentResolver resolver, Window window) {
        this.homeScreen = homeScreen;
        this.context = context;
        this.resolver = resolver;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        // From Android 6.0, writing system settings needs a special grant. Without it, the click
        // only opens the grant screen, and NEW_TASK lets a non-Activity context start that screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // The step is 25 (255 / 10 in integer maths) or -25 when lowering. For example, 240 + 25
        // gives 265, which the next line clamps to 255, and 10 - 25 gives -15, which it clamps to
        // 0.
        int brightness = ViewUtils.getScreenBrightness(context) + direction * 255 / 10;
        brightness = Math.max(0, Math.min(255, brightness));
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        WindowManager.LayoutParams params = window.getAttributes();
        // Window brightness is a 0 to 1 fraction, so 255 maps to 1.0 and 128 to about 0.5.
        params.screenBrightness = brightness / 255f;
        window.setAttributes(params);
        homeScreen.brightnessView.refreshDelayed();
    }
}
