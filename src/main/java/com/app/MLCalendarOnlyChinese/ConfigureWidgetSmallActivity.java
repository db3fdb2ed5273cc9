/*
 * Renders the small month-calendar app widget and schedules its next refresh. updateAppWidget
 * reads preferences into static fields and picks the month to show: the current month, or a stored
 * month after a scroll action. It then chooses a five-row or six-row layout and fills a fresh
 * RemoteViews through setScreen, markToday and markHoliday, which all index the same 35-cell or
 * 42-cell grid. Month geometry comes from hard-coded tables for 2015–2018 and from Util for other
 * years, and holidays come from HolidayList. All calendar state lives in static fields shared
 * across calls, so the steps depend on running in the order updateAppWidget uses.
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
 * Serves two roles: a configuration activity, and a set of public static helpers that redraw the
 * widget from any Context.
 */
public class ConfigureWidgetSmallActivity extends Activity implements IReportBack {
	/**
	 * Log tag used by the Log.d calls.
	 */
	private static String tag = "ConfigureWidgetSmallActivity";
	
	/**
	 * Read from the "widgetaction" preference. Global.WIDGETACTION_SCROLL makes the next update
	 * show the stored yyyymm instead of today's month.
	 */
	private static int widgetAction = 0;
	/**
	 * Grid geometry of the shown month. monthStartIndex is the cell (0–6) that holds day 1,
	 * daysOfMonth is its length, and startDayOfYear is the day-of-year of its 1st. Each update
	 * overwrites them before drawing.
	 */
	private static int monthStartIndex = 0, daysOfMonth = 31, startDayOfYear = 1;							
	/**
	 * Day-of-month numbers of the shown month's holidays, refilled by
	 * HolidayList.initHolidayVector on each update.
	 */
	private static Vector<Integer> vHoliday = new Vector<Integer>();
	/**
	 * Built anew in updateAppWidget. Every cell helper writes into it, so they can only run after
	 * it is created there.
	 */
	private static RemoteViews views;
	/**
	 * yyyymm packs year and month as year*100+month, so March 2016 is 201603. tvSize is the cell
	 * count of the chosen layout.
	 */
	private static int mMonth, mYear, dayOfYear, dayOfMonth, mCurYear, mCurMonth, yyyymm = 0, tvSize = 0;
	/**
	 * Cell index holding today, or -1 as the "none" value that unmarkToday checks for.
	 */
	private static int todayViewIdx = -1;
	/**
	 * colorWidget is an ARGB colour for the widget background. colorWidgetText is a
	 * Global.WIDGET_TEXT_* flag that picks black or white text.
	 */
	private static int colorWidget = 0, colorWidgetText = 0;
	/**
	 * Id of the widget being configured, taken from the launch intent; it stays invalid until an
	 * extra supplies it.
	 */
	private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;


