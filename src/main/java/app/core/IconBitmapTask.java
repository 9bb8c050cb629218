/*
 * Builds a keyboard preview thumbnail on a background thread and hands it to a RecyclerView
 * adapter. doInBackground parses the leading number of the key, themes and fetches that keyboard
 * drawable, frames it in nested layouts and rasterizes them through renderLayout. onPostExecute
 * then caches the bitmap under the same key and refreshes the adapter on the main thread.
 * currentKey and lastBitmap carry state between the two steps.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View.MeasureSpec;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.modishlauncher2.customkeyboard.KeyboardFactory;
import com.lw.modishlauncher2.customkeyboard.KeyboardFactoryUpdateThemeColor;

public class IconBitmapTask extends AsyncTask {
    public final int height;
    public final int width;
    /**
     * Shared ExtraButton instance: getBitmap is checked before rendering, and memoryCache receives
     * the result.
     */
    public final ExtraButton cache;
    public Bitmap lastBitmap = null;
    public String currentKey;
    public RecyclerView.Adapter<?> adapterHolder;
    public Context context;

    public IconBitmapTask(RecyclerView.Adapter<?> holder, int width, int height, Context context, Activity activity, String currentKey) {
        adapterHolder = holder;
        this.cache = ExtraButton.getInstance();
        this.width = width;
        this.height = height;
        this.context = context;
    }

    /**
     * Measures the layout to exactly width by height and fills a new ARGB_4444 bitmap dark gray.
     * It then draws the layout's drawing cache over that fill with SRC_IN, which shows it wherever
     * the opaque fill lies, and adds a white 4 px stroke centered on the edge, so about 2 px of
     * the stroke is visible.
     */
    public final Bitmap renderLayout(RelativeLayout layout, int width, int height) {
        Bitmap renderedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(renderedBitmap);
        layout.setDrawingCacheEnabled(true);
        layout.measure(MeasureSpec.makeMeasureSpec(canvas.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(canvas.getHeight(), MeasureSpec.EXACTLY));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        paint.setColor(0xFF424242);
        canvas.drawRect(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(layout.getDrawingCache(), rect, rect, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(rectF, paint);
        return renderedBitmap;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The task must be executed with a String array; a key like "3_x" selects keyboard 3, the
        // part before the first underscore.
        currentKey = ((String[]) params)[0];

        // On a cache hit lastBitmap is still null for a fresh task, so onPostExecute stores
        // nothing and does not notify.
        if (cache.getBitmap(currentKey) != null) {
            return lastBitmap;
        }

        try {
            String[] parts = currentKey.split("_");

            RelativeLayout innerLayout = new RelativeLayout(context);
            // For a 200 by 100 request the inner layout is 194 by 93, centered on the black main
            // layout.
            LayoutParams innerParams = new LayoutParams(width * 97 / 100, height * 93 / 100);
            innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            innerLayout.setLayoutParams(innerParams);
            innerLayout.setBackgroundColor(Color.TRANSPARENT);

            RelativeLayout mainLayout = new RelativeLayout(context);
            mainLayout.setLayoutParams(new LayoutParams(width, height));
            mainLayout.setBackgroundColor(Color.BLACK);

            // A null AppState.pagerState or a non-integer first part throws here, and the catch
            // leaves lastBitmap null.
            KeyboardFactoryUpdateThemeColor.updateKeyboard(
                    Integer.parseInt(parts[0]),
                    AppState.pagerState.themeColor
            );

            Drawable keyboard = KeyboardFactory.getKeyboard(Integer.parseInt(parts[0]));
            innerLayout.setBackground(keyboard);

            mainLayout.addView(innerLayout);

            lastBitmap = renderLayout(mainLayout, width, height);
        } catch (Exception e) {
        }

        return lastBitmap;
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap renderedIcon = (Bitmap) result;
        super.onPostExecute(renderedIcon);

        if (renderedIcon != null) {
            LruCache<String, Bitmap> cache = this.cache.memoryCache;

            // The bitmap is put only when the key is absent, so a bitmap cached earlier for this
            // key is kept.
            if (cache != null && cache.get(currentKey) == null) {
                cache.put(currentKey, renderedIcon);
            }

            RecyclerView.Adapter<?> holder = adapterHolder;
            if (holder != null) {
                holder.notifyDataSetChanged();
            }
        }
    }
}
