/*
 * Builds a month-grid calendar home-screen widget, pushes it to every instance of
 * HKcalWidgetProvider and sets an alarm for the next refresh. The activity reads the widget id
 * from its launch intent, renders once through updateAppWidget and returns the id as its result.
 * updateAppWidget is public and static: it loads preferences, picks the month to show (a scrolled
 * month saved in preferences, or the current one) and chooses a five- or six-row layout. It then
 * fills static fields with the month's start column, length and holidays, from year tables for
 * 2015 to 2018 or from Util for other years, and paints the grid through setScreen, markToday and
 * markHoliday. These helpers take no parameters and share all state through static fields and the
 * single static RemoteViews, so each one relies on the fields set before it is called. Finally it
 * attaches click intents, pushes the views and schedules a one-shot alarm to run the refresh
 * again.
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

public class ConfigureWidgetActivity extends Activity implements IReportBack{
	private static String tag = "ConfigureWidgetActivity";
	
	/**
	 * RemoteViews under construction for the current update; replaced by a new instance each time
	 * updateAppWidget runs, and written by every index-based helper below.
	 */
	private static RemoteViews views;
	/**
	 * Loaded from preferences by getPref; when it equals Global.WIDGETACTION_SCROLL,
	 * updateAppWidget shows the month saved in yyyymm instead of the current month.
	 */
	private static int widgetAction = 0;
	/**
	 * Year and month (1 to 12) the widget is showing, which may differ from mCurYear and mCurMonth
	 * after a scroll.
	 */
	private static int	mYear;
	private static int	mMonth;
	/**
	 * Grid column of the 1st of the month. The tables' comments map 0 to Sunday and 6 to Saturday,
	 * so day d sits in cell monthStartIndex + d - 1.
	 */
	private static int	monthStartIndex = 0;
	/**
	 * Number of days in the shown month; setScreen writes day numbers into cells monthStartIndex
	 * to monthStartIndex + daysOfMonth - 1.
	 */
	private static int	daysOfMonth = 31;
	/**
	 * Today's day of the year, taken from Util in markToday and compared with startDayOfYear.
	 */
	private static int	dayOfYear;
	private static int	dayOfMonth;
	/**
	 * Day of the year of the shown month's 1st, for example 32 for February in every year;
	 * markToday subtracts it from today's day of year.
	 */
	private static int startDayOfYear = 1;
	/**
	 * Today's year and month, refreshed from Util at the start of each update.
	 */
	private static int mCurYear;
	private static int mCurMonth;
	/**
	 * Number of day cells in use, 35 or 42. setScreen blanks cells up to this limit, and the
	 * colour helpers use it to decide whether the sixth row exists.
	 */
	private static int tvSize;
	/**
	 * Month packed as year * 100 + month, for example 201607 for July 2016. getPref reads it as
	 * "widgetmonth" and storePref writes it back.
	 */
	private static int yyyymm;
	/**
	 * Day-of-month numbers of the shown month's holidays, filled by HolidayList.initHolidayVector
	 * and painted red by markHoliday.
	 */
	private static Vector<Integer> vHoliday = new Vector<Integer>();
	/**
	 * Cell index that markToday highlighted, or -1 when none is highlighted; unmarkToday resets it
	 * to -1.
	 */
	private static int todayViewIdx = -1;
	/**
	 * Widget background colour; colorWidgetText holds a Global WIDGET_TEXT_ constant that selects
	 * black or white text. getPref sets both.
	 */
	private static int colorWidget = 0;
	private static int colorWidgetText = 0;
	
	/**
	 * Id of the widget being configured; it stays INVALID_APPWIDGET_ID unless the launch intent
	 * carries one.
	 */
	private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	
	
	/**
	 * Entry point when the widget host opens this activity to configure a new widget. It renders
	 * the widget at once and then hands the id back to the host.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// get app widget id from intent
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// The id arrives as an int extra; the default keeps the invalid marker when the extra
			// is missing.
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // In the invalid case only a log line is written: no result is set and the activity is not
        // finished.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
        	Log.d(tag, "invalid app widget id");
        } else {
			// Rendering happens before the result is returned, so the widget already has content
			// when the host places it.
			updateAppWidget(this, AppWidgetManager.getInstance(this), this);
        	// A configuration activity returns RESULT_OK with the same widget id in
        	// EXTRA_APPWIDGET_ID; with a cancelled result the host drops the widget.
        	Intent resultValue = new Intent();
        	resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        	setResult(Activity.RESULT_OK, resultValue);    
        	finish();
        }
	}

	/**
	 * Renders the whole widget from scratch. The order of steps matters: preferences, month,
	 * tvSize, theme colours, month data, grid, today, holidays, title, clicks, push, alarm. Later
	 * steps read static fields set by earlier ones. The target parameter is not read in this
	 * method.
	 */
	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, IReportBack target) {
		Log.d(tag, "updateAppWidget called ");

		// Must run first: it loads widgetAction, yyyymm and both colours, and sets
		// Global.language, which the layout choice below reads.
		getPref(context);
		
		mCurYear = Util.getYear();
		mCurMonth = Util.getMonth();

		// Scroll case: yyyymm was stored by the code that handled a next or previous click. For
		// 201607, mYear = 201607 / 100 = 2016 and mMonth = 201607 % 100 = 7.
		if (widgetAction == Global.WIDGETACTION_SCROLL) {
			mYear = yyyymm/100;
			mMonth = yyyymm%100;

			// Saves yyyymm unchanged but resets widgetaction to UPDATE, so the next refresh that
			// is not a scroll returns to the current month.
			storePref(context);
		}
		else {
			mYear = mCurYear;
			mMonth = mCurMonth;
			// Re-encodes the current month so the title and the stored "widgetmonth" follow today,
			// for example 2017 and 3 give 201703.
			yyyymm = mYear*100 + mMonth;
			storePref(context);
		}
		
		int widget_layout_id;
		// English and other languages use separate layout pairs. In each pair the "sep_dec" layout
		// is the six-row variant, chosen for the same months that get tvSize 42 below.
		if (Global.language == Global.ENG) {
			if (mYear == 2015) {
				if (mMonth == 5 || mMonth == 8)
					widget_layout_id = R.layout.month_widget_sep_dec_eng;
				else
					widget_layout_id = R.layout.month_widget_eng;
			}
			else if (mYear == 2016) {
				if (mMonth == 1 || mMonth == 7 || mMonth == 10)
					widget_layout_id = R.layout.month_widget_sep_dec_eng;
				else
					widget_layout_id = R.layout.month_widget_eng;
			}
			else if (mYear == 2017) {
				if (mMonth == 4 || mMonth == 7 || mMonth == 12)
					widget_layout_id = R.layout.month_widget_sep_dec_eng;
				else
					widget_layout_id = R.layout.month_widget_eng;
			}
			else if (Util.isSixWeekMonth(mYear, mMonth)) {
				widget_layout_id = R.layout.month_widget_sep_dec_eng;
			}
			else {
				widget_layout_id = R.layout.month_widget_eng;
			}
		}
		else {
			if (mYear == 2015) {
				if (mMonth == 5 || mMonth == 8)
					widget_layout_id = R.layout.month_widget_sep_dec;
				else
					widget_layout_id = R.layout.month_widget;
			}
			else if (mYear == 2016) {
				if (mMonth == 1 || mMonth == 7 || mMonth == 10)
					widget_layout_id = R.layout.month_widget_sep_dec;
				else
					widget_layout_id = R.layout.month_widget;
			}
			else if (mYear == 2017) {
				if (mMonth == 4 || mMonth == 7 || mMonth == 12)
					widget_layout_id = R.layout.month_widget_sep_dec;
				else
					widget_layout_id = R.layout.month_widget;
			}
			else if (Util.isSixWeekMonth(mYear, mMonth)) {
				widget_layout_id = R.layout.month_widget_sep_dec;
			}
			else {
				widget_layout_id = R.layout.month_widget;
			}
		}

		// A new RemoteViews is created on every run, so the actions queued during earlier updates
		// are not replayed on top of this one.
		views = new RemoteViews(context.getPackageName(), widget_layout_id);
		
		// tvSize is the number of day cells to fill: 35 for five rows, 42 for six. Six rows are
		// needed when monthStartIndex plus daysOfMonth exceeds 35. For example, 2016 month 1
		// starts at index 5 with 31 days, giving 36 cells. Years other than 2015 to 2017 take it
		// from the calendar.
		if (mYear == 2015) {
			if (mMonth == 5 || mMonth == 8)
				tvSize = 42;
			else
				tvSize = 35;
		}
		else if (mYear == 2016) {
			if (mMonth == 1 || mMonth == 7 || mMonth == 10)
				tvSize = 42;
			else
				tvSize = 35;
		}
		else if (mYear == 2017) {
			if (mMonth == 4 || mMonth == 7 || mMonth == 12)
				tvSize = 42;
			else
				tvSize = 35;
		}
		else {
			if (Util.isSixWeekMonth(mYear, mMonth))
				tvSize = 42;
			else
				tvSize = 35;
		}
		
		
		// Theme colours are applied only when Util.osAbove21() is true; otherwise the layout's own
		// colours remain. This must come after tvSize is set, because setTextColor(int) reads
		// tvSize to decide whether to colour the sixth row.
		if (Util.osAbove21()) {
			if (colorWidgetText == Global.WIDGET_TEXT_BLACK)
				setTextColorBlack();
			else
				setTextColorWhite();
		
			// Sets the background of top_layout to the stored widget colour.
			setBackgroundColor(colorWidget);
		}
		
		// update layout
		if (mYear == 2015) {
			// Each table method loads the holidays itself and then sets monthStartIndex,
			// daysOfMonth and startDayOfYear for mMonth.
			initMonthData2015();
		}
		else if (mYear == 2016) {
			initMonthData2016();
		}
		else if (mYear == 2017) {
			initMonthData2017();
		}
		else if (mYear == 2018) {
			initMonthData2018();
		}
		else {
			// years without a table: the calendar gives the grid, HolidayList its fallback holidays
			HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
			// Grid column of the 1st, month length and day of the year of the 1st, all computed by
			// Util for years without a table.
			monthStartIndex = Util.getMonthStartIndex(mYear, mMonth);
			daysOfMonth = Util.getDaysOfMonth(mYear, mMonth);
			startDayOfYear = Util.convDayOfYear(mYear, 1, mMonth);
		}
		
		// The grid is painted in three passes; each later pass overrides colours set by the
		// earlier ones. For example, a holiday that falls on today ends with red text, because
		// markHoliday runs after markToday.
		setScreen();

		markToday();
		
		markHoliday();

		// Header text, built from the packed month value.
		views.setTextViewText(R.id.tvDate, Util.convYYYYMMtoMMMyyyy(yyyymm));

		// open this app's home via widget
       	Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Clicking anywhere on the grid opens MonthView through an explicit component, as a
        // launcher-style MAIN intent.
        ComponentName cn = new ComponentName("com.app.MLCalendarOnlyChinese", "com.app.MLCalendarOnlyChinese.MonthView");
        intent.setComponent(cn);
        // NEW_TASK is required because the activity is started from outside any activity, through
        // the widget host.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with no flags; this activity PendingIntent is matched separately from the
        // broadcast PendingIntents that also use code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* no requestCode */, intent, 0 /* no flags */);
		views.setOnClickPendingIntent(R.id.month_widget_layout, pendingIntent);

		// next button
		views.setOnClickPendingIntent(R.id.btnRight, getPendingSelfIntent(context, Global.CLICK_NEXT));
		// prev button
		views.setOnClickPendingIntent(R.id.btnLeft, getPendingSelfIntent(context, Global.CLICK_PREV));

		// Instruct the widget manager to update the widget
		ComponentName thisWidget = new ComponentName(context, HKcalWidgetProvider.class);
		// Updating by ComponentName pushes the same views to every instance of
		// HKcalWidgetProvider, not just mAppWidgetId.
		appWidgetManager.updateAppWidget(thisWidget, views);

		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		
		Calendar alarmCal;
		// During hour 23 the next run is scheduled at the time Util.getTomorrow returns; at other
		// hours it runs 3600 seconds from now. Either way the date shown is refreshed soon after
		// midnight.
		if (Util.getHour() == 23)
			alarmCal = Util.getTomorrow();
		else
			alarmCal = Util.getTimeAfterInSecs(3600);
		
		Intent alarmIntent = new Intent(context, WidgetUpdateReceiver.class);

		// Request code 1 keeps this PendingIntent apart from the code-0 click intents.
		// FLAG_ONE_SHOT lets it fire only once, and each run of updateAppWidget arms a new one.
		PendingIntent pi = PendingIntent.getBroadcast(context, 1, alarmIntent,  PendingIntent.FLAG_ONE_SHOT);
		// RTC does not wake the device; if the device is asleep, the refresh happens the next time
		// it wakes.
		am.set(AlarmManager.RTC, alarmCal.getTimeInMillis(), pi);
	}

	/**
	 * Fixed month data for 2015. Each case gives the column of the 1st, the month length and the
	 * day of the year of the 1st. For example, May has startDayOfYear 121 = 31 + 28 + 31 + 30 + 1.
	 * A month outside 1 to 12 leaves the previous values in place.
	 */
	public static void initMonthData2015() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		
		switch (mMonth) {
		case 1:
			monthStartIndex = 4; //thursday
			daysOfMonth = 31;
			startDayOfYear = 1;
			break;
		case 2:
			monthStartIndex = 0; //sunday
			daysOfMonth = 28;
			startDayOfYear = 32;
			break;
		case 3:
			monthStartIndex = 0; //sunday
			daysOfMonth = 31;
			startDayOfYear = 60;
			break;
		case 4:
			monthStartIndex = 3; //wednesday
			daysOfMonth = 30;
			startDayOfYear = 91;
			break;
		case 5:
			monthStartIndex = 5; //friday
			daysOfMonth = 31;
			startDayOfYear = 121;
			break;
		case 6:
			monthStartIndex = 1; //monday
			daysOfMonth = 30;
			startDayOfYear = 152;
			break;
		case 7:
			monthStartIndex = 3; //wednesday
			daysOfMonth = 31;
			startDayOfYear = 182;
			break;
		case 8:
			monthStartIndex = 6; //saturday
			daysOfMonth = 31;
			startDayOfYear = 213;
			break;
		case 9:
			monthStartIndex = 2; //tuesday
			daysOfMonth = 30;
			startDayOfYear = 244;
			break;
		case 10:
			monthStartIndex = 4; //thursday
			daysOfMonth = 31;
			startDayOfYear = 274;
			break;
		case 11:
			monthStartIndex = 0; //sunday
			daysOfMonth = 30;
			startDayOfYear = 305;
			break;
		case 12:
			monthStartIndex = 2; //tuesday
			daysOfMonth = 31;
			startDayOfYear = 335;
			break;
		}		
	}
	
	/**
	 * Leap-year table. February has 29 days, so every later start shifts by one, for example March
	 * starts on day 31 + 29 + 1 = 61.
	 */
	public static void initMonthData2016() {
		
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
			
		switch (mMonth) {
		case 1:
			monthStartIndex = 5; //friday
			daysOfMonth = 31;
			startDayOfYear = 1;
			break;
		case 2:
			monthStartIndex = 1; //monday
			daysOfMonth = 29;
			startDayOfYear = 32;
			break;
		case 3:
			monthStartIndex = 2; //tuesday
			daysOfMonth = 31;
			startDayOfYear = 61;
			break;
		case 4:
			monthStartIndex = 5; //friday
			daysOfMonth = 30;
			startDayOfYear = 92;
			break;
		case 5:
			monthStartIndex = 0; //sunday
			daysOfMonth = 31;
			startDayOfYear = 122;
			break;
		case 6:
			monthStartIndex = 3; //wednesday
			daysOfMonth = 30;
			startDayOfYear = 153;
			break;
		case 7:
			monthStartIndex = 5; //friday
			daysOfMonth = 31;
			startDayOfYear = 183;
			break;
		case 8:
			monthStartIndex = 1; //monday
			daysOfMonth = 31;
			startDayOfYear = 214;
			break;
		case 9:
			monthStartIndex = 4; //thursday
			daysOfMonth = 30;
			startDayOfYear = 245;
			break;
		case 10:
			monthStartIndex = 6; //saturday
			daysOfMonth = 31;
			startDayOfYear = 275;
			break;
		case 11:
			monthStartIndex = 2; //tuesday
			daysOfMonth = 30;
			startDayOfYear = 306;
			break;
		case 12:
			monthStartIndex = 4; //thursday
			daysOfMonth = 31;
			startDayOfYear = 336;
			break;
		}		
	}
	
	/**
	 * Fixed month data for 2017, a common year, so its startDayOfYear values match 2015's.
	 * Holidays are loaded first, as in the other tables.
	 */
	public static void initMonthData2017() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		
		switch (mMonth) {
		case 1:
			monthStartIndex = 0; //sunday
			daysOfMonth = 31;
			startDayOfYear = 1;
			break;
		case 2:
			monthStartIndex = 3; //wednesday
			daysOfMonth = 28;
			startDayOfYear = 32;
			break;
		case 3:
			monthStartIndex = 3; //wednesday
			daysOfMonth = 31;
			startDayOfYear = 60;
			break;
		case 4:
			monthStartIndex = 6; //saturday
			daysOfMonth = 30;
			startDayOfYear = 91;
			break;
		case 5:
			monthStartIndex = 1; //monday
			daysOfMonth = 31;
			startDayOfYear = 121;
			break;
		case 6:
			monthStartIndex = 4; //thursday
			daysOfMonth = 30;
			startDayOfYear = 152;
			break;
		case 7:
			monthStartIndex = 6; //saturday
			daysOfMonth = 31;
			startDayOfYear = 182;
			break;
		case 8:
			monthStartIndex = 2; //tuesday
			daysOfMonth = 31;
			startDayOfYear = 213;
			break;
		case 9:
			monthStartIndex = 5; //friday
			daysOfMonth = 30;
			startDayOfYear = 244;
			break;
		case 10:
			monthStartIndex = 0; //sunday
			daysOfMonth = 31;
			startDayOfYear = 274;
			break;
		case 11:
			monthStartIndex = 3; //wednesday
			daysOfMonth = 30;
			startDayOfYear = 305;
			break;
		case 12:
			monthStartIndex = 5; //friday
			daysOfMonth = 31;
			startDayOfYear = 335;
			break;
		}
	}
	

	/**
	 * Fixed month data for 2018. The layout and tvSize for 2018 still come from
	 * Util.isSixWeekMonth, not from this table.
	 */
	public static void initMonthData2018() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		
		switch (mMonth) {
		case 1:
			monthStartIndex = 1; //monday
			daysOfMonth = 31;
			startDayOfYear = 1;
			break;
		case 2:
			monthStartIndex = 4; //thursday
			daysOfMonth = 28;
			startDayOfYear = 32;
			break;
		case 3:
			monthStartIndex = 4; //thursday
			daysOfMonth = 31;
			startDayOfYear = 60;
			break;
		case 4:
			monthStartIndex = 0; //sunday
			daysOfMonth = 30;
			startDayOfYear = 91;
			break;
		case 5:
			monthStartIndex = 2; //tuesday
			daysOfMonth = 31;
			startDayOfYear = 121;
			break;
		case 6:
			monthStartIndex = 5; //friday
			daysOfMonth = 30;
			startDayOfYear = 152;
			break;
		case 7:
			monthStartIndex = 0; //sunday
			daysOfMonth = 31;
			startDayOfYear = 182;
			break;
		case 8:
			monthStartIndex = 3; //wednesday
			daysOfMonth = 31;
			startDayOfYear = 213;
			break;
		case 9:
			monthStartIndex = 6; //saturday
			daysOfMonth = 30;
			startDayOfYear = 244;
			break;
		case 10:
			monthStartIndex = 1; //monday
			daysOfMonth = 31;
			startDayOfYear = 274;
			break;
		case 11:
			monthStartIndex = 4; //thursday
			daysOfMonth = 30;
			startDayOfYear = 305;
			break;
		case 12:
			monthStartIndex = 6; //saturday
			daysOfMonth = 31;
			startDayOfYear = 335;
			break;
		}
	}


	/**
	 * Writes every used cell's text and colour. Leading and trailing cells get two spaces in the
	 * background colour, and day cells get the day number in the foreground colour. Needs
	 * monthStartIndex, daysOfMonth and tvSize set beforehand. Worked case for January 2016 (start
	 * 5, 31 days, tvSize 42): cells 0 to 4 blank, cells 5 to 35 hold days 1 to 31, cells 36 to 41
	 * blank.
	 */
	public static void setScreen() {
		int colorBG;
		int colorFG;
		
		// Both branches use the widget colour for blank cells; only the day-number colour differs,
		// black only when black text is chosen and Util.osAbove21() holds.
		if (colorWidgetText == Global.WIDGET_TEXT_BLACK && Util.osAbove21()) {
			colorBG =  colorWidget;
			colorFG = Color.BLACK;
		} else {
			colorBG = colorWidget;
			colorFG = Color.WHITE;
		}


		// spaces to days before 1st
		for (int i = 0; i < monthStartIndex; i++) {
			setViewText(i, "  ");
			setTextColor(i, colorBG);
			// On newer systems the backgrounds are cleared, so a yellow highlight from an earlier
			// markToday does not linger in this cell.
			if (Util.osAbove21()) setViewBackground(i, Color.TRANSPARENT);
		}

		// update 1st to last day of month to days
		for (int i = monthStartIndex; i < monthStartIndex+daysOfMonth; i++) {
			// Converts the cell index back to a day number, for example cell 7 with
			// monthStartIndex 5 gives day 3. Days below 10 get a leading space so every cell holds
			// two characters.
			int curDay = i-monthStartIndex+1;
			String sDay;
			if (curDay > 9)
				sDay = String.valueOf(curDay);
			else
				sDay = " "+String.valueOf(curDay);
			setViewText(i, sDay);
			setTextColor(i, colorFG);
			if (Util.osAbove21()) setViewBackground(i, Color.TRANSPARENT);
		}

		// update rest with white space
		for (int i = monthStartIndex+daysOfMonth; i < tvSize; i++) {
			setViewText(i, "  ");
			setTextColor(i, colorBG);
			if (Util.osAbove21()) setViewBackground(i, Color.TRANSPARENT);
		}
	}
	

	// mark today
	public static void markToday() {
		// Highlights today's cell when the shown month is the current month and saves its index in
		// todayViewIdx.
		dayOfYear = Util.getDayOfYear();
		dayOfMonth = Util.getDayOfMonth();
		// Besides matching year and month, today's day of year must fall within [startDayOfYear,
		// startDayOfYear + daysOfMonth), so the computed index lands in this month's day cells.
		if ((mYear == mCurYear) && (mMonth == mCurMonth) && (dayOfYear >= startDayOfYear) && (dayOfYear < startDayOfYear+daysOfMonth)) {
			// For 10 March 2016: day of year 70, startDayOfYear 61 and monthStartIndex 2 give 70 -
			// 61 + 2 = 11, the cell that setScreen filled with day 10.
			todayViewIdx = dayOfYear-startDayOfYear+monthStartIndex;
			// Newer systems get black text on a yellow background; older ones change only the text
			// colour to yellow.
			if (Util.osAbove21()) {
				setTextColor(todayViewIdx, Color.BLACK);
				setViewBackground(todayViewIdx, Color.YELLOW);
			} else 
				setTextColor(todayViewIdx, Color.YELLOW);
		}
	}

	/**
	 * Removes the highlight set by markToday, restoring white text and a transparent background.
	 * Setting the index to -1 makes a second call do nothing.
	 */
	public static void unmarkToday() {
		if (todayViewIdx >= 0) {
			if (Util.osAbove21()) {
				setTextColor(todayViewIdx, Color.WHITE);
				setViewBackground(todayViewIdx, Color.TRANSPARENT);
			} else
				setTextColor(todayViewIdx, Color.WHITE);
			todayViewIdx = -1;
		}
	}
	
	/**
	 * Colours Sunday cells and holidays red, then applies hand-set colours for specific cells in
	 * 2015 to 2018.
	 */
	public static void markHoliday() {
		// mark Sundays
		if (monthStartIndex == 0) {
			// Cell 0 is the first Sunday only when the 1st falls on Sunday; otherwise it is a
			// blank cell and stays in the background colour.
			setTextColor(0, Color.RED);
		}
		
		// Cells 7, 14, 21 and 28 (and 35 when there is a sixth row) are Sundays in every month, so
		// they are coloured without a check.
		setTextColor(7, Color.RED);
		setTextColor(14, Color.RED);
		setTextColor(21, Color.RED);
		setTextColor(28, Color.RED);
		if (tvSize > 35) {
			setTextColor(35, Color.RED);
		}

		// mark holidays
		for (int i=0; i<vHoliday.size(); i++) {
			int nHoliday = vHoliday.get(i);
			// Maps a holiday's day number to its cell, for example day 1 with monthStartIndex 5
			// goes to cell 5. A cell index above 41 matches no case and is ignored.
			setTextColor(monthStartIndex+nHoliday-1, Color.RED);
		}
		
		// The numbers below are cell indices, not day numbers, so each one is tied to that month's
		// monthStartIndex. Because they run after the red pass, they override red on the same
		// cell. Months without a branch, or with an empty one, keep only the red marks.
		if (mYear == 2016) {
			if (mMonth == 1) {
				setTextColor(18, Global.COLOR_GREEN);
				setTextColor(29, Global.COLOR_GREEN);
			}
			else if (mMonth == 2) {
				 setTextColor(1, Global.COLOR_GREEN);
			}
			else if (mMonth == 3){
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(24, Global.COLOR_GREEN);
				setTextColor(26, Global.COLOR_GREEN);
			}
			else if (mMonth == 4){ 
				setTextColor(19, Global.COLOR_GREEN);
				setTextColor(30, Global.COLOR_GREEN);
			}
			else if (mMonth == 5){ 
				setTextColor(4, Global.COLOR_GREEN);
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(7, Global.COLOR_BLUE);
				setTextColor(16, Global.COLOR_GREEN);
				setTextColor(29, Global.COLOR_GREEN);
				setTextColor(30, Global.COLOR_GREEN);
			}
			else if (mMonth == 6){ 
				setTextColor(3, Global.COLOR_GREEN);
				setTextColor(4, Global.COLOR_GREEN);
				setTextColor(8, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_BLUE);
				setTextColor(24, Global.COLOR_GREEN);
			}
			else if (mMonth == 7){ 
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(26, Global.COLOR_GREEN);
			}
			else if (mMonth == 8){ 
			}
			else if (mMonth == 9){ 
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(16, Global.COLOR_GREEN);
			}
			else if (mMonth == 10){ 
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(19, Global.COLOR_GREEN);
				setTextColor(29, Global.COLOR_GREEN);
			}
			else if (mMonth == 11){ 
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
			}
		}
		else if (mYear == 2015) {
			if (mMonth == 1){ 
			}
			else if (mMonth == 2){
			}
			else if (mMonth == 3){
			}
			else if (mMonth == 4){ 
			}
			else if (mMonth == 5){ 
				setTextColor(14, Global.COLOR_BLUE);
			}
			else if (mMonth == 6){ 
				setTextColor(21, Global.COLOR_BLUE);
			}
			else if (mMonth == 7){ 
			}
			else if (mMonth == 8){ 
			}
			else if (mMonth == 9){ 
			}
			else if (mMonth == 10){ 
			}
			else if (mMonth == 11){
			}
		}
		else if (mYear == 2017) {
			if (mMonth == 1){ 
				setTextColor(13, Global.COLOR_GREEN);
			}
			else if (mMonth == 2){
				setTextColor(3, Global.COLOR_GREEN);
				setTextColor(11, Global.COLOR_GREEN);
			}
			else if (mMonth == 3){
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(25, Global.COLOR_GREEN);
			}
			else if (mMonth == 4){ 
				setTextColor(19, Global.COLOR_GREEN);
				setTextColor(20, Global.COLOR_GREEN);
				setTextColor(29, Global.COLOR_GREEN);
				setTextColor(31, Global.COLOR_GREEN);
			}
			else if (mMonth == 5){ 
				setTextColor(14, Global.COLOR_BLUE);
				setTextColor(17, Global.COLOR_GREEN);
				setTextColor(27, Global.COLOR_GREEN);
				setTextColor(30, Global.COLOR_GREEN);
				setTextColor(31, Global.COLOR_GREEN);
			}
			else if (mMonth == 6){ 
				setTextColor(4, Global.COLOR_GREEN);
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(15, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_BLUE);
			}
			else if (mMonth == 7){ 
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(27, Global.COLOR_GREEN);
			}
			else if (mMonth == 8){ 
			}
			else if (mMonth == 9){ 
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
			}
			else if (mMonth == 10){
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(23, Global.COLOR_GREEN);
				setTextColor(25, Global.COLOR_GREEN);
			}
			else if (mMonth == 11){ 
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
			}
			else if (mMonth == 12){ 
				setTextColor(15, Global.COLOR_GREEN);
			}
		}
		else if (mYear == 2018) {
			if (mMonth == 1){ 
				setTextColor(14, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_GREEN);
				setTextColor(31, Global.COLOR_GREEN);
			}
			else if (mMonth == 2){
				setTextColor(4, Global.COLOR_GREEN);
			}
			else if (mMonth == 3){
				setTextColor(7, Global.COLOR_GREEN);
				setTextColor(26, Global.COLOR_GREEN);
				setTextColor(33, Global.COLOR_GREEN);
			}
			else if (mMonth == 4){ 
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(14, Global.COLOR_GREEN);
				setTextColor(25, Global.COLOR_GREEN);
			}
			else if (mMonth == 5){ 
				setTextColor(8, Global.COLOR_BLUE);
				setTextColor(14, Global.COLOR_GREEN);
				setTextColor(18, Global.COLOR_GREEN);
				setTextColor(31, Global.COLOR_GREEN);
				setTextColor(32, Global.COLOR_GREEN);
			}
			else if (mMonth == 6){ 
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_GREEN);
			}
			else if (mMonth == 7){ 
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_GREEN);
			}
			else if (mMonth == 8){ 
				setTextColor(25, Global.COLOR_GREEN);
			}
			else if (mMonth == 9){ 
				setTextColor(13, Global.COLOR_GREEN);
			}
			else if (mMonth == 10){ 
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(15, Global.COLOR_GREEN);
				setTextColor(24, Global.COLOR_GREEN);
			}
			else if (mMonth == 11){
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(14, Global.COLOR_GREEN);
				setTextColor(15, Global.COLOR_GREEN);
			}
			else if (mMonth == 12){ 
				setTextColor(16, Global.COLOR_GREEN);
			}
		}
	}
	
	/**
	 * Maps grid index 0 to 41 onto view ids monthView1 to monthView42. Any other index matches no
	 * case and does nothing.
	 */
	public static void setViewText(int index, String chars) {
		switch (index) {
		case 0:
			views.setTextViewText(R.id.monthView1, chars);
			break;
		case 1:
			views.setTextViewText(R.id.monthView2, chars);
			break;
		case 2:
			views.setTextViewText(R.id.monthView3, chars);
			break;
		case 3:
			views.setTextViewText(R.id.monthView4, chars);
			break;
		case 4:
			views.setTextViewText(R.id.monthView5, chars);
			break;
		case 5:
			views.setTextViewText(R.id.monthView6, chars);
			break;
		case 6:
			views.setTextViewText(R.id.monthView7, chars);
			break;
		case 7:
			views.setTextViewText(R.id.monthView8, chars);
			break;
		case 8:
			views.setTextViewText(R.id.monthView9, chars);
			break;
		case 9:
			views.setTextViewText(R.id.monthView10, chars);
			break;
		case 10:
			views.setTextViewText(R.id.monthView11, chars);
			break;
		case 11:
			views.setTextViewText(R.id.monthView12, chars);
			break;
		case 12:
			views.setTextViewText(R.id.monthView13, chars);
			break;
		case 13:
			views.setTextViewText(R.id.monthView14, chars);
			break;
		case 14:
			views.setTextViewText(R.id.monthView15, chars);
			break;
		case 15:
			views.setTextViewText(R.id.monthView16, chars);
			break;
		case 16:
			views.setTextViewText(R.id.monthView17, chars);
			break;
		case 17:
			views.setTextViewText(R.id.monthView18, chars);
			break;
		case 18:
			views.setTextViewText(R.id.monthView19, chars);
			break;
		case 19:
			views.setTextViewText(R.id.monthView20, chars);
			break;
		case 20:
			views.setTextViewText(R.id.monthView21, chars);
			break;
		case 21:
			views.setTextViewText(R.id.monthView22, chars);
			break;
		case 22:
			views.setTextViewText(R.id.monthView23, chars);
			break;
		case 23:
			views.setTextViewText(R.id.monthView24, chars);
			break;
		case 24:
			views.setTextViewText(R.id.monthView25, chars);
			break;
		case 25:
			views.setTextViewText(R.id.monthView26, chars);
			break;
		case 26:
			views.setTextViewText(R.id.monthView27, chars);
			break;
		case 27:
			views.setTextViewText(R.id.monthView28, chars);
			break;
		case 28:
			views.setTextViewText(R.id.monthView29, chars);
			break;
		case 29:
			views.setTextViewText(R.id.monthView30, chars);
			break;
		case 30:
			views.setTextViewText(R.id.monthView31, chars);
			break;
		case 31:
			views.setTextViewText(R.id.monthView32, chars);
			break;
		case 32:
			views.setTextViewText(R.id.monthView33, chars);
			break;
		case 33:
			views.setTextViewText(R.id.monthView34, chars);
			break;
		case 34:
			views.setTextViewText(R.id.monthView35, chars);
			break;
		case 35:
			views.setTextViewText(R.id.monthView36, chars);
			break;
		case 36:
			views.setTextViewText(R.id.monthView37, chars);
			break;
		case 37:
			views.setTextViewText(R.id.monthView38, chars);
			break;
		case 38:
			views.setTextViewText(R.id.monthView39, chars);
			break;
		case 39:
			views.setTextViewText(R.id.monthView40, chars);
			break;
		case 40:
			views.setTextViewText(R.id.monthView41, chars);
			break;
		case 41:
			views.setTextViewText(R.id.monthView42, chars);
			break;
		
		}
	}
	
	/**
	 * Same index-to-view mapping as setViewText, but sets the text colour; out-of-range indices
	 * are ignored.
	 */
	public static void setTextColor(int index, int color) {
		switch (index) {
		case 0:
			views.setTextColor(R.id.monthView1, color);
			break;
		case 1:
			views.setTextColor(R.id.monthView2, color);
			break;
		case 2:
			views.setTextColor(R.id.monthView3, color);
			break;
		case 3:
			views.setTextColor(R.id.monthView4, color);
			break;
		case 4:
			views.setTextColor(R.id.monthView5, color);
			break;
		case 5:
			views.setTextColor(R.id.monthView6, color);
			break;
		case 6:
			views.setTextColor(R.id.monthView7, color);
			break;
		case 7:
			views.setTextColor(R.id.monthView8, color);
			break;
		case 8:
			views.setTextColor(R.id.monthView9, color);
			break;
		case 9:
			views.setTextColor(R.id.monthView10, color);
			break;
		case 10:
			views.setTextColor(R.id.monthView11, color);
			break;
		case 11:
			views.setTextColor(R.id.monthView12, color);
			break;
		case 12:
			views.setTextColor(R.id.monthView13, color);
			break;
		case 13:
			views.setTextColor(R.id.monthView14, color);
			break;
		case 14:
			views.setTextColor(R.id.monthView15, color);
			break;
		case 15:
			views.setTextColor(R.id.monthView16, color);
			break;
		case 16:
			views.setTextColor(R.id.monthView17, color);
			break;
		case 17:
			views.setTextColor(R.id.monthView18, color);
			break;
		case 18:
			views.setTextColor(R.id.monthView19, color);
			break;
		case 19:
			views.setTextColor(R.id.monthView20, color);
			break;
		case 20:
			views.setTextColor(R.id.monthView21, color);
			break;
		case 21:
			views.setTextColor(R.id.monthView22, color);
			break;
		case 22:
			views.setTextColor(R.id.monthView23, color);
			break;
		case 23:
			views.setTextColor(R.id.monthView24, color);
			break;
		case 24:
			views.setTextColor(R.id.monthView25, color);
			break;
		case 25:
			views.setTextColor(R.id.monthView26, color);
			break;
		case 26:
			views.setTextColor(R.id.monthView27, color);
			break;
		case 27:
			views.setTextColor(R.id.monthView28, color);
			break;
		case 28:
			views.setTextColor(R.id.monthView29, color);
			break;
		case 29:
			views.setTextColor(R.id.monthView30, color);
			break;
		case 30:
			views.setTextColor(R.id.monthView31, color);
			break;
		case 31:
			views.setTextColor(R.id.monthView32, color);
			break;
		case 32:
			views.setTextColor(R.id.monthView33, color);
			break;
		case 33:
			views.setTextColor(R.id.monthView34, color);
			break;
		case 34:
			views.setTextColor(R.id.monthView35, color);
			break;
		case 35:
			views.setTextColor(R.id.monthView36, color);
			break;
		case 36:
			views.setTextColor(R.id.monthView37, color);
			break;
		case 37:
			views.setTextColor(R.id.monthView38, color);
			break;
		case 38:
			views.setTextColor(R.id.monthView39, color);
			break;
		case 39:
			views.setTextColor(R.id.monthView40, color);
			break;
		case 40:
			views.setTextColor(R.id.monthView41, color);
			break;
		case 41:
			views.setTextColor(R.id.monthView42, color);
			break;
		}
		
		
	}
	
	/**
	 * Sets a cell's background colour through RemoteViews.setInt, which calls the view's
	 * setBackgroundColor method by name. Uses the same 0 to 41 mapping.
	 */
	private static void setViewBackground(int index, int color) {
		switch (index) {
		case 0:
			views.setInt(R.id.monthView1, "setBackgroundColor", color);
			break;
		case 1:
			views.setInt(R.id.monthView2, "setBackgroundColor", color);
			break;
		case 2:
			views.setInt(R.id.monthView3, "setBackgroundColor", color);
			break;
		case 3:
			views.setInt(R.id.monthView4, "setBackgroundColor", color);
			break;
		case 4:
			views.setInt(R.id.monthView5, "setBackgroundColor", color);
			break;
		case 5:
			views.setInt(R.id.monthView6, "setBackgroundColor", color);
			break;
		case 6:
			views.setInt(R.id.monthView7, "setBackgroundColor", color);
			break;
		case 7:
			views.setInt(R.id.monthView8, "setBackgroundColor", color);
			break;
		case 8:
			views.setInt(R.id.monthView9, "setBackgroundColor", color);
			break;
		case 9:
			views.setInt(R.id.monthView10, "setBackgroundColor", color);
			break;
		case 10:
			views.setInt(R.id.monthView11, "setBackgroundColor", color);
			break;
		case 11:
			views.setInt(R.id.monthView12, "setBackgroundColor", color);
			break;
		case 12:
			views.setInt(R.id.monthView13, "setBackgroundColor", color);
			break;
		case 13:
			views.setInt(R.id.monthView14, "setBackgroundColor", color);
			break;
		case 14:
			views.setInt(R.id.monthView15, "setBackgroundColor", color);
			break;
		case 15:
			views.setInt(R.id.monthView16, "setBackgroundColor", color);
			break;
		case 16:
			views.setInt(R.id.monthView17, "setBackgroundColor", color);
			break;
		case 17:
			views.setInt(R.id.monthView18, "setBackgroundColor", color);
			break;
		case 18:
			views.setInt(R.id.monthView19, "setBackgroundColor", color);
			break;
		case 19:
			views.setInt(R.id.monthView20, "setBackgroundColor", color);
			break;
		case 20:
			views.setInt(R.id.monthView21, "setBackgroundColor", color);
			break;
		case 21:
			views.setInt(R.id.monthView22, "setBackgroundColor", color);
			break;
		case 22:
			views.setInt(R.id.monthView23, "setBackgroundColor", color);
			break;
		case 23:
			views.setInt(R.id.monthView24, "setBackgroundColor", color);
			break;
		case 24:
			views.setInt(R.id.monthView25, "setBackgroundColor", color);
			break;
		case 25:
			views.setInt(R.id.monthView26, "setBackgroundColor", color);
			break;
		case 26:
			views.setInt(R.id.monthView27, "setBackgroundColor", color);
			break;
		case 27:
			views.setInt(R.id.monthView28, "setBackgroundColor", color);
			break;
		case 28:
			views.setInt(R.id.monthView29, "setBackgroundColor", color);
			break;
		case 29:
			views.setInt(R.id.monthView30, "setBackgroundColor", color);
			break;
		case 30:
			views.setInt(R.id.monthView31, "setBackgroundColor", color);
			break;
		case 31:
			views.setInt(R.id.monthView32, "setBackgroundColor", color);
			break;
		case 32:
			views.setInt(R.id.monthView33, "setBackgroundColor", color);
			break;
		case 33:
			views.setInt(R.id.monthView34, "setBackgroundColor", color);
			break;
		case 34:
			views.setInt(R.id.monthView35, "setBackgroundColor", color);
			break;
		case 35:
			views.setInt(R.id.monthView36, "setBackgroundColor", color);
			break;
		case 36:
			views.setInt(R.id.monthView37, "setBackgroundColor", color);
			break;
		case 37:
			views.setInt(R.id.monthView38, "setBackgroundColor", color);
			break;
		case 38:
			views.setInt(R.id.monthView39, "setBackgroundColor", color);
			break;
		case 39:
			views.setInt(R.id.monthView40, "setBackgroundColor", color);
			break;
		case 40:
			views.setInt(R.id.monthView41, "setBackgroundColor", color);
			break;
		case 41:
			views.setInt(R.id.monthView42, "setBackgroundColor", color);
			break;
		
		}
	}
	
	private static void setViewBackgroundResource(int index, int resID) {
		switch (index) {
		case 0:
			views.setInt(R.id.monthView1, "setBackgroundResource", resID);
			break;
		case 1:
			views.setInt(R.id.monthView2, "setBackgroundResource", resID);
			break;
		case 2:
			views.setInt(R.id.monthView3, "setBackgroundResource", resID);
			break;
		case 3:
			views.setInt(R.id.monthView4, "setBackgroundResource", resID);
			break;
		case 4:
			views.setInt(R.id.monthView5, "setBackgroundResource", resID);
			break;
		case 5:
			views.setInt(R.id.monthView6, "setBackgroundResource", resID);
			break;
		case 6:
			views.setInt(R.id.monthView7, "setBackgroundResource", resID);
			break;
		case 7:
			views.setInt(R.id.monthView8, "setBackgroundResource", resID);
			break;
		case 8:
			views.setInt(R.id.monthView9, "setBackgroundResource", resID);
			break;
		case 9:
			views.setInt(R.id.monthView10, "setBackgroundResource", resID);
			break;
		case 10:
			views.setInt(R.id.monthView11, "setBackgroundResource", resID);
			break;
		case 11:
			views.setInt(R.id.monthView12, "setBackgroundResource", resID);
			break;
		case 12:
			views.setInt(R.id.monthView13, "setBackgroundResource", resID);
			break;
		case 13:
			views.setInt(R.id.monthView14, "setBackgroundResource", resID);
			break;
		case 14:
			views.setInt(R.id.monthView15, "setBackgroundResource", resID);
			break;
		case 15:
			views.setInt(R.id.monthView16, "setBackgroundResource", resID);
			break;
		case 16:
			views.setInt(R.id.monthView17, "setBackgroundResource", resID);
			break;
		case 17:
			views.setInt(R.id.monthView18, "setBackgroundResource", resID);
			break;
		case 18:
			views.setInt(R.id.monthView19, "setBackgroundResource", resID);
			break;
		case 19:
			views.setInt(R.id.monthView20, "setBackgroundResource", resID);
			break;
		case 20:
			views.setInt(R.id.monthView21, "setBackgroundResource", resID);
			break;
		case 21:
			views.setInt(R.id.monthView22, "setBackgroundResource", resID);
			break;
		case 22:
			views.setInt(R.id.monthView23, "setBackgroundResource", resID);
			break;
		case 23:
			views.setInt(R.id.monthView24, "setBackgroundResource", resID);
			break;
		case 24:
			views.setInt(R.id.monthView25, "setBackgroundResource", resID);
			break;
		case 25:
			views.setInt(R.id.monthView26, "setBackgroundResource", resID);
			break;
		case 26:
			views.setInt(R.id.monthView27, "setBackgroundResource", resID);
			break;
		case 27:
			views.setInt(R.id.monthView28, "setBackgroundResource", resID);
			break;
		case 28:
			views.setInt(R.id.monthView29, "setBackgroundResource", resID);
			break;
		case 29:
			views.setInt(R.id.monthView30, "setBackgroundResource", resID);
			break;
		case 30:
			views.setInt(R.id.monthView31, "setBackgroundResource", resID);
			break;
		case 31:
			views.setInt(R.id.monthView32, "setBackgroundResource", resID);
			break;
		case 32:
			views.setInt(R.id.monthView33, "setBackgroundResource", resID);
			break;
		case 33:
			views.setInt(R.id.monthView34, "setBackgroundResource", resID);
			break;
		case 34:
			views.setInt(R.id.monthView35, "setBackgroundResource", resID);
			break;
		case 35:
			views.setInt(R.id.monthView36, "setBackgroundResource", resID);
			break;
		case 36:
			views.setInt(R.id.monthView37, "setBackgroundResource", resID);
			break;
		case 37:
			views.setInt(R.id.monthView38, "setBackgroundResource", resID);
			break;
		case 38:
			views.setInt(R.id.monthView39, "setBackgroundResource", resID);
			break;
		case 39:
			views.setInt(R.id.monthView40, "setBackgroundResource", resID);
			break;
		case 40:
			views.setInt(R.id.monthView41, "setBackgroundResource", resID);
			break;
		case 41:
			views.setInt(R.id.monthView42, "setBackgroundResource", resID);
			break;
		
		}
	}
	
	
	/**
	 * Dark theme parts for a light background: black arrow images, black header, and black weekday
	 * labels and cells.
	 */
	private static void setTextColorBlack() {
		views.setInt(R.id.btnLeft, "setImageResource", R.drawable.arrow_left_black);
		views.setInt(R.id.btnRight, "setImageResource", R.drawable.arrow_right_black);
		views.setTextColor(R.id.tvDate, Color.BLACK);
		setTextColor(Color.BLACK);
	}
	
	/**
	 * Light counterpart of setTextColorBlack: white arrow images, header, weekday labels and
	 * cells.
	 */
	private static void setTextColorWhite() {
		views.setInt(R.id.btnLeft, "setImageResource", R.drawable.arrow_left_white);
		views.setInt(R.id.btnRight, "setImageResource", R.drawable.arrow_right_white);
		views.setTextColor(R.id.tvDate, Color.WHITE);
		setTextColor(Color.WHITE);
	}
	
	/**
	 * Colours the seven weekday labels and cells 1 to 35, plus cells 36 to 42 only when tvSize is
	 * 42, so tvSize must already be set for the month. setScreen later recolours the cells that
	 * are actually used.
	 */
	private static void setTextColor(int color) {
		views.setTextColor(R.id.monthLabel1, color);
		views.setTextColor(R.id.monthLabel2, color);
		views.setTextColor(R.id.monthLabel3, color);
		views.setTextColor(R.id.monthLabel4, color);
		views.setTextColor(R.id.monthLabel5, color);
		views.setTextColor(R.id.monthLabel6, color);
		views.setTextColor(R.id.monthLabel7, color);
		
		views.setTextColor(R.id.monthView1, color);
		views.setTextColor(R.id.monthView2, color);
		views.setTextColor(R.id.monthView3, color);
		views.setTextColor(R.id.monthView4, color);
		views.setTextColor(R.id.monthView5, color);
		views.setTextColor(R.id.monthView6, color);
		views.setTextColor(R.id.monthView7, color);
		views.setTextColor(R.id.monthView8, color);
		views.setTextColor(R.id.monthView9, color);
		views.setTextColor(R.id.monthView10, color);
		views.setTextColor(R.id.monthView11, color);
		views.setTextColor(R.id.monthView12, color);
		views.setTextColor(R.id.monthView13, color);
		views.setTextColor(R.id.monthView14, color);
		views.setTextColor(R.id.monthView15, color);
		views.setTextColor(R.id.monthView16, color);
		views.setTextColor(R.id.monthView17, color);
		views.setTextColor(R.id.monthView18, color);
		views.setTextColor(R.id.monthView19, color);
		views.setTextColor(R.id.monthView20, color);
		views.setTextColor(R.id.monthView21, color);
		views.setTextColor(R.id.monthView22, color);
		views.setTextColor(R.id.monthView23, color);
		views.setTextColor(R.id.monthView24, color);
		views.setTextColor(R.id.monthView25, color);
		views.setTextColor(R.id.monthView26, color);
		views.setTextColor(R.id.monthView27, color);
		views.setTextColor(R.id.monthView28, color);
		views.setTextColor(R.id.monthView29, color);
		views.setTextColor(R.id.monthView30, color);
		views.setTextColor(R.id.monthView31, color);
		views.setTextColor(R.id.monthView32, color);
		views.setTextColor(R.id.monthView33, color);
		views.setTextColor(R.id.monthView34, color);
		views.setTextColor(R.id.monthView35, color);
		
		if (tvSize == 42) {
			views.setTextColor(R.id.monthView36, color);
			views.setTextColor(R.id.monthView37, color);
			views.setTextColor(R.id.monthView38, color);
			views.setTextColor(R.id.monthView39, color);
			views.setTextColor(R.id.monthView40, color);
			views.setTextColor(R.id.monthView41, color);
			views.setTextColor(R.id.monthView42, color);
		}
	}
	
	/**
	 * Colours the outer layout by name through setInt, like the cell backgrounds.
	 */
	private static void setBackgroundColor(int color) {
		views.setInt(R.id.top_layout, "setBackgroundColor", color);
	}

	
	/**
	 * Loads every setting the widget needs from the private "myPrefs" file into Global and the
	 * static fields. Missing keys fall back to the defaults given here.
	 */
	public static void getPref(Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", MODE_PRIVATE);
		Global.language = myPrefs.getInt("language", Global.CHN);
		Global.country = myPrefs.getString("country", "ML");
		
		colorWidget = myPrefs.getInt("colorwidget", Global.DEFAULT_COLOR_WIDGET);
		colorWidgetText = myPrefs.getInt("colorwidgettext", Global.WIDGET_TEXT_WHITE);
		
		// With no stored month the value is 0. That is only used after a scroll request, since the
		// update path rebuilds yyyymm from today.
		yyyymm = myPrefs.getInt("widgetmonth", 0);
		widgetAction = myPrefs.getInt("widgetaction", Global.WIDGETACTION_UPDATE);
		
		// below is for compatibility with the old widget color setting
		int oldWidgetColor = myPrefs.getInt("widgetcolor", Global.WIDGET_BLACK);
		// The legacy "widgetcolor" value wins when it is WIDGET_BLACK or WIDGET_WHITE. A missing
		// key counts as WIDGET_BLACK, so colorwidget and colorwidgettext take effect only when
		// widgetcolor holds some other value.
		if (oldWidgetColor == Global.WIDGET_BLACK) {
			colorWidget = Color.BLACK;
			colorWidgetText = Global.WIDGET_TEXT_WHITE;
		}
		else if (oldWidgetColor == Global.WIDGET_WHITE) {
			colorWidget = Color.WHITE;
			colorWidgetText = Global.WIDGET_TEXT_BLACK;
		}
		
	}
	
	/**
	 * Saves the shown month and resets the pending action to UPDATE, so a scroll request is used
	 * only once.
	 */
	public static void storePref(Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putInt("widgetaction", Global.WIDGETACTION_UPDATE);
		editor.putInt("widgetmonth", yyyymm);
		// commit writes synchronously, so the values are on disk before updateAppWidget goes on to
		// build the views.
		editor.commit();
	}


	/**
	 * Required by IReportBack; this implementation ignores every report.
	 */
	@Override
	public void reportBack(String tag, String val) {
	}
	
	
	/**
	 * Builds a broadcast to HKcalWidgetProvider carrying the given action, used for the arrow
	 * buttons.
	 */
	public static PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, HKcalWidgetProvider.class);
        intent.setAction(action);
        // Both arrows use request code 0, but their actions differ, and PendingIntent matching
        // compares the action. So next and previous get separate PendingIntents instead of sharing
        // one.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
}
}