	/**
	 * Runs one widget update and hands the widget id back with RESULT_OK, which a configuration
	 * activity must do for the host to keep the new widget.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Extras may be absent; the id then stays INVALID_APPWIDGET_ID.
		if (extras != null) {
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		
		// With no valid id, the case is only logged and no update is run.
		if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			Log.d(tag, "invalid app widget id");
		} else {
			// Update the app widget with the new configuration
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
	        // The activity passes itself as the IReportBack target. The redraw goes to every
	        // instance of the small provider, not only mAppWidgetId.
	        ConfigureWidgetSmallActivity.updateAppWidget(this, appWidgetManager, this);
			
	        // Return the result of this activity with the app widget ID
			Intent resultValue = new Intent();
			// The host expects the same widget id back in the result extras.
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
			
			// Set the results intent back to the launcher
			setResult(RESULT_OK, resultValue);
			
			// Finish this activity
			finish();
		}	
		
	}	
	
	/**
	 * Full redraw in a fixed order: load preferences, resolve the month, choose layout and cell
	 * count, fill the month geometry, paint the cells, wire the clicks, push the views, then set
	 * the next refresh alarm. The target argument is not read here.
	 */
	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, IReportBack target) {
		Log.d(tag, "updateAppWidget called ");
		int widget_layout_id;
        //Load the preferences, then get the current date
		getPref(context);
        // Read once, so every comparison in this update uses the same current year and month.
        mCurYear = Util.getYear();
        mCurMonth = Util.getMonth();
        
        // A scroll shows the month stored in yyyymm; 201612 gives mYear 2016 and mMonth 12.
        if (widgetAction == Global.WIDGETACTION_SCROLL) {
        	mYear = yyyymm / 100;
        	mMonth = yyyymm % 100;
        	
        	// storePref also resets widgetaction to UPDATE, so the next update without a new
        	// scroll falls back to the current month.
        	storePref(context);
        } else {
        	// A normal update snaps back to today's month and saves it; March 2016 is stored as
        	// 201603.
        	mYear = mCurYear; mMonth = mCurMonth;
        	yyyymm = mYear * 100 + mMonth;
        	storePref(context);
        }
        
        // The month picks between a five-row and a six-row layout. The months listed for each year
        // are the ones where the leading blanks plus the days exceed 35 cells. Other years
        // all share the last branch, which counts them from the calendar. Global.language 0 picks
        // the _eng layouts.
        if (Global.language == Global.ENG) {
        	if (mYear == 2015) {
        		if (mMonth == 5 || mMonth == 8)
        			widget_layout_id = R.layout.month_widget_sep_dec_small_eng;
        		else
        			widget_layout_id = R.layout.month_widget_small_eng;
        	} else if (mYear ==2016) {
        		if (mMonth == 1 || mMonth == 7 || mMonth == 10)
        			widget_layout_id = R.layout.month_widget_sep_dec_small_eng;
        		else
        			widget_layout_id = R.layout.month_widget_small_eng;
        	} else if (mYear ==2017) {
        		if (mMonth == 4 || mMonth == 7 || mMonth == 12)
        			widget_layout_id = R.layout.month_widget_sep_dec_small_eng;
        		else
        			widget_layout_id = R.layout.month_widget_small_eng;
        	} else {
	            // 2018 goes through this Util branch for its layout, even though its grid values
	            // come from the 2018 table below.
	            if (Util.isSixWeekMonth(mYear, mMonth))
	            	widget_layout_id = R.layout.month_widget_sep_dec_small_eng;
	            else
	            	widget_layout_id = R.layout.month_widget_small_eng;
        	}
        } else {
        	if (mYear == 2015) {
        		if (mMonth == 5 || mMonth == 8)
        			widget_layout_id = R.layout.month_widget_sep_dec_small;
        		else
        			widget_layout_id = R.layout.month_widget_small;
        	} else if (mYear ==2016) {
        		if (mMonth == 1 || mMonth == 7 || mMonth == 10)
        			widget_layout_id = R.layout.month_widget_sep_dec_small;
        		else
        			widget_layout_id = R.layout.month_widget_small;
        	} else if (mYear ==2017) {
        		if (mMonth == 4 || mMonth == 7 || mMonth == 12)
        			widget_layout_id = R.layout.month_widget_sep_dec_small;
        		else
        			widget_layout_id = R.layout.month_widget_small;
        	} else {
	            if (Util.isSixWeekMonth(mYear, mMonth))
	            	widget_layout_id = R.layout.month_widget_sep_dec_small;
	            else
	            	widget_layout_id = R.layout.month_widget_small;
        	}
        }

        // A new RemoteViews is built on every update, so nothing from an earlier redraw carries
        // over. The layout picked above must have the same row count as the tvSize chosen next.
        views = new RemoteViews(context.getPackageName(), widget_layout_id);
        
        // tvSize is the number of day cells in the chosen layout, either 35 (5 rows of 7) or 42 (6
        // rows). For example, May 2015 starts at index 5 with 31 days and ends at index 35, so it
        // needs 42 cells. Years outside 2015–2017 take it from the calendar.
        if (mYear == 2015) {
        	if (mMonth == 5 || mMonth == 8)
        		tvSize = 42;
        	else
        		tvSize = 35;
        } else if (mYear == 2016) {
        	if (mMonth == 1 || mMonth == 7 || mMonth == 10)
        		tvSize = 42;
        	else 
        		tvSize = 35;
        } else if (mYear == 2017) {
        	if (mMonth == 4 || mMonth == 7 || mMonth == 12)
        		tvSize = 42;
        	else 
        		tvSize = 35;        	
        } else {
        	if (Util.isSixWeekMonth(mYear, mMonth))
        		tvSize = 42;
        	else 
        		tvSize = 35;        	
        }
        
			// Must come after the tvSize choice, because setTextColor(int) colours cells 36–42
			// only when tvSize is 42. The header and background colours are applied only on this
			// branch.
			if (Util.osAbove21()) {
				if (colorWidgetText == Global.WIDGET_TEXT_BLACK) 
					setTextColorBlack();
				else
					setTextColorWhite();
			
				// Paints top_layout with the stored widget colour.
				setBackgroundColor(colorWidget);
			}
        
        // Set month layout data and holidays
        if (mYear ==2015) {
        	initMonthData2015();
        } else if (mYear ==2016) {
        	initMonthData2016();
        } else if (mYear ==2017) {
        	initMonthData2017();
        } else if (mYear ==2018) {
        	initMonthData2018();
        } else {
        	// years without a table: the calendar gives the grid, HolidayList its fallback holidays
        	HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
        	monthStartIndex = Util.getMonthStartIndex(mYear, mMonth);
        	daysOfMonth = Util.getDaysOfMonth(mYear, mMonth);
        	// Day-of-year of the 1st of mMonth, which markToday compares with today's day-of-year.
        	startDayOfYear = Util.convDayOfYear(mYear, 1, mMonth);
        }
        
        // Order matters. setScreen writes default text colours for every cell, markToday then
        // colours today, and markHoliday runs last so its red, green and blue win. A holiday
        // falling on today therefore ends up with the holiday text colour.
        setScreen();
        markToday();
        markHoliday();
        
		// The header text comes from yyyymm, so it follows a scrolled-to month as well.
		views.setTextViewText(R.id.tvDate, Util.convYYYYMMtoMMMyyyy(yyyymm));
        
        // A tap on the grid launches MonthView. FLAG_ACTIVITY_NEW_TASK is needed because the
        // PendingIntent starts the activity from outside any activity.
        Intent clickIntent = new Intent(Intent.ACTION_MAIN, null);
    	clickIntent.addCategory(Intent.CATEGORY_LAUNCHER);      
    	ComponentName cn = new ComponentName("com.app.MLCalendarOnlyChinese", "com.app.MLCalendarOnlyChinese.MonthView");  
    	clickIntent.setComponent(cn);
    	clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	
        // Request code 0 with no flags. As an activity PendingIntent, it does not collide with the
        // broadcast intents below.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, 0);   
        views.setOnClickPendingIntent(R.id.month_widget_layout, pendingIntent);
        
        // The arrow buttons broadcast CLICK_NEXT and CLICK_PREV to HKcalWidgetProviderSmall, where
        // the month change is handled.
        views.setOnClickPendingIntent(R.id.btnRight, getPendingSelfIntent(context, Global.CLICK_NEXT));
        views.setOnClickPendingIntent(R.id.btnLeft, getPendingSelfIntent(context, Global.CLICK_PREV));
                
        // Pushing by ComponentName replaces the views of every placed instance of this provider at
        // once.
        ComponentName thisWidget = new ComponentName(context, HKcalWidgetProviderSmall.class);
        appWidgetManager.updateAppWidget(thisWidget, views);

	    // Schedule the next update for tomorrow (in the last hour of the day) or in one hour
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);  
        Calendar alarmCal;
      
        // At any time in hour 23, the alarm targets tomorrow so the widget redraws for the new
        // date. Otherwise it fires an hour later, so 14:20 gives 15:20.
        if (Util.getHour() ==23)
        	alarmCal = Util.getTomorrow();
        else
        	alarmCal = Util.getTimeAfterInSecs(60 * 60);
        
        Intent alarmIntent = new Intent(context, WidgetUpdateReceiverSmall.class);     
        // Request code 1 keeps this broadcast apart from the request-code-0 intents above.
        // FLAG_ONE_SHOT lets it be sent only once.
        PendingIntent pi = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
        
        // RTC alarms do not wake a sleeping device; the broadcast is delivered at the next wake
        // after that time.
        am.set(AlarmManager.RTC, alarmCal.getTimeInMillis(), pi);
	}

	
	/**
	 * 2015 table. For each month it gives the cell of day 1, the month length, and the day-of-year
	 * of the 1st written as the sum of earlier months plus one; for May, 30+31+28+31+1 = 121. A
	 * month outside 1–12 leaves the previous values in place.
	 */
	public static void initMonthData2015() {
		// Holidays are loaded first; markHoliday reads them only after setScreen has drawn the
		// grid.
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		
		switch (mMonth) {
		// Day 1 of January 2015 falls in cell 4, and 4+31 = 35 cells, which fits a five-row month.
		case 1:	monthStartIndex = 4; daysOfMonth = 31; startDayOfYear = 1;
				break;
		case 2:	monthStartIndex = 0; daysOfMonth = 28; startDayOfYear = 31 + 1;
				break;
		case 3:	monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 28 + 31 + 1;
				break;
		case 4:	monthStartIndex = 3; daysOfMonth = 30; startDayOfYear = 31 + 28 + 31 + 1;
				break;
		// May 2015: 5+31 = 36 cells, which matches the six-row choice made for May 2015 above.
		case 5:	monthStartIndex = 5; daysOfMonth = 31; startDayOfYear = 30 + 31 + 28 + 31 + 1;
				break;
		case 6:	monthStartIndex = 1; daysOfMonth = 30; startDayOfYear = 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 7:	monthStartIndex = 3; daysOfMonth = 31; startDayOfYear = 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		// August 2015: 6+31 = 37 cells, the other six-row month of 2015.
		case 8: monthStartIndex = 6; daysOfMonth = 31; startDayOfYear = 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 9: monthStartIndex = 2; daysOfMonth = 30; startDayOfYear = 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 10: monthStartIndex = 4; daysOfMonth = 31; startDayOfYear = 30 + 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 11: monthStartIndex = 0; daysOfMonth = 30; startDayOfYear = 31 + 30 +  31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 12: monthStartIndex = 2; daysOfMonth = 31; startDayOfYear = 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;				
				break;
		}
	}

	
	/**
	 * 2016 table. February has 29 days, so every start from March on is one day later than in
	 * 2015; March 1 is 29+31+1 = 61.
	 */
	public static void initMonthData2016() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		
		switch (mMonth) {
		// January 2016: 5+31 = 36 cells, so it takes six rows.
		case 1:	monthStartIndex = 5; daysOfMonth = 31; startDayOfYear = 1;
				break;
		case 2:	monthStartIndex = 1; daysOfMonth = 29; startDayOfYear = 31 + 1;
				break;
		case 3:	monthStartIndex = 2; daysOfMonth = 31; startDayOfYear = 29 + 31 + 1;
				break;
		case 4:	monthStartIndex = 5; daysOfMonth = 30; startDayOfYear = 31 + 29 + 31 + 1;
				break;
		case 5:	monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 30 + 31 + 29 + 31 + 1;
				break;
		case 6:	monthStartIndex = 3; daysOfMonth = 30; startDayOfYear = 31 + 30 + 31 + 29 + 31 + 1;
				break;
		// July 2016: 5+31 = 36 cells, a six-row month.
		case 7:	monthStartIndex = 5; daysOfMonth = 31; startDayOfYear = 30 + 31 + 30 + 31 + 29 + 31 + 1;
				break;
		case 8: monthStartIndex = 1; daysOfMonth = 31; startDayOfYear = 31 + 30 + 31 + 30 + 31 + 29 + 31 + 1;
				break;
		case 9: monthStartIndex = 4; daysOfMonth = 30; startDayOfYear = 31 + 31 + 30 + 31 + 30 + 31 + 29 + 31 + 1;
				break;
		// October 2016: 6+31 = 37 cells, a six-row month.
		case 10: monthStartIndex = 6; daysOfMonth = 31; startDayOfYear = 30 + 31 + 31 + 30 + 31 + 30 + 31 + 29 + 31 + 1;
				break;
		case 11: monthStartIndex = 2; daysOfMonth = 30; startDayOfYear = 31 + 30 +  31 + 31 + 30 + 31 + 30 + 31 + 29 + 31 + 1;
				break;
		case 12: monthStartIndex = 4; daysOfMonth = 31; startDayOfYear = 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30 + 31 + 29 + 31 + 1;				
				break;
		}
	}

	
	/**
	 * 2017 table with 28 February days. January starts at cell 0, so markHoliday also reds cell 0.
	 */
	public static void initMonthData2017() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		
		switch (mMonth) {
		case 1:	monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 1;
				break;
		case 2:	monthStartIndex = 3; daysOfMonth = 28; startDayOfYear = 31 + 1;
				break;
		case 3:	monthStartIndex = 3; daysOfMonth = 31; startDayOfYear = 28 + 31 + 1;
				break;
		// April 2017: 6+30 = 36 cells, a six-row month.
		case 4:	monthStartIndex = 6; daysOfMonth = 30; startDayOfYear = 31 + 28 + 31 + 1;
				break;
		case 5:	monthStartIndex = 1; daysOfMonth = 31; startDayOfYear = 30 + 31 + 28 + 31 + 1;
				break;
		case 6:	monthStartIndex = 4; daysOfMonth = 30; startDayOfYear = 31 + 30 + 31 + 28 + 31 + 1;
				break;
		// July 2017: 6+31 = 37 cells, a six-row month.
		case 7:	monthStartIndex = 6; daysOfMonth = 31; startDayOfYear = 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 8: monthStartIndex = 2; daysOfMonth = 31; startDayOfYear = 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 9: monthStartIndex = 5; daysOfMonth = 30; startDayOfYear = 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 10: monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 30 + 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 11: monthStartIndex = 3; daysOfMonth = 30; startDayOfYear = 31 + 30 +  31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		// December 2017: 5+31 = 36 cells, a six-row month.
		case 12: monthStartIndex = 5; daysOfMonth = 31; startDayOfYear = 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;				
				break;
		}
	}
	
	
	/**
	 * 2018 table. The 2018 layout and tvSize come from Util.isSixWeekMonth; only these grid values
	 * and the holidays come from here.
	 */
	public static void initMonthData2018() {
		HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
		
		switch (mMonth) {
		case 1:	monthStartIndex = 1; daysOfMonth = 31; startDayOfYear = 1;
				break;
		case 2:	monthStartIndex = 4; daysOfMonth = 28; startDayOfYear = 31 + 1;
				break;
		case 3:	monthStartIndex = 4; daysOfMonth = 31; startDayOfYear = 28 + 31 + 1;
				break;
		case 4:	monthStartIndex = 0; daysOfMonth = 30; startDayOfYear = 31 + 28 + 31 + 1;
				break;
		case 5:	monthStartIndex = 2; daysOfMonth = 31; startDayOfYear = 30 + 31 + 28 + 31 + 1;
				break;
		case 6:	monthStartIndex = 5; daysOfMonth = 30; startDayOfYear = 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 7:	monthStartIndex = 0; daysOfMonth = 31; startDayOfYear = 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 8: monthStartIndex = 3; daysOfMonth = 31; startDayOfYear = 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		// September 2018: 6+30 = 36 cells, more than a five-row grid's 35.
		case 9: monthStartIndex = 6; daysOfMonth = 30; startDayOfYear = 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 10: monthStartIndex = 1; daysOfMonth = 31; startDayOfYear = 30 + 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 11: monthStartIndex = 4; daysOfMonth = 30; startDayOfYear = 31 + 30 +  31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;
				break;
		case 12: monthStartIndex = 6; daysOfMonth = 31; startDayOfYear = 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30 + 31 + 28 + 31 + 1;				
				break;
		}
	}

	
	/**
	 * Fills every cell from 0 to tvSize-1 in three runs: leading blanks, day numbers, then
	 * trailing blanks. Blank cells get the background colour as their text colour, so their spaces
	 * do not show.
	 */
	public static void setScreen() {
		int colorBg, colorFg;
		// Black text is used only on the osAbove21 branch; otherwise day numbers are always white.
		// colorBg is the widget colour either way.
		if (colorWidgetText == Global.WIDGET_TEXT_BLACK && Util.osAbove21()) {
			colorFg = Color.BLACK;
			colorBg = colorWidget;
		} else {
			colorFg = Color.WHITE;
			colorBg = colorWidget;
		}
		
		int day;
		String sDay;
		// January 2015 has monthStartIndex 4, so cells 0–3 are blank.
		for (int i = 0; i < monthStartIndex; i++) {
			setViewText(i, "  ");
			setTextColor(i, colorBg);
			if (Util.osAbove21())
				setViewBackground(i, Color.TRANSPARENT);
		}
		
		// Day 1 lands at monthStartIndex; for January 2015, cells 4–34 hold days 1–31.
		for (int i = monthStartIndex; i < (monthStartIndex + daysOfMonth); i++) {
			day = i - monthStartIndex + 1;
			// Single digits get a leading space so they line up with two-digit days; 5 becomes "
			// 5".
			if (day > 9) sDay = String.valueOf(day); else sDay = " " + String.valueOf(day); 
			setViewText(i, sDay);
			setTextColor(i, colorFg);
			// Backgrounds are cleared so that only today's cell can carry a fill after markToday.
			if (Util.osAbove21())
				setViewBackground(i, Color.TRANSPARENT);
		}
		
		// Runs only when the month ends before tvSize. For January 2015, 4+31 = 35 = tvSize, so
		// there are no trailing blanks.
		for (int i = (monthStartIndex + daysOfMonth); i < tvSize; i++) {
			setViewText(i, "  ");	
			setTextColor(i, colorBg);
			if (Util.osAbove21())
				setViewBackground(i, Color.TRANSPARENT);
		}
	}
	
	
	/**
	 * Highlights today only when the shown month is the current one and today's day-of-year lies
	 * inside it. Otherwise todayViewIdx keeps whatever value it had.
	 */
	public static void markToday() {
		dayOfYear = Util.getDayOfYear();
		dayOfMonth = Util.getDayOfMonth();
		if (mYear == mCurYear && mMonth == mCurMonth && dayOfYear >= startDayOfYear && dayOfYear < (startDayOfYear + daysOfMonth)) {
			// For 10 March 2016, the day-of-year is 70, March's startDayOfYear is 61 and its
			// monthStartIndex is 2, so 70-61+2 = cell 11.
			todayViewIdx = dayOfYear - startDayOfYear + monthStartIndex;
			// With background support, today gets black text on yellow; otherwise it only gets
			// yellow text.
			if (Util.osAbove21()) {
				setTextColor(todayViewIdx, Color.BLACK);
				setViewBackground(todayViewIdx, Color.YELLOW);
			} else
				setTextColor(todayViewIdx, Color.YELLOW);
		}
	}
	
    
	/**
	 * Restores today's cell to white text and a transparent background, then clears the index so
	 * that a second call does nothing.
	 */
	public static void unmarkToday() {
		if (todayViewIdx >=0) {
			if (Util.osAbove21()) {
				setTextColor(todayViewIdx, Color.WHITE);
				setViewBackground(todayViewIdx, Color.TRANSPARENT);
			} else
				setTextColor(todayViewIdx, Color.WHITE);
			todayViewIdx = -1;
		}
	}
	
		
	/**
	 * Reds the first column, then the vHoliday days, then year-specific colours on fixed cells. A
	 * later call on the same cell overrides an earlier one.
	 */
	static public void markHoliday() {
		// Cell 0 holds a day only when the month starts there; otherwise it is a blank whose text
		// colour must stay hidden.
		if (monthStartIndex == 0)
			setTextColor(0, Color.RED);
	
		// Cells 7, 14, 21 and 28 always hold days. monthStartIndex is at most 6 and every month
		// has at least 28 days, so cell 28 is at worst day 28-6+1 = 23.
		setTextColor(7, Color.RED);
		setTextColor(14, Color.RED);
		setTextColor(21, Color.RED);
		setTextColor(28, Color.RED);
		// Cell 35 holds a day only in six-row months, where monthStartIndex+daysOfMonth exceeds
		// 35.
		if (tvSize > 35)
			setTextColor(35, Color.RED);

		// An empty vHoliday adds nothing here.
		for (int i = 0; i < vHoliday.size(); i++) {
			int day = vHoliday.get(i);
			// Day d sits at cell monthStartIndex+d-1; for January 2015, day 1 is cell 4.
			setTextColor((monthStartIndex + day -1), Color.RED);
		}
		
		// Per-year, per-month extra colours on fixed cell indices, which hold only for that
		// month's monthStartIndex. Values above 41 are ignored by setTextColor.
		if (mYear == 2016) {
			if (mMonth ==1) {
				setTextColor(18, Global.COLOR_GREEN);
				setTextColor(29, Global.COLOR_GREEN);
			} else if (mMonth == 2) {
				// February 2016 starts at cell 1, so cell 1 is day 1.
				setTextColor(1, Global.COLOR_GREEN);
			} else if (mMonth == 3) {
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(24, Global.COLOR_GREEN);
				setTextColor(26, Global.COLOR_GREEN);
			} else if (mMonth == 4) {
				setTextColor(19, Global.COLOR_GREEN);
				setTextColor(30, Global.COLOR_GREEN);
			} else if (mMonth == 5) {
				setTextColor(4, Global.COLOR_GREEN);
				setTextColor(6, Global.COLOR_GREEN);
				// May 2016 starts at cell 0, so cell 7 is day 8. This blue replaces the
				// first-column red set above.
				setTextColor(7, Global.COLOR_BLUE);
				setTextColor(16, Global.COLOR_GREEN);
				setTextColor(29, Global.COLOR_GREEN);
				setTextColor(30, Global.COLOR_GREEN);
			} else if (mMonth == 6) {
				setTextColor(3, Global.COLOR_GREEN);
				setTextColor(4, Global.COLOR_GREEN);
				setTextColor(8, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_BLUE);
				setTextColor(24, Global.COLOR_GREEN);
			} else if (mMonth == 7) {
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(26, Global.COLOR_GREEN);
			} else if (mMonth == 8) {
				
			} else if (mMonth == 9) {
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(16, Global.COLOR_GREEN);
			} else if (mMonth == 10) {
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(19, Global.COLOR_GREEN);
				setTextColor(29, Global.COLOR_GREEN);
			} else if (mMonth == 11) {
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
			}
		} else if (mYear == 2015) {
			if (mMonth == 1) {
			} else if (mMonth == 2) {
			} else if (mMonth == 3) {
			} else if (mMonth == 4) {
			} else if (mMonth == 5) {
				// May 2015 starts at cell 5, so cell 14 is day 10.
				setTextColor(14, Global.COLOR_BLUE);
			} else if (mMonth == 6) {
				setTextColor(21, Global.COLOR_BLUE);
			} else if (mMonth == 7) {
			} else if (mMonth == 8) {
			} else if (mMonth == 9) {
			} else if (mMonth == 10) {
			} else if (mMonth == 11) {
			}
		} else if (mYear == 2017) {
			if (mMonth ==1) {
				// January 2017 starts at cell 0, so cell 13 is day 14.
				setTextColor(13, Global.COLOR_GREEN);
			} else if (mMonth == 2) {
				setTextColor(3, Global.COLOR_GREEN);
				setTextColor(11, Global.COLOR_GREEN);
			} else if (mMonth == 3) {
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(25, Global.COLOR_GREEN);
			} else if (mMonth == 4) {
				setTextColor(19, Global.COLOR_GREEN);
				setTextColor(20, Global.COLOR_GREEN);
				setTextColor(29, Global.COLOR_GREEN);
				setTextColor(31, Global.COLOR_GREEN);
			} else if (mMonth == 5) {
				setTextColor(14, Global.COLOR_BLUE);
				setTextColor(17, Global.COLOR_GREEN);
				setTextColor(27, Global.COLOR_GREEN);
				setTextColor(30, Global.COLOR_GREEN);
				setTextColor(31, Global.COLOR_GREEN);
			} else if (mMonth == 6) {
				setTextColor(4, Global.COLOR_GREEN);
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(15, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_BLUE);
			} else if (mMonth == 7) {
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(27, Global.COLOR_GREEN);
			} else if (mMonth == 8) {
				
			} else if (mMonth == 9) {
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
			} else if (mMonth == 10) {
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(23, Global.COLOR_GREEN);
				setTextColor(25, Global.COLOR_GREEN);
			} else if (mMonth == 11) {
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
			} else if (mMonth == 12) {
				setTextColor(15, Global.COLOR_GREEN);
			}
		} else if (mYear == 2018) {
			if (mMonth ==1) {
				setTextColor(14, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_GREEN);
				setTextColor(31, Global.COLOR_GREEN);
			} else if (mMonth == 2) {
				setTextColor(4, Global.COLOR_GREEN);
			} else if (mMonth == 3) {
				setTextColor(7, Global.COLOR_GREEN);
				setTextColor(26, Global.COLOR_GREEN);
				// March 2018 starts at cell 4 and fills cells up to 34, so cell 33 is day 30 and
				// still inside the five-row grid.
				setTextColor(33, Global.COLOR_GREEN);
			} else if (mMonth == 4) {
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(14, Global.COLOR_GREEN);
				setTextColor(25, Global.COLOR_GREEN);
			} else if (mMonth == 5) {
				setTextColor(8, Global.COLOR_BLUE);
				setTextColor(14, Global.COLOR_GREEN);
				setTextColor(18, Global.COLOR_GREEN);
				setTextColor(31, Global.COLOR_GREEN);
				// May 2018 starts at cell 2, so cell 32 is day 31.
				setTextColor(32, Global.COLOR_GREEN);
			} else if (mMonth == 6) {
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_GREEN);
			} else if (mMonth == 7) {
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(13, Global.COLOR_GREEN);
				setTextColor(21, Global.COLOR_GREEN);
			} else if (mMonth == 8) {
				setTextColor(25, Global.COLOR_GREEN);
			} else if (mMonth == 9) {
				setTextColor(13, Global.COLOR_GREEN);
			} else if (mMonth == 10) {
				setTextColor(6, Global.COLOR_GREEN);
				setTextColor(12, Global.COLOR_GREEN);
				setTextColor(15, Global.COLOR_GREEN);
				setTextColor(24, Global.COLOR_GREEN);
			} else if (mMonth == 11) {
				setTextColor(5, Global.COLOR_GREEN);
				setTextColor(14, Global.COLOR_GREEN);
				setTextColor(15, Global.COLOR_GREEN);
			} else if (mMonth == 12) {
				setTextColor(16, Global.COLOR_GREEN);
			}
		}
		
	}
	
   
    /**
     * Maps a 0-based cell index to monthView1..monthView42 (index+1). Indices outside 0–41 match
     * no case and change nothing.
     */
    static public void setViewText(int index, String value) {    	
    	switch(index) {
    	case 0: views.setTextViewText(R.id.monthView1, value); break;
    	case 1: views.setTextViewText(R.id.monthView2, value); break;
    	case 2: views.setTextViewText(R.id.monthView3, value); break;
    	case 3: views.setTextViewText(R.id.monthView4, value); break;
    	case 4: views.setTextViewText(R.id.monthView5, value); break;
    	case 5: views.setTextViewText(R.id.monthView6, value); break;
    	case 6: views.setTextViewText(R.id.monthView7, value); break;
    	case 7: views.setTextViewText(R.id.monthView8, value); break;
    	case 8: views.setTextViewText(R.id.monthView9, value); break;
    	case 9: views.setTextViewText(R.id.monthView10, value); break;
    	case 10: views.setTextViewText(R.id.monthView11, value); break;
    	case 11: views.setTextViewText(R.id.monthView12, value); break;
    	case 12: views.setTextViewText(R.id.monthView13, value); break;
    	case 13: views.setTextViewText(R.id.monthView14, value); break;
    	case 14: views.setTextViewText(R.id.monthView15, value); break;
    	case 15: views.setTextViewText(R.id.monthView16, value); break;
    	case 16: views.setTextViewText(R.id.monthView17, value); break;
    	case 17: views.setTextViewText(R.id.monthView18, value); break;
    	case 18: views.setTextViewText(R.id.monthView19, value); break;
    	case 19: views.setTextViewText(R.id.monthView20, value); break;
    	case 20: views.setTextViewText(R.id.monthView21, value); break;
    	case 21: views.setTextViewText(R.id.monthView22, value); break;
    	case 22: views.setTextViewText(R.id.monthView23, value); break;
    	case 23: views.setTextViewText(R.id.monthView24, value); break;
    	case 24: views.setTextViewText(R.id.monthView25, value); break;
    	case 25: views.setTextViewText(R.id.monthView26, value); break;
    	case 26: views.setTextViewText(R.id.monthView27, value); break;
    	case 27: views.setTextViewText(R.id.monthView28, value); break;
    	case 28: views.setTextViewText(R.id.monthView29, value); break;
    	case 29: views.setTextViewText(R.id.monthView30, value); break;
    	case 30: views.setTextViewText(R.id.monthView31, value); break;
    	case 31: views.setTextViewText(R.id.monthView32, value); break;
    	case 32: views.setTextViewText(R.id.monthView33, value); break;
    	case 33: views.setTextViewText(R.id.monthView34, value); break;
    	case 34: views.setTextViewText(R.id.monthView35, value); break;
    	case 35: views.setTextViewText(R.id.monthView36, value); break;
    	case 36: views.setTextViewText(R.id.monthView37, value); break;
    	case 37: views.setTextViewText(R.id.monthView38, value); break;
    	case 38: views.setTextViewText(R.id.monthView39, value); break;
    	case 39: views.setTextViewText(R.id.monthView40, value); break;
    	case 40: views.setTextViewText(R.id.monthView41, value); break;
    	case 41: views.setTextViewText(R.id.monthView42, value); break;
    	}
    }

    
    /**
     * Same index mapping for text colour. The fixed indices in markHoliday depend on out-of-range
     * values being dropped this way.
     */
    static public void setTextColor(int index, int color) {
    	switch(index) {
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
	 * Sets a cell's background colour through RemoteViews.setInt, which calls setBackgroundColor
	 * on that view in the host.
	 */
	private static void setViewBackground(int index, int color) {		
    	switch(index) {
    	case 0: views.setInt(R.id.monthView1, "setBackgroundColor", color); break;
    	case 1: views.setInt(R.id.monthView2, "setBackgroundColor", color); break;
    	case 2: views.setInt(R.id.monthView3, "setBackgroundColor", color); break;
    	case 3: views.setInt(R.id.monthView4, "setBackgroundColor", color); break;
    	case 4: views.setInt(R.id.monthView5, "setBackgroundColor", color); break;
    	case 5: views.setInt(R.id.monthView6, "setBackgroundColor", color); break;
    	case 6: views.setInt(R.id.monthView7, "setBackgroundColor", color); break;
    	case 7: views.setInt(R.id.monthView8, "setBackgroundColor", color); break;
    	case 8: views.setInt(R.id.monthView9, "setBackgroundColor", color); break;
    	case 9: views.setInt(R.id.monthView10, "setBackgroundColor", color); break;
    	case 10: views.setInt(R.id.monthView11, "setBackgroundColor", color); break;
    	case 11: views.setInt(R.id.monthView12, "setBackgroundColor", color); break;
    	case 12: views.setInt(R.id.monthView13, "setBackgroundColor", color); break;
    	case 13: views.setInt(R.id.monthView14, "setBackgroundColor", color); break;
    	case 14: views.setInt(R.id.monthView15, "setBackgroundColor", color); break;
    	case 15: views.setInt(R.id.monthView16, "setBackgroundColor", color); break;
    	case 16: views.setInt(R.id.monthView17, "setBackgroundColor", color); break;
    	case 17: views.setInt(R.id.monthView18, "setBackgroundColor", color); break;
    	case 18: views.setInt(R.id.monthView19, "setBackgroundColor", color); break;
    	case 19: views.setInt(R.id.monthView20, "setBackgroundColor", color); break;
    	case 20: views.setInt(R.id.monthView21, "setBackgroundColor", color); break;
    	case 21: views.setInt(R.id.monthView22, "setBackgroundColor", color); break;
    	case 22: views.setInt(R.id.monthView23, "setBackgroundColor", color); break;
    	case 23: views.setInt(R.id.monthView24, "setBackgroundColor", color); break;
    	case 24: views.setInt(R.id.monthView25, "setBackgroundColor", color); break;
    	case 25: views.setInt(R.id.monthView26, "setBackgroundColor", color); break;
    	case 26: views.setInt(R.id.monthView27, "setBackgroundColor", color); break;
    	case 27: views.setInt(R.id.monthView28, "setBackgroundColor", color); break;
    	case 28: views.setInt(R.id.monthView29, "setBackgroundColor", color); break;
    	case 29: views.setInt(R.id.monthView30, "setBackgroundColor", color); break;
    	case 30: views.setInt(R.id.monthView31, "setBackgroundColor", color); break;
    	case 31: views.setInt(R.id.monthView32, "setBackgroundColor", color); break;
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
	 * Same mapping, but passes a drawable resource id to setBackgroundResource instead of a
	 * colour.
	 */
	private static void setViewBackgroundResource(int index, int resource) {		
    	switch(index) {
    	case 0: views.setInt(R.id.monthView1, "setBackgroundResource", resource); break;
    	case 1: views.setInt(R.id.monthView2, "setBackgroundResource", resource); break;
    	case 2: views.setInt(R.id.monthView3, "setBackgroundResource", resource); break;
    	case 3: views.setInt(R.id.monthView4, "setBackgroundResource", resource); break;
    	case 4: views.setInt(R.id.monthView5, "setBackgroundResource", resource); break;
    	case 5: views.setInt(R.id.monthView6, "setBackgroundResource", resource); break;
    	case 6: views.setInt(R.id.monthView7, "setBackgroundResource", resource); break;
    	case 7: views.setInt(R.id.monthView8, "setBackgroundResource", resource); break;
    	case 8: views.setInt(R.id.monthView9, "setBackgroundResource", resource); break;
    	case 9: views.setInt(R.id.monthView10, "setBackgroundResource", resource); break;
    	case 10: views.setInt(R.id.monthView11, "setBackgroundResource", resource); break;
    	case 11: views.setInt(R.id.monthView12, "setBackgroundResource", resource); break;
    	case 12: views.setInt(R.id.monthView13, "setBackgroundResource", resource); break;
    	case 13: views.setInt(R.id.monthView14, "setBackgroundResource", resource); break;
    	case 14: views.setInt(R.id.monthView15, "setBackgroundResource", resource); break;
    	case 15: views.setInt(R.id.monthView16, "setBackgroundResource", resource); break;
    	case 16: views.setInt(R.id.monthView17, "setBackgroundResource", resource); break;
    	case 17: views.setInt(R.id.monthView18, "setBackgroundResource", resource); break;
    	case 18: views.setInt(R.id.monthView19, "setBackgroundResource", resource); break;
    	case 19: views.setInt(R.id.monthView20, "setBackgroundResource", resource); break;
    	case 20: views.setInt(R.id.monthView21, "setBackgroundResource", resource); break;
    	case 21: views.setInt(R.id.monthView22, "setBackgroundResource", resource); break;
    	case 22: views.setInt(R.id.monthView23, "setBackgroundResource", resource); break;
    	case 23: views.setInt(R.id.monthView24, "setBackgroundResource", resource); break;
    	case 24: views.setInt(R.id.monthView25, "setBackgroundResource", resource); break;
    	case 25: views.setInt(R.id.monthView26, "setBackgroundResource", resource); break;
    	case 26: views.setInt(R.id.monthView27, "setBackgroundResource", resource); break;
    	case 27: views.setInt(R.id.monthView28, "setBackgroundResource", resource); break;
    	case 28: views.setInt(R.id.monthView29, "setBackgroundResource", resource); break;
    	case 29: views.setInt(R.id.monthView30, "setBackgroundResource", resource); break;
    	case 30: views.setInt(R.id.monthView31, "setBackgroundResource", resource); break;
    	case 31: views.setInt(R.id.monthView32, "setBackgroundResource", resource); break;
    	case 32: views.setInt(R.id.monthView33, "setBackgroundResource", resource); break;
    	case 33: views.setInt(R.id.monthView34, "setBackgroundResource", resource); break;
    	case 34: views.setInt(R.id.monthView35, "setBackgroundResource", resource); break;
    	case 35: views.setInt(R.id.monthView36, "setBackgroundResource", resource); break;
    	case 36: views.setInt(R.id.monthView37, "setBackgroundResource", resource); break;
    	case 37: views.setInt(R.id.monthView38, "setBackgroundResource", resource); break;
    	case 38: views.setInt(R.id.monthView39, "setBackgroundResource", resource); break;
    	case 39: views.setInt(R.id.monthView40, "setBackgroundResource", resource); break;
    	case 40: views.setInt(R.id.monthView41, "setBackgroundResource", resource); break;
    	case 41: views.setInt(R.id.monthView42, "setBackgroundResource", resource); break;
    	}
	}
	
	/**
	 * Switches both arrow images to their black drawables and colours the month title and the
	 * whole grid black.
	 */
	private static void setTextColorBlack() {
		views.setInt(R.id.btnLeft, "setImageResource", R.drawable.arrow_left_black);
		views.setInt(R.id.btnRight, "setImageResource", R.drawable.arrow_right_black);
		views.setTextColor(R.id.tvDate, Color.BLACK);
		setTextColor(Color.BLACK);
	}
	
	/**
	 * White counterpart of setTextColorBlack, with white arrow drawables and white text.
	 */
	private static void setTextColorWhite() {
		views.setInt(R.id.btnLeft, "setImageResource", R.drawable.arrow_left_white);
		views.setInt(R.id.btnRight, "setImageResource", R.drawable.arrow_right_white);
		views.setTextColor(R.id.tvDate, Color.WHITE);
		setTextColor(Color.WHITE);
	}

	/**
	 * Colours the seven weekday labels and the day cells. Cells 36–42 are coloured only when
	 * tvSize is 42, so tvSize must be set before this runs.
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
	 * Colours the widget's root layout by calling setBackgroundColor on top_layout through setInt.
	 */
	private static void setBackgroundColor(int color) {
		views.setInt(R.id.top_layout, "setBackgroundColor", color);
	}
	
	
    /**
     * Loads widget settings from the private "myPrefs" file into Global and the static fields.
     * Defaults are Global.CHN for language, "ML" for country, and 0 for yyyymm when no month was
     * stored.
     */
    public static void getPref(Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);    	
        Global.language = myPrefs.getInt("language", Global.CHN);
        Global.country = myPrefs.getString("country", "ML");
        colorWidget = myPrefs.getInt("colorwidget", Global.DEFAULT_COLOR_WIDGET);
        colorWidgetText = myPrefs.getInt("colorwidgettext", Global.WIDGET_TEXT_WHITE);
        yyyymm = myPrefs.getInt("widgetmonth", 0);
        widgetAction = myPrefs.getInt("widgetaction", Global.WIDGETACTION_UPDATE);
        // When "widgetcolor" is WIDGET_BLACK (also its default when the key is absent) or
        // WIDGET_WHITE, it overrides "colorwidget" and "colorwidgettext" with a matching black or
        // white pair. Any other value leaves them as read.
        int oldWidgetColor = myPrefs.getInt("widgetcolor", Global.WIDGET_BLACK);
        if (oldWidgetColor == Global.WIDGET_BLACK) {
        	colorWidget = Color.BLACK;
        	colorWidgetText = Global.WIDGET_TEXT_WHITE;
        } else if (oldWidgetColor == Global.WIDGET_WHITE) {
        	colorWidget = Color.WHITE;
        	colorWidgetText = Global.WIDGET_TEXT_BLACK;
        }
    }
    
    /**
     * Saves the month just resolved and resets the action to UPDATE. commit writes synchronously,
     * so the values are stored before updateAppWidget continues.
     */
    public static void storePref(Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);    	
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("widgetaction", Global.WIDGETACTION_UPDATE);
        editor.putInt("widgetmonth", yyyymm);
        editor.commit();
    }

 	
	/**
	 * IReportBack callback; its body is empty, so messages sent here are dropped.
	 */
	@Override
	public void reportBack(String tag, String message) {
	}
	
	
	/**
	 * Builds a broadcast to the small widget provider that carries the click action. Both arrows
	 * use request code 0, but their intents differ by action, so they map to two separate
	 * PendingIntents.
	 */
	public static PendingIntent getPendingSelfIntent(Context context, String action) {
	    Intent intent = new Intent(context, HKcalWidgetProviderSmall.class);
	    intent.setAction(action);
	    return PendingIntent.getBroadcast(context, 0, intent, 0);
	}
}
