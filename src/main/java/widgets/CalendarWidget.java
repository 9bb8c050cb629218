/*
 * Draws a month calendar on a Canvas: the month name, a row of weekday labels and a five-row,
 * seven-column grid of day numbers, with today's number drawn larger and in colorHex. The
 * constructor builds the paint, date formats and label strings only for a nonzero size, then
 * schedules one delayed refresh that stores today's date and month name and redraws. onDraw
 * rebuilds the cell list from the shared calendar on each pass and hands every cell to drawCell. A
 * touch listener turns a short tap inside the bounds into launching the first installed calendar
 * app from a fixed list, while a long press or swipe cancels the tap.
 */
package widgets;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.GestureListener;
import app.core.LaunchTarget;
import app.core.ViewUtils;
import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;
import textwidgets.TextWidget;
import ui.ResourceStrings;
import colors.ColorUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarWidget extends RelativeLayout implements TextWidget{

	/**
	 * Size in pixels from the caller: width sets font sizes, column spacing and stroke, while
	 * height sets row spacing and the tap bounds.
	 */
	public final int width,height;
	public Path path = null;
	public Paint paint=null;
	public String colorHex="",currentDay="", monthName="", sunLabel="", monLabel="", tueLabel="", wedLabel="", thuLabel="", friLabel="", satLabel="";
	public Typeface typeface=null;

	/**
	 * today, calendar and the formats are replaced by the refresh runnable, and onDraw also moves
	 * calendar within the month.
	 */
	public Date today;
	public Calendar calendar;
	public DateFormat dayFormat;
	public DateFormat weekdayFormat;
	public String todayDate;
	/**
	 * strokeUnit is width/30, e.g. 10 for a 300-px width; startX and startY are set in onDraw,
	 * once for the label row and again for the grid.
	 */
	public int strokeUnit=0,startX=0,startY=0;
	public Context context=null;

	/**
	 * Touch state shared by the listener callbacks: the down point and whether a long press or
	 * swipe has happened since it, all reset on each ACTION_DOWN.
	 */
	public float downX = 0f, downY = 0f;
	public boolean longPressed = false, scrolled = false;
	public DateFormat dayOfMonthFormat;
	/**
	 * Day strings for the grid, rebuilt in onDraw: two-space blanks and right-aligned numbers such
	 * as " 7" and "12", padded to at least 35 entries.
	 */
	public List<String> cells;

	public CalendarWidget(Context context, int width, int height, String colorHex, Typeface typeface, final Activity activity){
		super(context);
		this.colorHex = colorHex;
		this.typeface = typeface;
		this.context = context;
		this.width = width;
		this.height = height;

		// Drawing objects are created only for a nonzero size; the touch listener below is set in
		// either case.
		if(width!=0 || height!=0) {
			strokeUnit = width / 30;
			path = new Path();
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			paint.setColor(Color.parseColor("#" + colorHex));
			paint.setStyle(Paint.Style.STROKE);
			// Integer division: strokeUnit 10 gives a 3-pixel stroke.
			paint.setStrokeWidth(strokeUnit / 3);
			paint.setTypeface(typeface);

			today = new Date();
			calendar = Calendar.getInstance();
			// The "d" pattern has no leading zero, which matches a padded cell once drawCell trims
			// it.
			dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
			// Weekday names use a fixed English locale so onDraw can match them against "Sun" to
			// "Sat" whatever the device language.
			weekdayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
			todayDate = dayFormat.format(calendar.getTime());
			dayOfMonthFormat = new SimpleDateFormat("dd", Locale.ENGLISH);

			cells = new ArrayList<>();

			sunLabel = ResourceStrings.get(context, R.string.sun);
			monLabel = ResourceStrings.get(context, R.string.mon);
			tueLabel = ResourceStrings.get(context, R.string.tue);
			wedLabel = ResourceStrings.get(context, R.string.wed);
			thuLabel = ResourceStrings.get(context, R.string.thu);
			friLabel = ResourceStrings.get(context, R.string.fri);
			satLabel = ResourceStrings.get(context, R.string.sat);
			// monthName stays empty until this refresh runs.
			scheduleRefresh();
		}

		setOnTouchListener(new GestureListener(context) {
			@Override
			public void handleTouch(View view, MotionEvent event) {
				int action = event.getAction();

				if (action == MotionEvent.ACTION_DOWN) {
					downX = event.getX();
					downY = event.getY();
					longPressed = false;
					scrolled = false;
				} else if (action == MotionEvent.ACTION_UP) {
					float upX = event.getX();
					float upY = event.getY();

					// A tap needs no long press or swipe since ACTION_DOWN and at most 80 px of
					// travel on each axis.
					boolean isTap = !longPressed && !scrolled
							&& Math.abs(downX - upX) <= 80
							&& Math.abs(downY - upY) <= 80;

					// The down point must also lie strictly inside the view's width and height.
					if (isTap
							&& downX > 0 && downX < CalendarWidget.this.width
							&& downY > 0 && downY < CalendarWidget.this.height) {
						// Known calendar apps, in order of preference
						LinkedHashMap<String, String> calendarApps = new LinkedHashMap<>();
						calendarApps.put("com.google.android.calendar", "Calendar");
						calendarApps.put("com.android.calendar", "Calendar");
						calendarApps.put("com.samsung.android.calendar", "Calendar");
						calendarApps.put("com.bbk.calendar", "Calendar");
						calendarApps.put("com.xiaomi.calendar", "Calendar");
						// Any exception from the lookup or launch is caught and ignored, and if no
						// listed package is installed the tap opens nothing.
						try {
							PackageManager packageManager = context.getPackageManager();
							// Entries are tried in insertion order; the first installed package is
							// launched and the loop stops, so at most one app opens.
							for (Map.Entry<String, String> entry : calendarApps.entrySet()) {
								String packageName = entry.getKey();
								boolean installed = false;
								// getPackageInfo throws NameNotFoundException for a package that
								// is not installed, which leaves installed false.
								try {
									packageManager.getPackageInfo(packageName, 0);
									installed = true;
								} catch (PackageManager.NameNotFoundException e) {
								}
								if (installed) {
									LaunchTarget target = new LaunchTarget();
									target.packageName = packageName;
									target.isShortcut = false;
									ViewUtils.launchApp(context, activity, target, null);
									break;
								}
							}
						} catch (Exception e) {
						}
					}
				}
			}

			@Override
			public void onLongPress() {
				// Marks the gesture so the ACTION_UP that ends it is not treated as a tap.
				longPressed = true;
				Launcher.handleLongPress();
			}

			@Override
			public void onSwipe() {
				// A swipe likewise suppresses the tap on release.
				scrolled = true;
			}
		});
	}

	// Draws one day number; today's date is drawn larger in the theme color
	public void drawCell(Canvas canvas, String day, int x, int y, Paint paint) {
		// todayDate has no leading zero while cells pad one-digit days with a space, so the cell
		// is trimmed first: " 5" matches "5".
		boolean isToday = todayDate.equalsIgnoreCase(day.trim());

		if (isToday) {
			ColorUtils.applyColor(new StringBuilder("#"),colorHex,paint);
			paint.setStyle(Paint.Style.FILL);
			// Today's text is width/10, e.g. 40 px at width 400, against width/22 (18 px) for
			// other days.
			paint.setTextSize(width / 10);
			paint.setTypeface(typeface);

			// baseline adjust for vertical centering (approx)
			int baselineX = x - strokeUnit / 2;
			int baselineY = y + strokeUnit / 3;

			canvas.drawText(day, baselineX, baselineY, paint);
		} else {
			// Default text color for other days
			this.paint.setColor(Color.WHITE);
			// This is the same paint that onDraw passes in, so the color set for today does not
			// carry over to the next cell.
			this.paint.setStyle(Paint.Style.FILL);
			this.paint.setTypeface(typeface);
			this.paint.setTextSize(width/22);
			canvas.drawText(day, x, y, paint);
		}
	}

	public void scheduleRefresh() {
		// The no-argument Handler posts to the looper of the calling thread, here the
		// constructor's.
		Handler handler = new Handler();
		// Runs once, 350 ms after scheduling: it replaces today, the calendar and the formats,
		// stores the month name and current day, then requests a redraw.
		Runnable refreshRunnable = new Runnable() {
			public void run() {
				today = new Date();
				calendar = Calendar.getInstance();
				dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
				dayOfMonthFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
				monthName = getMonth();
				calendar.setTime(today);
				currentDay = dayFormat.format(calendar.getTime());
				if(todayDate!=null && !todayDate.trim().equals(currentDay.trim())) {
					invalidate();
				}
				// Trigger redraw
				invalidate();
			}
		};

		handler.postDelayed(refreshRunnable, 350);
	}

	/**
	 * Month name in the device's default locale, read from a fresh Calendar so the shared one is
	 * left untouched.
	 */
	public String getMonth(){
		Calendar calendar = Calendar.getInstance();
		Date date = calendar.getTime();
		SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
		return monthFormat.format(date.getTime());
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Recomputed from today on each pass so the highlight follows the date last stored by the
		// refresh.
		todayDate = dayFormat.format(today);

		startX = width / 8;
		startY = width / 4 + strokeUnit * 2;

		// Resets the shared calendar to today before it is moved to the first and last day of the
		// month below.
		calendar.setTime(today);

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(width/15);
		paint.setTypeface(typeface);
		paint.setTextAlign(Paint.Align.CENTER);

		// The month name is laid on a horizontal line at y = width/5 spanning the full width; with
		// CENTER alignment and zero offset it is centered, e.g. at x = 200 for width 400.
		path.reset();
		path.moveTo(0,width/5);
		path.lineTo(width, width/5);
		canvas.drawTextOnPath(monthName,path,0,0,paint);
		// Columns are width/8 apart and rows height/8 apart; for a 400x400 view both are 50 px.
		int fontSize = width / 22;
		int addX = width / 8;
		int addY = height / 8;

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(typeface);
		paint.setTextSize(fontSize);

		// Labels start at x = width/8, y = width/4 + 2*strokeUnit, e.g. (50, 126) for width 400
		// with strokeUnit 13.
		canvas.drawText(sunLabel, startX, startY, paint);
		canvas.drawText(monLabel, startX + addX, startY, paint);
		canvas.drawText(tueLabel, startX + addX * 2, startY, paint);
		canvas.drawText(wedLabel, startX + addX * 3, startY, paint);
		canvas.drawText(thuLabel, startX + addX * 4, startY, paint);
		canvas.drawText(friLabel, startX + addX * 5, startY, paint);
		canvas.drawText(satLabel, startX + addX * 6, startY, paint);

		calendar.set(Calendar.DAY_OF_MONTH, 1);
		Date firstDayOfMonth = calendar.getTime();

		String weekday = weekdayFormat.format(firstDayOfMonth);
		// 1 for Sunday up to 7 for Saturday, the 1-based column of day 1; dayOfFirst - 1 blanks go
		// before it.
		int dayOfFirst;
		if (weekday.equals("Sun")) {
			dayOfFirst = 1;
		} else if (weekday.equals("Mon")) {
			dayOfFirst = 2;
		} else if (weekday.equals("Tue")) {
			dayOfFirst = 3;
		} else if (weekday.equals("Wed")) {
			dayOfFirst = 4;
		} else if (weekday.equals("Thu")) {
			dayOfFirst = 5;
		} else if (weekday.equals("Fri")) {
			dayOfFirst = 6;
		} else if (weekday.equals("Sat")) {
			dayOfFirst = 7;
		} else {
			dayOfFirst = 3;
		}

		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date lastDayOfMonth = calendar.getTime();
		// Day of the last day of the month read back as the month's length, e.g. "30" gives 30 for
		// April.
		int daysInMonth = Integer.parseInt(dayOfMonthFormat.format(lastDayOfMonth));
		int index = 0;
		cells.clear();

		// Example: a month starting on Wednesday gets 3 blanks, so day 1 lands at index 3, the
		// Wednesday column.
		for (int i = 1; i < dayOfFirst; i++) {
			cells.add(index++, "  ");
		}

		for (int i = 1; i <= daysInMonth; i++) {
			if (i > 0 && i < 10) {
				cells.add(index++, " " + i);
			} else {
				cells.add(index++, String.valueOf(i));
			}
		}
		// Pads to 35 cells so each of the five drawn rows has an entry; a list already longer than
		// 35 is left as is.
		for (int i = index; i < 35; i++) {
			cells.add(index++, "  ");
		}
		// A month that needs a sixth row puts its last days in the first row's blank cells, under
		// their weekdays.
		for (int i = 35; i < cells.size(); i++) {
			// Example: a 31-day month starting on Saturday has 6 blanks, so days 30 and 31 land at
			// indices 35 and 36 and are copied to indices 0 and 1, the Sunday and Monday cells.
			cells.set(i - 35, cells.get(i));
		}

		// The grid starts at x = width/10 plus a fifth of that, e.g. 48 for width 400, and y =
		// width/4 + strokeUnit; each row sits a further addY lower.
		startX = width / 10;
		startY = width / 4 + strokeUnit;

		startX = startX + startX / 5;

		int currentX = startX;
		int currentY = startY + addY;

		// Only cells 0 to 34 are drawn, row by row, in the same Sunday-first column order as the
		// labels.
		drawCell(canvas,cells.get(0), currentX, currentY, paint); //Sun
		drawCell(canvas,cells.get(1), currentX + addX, currentY, paint); //Mon
		drawCell(canvas,cells.get(2), currentX + addX * 2, currentY, paint); //Tue
		drawCell(canvas,cells.get(3), currentX + addX * 3, currentY, paint); //Wed
		drawCell(canvas,cells.get(4), currentX + addX * 4, currentY, paint); //Thu
		drawCell(canvas,cells.get(5), currentX + addX * 5, currentY, paint); //Fri
		drawCell(canvas,cells.get(6), currentX + addX * 6, currentY, paint); //Sat

		currentY = startY + addY * 2;

		drawCell(canvas,cells.get(7), currentX, currentY, paint);
		drawCell(canvas,cells.get(8), currentX + addX, currentY, paint);
		drawCell(canvas,cells.get(9), currentX + addX * 2, currentY, paint);
		drawCell(canvas,cells.get(10), currentX + addX * 3, currentY, paint);
		drawCell(canvas,cells.get(11), currentX + addX * 4, currentY, paint);
		drawCell(canvas,cells.get(12), currentX + addX * 5, currentY, paint);
		drawCell(canvas,cells.get(13), currentX + addX * 6, currentY, paint);

		currentY = startY + addY * 3;
		drawCell(canvas,cells.get(14), currentX, currentY, paint);
		drawCell(canvas,cells.get(15), currentX + addX, currentY, paint);
		drawCell(canvas,cells.get(16), currentX + addX * 2, currentY, paint);
		drawCell(canvas,cells.get(17), currentX + addX * 3, currentY, paint);
		drawCell(canvas,cells.get(18), currentX + addX * 4, currentY, paint);
		drawCell(canvas,cells.get(19), currentX + addX * 5, currentY, paint);
		drawCell(canvas,cells.get(20), currentX + addX * 6, currentY, paint);

		currentY = startY + addY * 4;
		drawCell(canvas,cells.get(21), currentX, currentY, paint);
		drawCell(canvas,cells.get(22), currentX + addX, currentY, paint);
		drawCell(canvas,cells.get(23), currentX + addX * 2, currentY, paint);
		drawCell(canvas,cells.get(24), currentX + addX * 3, currentY, paint);
		drawCell(canvas,cells.get(25), currentX + addX * 4, currentY, paint);
		drawCell(canvas,cells.get(26), currentX + addX * 5, currentY, paint);
		drawCell(canvas,cells.get(27), currentX + addX * 6, currentY, paint);

		currentY = startY + addY * 5;
		drawCell(canvas,cells.get(28), currentX, currentY, paint);
		drawCell(canvas,cells.get(29), currentX + addX, currentY, paint);
		drawCell(canvas,cells.get(30), currentX + addX * 2, currentY, paint);
		drawCell(canvas,cells.get(31), currentX + addX * 3, currentY, paint);
		drawCell(canvas,cells.get(32), currentX + addX * 4, currentY, paint);
		drawCell(canvas,cells.get(33), currentX + addX * 5, currentY, paint);
		drawCell(canvas,cells.get(34), currentX + addX * 6, currentY, paint);

	}
}
