package yuku.ambilwarna;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AmbilWarnaSquare of com.github.yukuku:ambilwarna 2.0.1, whose setHue is
 * package-private there. Draws the saturation/brightness square of one hue: saturation grows
 * left to right, brightness falls top to bottom.
 */
public class AmbilWarnaSquare extends View {

    private final Paint paint = new Paint();
    private final float[] color = {1.f, 1.f, 1.f};

    public AmbilWarnaSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHue(float hue) {
        color[0] = hue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Shader brightness = new LinearGradient(0.f, 0.f, 0.f, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0.f, 0.f, getMeasuredWidth(), 0.f, Color.WHITE, Color.HSVToColor(color), Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0.f, 0.f, getMeasuredWidth(), getMeasuredHeight(), paint);
    }
}
