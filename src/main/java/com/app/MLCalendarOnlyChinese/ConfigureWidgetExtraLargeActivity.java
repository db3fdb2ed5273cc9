/*
 * Draws a month calendar into a home-screen widget and schedules its next refresh. The activity,
 * when opened with a valid widget id, runs updateAppWidget once and returns RESULT_OK; the other
 * entry point is calling updateAppWidget directly, since every helper is static. updateAppWidget
 * reads preferences, picks the month, layout and cell count, fills the per-month fields, then runs
 * setScreen, markToday and markHoliday. All of these share the static fields and the single
 * RemoteViews in views, so the month fields and tvSize must be set before any cell is drawn. The
 * finished views go to every instance of the extra-large provider, and a one-shot alarm is set for
 * the next redraw.
 */
package com.app.MLCalendarOnlyChinese;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Vector;

/**
 * Static state and helpers let a receiver or provider redraw the widget without an activity
 * instance; the activity itself only triggers one redraw during widget setup.
 */
public class ConfigureWidgetExtraLargeActivity extends Activity implements IReportBack  {
	
	/**
	 * Log tag for the messages in onCreate and updateAppWidget.
	 */
	private static String tag = "ConfigureWidgetExtraLargeActivity";
	/**
	 * Keeps INVALID_APPWIDGET_ID when the launching intent has no extras or no id, and onCreate
	 * checks for that.
	 */
	private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	
	/**
	 * The RemoteViews under construction; every cell helper writes into it, so it must be created
	 * before any of them runs.
	 */
	private static RemoteViews views;
	/**
	 * Loaded from preferences; the scroll value means yyyymm already holds the month to show
	 * instead of the current one.
	 */
	private static int widgetAction = 0;
	/**
	 * Number of day cells in the chosen layout, 35 or 42; setScreen blanks cells up to it and the
	 * colour helpers use it to decide whether cells 36 to 42 exist.
	 */
	private static int tvSize;
	/**
	 * Month packed as year*100+month, e.g. 201603 means year 2016, month 3.
	 */
	private static int yyyymm = 0;
	/**
	 * Displayed year and month, unpacked from yyyymm or copied from the current date.
	 */
	private static int mYear, mMonth;
	/**
	 * Current year and month, compared with the displayed ones to decide whether today is
	 * highlighted.
	 */
	private static int mCurYear, mCurMonth;
	/**
	 * Count of blank cells before day 1, which is also the cell index of day 1; cell i shows day i
	 * - monthStartIndex + 1.
	 */
	private static int monthStartIndex = 0;
	private static int dayOfMonth;
	private static int daysOfMonth = 31;
	/**
	 * Day-of-year of the 1st of the displayed month, used by markToday to turn today's day-of-year
	 * into a cell index.
	 */
	private static int startDayOfYear = 1;
	private static int dayOfYear;
	/**
	 * Day-of-month numbers (1-based) filled by HolidayList and turned into cells in markHoliday.
	 */
	private static Vector<Integer> vHoliday = new Vector<Integer>();
	/**
	 * Cell holding today's highlight, or -1 when none is marked.
	 */
	private static int todayViewIdx = -1;
	private static int colorWidget = 0;
	private static int colorWidgetText = 0;
	
