/*
 * Builds an HSV color picker dialog from an inflated layout and routes user input through separate
 * listener objects that each hold this instance. Touches on the hue strip and the
 * saturation/brightness square write into the shared hsv array, then call back here to move the
 * cursors and recolor the preview swatch. A one-shot layout listener places both cursors once the
 * views have been measured. The OK button turns hsv and alpha into an ARGB color through getArgb.
 * The constructor creates the dialog but does not show it.
 */
package app.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.modishlauncher2.R;

import app.doodle.PathMath;

import yuku.ambilwarna.AmbilWarnaSquare;

public class ColorPickerDialog {

    public final ColorListener listener;
    public final View hueView;
    public final AmbilWarnaSquare satBriView;
    public final ImageView cursor;
    public final View oldColor;
    public final View newColor;
    public final ImageView target;
    public final ViewGroup container;
    public final View overlay;
    public final ImageView alphaCursor;
    public final ImageView alphaChecker;
    public final AlertDialog dialog;
    /**
     * Current color as hue in [0, 360), saturation and value in [0, 1]; the touch listeners change
     * it in place.
     */
    public final float[] hsv = new float[3];
    /**
     * Alpha, 0 to 255, that getArgb puts into the top byte of the result.
     */
    public int alpha;

    public ColorPickerDialog(Context context, int color, ColorListener listener) {
        this.listener = listener;

        // The starting color is forced opaque before conversion, so alpha below always starts at
        // 255.
        color |= 0xff000000;
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ambilwarna_dialog, null);

        hueView = view.findViewById(R.id.ambilwarna_viewHue);
        satBriView = view.findViewById(R.id.ambilwarna_viewSatBri);
        cursor = view.findViewById(R.id.ambilwarna_cursor);
        oldColor = view.findViewById(R.id.ambilwarna_oldColor);
        newColor = view.findViewById(R.id.ambilwarna_newColor);
        target = view.findViewById(R.id.ambilwarna_target);
        container = view.findViewById(R.id.ambilwarna_viewContainer);
        overlay = view.findViewById(R.id.ambilwarna_overlay);
        alphaCursor = view.findViewById(R.id.ambilwarna_alphaCursor);
        alphaChecker = view.findViewById(R.id.ambilwarna_alphaCheckered);

        // The overlay and both alpha views start hidden; nothing in this class makes them visible
        // again.
        overlay.setVisibility(View.GONE);
        alphaCursor.setVisibility(View.GONE);
        alphaChecker.setVisibility(View.GONE);

        satBriView.setHue(getHue());
        oldColor.setBackgroundColor(color);
        newColor.setBackgroundColor(color);

        hueView.setOnTouchListener(new HueTouchListener(this));
        satBriView.setOnTouchListener(new SatBriTouchListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new PositiveClickListener(this))
                .setNegativeButton(android.R.string.cancel, new NegativeClickListener(this))
                .setOnCancelListener(new CancelListener(this));

        dialog = builder.create();
        // The layout is set with zero spacing on every side, so cursor margins line up with the
        // container edges.
        dialog.setView(view, 0, 0, 0, 0);
        final ViewTreeObserver vto = view.getViewTreeObserver();
        // Cursor positions depend on measured sizes, which are only known after the first layout
        // pass.
        vto.addOnGlobalLayoutListener(new LayoutListener(this, view));
    }

    public static int getArgb(ColorPickerDialog owner) {
        // The RGB bits come from hsv and the alpha byte is replaced, so 0xFF3366CC with alpha 128
        // becomes 0x803366CC.
        return Color.HSVToColor(owner.hsv) & 0x00ffffff | (owner.alpha << 24);
    }

    public static void updateOverlayGradient(ColorPickerDialog owner) {
        // Runs from the current opaque color at the top to fully transparent at the bottom.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.HSVToColor(owner.hsv), 0});
        owner.overlay.setBackgroundDrawable(gd);
    }

    public final float getHue() {
        return hsv[0];
    }

    public void positionHueCursor() {
        float y = PathMath.subtractScaled(getHue(), hueView.getMeasuredHeight(), 360.f, hueView.getMeasuredHeight());
        // A result equal to the full height wraps to the top, so the cursor is drawn at 0 instead
        // of below the strip.
        if (y == hueView.getMeasuredHeight()) y = 0.f;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
        // The margins are taken from inside the container's padding, so the padding is subtracted
        // to turn child coordinates into margins; half the cursor's width is subtracted so its
        // center lands on the strip's left edge.
        layoutParams.leftMargin = (int) (hueView.getLeft() - Math.floor(cursor.getMeasuredWidth() / 2) - container.getPaddingLeft());
        layoutParams.topMargin = (int) (hueView.getTop() + y - Math.floor(cursor.getMeasuredHeight() / 2) - container.getPaddingTop());
        cursor.setLayoutParams(layoutParams);
    }

    public void positionSatBriCursor() {
        // Saturation grows left to right and value shrinks top to bottom; in a 200 px square,
        // saturation 0.25 and value 0.75 put the target at (50, 50).
        float x = hsv[1] * satBriView.getMeasuredWidth();
        float y = (1.f - hsv[2]) * satBriView.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
        layoutParams.leftMargin = (int) (satBriView.getLeft() + x - Math.floor(target.getMeasuredWidth() / 2) - container.getPaddingLeft());
        layoutParams.topMargin = (int) (satBriView.getTop() + y - Math.floor(target.getMeasuredHeight() / 2) - container.getPaddingTop());
        target.setLayoutParams(layoutParams);
    }

    public interface ColorListener {
    }
}
