/*
 * Draws the weather drawable in a square sized from the view's width, using colorHex as a SRC_ATOP
 * tint while the LAYOUT_VISIBLE preference reads weather and plain white otherwise. Changing the
 * color stores it and invalidates; setFont and refresh are empty.
 */
package widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import styling.TextStyleTarget;
import com.lw.modishlauncher2.R;
import com.lw.modishlauncher2.customkeyboard.ColorFilters;

public class WeatherIconView extends RelativeLayout implements TextStyleTarget {

	public	int width=0;
	public Drawable icon=null;
	public SharedPreferences prefs=null;
	public int unit = 0;
	public String colorHex="";

	public WeatherIconView(Context context,int width, String colorHex) { 
		super(context);
		this.colorHex = colorHex;
		this.width = width;
		unit = width/40;
		// Preferences file holding LAYOUT_VISIBLE, the setting that selects the tint.
		prefs = context.getSharedPreferences("com.lw.modishlauncher2", Context.MODE_PRIVATE);
		icon = context.getResources().getDrawable(R.drawable.set_weather_icon_white);
	}

	@Override
	public void setColorHex(String colorHex) {
		// The tint colour used on the next draw.
		this.colorHex = colorHex;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int center = this.width >> 1;
		int left,right;
		if(icon !=null) {
			// Bounds use left for both x and y, so the square is placed by width alone: width 200
			// gives unit 5, center 100 and bounds 25 to 175, three quarters of the width.
			left = center-unit*15;
			right = center+unit*15;
			icon.setBounds(left, left, right, right);
			// Read on every draw. The icon is tinted with colorHex only while
			// LAYOUT_VISIBLE is "weather" (default "home"), otherwise it is white.
			if("weather".equalsIgnoreCase(prefs.getString("LAYOUT_VISIBLE","home"))){
				icon.setColorFilter(ColorFilters.toColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
			}else{
				icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
			}
			icon.draw(canvas);
		}
	}

	@Override
	public void setFont(String fontPath, int style, Typeface typeface) {}

	@Override
	public void refresh() {}
}
