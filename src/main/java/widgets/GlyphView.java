/*
 * Strokes and fills a framed glyph on a Canvas from the view's width and height, colored from
 * colorHex. All coordinates scale from unit, width/40, so the shape grows with the view. onDraw
 * reuses one Path, resetting it between shapes, and setColorHex triggers a redraw with the new
 * color; the font and refresh hooks do nothing.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.doodle.Geometry;
import styling.TextStyleTarget;
import colors.ColorUtils;

/**
 * Custom glyph view that draws a stylized icon using Canvas paths.
 * Configured by size and color.
 */
public class GlyphView extends RelativeLayout implements TextStyleTarget {

	public int width=0,height=0;

	public Paint paint = null;
	public Path path = null;

	public String colorHex="";
	public int unit=0;

	public GlyphView(Context context, int width, int height, String colorHex) { 
		super(context);
		this.colorHex = colorHex;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		this.width = width;
		this.height = height;
		// Integer division: width 200 gives unit 5 and a 1-px outline stroke (unit/3).
		unit = width/40;
	}

	@Override
	public void setColorHex(String colorHex) {
		this.colorHex = colorHex;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Outer outline
		ColorUtils.applyColor(new StringBuilder("#"), colorHex, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit/3);
		// The outline runs up the left edge, across the top and down the right with cut corners on
		// both diagonals, then along the bottom to x = unit*4, where the dot drawn last sits.
		path.moveTo(unit/2, height*3/4-unit/7);
		path.lineTo(unit/2, height/7);
		path.lineTo(width/7, unit/2);
		path.lineTo(width-unit/2, unit/2);
		path.lineTo(width-unit/2, height-height/7);
		path.lineTo(width-width/7, height-unit/2);
		path.lineTo(unit*4, height-unit/2);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width/8-unit/2, unit*3/2);
		path.lineTo(Geometry.scaledOffset(unit, 3, 2, width)
				, unit*3/2);
		path.lineTo(Geometry.scaledOffset(unit, 3, 2, width)
				, height-height/8+unit/3);
		canvas.drawPath(path, paint);

		//bottom right
		path.reset();
		// A thicker stroke, unit*3/4, retraces the lower-right diagonal.
		paint.setStrokeWidth(unit*3/4);
		path.moveTo(width-unit/2, height-height/7);
		path.lineTo(width-width/7, height-unit/2);
		path.lineTo(width*3/4
				, height-unit/2);
		canvas.drawPath(path, paint);
		// The shapes below are filled: a strip along the left edge and a block in the top-right
		// corner.
		paint.setStyle(Paint.Style.FILL);

		path.reset();
		path.moveTo(unit/2, height/7);
		path.lineTo(unit/2, height*3/4);
		path.lineTo(unit*3/2
				, height * 3 / 4 + unit);
		path.lineTo(unit*3/2
				, Geometry.scaledOffset(unit, 3, 4, height/7));
		path.close();
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width-unit*6, unit/2);
		path.lineTo(width-unit/2, unit/2);
		path.lineTo(width-unit/2, unit*6);
		path.lineTo(Geometry.scaledOffset(unit, 3, 2, width)
				, unit*6);
		path.lineTo(Geometry.scaledOffset(unit, 3, 2, width)
				, unit*3/2);
		path.lineTo(width-unit*6, unit*3/2);
		path.close();
		canvas.drawPath(path, paint);

		// This reset leaves the Path empty, so the next onDraw starts the outline without leftover
		// segments.
		path.reset();
		canvas.drawCircle(unit*4, height-unit/2, unit/2, paint);
	}

	@Override
	public void setFont(String fontFamily, int styleIndex, Typeface typeface) {}

	@Override
	public void refresh() {}
}