	/**
	 * Runs as the widget's setup screen: it draws the widget and reports success so the host keeps
	 * it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
        	mAppWidgetId = extras.getInt(
        			AppWidgetManager.EXTRA_APPWIDGET_ID, 
        			AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // With no valid id the activity only logs; nothing is drawn and no result is set here.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
        	Log.d(tag, "invalid app widget id");
        } else {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			// The activity passes itself as the IReportBack target.
			updateAppWidget(this, appWidgetManager, this);
			Intent resultValue = new Intent();
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
			// The host expects RESULT_OK with the same EXTRA_APPWIDGET_ID before it adds the
			// widget.
			setResult(RESULT_OK, resultValue);
			finish();
        }
	}
	
	
	/**
	 * Builds the whole widget in one pass: preferences, month choice, layout, cell count, colours,
	 * month data, grid, today, holidays, title, click targets, push, alarm. Each step relies on
	 * fields set by the earlier ones.
	 */
	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, IReportBack target) {
		Log.d(tag, "updateAppWidget called ");
		// Must run first: it loads yyyymm, widgetAction and the colours that the rest of this
		// method reads.
		getPref(context);
		mCurYear = Util.getYear();
		mCurMonth = Util.getMonth();
		// Scroll branch: unpacks the stored month, e.g. 201512 gives year 2015 and month 12.
		// storePref then resets widgetaction to update, so the next call without a new scroll goes
		// back to the current month.
		if ( widgetAction == Global.WIDGETACTION_SCROLL )  {
			mYear = yyyymm/100;
			mMonth = yyyymm%100;
			storePref(context);
		}
		else {
			mYear = mCurYear;
			mMonth = mCurMonth;
			// Packs the current month back into yyyymm, e.g. 2016*100+3 = 201603, so the title and
			// the stored value match what is drawn.
			yyyymm = mYear*100+mMonth;
			storePref(context);
		}

		// months spanning six weeks use the larger layout
		int widget_layout_id;
		// The English and other-language branches use parallel layout pairs; only the language
		// check differs. The month lists for each year must match the tvSize lists below.
		if ( Global.language == Global.ENG ) {
			if (mYear == 2015) {
				if (mMonth == 5 || mMonth == 8) {
					widget_layout_id = R.layout.month_widget_sep_dec_xlarge_eng;
				}
				else {
					widget_layout_id = R.layout.month_widget_xlarge_eng;
				}
			}
			else if (mYear == 2016) {
				if (mMonth == 1 || mMonth == 7 || mMonth == 10) {
					widget_layout_id = R.layout.month_widget_sep_dec_xlarge_eng;
				}
				else {
					widget_layout_id = R.layout.month_widget_xlarge_eng;
				}
			}
			else if (mYear == 2017) {
				if (mMonth == 4 || mMonth == 7 || mMonth == 12) {
					widget_layout_id = R.layout.month_widget_sep_dec_xlarge_eng;
				}
				else {
					widget_layout_id = R.layout.month_widget_xlarge_eng;
				}
			}
			else {
				if (Util.isSixWeekMonth(mYear, mMonth)) {
					widget_layout_id = R.layout.month_widget_sep_dec_xlarge_eng;
				}
				else {
					widget_layout_id = R.layout.month_widget_xlarge_eng;
				}
			}
		}
		else {
			if (mYear == 2015) {
				if (mMonth == 5 || mMonth == 8) {
					widget_layout_id = R.layout.month_widget_sep_dec_xlarge;
				}
				else {
					widget_layout_id = R.layout.month_widget_xlarge;
				}
			}
			else if (mYear == 2016) {
				if (mMonth == 1 || mMonth == 7 || mMonth == 10) {
					widget_layout_id = R.layout.month_widget_sep_dec_xlarge;
				}
				else {
					widget_layout_id = R.layout.month_widget_xlarge;
				}
			}
			else if (mYear == 2017) {
				if (mMonth == 4 || mMonth == 7 || mMonth == 12) {
					widget_layout_id = R.layout.month_widget_sep_dec_xlarge;
				}
				else {
					widget_layout_id = R.layout.month_widget_xlarge;
				}
			}
			else {
				if (Util.isSixWeekMonth(mYear, mMonth)) {
					widget_layout_id = R.layout.month_widget_sep_dec_xlarge;
				}
				else {
					widget_layout_id = R.layout.month_widget_xlarge;
				}
			}
		}
		
		// A fresh RemoteViews on each call, so no colour or text from an earlier render carries
		// over.
		views = new RemoteViews(context.getPackageName(), widget_layout_id);

		// tvSize is the number of grid cells to fill: 42 for the six-week layout and 35 otherwise.
		// Years other than 2015 to 2017 take it from the calendar, and it must agree with the
		// layout chosen above.
		if (mYear == 2015) {
			if (mMonth == 5 || mMonth == 8) {
				tvSize = 42;
			}
			else {
				tvSize = 35;
			}
		}
		else if (mYear == 2016) {
			if (mMonth == 1 || mMonth == 7 || mMonth == 10) {
				tvSize = 42;
			}
			else {
				tvSize = 35;
			}
		}
		else if (mYear == 2017) {
			if (mMonth == 4 || mMonth == 7 || mMonth == 12) {
				tvSize = 42;
			}
			else {
				tvSize = 35;
			}
		}
		else {
			if (Util.isSixWeekMonth(mYear, mMonth)) {
				tvSize = 42;
			}
			else {
				tvSize = 35;
			}
		}

		// Applied only when Util.osAbove21() is true. setTextColorBlack and setTextColorWhite read
		// tvSize, so tvSize has to be assigned before this block.
		if (Util.osAbove21()) {
			if (colorWidgetText == Global.WIDGET_TEXT_BLACK) {
				setTextColorBlack();
			}
			else {
				setTextColorWhite();
			}
			setBackgroundColor(colorWidget);
		}
		// Only 2015 to 2018 have month tables here. For other years the calendar gives
		// monthStartIndex, daysOfMonth and startDayOfYear, and HolidayList's fallback vHoliday.
		if (mYear == 2015) {
			initMonthData2015();
		}
		else if (mYear == 2016) {
			initMonthData2016();
		}
		else if (mYear == 2017) {
			initMonthData2017();
		}
		else if (mYear == 2018) {
			// For this year the layout and tvSize come from Util.isSixWeekMonth, while the month
			// fields come from the table.
			initMonthData2018();
		}
		else {
			// HolidayList fills vHoliday before the Util calls set the three month fields.
			HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
			monthStartIndex = Util.getMonthStartIndex(mYear, mMonth);
			daysOfMonth = Util.getDaysOfMonth(mYear, mMonth);
			startDayOfYear = Util.convDayOfYear(mYear, 1, mMonth);
		}
		// Order matters: setScreen sets base text and background for every cell, markToday then
		// recolours one cell, and markHoliday runs last, so its red, green or blue text wins. A
		// holiday that is also today keeps the yellow background but gets holiday-coloured text.
		setScreen();
		markToday();
		markHoliday();
		// Title text comes from yyyymm, so it matches the month drawn even when scrolled.
		views.setTextViewText(R.id.tvDate, Util.convYYYYMMtoMMMyyyy(yyyymm));

	    // A tap anywhere on the widget layout opens the MonthView activity in a new task.
	    Intent intent = new Intent(Intent.ACTION_MAIN, null);
	    intent.addCategory(Intent.CATEGORY_LAUNCHER);
	    ComponentName cn = new ComponentName("com.app.MLCalendarOnlyChinese", "com.app.MLCalendarOnlyChinese.MonthView");
	    intent.setComponent(cn);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
	    views.setOnClickPendingIntent(R.id.month_widget_layout, pendingIntent); 
	    // The arrow buttons send broadcasts to the extra-large provider with the CLICK_NEXT or
	    // CLICK_PREV action; the two differ only by action.
	    views.setOnClickPendingIntent(R.id.btnRight, getPendingSelfIntent(context, Global.CLICK_NEXT));
	    views.setOnClickPendingIntent(R.id.btnLeft, getPendingSelfIntent(context, Global.CLICK_PREV));
	    
		// Updates by ComponentName, so every instance of this provider gets the same views, not
		// only mAppWidgetId.
		ComponentName thisWidget = new ComponentName(context, HKcalWidgetProviderExtraLarge.class);
	    appWidgetManager.updateAppWidget(thisWidget, views);
	
		AlarmManager am;
		Calendar cal = null;
		
		// schedule the next refresh in an hour, or at midnight in the last hour of the day
		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// In the 23rd hour the target is Util.getTomorrow(); otherwise it is 3600 seconds from
		// now.
		if ( Util.getHour() == 23) {
			cal = Util.getTomorrow();
		}
		else {
			cal = Util.getTimeAfterInSecs(3600);
		}
		Intent alarmIntent = new Intent(context, WidgetUpdateReceiverExtraLarge.class);
		// Request code 1 with FLAG_ONE_SHOT; setting an alarm with an equal PendingIntent replaces
		// the earlier one, so repeated redraws leave one pending refresh.
		PendingIntent pi = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
		// RTC alarms do not wake the device; a refresh due during sleep is delivered once the
		// device wakes.
		am.set(AlarmManager.RTC, cal.getTimeInMillis(), pi);
	}
	
	
	/**
	 * Per-month table: holidays come from HolidayList, the rest is fixed. A month outside 1 to 12
	 * leaves the previous values in place. Example for month 5: day 1 at cell 5, and 5+31 = 36
	 * cells are needed, which is why tvSize is 42 for this month.
	 */
	public static void initMonthData2015() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		switch (mMonth) {
			case 1:
				monthStartIndex = 4; daysOfMonth = 31; startDayOfYear = 1;
				break;
			case 2:
				// startDayOfYear grows by the previous month's length: 1, then 1+31 = 32, then
				// 32+28 = 60.
				monthStartIndex = 0; daysOfMonth = 28; startDayOfYear = 32;
				break;
			case 3:
				monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 60;
				break;
			case 4:
				monthStartIndex = 3; daysOfMonth = 30; startDayOfYear = 91;
				break;
			case 5:
				monthStartIndex = 5; daysOfMonth = 31; startDayOfYear = 121;
				break;
			case 6:
				monthStartIndex = 1; daysOfMonth = 30; startDayOfYear = 152;
				break;
			case 7:
				monthStartIndex = 3; daysOfMonth = 31; startDayOfYear = 182;
				break;
			case 8:
				monthStartIndex = 6; daysOfMonth = 31; startDayOfYear = 213;
				break;
			case 9:
				monthStartIndex = 2; daysOfMonth = 30; startDayOfYear = 244;
				break;
			case 10:
				monthStartIndex = 4; daysOfMonth = 31; startDayOfYear = 274;
				break;
			case 11:
				monthStartIndex = 0; daysOfMonth = 30; startDayOfYear = 305;
				break;
			case 12:
				monthStartIndex = 2; daysOfMonth = 31; startDayOfYear = 335;
				break;
		}
	}
	
	/**
	 * Same table form; with a 29-day month 2, March starts at day 1+31+29 = 61 and every later
	 * month is one higher than in a 28-day year.
	 */
	public static void initMonthData2016() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		switch (mMonth) {
			case 1:
				monthStartIndex = 5; daysOfMonth = 31; startDayOfYear = 1;
				break;
			case 2:
				monthStartIndex = 1; daysOfMonth = 29; startDayOfYear = 32;
				break;
			case 3:
				monthStartIndex = 2; daysOfMonth = 31; startDayOfYear = 61;
				break;
			case 4:
				monthStartIndex = 5; daysOfMonth = 30; startDayOfYear = 92;
				break;
			case 5:
				monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 122;
				break;
			case 6:
				monthStartIndex = 3; daysOfMonth = 30; startDayOfYear = 153;
				break;
			case 7:
				monthStartIndex = 5; daysOfMonth = 31; startDayOfYear = 183;
				break;
			case 8:
				monthStartIndex = 1; daysOfMonth = 31; startDayOfYear = 214;
				break;
			case 9:
				monthStartIndex = 4; daysOfMonth = 30; startDayOfYear = 245;
				break;
			case 10:
				// Day 1 at cell 6 with 31 days needs 37 cells, matching month 10 in this year's
				// 42-cell list.
				monthStartIndex = 6; daysOfMonth = 31; startDayOfYear = 275;
				break;
			case 11:
				monthStartIndex = 2; daysOfMonth = 30; startDayOfYear = 306;
				break;
			case 12:
				monthStartIndex = 4; daysOfMonth = 31; startDayOfYear = 336;
				break;
		}
	}
	
	/**
	 * Same table form; month 12 starts at cell 5 with 31 days, needing 36 cells, which matches
	 * month 12 in this year's 42-cell list.
	 */
	public static void initMonthData2017() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		switch (mMonth) {
			case 1:
				monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 1;
				break;
			case 2:
				monthStartIndex = 3; daysOfMonth = 28; startDayOfYear = 32;
				break;
			case 3:
				monthStartIndex = 3; daysOfMonth = 31; startDayOfYear = 60;
				break;
			case 4:
				monthStartIndex = 6; daysOfMonth = 30; startDayOfYear = 91;
				break;
			case 5:
				monthStartIndex = 1; daysOfMonth = 31; startDayOfYear = 121;
				break;
			case 6:
				monthStartIndex = 4; daysOfMonth = 30; startDayOfYear = 152;
				break;
			case 7:
				monthStartIndex = 6; daysOfMonth = 31; startDayOfYear = 182;
				break;
			case 8:
				monthStartIndex = 2; daysOfMonth = 31; startDayOfYear = 213;
				break;
			case 9:
				monthStartIndex = 5; daysOfMonth = 30; startDayOfYear = 244;
				break;
			case 10:
				monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 274;
				break;
			case 11:
				monthStartIndex = 3; daysOfMonth = 30; startDayOfYear = 305;
				break;
			case 12:
				monthStartIndex = 5; daysOfMonth = 31; startDayOfYear = 335;
				break;
		}
	}
	
	/**
	 * Same table form for the last year with fixed data; cell counts for it come from
	 * Util.isSixWeekMonth.
	 */
	public static void initMonthData2018() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		switch (mMonth) {
			case 1:
				monthStartIndex = 1; daysOfMonth = 31; startDayOfYear = 1;
				break;
			case 2:
				monthStartIndex = 4; daysOfMonth = 28; startDayOfYear = 32;
				break;
			case 3:
				monthStartIndex = 4; daysOfMonth = 31; startDayOfYear = 60;
				break;
			case 4:
				monthStartIndex = 0; daysOfMonth = 30; startDayOfYear = 91;
				break;
			case 5:
				monthStartIndex = 2; daysOfMonth = 31; startDayOfYear = 121;
				break;
			case 6:
				monthStartIndex = 5; daysOfMonth = 30; startDayOfYear = 152;
				break;
			case 7:
				monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 182;
				break;
			case 8:
				monthStartIndex = 3; daysOfMonth = 31; startDayOfYear = 213;
				break;
			case 9:
				monthStartIndex = 6; daysOfMonth = 30; startDayOfYear = 244;
				break;
			case 10:
				monthStartIndex = 1; daysOfMonth = 31; startDayOfYear = 274;
				break;
			case 11:
				monthStartIndex = 4; daysOfMonth = 30; startDayOfYear = 305;
				break;
			case 12:
				monthStartIndex = 6; daysOfMonth = 31; startDayOfYear = 335;
				break;
		}
	}
	
	/**
	 * Fills three ranges of cells: leading blanks, days, trailing blanks up to tvSize. Example
	 * with monthStartIndex 2, daysOfMonth 30 and tvSize 35: cells 0-1 blank, cells 2-31 show days
	 * 1-30, cells 32-34 blank.
	 */
	public static void setScreen() {
		int colorBg, colorFg;
		// Foreground is black only when black text is chosen and Util.osAbove21() holds; in every
		// other case day numbers are white.
		if (colorWidgetText == Global.WIDGET_TEXT_BLACK && Util.osAbove21()) {
			colorBg = colorWidget; colorFg = Color.BLACK;
		}
		else {
			colorBg = colorWidget; colorFg = Color.WHITE;
		}

		for (int i = 0; i < monthStartIndex; i++) {
			setViewText(i, "  ");
			// Blank cells take the widget background colour as their text colour, so their two
			// spaces stay invisible.
			setTextColor(i, colorBg);
			if (Util.osAbove21()) {
				setViewBackground(i, Color.TRANSPARENT);
			}
		}
		for (int i = monthStartIndex; i < monthStartIndex + daysOfMonth; i++) {
			int day = i-monthStartIndex+1;
			String sDay;
			// Single-digit days get a leading space so all days are two characters wide, e.g. 7
			// becomes " 7".
			if (day > 9) {
				sDay = String.valueOf(day);
			}
			else {
				sDay = " " + String.valueOf(day); 
			}
			setViewText(i, sDay);
			setTextColor(i, colorFg);
			if (Util.osAbove21()) {
				setViewBackground(i, Color.TRANSPARENT);
			}
		}
		// Indices above 41 would be ignored by the helper switches, so a month that overruns
		// tvSize only loses cells, it does not fail.
		for (int i = monthStartIndex + daysOfMonth; i < tvSize; i++) {
			setViewText(i, "  ");
			setTextColor(i, colorBg);
			if (Util.osAbove21()) {
				setViewBackground(i, Color.TRANSPARENT);
			}
		}
	}
	
	/**
	 * Marks today only when the displayed month is the current month and today's day-of-year falls
	 * inside it. Example: startDayOfYear 61, monthStartIndex 2, day-of-year 75 gives cell 75-61+2
	 * = 16, which shows day 15.
	 */
	public static void markToday() {
		dayOfYear = Util.getDayOfYear(); dayOfMonth = Util.getDayOfMonth();
		if (mYear == mCurYear && mMonth == mCurMonth
				&& dayOfYear >= startDayOfYear &&
				 dayOfYear < startDayOfYear + daysOfMonth) {
			todayViewIdx = dayOfYear-startDayOfYear + monthStartIndex;
			// With Util.osAbove21() true, today gets black text on a yellow background; otherwise
			// only the text turns yellow.
			if (Util.osAbove21()) {
				setTextColor(todayViewIdx, Color.BLACK);
				setViewBackground(todayViewIdx, Color.YELLOW);
			}
			else {
				setTextColor(todayViewIdx, Color.YELLOW);
			}
		}
	}
	
	/**
	 * Restores the marked cell to white text and, when Util.osAbove21() holds, a transparent
	 * background, whatever text colour is chosen, then clears todayViewIdx; it does nothing while
	 * the index is -1.
	 */
	public static void unmarkToday() {
		if (todayViewIdx >= 0) {
			if (Util.osAbove21()) {
				setTextColor(todayViewIdx, Color.WHITE);
				setViewBackground(todayViewIdx, Color.TRANSPARENT);
			}
			else {
				setTextColor(todayViewIdx, Color.WHITE);
			}
			todayViewIdx = -1;
		}
	}
	
	/**
	 * Colours the first grid column and the holiday days red, then applies fixed per-month green
	 * and blue cells; as these calls come last, they override both red and the today text colour.
	 */
	public static void markHoliday() {
		// Cell 0 holds day 1 only when no blanks precede it; otherwise it stays in the hidden
		// blank colour.
		if (monthStartIndex == 0) {
			setTextColor(0, Color.RED);
		}
		// With at most 6 leading blanks, cells 7, 14, 21 and 28 always hold a day, so they can be
		// coloured with no check.
		setTextColor(7, Color.RED); setTextColor(14, Color.RED); setTextColor(21, Color.RED); setTextColor(28, Color.RED);
		// Cell 35 exists only in the 42-cell layout.
		if (tvSize > 35) setTextColor(35, Color.RED);
		for (int i = 0; i < vHoliday.size(); i++) {
			int holiday = vHoliday.get(i);
			// Day numbers become cells by the same offset as setScreen, e.g. day 25 with
			// monthStartIndex 4 lands in cell 28.
			setTextColor(monthStartIndex+holiday-1, Color.RED);
		}
		// These lists give raw cell indices, not day numbers, so each one depends on that month's
		// monthStartIndex; a cell shows day index - monthStartIndex + 1.
		if (mYear == 2016) {
			if (mMonth == 1) {
				setTextColor(18, Global.COLOR_GREEN); setTextColor(29, Global.COLOR_GREEN); }
			else if (mMonth == 2) {
				setTextColor(1, Global.COLOR_GREEN);
			}
			else if (mMonth == 3) {
				setTextColor(5, Global.COLOR_GREEN); setTextColor(24, Global.COLOR_GREEN); setTextColor(26, Global.COLOR_GREEN);
			}
			else if (mMonth == 4) {
				setTextColor(19, Global.COLOR_GREEN); setTextColor(30, Global.COLOR_GREEN);
			}
			else if (mMonth == 5) {
				setTextColor(4, Global.COLOR_GREEN); setTextColor(6, Global.COLOR_GREEN); setTextColor(7, Global.COLOR_BLUE); 
				setTextColor(16, Global.COLOR_GREEN); setTextColor(29, Global.COLOR_GREEN); setTextColor(30, Global.COLOR_GREEN);
			}
			else if (mMonth == 6) {
				setTextColor(3, Global.COLOR_GREEN); setTextColor(4, Global.COLOR_GREEN); setTextColor(8, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_BLUE); setTextColor(24, Global.COLOR_GREEN);
			}
			else if (mMonth == 7) {
				setTextColor(12, Global.COLOR_GREEN); setTextColor(13, Global.COLOR_GREEN); setTextColor(26, Global.COLOR_GREEN);
			}
			else if (mMonth == 8) {
			}
			else if (mMonth == 9) {
				setTextColor(13, Global.COLOR_GREEN); setTextColor(16, Global.COLOR_GREEN);
			}
			else if (mMonth == 10) {
				setTextColor(6, Global.COLOR_GREEN); setTextColor(19, Global.COLOR_GREEN); setTextColor(29, Global.COLOR_GREEN);
			}
			else if (mMonth == 11) {
				setTextColor(12, Global.COLOR_GREEN); setTextColor(13, Global.COLOR_GREEN);
			}
		}
		else if (mYear == 2015) {
			if (mMonth == 1 || mMonth == 2 || mMonth == 3 || mMonth == 4) {
			}
			else if (mMonth == 5) {
				setTextColor(14, Global.COLOR_BLUE);
			}
			else if (mMonth == 6) {
				setTextColor(21, Global.COLOR_BLUE);
			}
			else if (mMonth == 7 || mMonth == 8 || mMonth == 9 || mMonth == 10 || mMonth == 11) {
				
			}
		}
		else if (mYear == 2017) {
			if (mMonth == 1) {
				setTextColor(13, Global.COLOR_GREEN); }
			else if (mMonth == 2) {
				setTextColor(3, Global.COLOR_GREEN); setTextColor(11, Global.COLOR_GREEN);
			}
			else if (mMonth == 3) {
				setTextColor(6, Global.COLOR_GREEN); setTextColor(25, Global.COLOR_GREEN);
			}
			else if (mMonth == 4) {
				setTextColor(19, Global.COLOR_GREEN); setTextColor(20, Global.COLOR_GREEN); setTextColor(29, Global.COLOR_GREEN); setTextColor(31, Global.COLOR_GREEN);
				
			}
			else if (mMonth == 5) {
				setTextColor(14, Global.COLOR_BLUE); setTextColor(17, Global.COLOR_GREEN); setTextColor(27, Global.COLOR_GREEN); 
				setTextColor(30, Global.COLOR_GREEN); setTextColor(31, Global.COLOR_GREEN);
			}
			else if (mMonth == 6) {
				setTextColor(4, Global.COLOR_GREEN); setTextColor(5, Global.COLOR_GREEN); setTextColor(15, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_BLUE);
			}
			else if (mMonth == 7) {
				setTextColor(12, Global.COLOR_GREEN); setTextColor(13, Global.COLOR_GREEN); setTextColor(27, Global.COLOR_GREEN);
			}
			else if (mMonth == 8) {
			}
			else if (mMonth == 9) {
				setTextColor(6, Global.COLOR_GREEN); setTextColor(13, Global.COLOR_GREEN); 
			}
			else if (mMonth == 10) {
				setTextColor(6, Global.COLOR_GREEN); setTextColor(12, Global.COLOR_GREEN); setTextColor(23, Global.COLOR_GREEN); setTextColor(25, Global.COLOR_GREEN);
			}
			else if (mMonth == 11) {
				setTextColor(5, Global.COLOR_GREEN); setTextColor(13, Global.COLOR_GREEN);
			}
			else if (mMonth == 12) {
				setTextColor(15, Global.COLOR_GREEN);
			}
		}
		else if (mYear == 2018) {
			if (mMonth == 1) {
				setTextColor(14, Global.COLOR_GREEN); setTextColor(21, Global.COLOR_GREEN); setTextColor(31, Global.COLOR_GREEN); }
			else if (mMonth == 2) {
				setTextColor(4, Global.COLOR_GREEN);
			}
			else if (mMonth == 3) {
				setTextColor(7, Global.COLOR_GREEN); setTextColor(26, Global.COLOR_GREEN); setTextColor(33, Global.COLOR_GREEN);
			}
			else if (mMonth == 4) {
				setTextColor(13, Global.COLOR_GREEN); setTextColor(14, Global.COLOR_GREEN); setTextColor(25, Global.COLOR_GREEN);
			}
			else if (mMonth == 5) {
				setTextColor(8, Global.COLOR_BLUE); setTextColor(14, Global.COLOR_GREEN); setTextColor(18, Global.COLOR_GREEN); 
				setTextColor(31, Global.COLOR_GREEN); setTextColor(32, Global.COLOR_GREEN); 
			}
			else if (mMonth == 6) {
				setTextColor(5, Global.COLOR_GREEN); setTextColor(6, Global.COLOR_GREEN); setTextColor(21, Global.COLOR_GREEN);
			}
			else if (mMonth == 7) {
				setTextColor(6, Global.COLOR_GREEN); setTextColor(13, Global.COLOR_GREEN); setTextColor(21, Global.COLOR_GREEN);
			}
			else if (mMonth == 8) {
				setTextColor(25, Global.COLOR_GREEN);
			}
			else if (mMonth == 9) {
				setTextColor(13, Global.COLOR_GREEN);
			}
			else if (mMonth == 10) {
				setTextColor(6, Global.COLOR_GREEN); setTextColor(12, Global.COLOR_GREEN); 
				setTextColor(15, Global.COLOR_GREEN); setTextColor(24, Global.COLOR_GREEN);
			}
			else if (mMonth == 11) {
				setTextColor(5, Global.COLOR_GREEN); setTextColor(14, Global.COLOR_GREEN); setTextColor(15, Global.COLOR_GREEN);
			}
			else if (mMonth == 12) {
				setTextColor(16, Global.COLOR_GREEN);
			}
		}
	}
	
	/**
	 * Maps cell index 0..41 to monthView1..monthView42; any other index is ignored.
	 */
	public static void setViewText(int idx, String day) {
		switch (idx) {
			case 0: views.setTextViewText(R.id.monthView1, day); break;
			case 1: views.setTextViewText(R.id.monthView2, day); break;
			case 2: views.setTextViewText(R.id.monthView3, day); break;
			case 3: views.setTextViewText(R.id.monthView4, day); break;
			case 4: views.setTextViewText(R.id.monthView5, day); break;
			case 5: views.setTextViewText(R.id.monthView6, day); break;
			case 6: views.setTextViewText(R.id.monthView7, day); break;
			case 7: views.setTextViewText(R.id.monthView8, day); break;
			case 8: views.setTextViewText(R.id.monthView9, day); break;
			case 9: views.setTextViewText(R.id.monthView10, day); break;
			case 10: views.setTextViewText(R.id.monthView11, day); break;
			case 11: views.setTextViewText(R.id.monthView12, day); break;
			case 12: views.setTextViewText(R.id.monthView13, day); break;
			case 13: views.setTextViewText(R.id.monthView14, day); break;
			case 14: views.setTextViewText(R.id.monthView15, day); break;
			case 15: views.setTextViewText(R.id.monthView16, day); break;
			case 16: views.setTextViewText(R.id.monthView17, day); break;
			case 17: views.setTextViewText(R.id.monthView18, day); break;
			case 18: views.setTextViewText(R.id.monthView19, day); break;
			case 19: views.setTextViewText(R.id.monthView20, day); break;
			case 20: views.setTextViewText(R.id.monthView21, day); break;
			case 21: views.setTextViewText(R.id.monthView22, day); break;
			case 22: views.setTextViewText(R.id.monthView23, day); break;
			case 23: views.setTextViewText(R.id.monthView24, day); break;
			case 24: views.setTextViewText(R.id.monthView25, day); break;
			case 25: views.setTextViewText(R.id.monthView26, day); break;
			case 26: views.setTextViewText(R.id.monthView27, day); break;
			case 27: views.setTextViewText(R.id.monthView28, day); break;
			case 28: views.setTextViewText(R.id.monthView29, day); break;
			case 29: views.setTextViewText(R.id.monthView30, day); break;
			case 30: views.setTextViewText(R.id.monthView31, day); break;
			case 31: views.setTextViewText(R.id.monthView32, day); break;
			case 32: views.setTextViewText(R.id.monthView33, day); break;
			case 33: views.setTextViewText(R.id.monthView34, day); break;
			case 34: views.setTextViewText(R.id.monthView35, day); break;
			case 35: views.setTextViewText(R.id.monthView36, day); break;
			case 36: views.setTextViewText(R.id.monthView37, day); break;
			case 37: views.setTextViewText(R.id.monthView38, day); break;
			case 38: views.setTextViewText(R.id.monthView39, day); break;
			case 39: views.setTextViewText(R.id.monthView40, day); break;
			case 40: views.setTextViewText(R.id.monthView41, day); break;
			case 41: views.setTextViewText(R.id.monthView42, day); break;
		}
	}
	
	/**
	 * Same index mapping as setViewText, setting text colour; other indices are ignored.
	 */
	public static void setTextColor(int idx, int color) {
		switch (idx) {
			case 0: views.setTextColor(R.id.monthView1, color); break;
			case 1: views.setTextColor(R.id.monthView2, color); break;
			case 2: views.setTextColor(R.id.monthView3, color); break;
			case 3: views.setTextColor(R.id.monthView4, color); break;
			case 4: views.setTextColor(R.id.monthView5, color); break;
			case 5: views.setTextColor(R.id.monthView6, color); break;
			case 6: views.setTextColor(R.id.monthView7, color); break;
			case 7: views.setTextColor(R.id.monthView8, color); break;
			case 8: views.setTextColor(R.id.monthView9, color); break;
			case 9: views.setTextColor(R.id.monthView10, color); break;
			case 10: views.setTextColor(R.id.monthView11, color); break;
			case 11: views.setTextColor(R.id.monthView12, color); break;
			case 12: views.setTextColor(R.id.monthView13, color); break;
			case 13: views.setTextColor(R.id.monthView14, color); break;
			case 14: views.setTextColor(R.id.monthView15, color); break;
			case 15: views.setTextColor(R.id.monthView16, color); break;
			case 16: views.setTextColor(R.id.monthView17, color); break;
			case 17: views.setTextColor(R.id.monthView18, color); break;
			case 18: views.setTextColor(R.id.monthView19, color); break;
			case 19: views.setTextColor(R.id.monthView20, color); break;
			case 20: views.setTextColor(R.id.monthView21, color); break;
			case 21: views.setTextColor(R.id.monthView22, color); break;
			case 22: views.setTextColor(R.id.monthView23, color); break;
			case 23: views.setTextColor(R.id.monthView24, color); break;
			case 24: views.setTextColor(R.id.monthView25, color); break;
			case 25: views.setTextColor(R.id.monthView26, color); break;
			case 26: views.setTextColor(R.id.monthView27, color); break;
			case 27: views.setTextColor(R.id.monthView28, color); break;
			case 28: views.setTextColor(R.id.monthView29, color); break;
			case 29: views.setTextColor(R.id.monthView30, color); break;
			case 30: views.setTextColor(R.id.monthView31, color); break;
			case 31: views.setTextColor(R.id.monthView32, color); break;
			case 32: views.setTextColor(R.id.monthView33, color); break;
			case 33: views.setTextColor(R.id.monthView34, color); break;
			case 34: views.setTextColor(R.id.monthView35, color); break;
			case 35: views.setTextColor(R.id.monthView36, color); break;
			case 36: views.setTextColor(R.id.monthView37, color); break;
			case 37: views.setTextColor(R.id.monthView38, color); break;
			case 38: views.setTextColor(R.id.monthView39, color); break;
			case 39: views.setTextColor(R.id.monthView40, color); break;
			case 40: views.setTextColor(R.id.monthView41, color); break;
			case 41: views.setTextColor(R.id.monthView42, color); break;
		}
	}
	
	/**
	 * Sets a cell's background through RemoteViews' reflective setInt call with
	 * setBackgroundColor; indices outside 0..41 are ignored.
	 */
	private static void setViewBackground(int idx, int color) {
		switch (idx) {
			case 0:	views.setInt(R.id.monthView1, "setBackgroundColor", color); break;
			case 1: views.setInt(R.id.monthView2, "setBackgroundColor", color); break;
			case 2: views.setInt(R.id.monthView3, "setBackgroundColor", color); break;
			case 3:  views.setInt(R.id.monthView4, "setBackgroundColor", color); break;
			case 4: views.setInt(R.id.monthView5, "setBackgroundColor", color); break;
			case 5:  views.setInt(R.id.monthView6, "setBackgroundColor", color); break;
			case 6:  views.setInt(R.id.monthView7, "setBackgroundColor", color); break;
			case 7:  views.setInt(R.id.monthView8, "setBackgroundColor", color); break;
			case 8: views.setInt(R.id.monthView9, "setBackgroundColor", color); break;
			case 9: views.setInt(R.id.monthView10, "setBackgroundColor", color); break;
			case 10: views.setInt(R.id.monthView11, "setBackgroundColor", color); break;
			case 11:  views.setInt(R.id.monthView12, "setBackgroundColor", color); break;
			case 12: views.setInt(R.id.monthView13, "setBackgroundColor", color); break;
			case 13:  views.setInt(R.id.monthView14, "setBackgroundColor", color); break;
			case 14:  views.setInt(R.id.monthView15, "setBackgroundColor", color); break;
			case 15: views.setInt(R.id.monthView16, "setBackgroundColor", color); break;
			case 16: views.setInt(R.id.monthView17, "setBackgroundColor", color); break;
			case 17: views.setInt(R.id.monthView18, "setBackgroundColor", color); break;
			case 18:  views.setInt(R.id.monthView19, "setBackgroundColor", color); break;
			case 19: views.setInt(R.id.monthView20, "setBackgroundColor", color); break;
			case 20:  views.setInt(R.id.monthView21, "setBackgroundColor", color); break;
			case 21: views.setInt(R.id.monthView22, "setBackgroundColor", color); break;
			case 22:  views.setInt(R.id.monthView23, "setBackgroundColor", color); break;
			case 23:  views.setInt(R.id.monthView24, "setBackgroundColor", color); break;
			case 24: views.setInt(R.id.monthView25, "setBackgroundColor", color); break;
			case 25:  views.setInt(R.id.monthView26, "setBackgroundColor", color); break;
			case 26:  views.setInt(R.id.monthView27, "setBackgroundColor", color); break;
			case 27: views.setInt(R.id.monthView28, "setBackgroundColor", color); break;
			case 28: views.setInt(R.id.monthView29, "setBackgroundColor", color); break;
			case 29: views.setInt(R.id.monthView30, "setBackgroundColor", color); break;
			case 30:  views.setInt(R.id.monthView31, "setBackgroundColor", color); break;
			case 31:  views.setInt(R.id.monthView32, "setBackgroundColor", color); break;
			case 32: views.setInt(R.id.monthView33, "setBackgroundColor", color); break;
			case 33: views.setInt(R.id.monthView34, "setBackgroundColor", color); break;
			case 34: views.setInt(R.id.monthView35, "setBackgroundColor", color); break;
			case 35: views.setInt(R.id.monthView36, "setBackgroundColor", color); break;
			case 36: views.setInt(R.id.monthView37, "setBackgroundColor", color); break;
			case 37: views.setInt(R.id.monthView38, "setBackgroundColor", color); break;
			case 38: views.setInt(R.id.monthView39, "setBackgroundColor", color); break;
			case 39: views.setInt(R.id.monthView40, "setBackgroundColor", color); break;
			case 40: views.setInt(R.id.monthView41, "setBackgroundColor", color); break;
			case 41: views.setInt(R.id.monthView42, "setBackgroundColor", color); break;
		}
	}
	
	/**
	 * Same mapping, applying a drawable resource id through setBackgroundResource instead of a
	 * colour.
	 */
	private static void setViewBackgroundResource(int idx, int resId) {
		switch (idx) {
			case 0:	views.setInt(R.id.monthView1, "setBackgroundResource", resId); break;
			case 1: views.setInt(R.id.monthView2, "setBackgroundResource", resId); break;
			case 2: views.setInt(R.id.monthView3, "setBackgroundResource", resId); break;
			case 3:  views.setInt(R.id.monthView4, "setBackgroundResource", resId); break;
			case 4: views.setInt(R.id.monthView5, "setBackgroundResource", resId); break;
			case 5:  views.setInt(R.id.monthView6, "setBackgroundResource", resId); break;
			case 6:  views.setInt(R.id.monthView7, "setBackgroundResource", resId); break;
			case 7:  views.setInt(R.id.monthView8, "setBackgroundResource", resId); break;
			case 8: views.setInt(R.id.monthView9, "setBackgroundResource", resId); break;
			case 9: views.setInt(R.id.monthView10, "setBackgroundResource", resId); break;
			case 10: views.setInt(R.id.monthView11, "setBackgroundResource", resId); break;
			case 11:  views.setInt(R.id.monthView12, "setBackgroundResource", resId); break;
			case 12: views.setInt(R.id.monthView13, "setBackgroundResource", resId); break;
			case 13:  views.setInt(R.id.monthView14, "setBackgroundResource", resId); break;
			case 14:  views.setInt(R.id.monthView15, "setBackgroundResource", resId); break;
			case 15: views.setInt(R.id.monthView16, "setBackgroundResource", resId); break;
			case 16: views.setInt(R.id.monthView17, "setBackgroundResource", resId); break;
			case 17: views.setInt(R.id.monthView18, "setBackgroundResource", resId); break;
			case 18:  views.setInt(R.id.monthView19, "setBackgroundResource", resId); break;
			case 19: views.setInt(R.id.monthView20, "setBackgroundResource", resId); break;
			case 20:  views.setInt(R.id.monthView21, "setBackgroundResource", resId); break;
			case 21: views.setInt(R.id.monthView22, "setBackgroundResource", resId); break;
			case 22:  views.setInt(R.id.monthView23, "setBackgroundResource", resId); break;
			case 23:  views.setInt(R.id.monthView24, "setBackgroundResource", resId); break;
			case 24: views.setInt(R.id.monthView25, "setBackgroundResource", resId); break;
			case 25:  views.setInt(R.id.monthView26, "setBackgroundResource", resId); break;
			case 26:  views.setInt(R.id.monthView27, "setBackgroundResource", resId); break;
			case 27: views.setInt(R.id.monthView28, "setBackgroundResource", resId); break;
			case 28: views.setInt(R.id.monthView29, "setBackgroundResource", resId); break;
			case 29: views.setInt(R.id.monthView30, "setBackgroundResource", resId); break;
			case 30:  views.setInt(R.id.monthView31, "setBackgroundResource", resId); break;
			case 31:  views.setInt(R.id.monthView32, "setBackgroundResource", resId); break;
			case 32: views.setInt(R.id.monthView33, "setBackgroundResource", resId); break;
			case 33: views.setInt(R.id.monthView34, "setBackgroundResource", resId); break;
			case 34: views.setInt(R.id.monthView35, "setBackgroundResource", resId); break;
			case 35: views.setInt(R.id.monthView36, "setBackgroundResource", resId); break;
			case 36: views.setInt(R.id.monthView37, "setBackgroundResource", resId); break;
			case 37: views.setInt(R.id.monthView38, "setBackgroundResource", resId); break;
			case 38: views.setInt(R.id.monthView39, "setBackgroundResource", resId); break;
			case 39: views.setInt(R.id.monthView40, "setBackgroundResource", resId); break;
			case 40: views.setInt(R.id.monthView41, "setBackgroundResource", resId); break;
			case 41: views.setInt(R.id.monthView42, "setBackgroundResource", resId); break;
		}
	}
	
	/**
	 * Dark-on-light theme: black arrow images, black title, and black weekday labels and cells.
	 */
	private static void setTextColorBlack() {
		views.setInt(R.id.btnLeft, "setImageResource", R.drawable.arrow_left_black);
		views.setInt(R.id.btnRight, "setImageResource", R.drawable.arrow_right_black);
		views.setTextColor(R.id.tvDate, Color.BLACK);
		setTextColor(Color.BLACK);
	}

	/**
	 * Light-on-dark theme with the white arrow images and white text.
	 */
	private static void setTextColorWhite() {
		views.setInt(R.id.btnLeft, "setImageResource", R.drawable.arrow_left_white);
		views.setInt(R.id.btnRight, "setImageResource", R.drawable.arrow_right_white);
		views.setTextColor(R.id.tvDate, Color.WHITE);
		setTextColor(Color.WHITE);
	}

	/**
	 * Colours the seven weekday labels and the day cells. Cells 36 to 42 are touched only when
	 * tvSize is 42, so tvSize must be set first; setScreen later overrides each cell colour
	 * anyway.
	 */
	private static void setTextColor(int color) {
		views.setTextColor(R.id.monthLabel1, color); views.setTextColor(R.id.monthLabel2, color); 
		views.setTextColor(R.id.monthLabel3, color); views.setTextColor(R.id.monthLabel4, color); 
		views.setTextColor(R.id.monthLabel5, color); views.setTextColor(R.id.monthLabel6, color); 
		views.setTextColor(R.id.monthLabel7, color);
		views.setTextColor(R.id.monthView1, color); views.setTextColor(R.id.monthView2, color);
		views.setTextColor(R.id.monthView3, color); views.setTextColor(R.id.monthView4, color);
		views.setTextColor(R.id.monthView5, color); views.setTextColor(R.id.monthView6, color);
		views.setTextColor(R.id.monthView7, color); views.setTextColor(R.id.monthView8, color); 
		views.setTextColor(R.id.monthView9, color); views.setTextColor(R.id.monthView10, color);
		views.setTextColor(R.id.monthView11, color); views.setTextColor(R.id.monthView12, color);
		views.setTextColor(R.id.monthView13, color); views.setTextColor(R.id.monthView14, color);
		views.setTextColor(R.id.monthView15, color); views.setTextColor(R.id.monthView16, color);
		views.setTextColor(R.id.monthView17, color); views.setTextColor(R.id.monthView18, color);
		views.setTextColor(R.id.monthView19, color); views.setTextColor(R.id.monthView20, color);
		views.setTextColor(R.id.monthView21, color); views.setTextColor(R.id.monthView22, color);
		views.setTextColor(R.id.monthView23, color); views.setTextColor(R.id.monthView24, color);
		views.setTextColor(R.id.monthView25, color); views.setTextColor(R.id.monthView26, color);
		views.setTextColor(R.id.monthView27, color); views.setTextColor(R.id.monthView28, color);
		views.setTextColor(R.id.monthView29, color); views.setTextColor(R.id.monthView30, color);
		views.setTextColor(R.id.monthView31, color); views.setTextColor(R.id.monthView32, color);
		views.setTextColor(R.id.monthView33, color); views.setTextColor(R.id.monthView34, color);
		views.setTextColor(R.id.monthView35, color);
		if (tvSize == 42) {
			views.setTextColor(R.id.monthView36, color); views.setTextColor(R.id.monthView37, color); 
			views.setTextColor(R.id.monthView38, color); views.setTextColor(R.id.monthView39, color);
			views.setTextColor(R.id.monthView40, color); views.setTextColor(R.id.monthView41, color);
			views.setTextColor(R.id.monthView42, color); 
		}
	}
	
	/**
	 * Colours the widget's top_layout container; callers pass colorWidget.
	 */
	private static void setBackgroundColor(int color) {
		views.setInt(R.id.top_layout, "setBackgroundColor", color);
	}

	

	/**
	 * No-op; the activity implements IReportBack only to pass itself as the target.
	 */
	@Override
	public void reportBack(String tag, String msg) {
	}
	
	

	
	/**
	 * Loads shared settings; language and country go into Global, so other code reading Global
	 * sees them too, and language selects the layout pair.
	 */
	public static void getPref(Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		Global.language = myPrefs.getInt("language", Global.CHN);
		Global.country = myPrefs.getString("country", "ML");
		colorWidget = myPrefs.getInt("colorwidget", Global.DEFAULT_COLOR_WIDGET);
		colorWidgetText = myPrefs.getInt("colorwidgettext", Global.WIDGET_TEXT_WHITE);
		yyyymm = myPrefs.getInt("widgetmonth", 0);
		widgetAction = myPrefs.getInt("widgetaction", Global.WIDGETACTION_UPDATE);

		// the older widget colour setting overrides the colour preferences
		int oldWidgetColor = myPrefs.getInt("widgetcolor", Global.WIDGET_BLACK); 
		if ( oldWidgetColor == Global.WIDGET_BLACK ) { colorWidget = Color.BLACK; colorWidgetText = Global.WIDGET_TEXT_WHITE; }
		else if ( oldWidgetColor == Global.WIDGET_WHITE ) { colorWidget = Color.WHITE; colorWidgetText = Global.WIDGET_TEXT_BLACK; }

	}
	
	/**
	 * Saves the shown month and resets the action to update, so a scroll is honoured once; commit
	 * writes synchronously before drawing continues.
	 */
	public static void storePref(Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putInt("widgetaction", Global.WIDGETACTION_UPDATE);
		editor.putInt("widgetmonth", yyyymm);
		editor.commit();
	}

	/**
	 * Builds an explicit broadcast to the extra-large provider; both arrows use request code 0,
	 * but their differing actions keep the two PendingIntents distinct.
	 */
	public static PendingIntent getPendingSelfIntent(Context context, String action) {
		Intent intent = new Intent(context, HKcalWidgetProviderExtraLarge.class);
	    intent.setAction(action);
	    return PendingIntent.getBroadcast(context, 0, intent, 0);
	} 
	
}
