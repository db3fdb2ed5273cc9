/*
 * Renders a month calendar grid into an app widget's RemoteViews, and also acts as the widget's
 * configuration activity, which configures by drawing the widget once and returning its id.
 * updateAppWidget drives every redraw. It loads preferences into static fields and picks the
 * displayed month. It then chooses a five- or six-row layout, fills the month fields from a year
 * table or Util, and calls setScreen, markToday and markHoliday before pushing the views and
 * scheduling the next alarm. All state, including the single RemoteViews object, lives in static
 * fields shared by these steps, so the helpers only work after updateAppWidget has created views
 * and set the month fields. Cells are addressed by a 0-based index from 0 to 41, row by row, which
 * the switch helpers map to monthView1 to monthView42.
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

public class ConfigureWidgetLargeActivity extends Activity implements IReportBack  {
	private static String tag = "ConfigureWidgetLargeActivity"; 
	
	/**
	 * Loaded from the "widgetaction" preference by getPref; Global.WIDGETACTION_SCROLL makes
	 * updateAppWidget show the stored month instead of the current one.
	 */
	private static int widgetAction = 0; 
	/**
	 * yyyymm packs year and month as year * 100 + month, e.g. 201607 for July 2016; mYear and
	 * mMonth are the month shown, mCurYear and mCurMonth the month it is now.
	 */
	private static int yyyymm = 0, mYear, mMonth, mCurYear, mCurMonth ;
	/**
	 * Set per shown month: monthStartIndex is the grid column (0 to 6) of day 1, daysOfMonth the
	 * month's length and startDayOfYear the day of year of day 1; setScreen, markToday and
	 * markHoliday all read them.
	 */
	private static int monthStartIndex = 0, daysOfMonth = 31 , startDayOfYear = 1;
	/**
	 * Day-of-month numbers (1-based) refilled by HolidayList.initHolidayVector; markHoliday turns
	 * each into cell monthStartIndex + day - 1.
	 */
	private static Vector<Integer> vHoliday = new Vector<Integer>();
	/**
	 * Cell index of today's highlight; -1 means no cell is marked.
	 */
	private static int todayViewIdx = -1;
	/**
	 * colorWidget is the color applied to top_layout; colorWidgetText is compared with
	 * Global.WIDGET_TEXT_BLACK, and any other value gives white text.
	 */
	private static int colorWidget = 0;
	private static int colorWidgetText = 0;
	/**
	 * Today's day of year and day of month as read by markToday; only dayOfYear feeds the
	 * highlight math.
	 */
	private static int dayOfYear, dayOfMonth;
	/**
	 * Number of grid cells in use: setScreen blanks cells up to it, and setTextColor(int) and
	 * markHoliday touch cells 35 to 41 only when it is 42.
	 */
	private static int tvSize ; // 35 or 42
	
	/**
	 * The one RemoteViews every helper writes to; updateAppWidget replaces it on each run, so
	 * helper calls only reach the widget between its creation and
	 * appWidgetManager.updateAppWidget.
	 */
	private static RemoteViews views;
	/**
	 * Id of the widget being configured, left at INVALID_APPWIDGET_ID when the launching intent
	 * has no extras or no id.
	 */
	private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	/**
	 * Configuration entry point: reads the widget id from the launch intent, draws the widget at
	 * once without showing a settings screen, then returns RESULT_OK with that id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    Intent intent = getIntent();

	    Bundle extras = intent.getExtras();

	    // getExtras returns null when the intent carries no extras, which leaves the id invalid.
	    if (extras != null) {

	    mAppWidgetId = extras.getInt(

	    AppWidgetManager.EXTRA_APPWIDGET_ID, 

	    AppWidgetManager.INVALID_APPWIDGET_ID);

	    }

	    // When it returns early, setResult and finish are never called.
	    if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
	    Log.d(tag, "invalid app widget id");
	    return;

	    }
	    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
    	// The activity itself is passed both as the Context and as the IReportBack target.
    	updateAppWidget(this, appWidgetManager, this);
	    

	    // The result must carry EXTRA_APPWIDGET_ID so the host can match it to the widget being
	    // added; finish then closes the activity.
	    Intent resultValue = new Intent();

	    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);

	    setResult(RESULT_OK, resultValue);

	    finish();
	    		
	}

	/**
	 * Redraws the large widget from scratch in a fixed order. getPref must come first because it
	 * sets Global.language and the color fields the later branches read. The month fields must be
	 * set before setScreen, markToday and markHoliday. Every views call must come before
	 * appWidgetManager.updateAppWidget, which sends the finished RemoteViews.
	 */
	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
	        IReportBack target) {
		Log.d(tag, "updateAppWidget called ") ;
	    
		int widget_layout_id;
	    getPref(context);

		mCurYear = Util.getYear();
		mCurMonth = Util.getMonth();

	    // A scroll action shows the month stored in yyyymm; any other action resets to the current
	    // month. Both branches call storePref, which also sets widgetaction back to
	    // WIDGETACTION_UPDATE, so a scroll affects only one redraw.
	    if(widgetAction == Global.WIDGETACTION_SCROLL)
	    {
	    	// Unpacks the stored value, e.g. 201607 gives mYear 2016 and mMonth 7.
	    	mYear = yyyymm / 100;
	    	mMonth = yyyymm % 100;
	    	storePref(context); // store the updated yyyymm
	    }
	    else
	    {
	    	mYear = mCurYear;
	    	mMonth = mCurMonth;
	    	// Re-packs the current month, e.g. 2016 and 7 give 201607, so tvDate and the stored
	    	// value follow it.
	    	yyyymm = mYear * 100 + mMonth;
	    	storePref(context); // store the updated yyyymm
	    }

	    // Global.language equal to Global.ENG picks the _eng layouts, and any other value picks
	    // the default ones. In both cases a month that needs six rows gets the sep_dec layout,
	    // e.g. 2015-08 has monthStartIndex 6 and 31 days, so 37 cells.
	    if(Global.language == Global.ENG) {
	    	if(mYear == 2015) {
		    	if(mMonth == 5 || mMonth == 8) {
			    	widget_layout_id = R.layout.month_widget_sep_dec_large_eng;
		    	}
	    		else {
			    	widget_layout_id = R.layout.month_widget_large_eng;
	    		}
	    	}
	    	else if(mYear == 2016) {
	    		if(mMonth == 1 || mMonth == 7 || mMonth == 10) {
			    	widget_layout_id = R.layout.month_widget_sep_dec_large_eng;
	    		}
	    		else {
			    	widget_layout_id = R.layout.month_widget_large_eng;
	    		}
	    	}
	    	else if(mYear == 2017) {
	    		if(mMonth == 4 || mMonth == 7 || mMonth == 12) {
			    	widget_layout_id = R.layout.month_widget_sep_dec_large_eng;
	    		}
	    		else {
			    	widget_layout_id = R.layout.month_widget_large_eng;
	    		}
	    	}
	    	else {
	    		// Any year other than 2015 to 2017 takes its six-row months from the calendar, as
	    		// the month data below does.
	    		if(Util.isSixWeekMonth(mYear, mMonth)) {
			    	widget_layout_id = R.layout.month_widget_sep_dec_large_eng;
	    		}
	    		else {
			    	widget_layout_id = R.layout.month_widget_large_eng;
	    		}
	    	}
	    }
	    else {
	    	if(mYear == 2015) {
		    	if(mMonth == 5 || mMonth == 8) {
			    	widget_layout_id = R.layout.month_widget_sep_dec_large;
		    	}
	    		else {
			    	widget_layout_id = R.layout.month_widget_large;
	    		}
	    	}
	    	else if(mYear == 2016) {
	    		if(mMonth == 1 || mMonth == 7 || mMonth == 10) {
			    	widget_layout_id = R.layout.month_widget_sep_dec_large;
	    		}
	    		else {
			    	widget_layout_id = R.layout.month_widget_large;
	    		}
	    	}
	    	else if(mYear == 2017) {
	    		if(mMonth == 4 || mMonth == 7 || mMonth == 12) {
			    	widget_layout_id = R.layout.month_widget_sep_dec_large;
	    		}
	    		else {
			    	widget_layout_id = R.layout.month_widget_large;
	    		}
	    	}
	    	else {
	    		if(Util.isSixWeekMonth(mYear, mMonth)) {
			    	widget_layout_id = R.layout.month_widget_sep_dec_large;
	    		}
	    		else {
			    	widget_layout_id = R.layout.month_widget_large;
	    		}
	    	}
	    }

	    // Starts a fresh RemoteViews, dropping every action recorded by the previous run, so all
	    // used cells are rewritten below.
	    views = new RemoteViews(context.getPackageName(), widget_layout_id);
	  	
	    // The 42-cell size is chosen exactly where monthStartIndex + daysOfMonth is over 35, which
	    // needs a sixth row. Example: 2016-01 starts at index 5 with 31 days, so it needs 36
	    // cells. These month lists must match the layout choice above. Years other than 2015 to
	    // 2017 take it from the calendar.
	    if(mYear == 2015) {
	    	if(mMonth == 5 || mMonth == 8) {
	    		tvSize = 42;
	    	}
    		else{
    			tvSize = 35;
    		}
    	}
	    else if(mYear == 2016) {
	    	if(mMonth == 1 || mMonth == 7 || mMonth == 10) {
	    		tvSize = 42;
	    	}
    		else{
    			tvSize = 35;
    		}
    	}
	    else if(mYear == 2017) {
	    	if(mMonth == 4 || mMonth == 7 || mMonth == 12) {
	    		tvSize = 42;
	    	}
    		else{
    			tvSize = 35;
    		}
    	}
        else {
	    	if(Util.isSixWeekMonth(mYear, mMonth)) {
	    		tvSize = 42;
	    	}
    		else{
    			tvSize = 35;
    		}
    	}
	    
	    // The arrow images, header and label text colors and the background color are applied only
	    // when Util.osAbove21() is true; otherwise the layout's own colors stay. setTextColorBlack
	    // or setTextColorWhite runs before setScreen, which then overrides the day cells but
	    // leaves the labels and tvDate.
	    if(Util.osAbove21()) {
		    if(colorWidgetText == Global.WIDGET_TEXT_BLACK) {
		    	setTextColorBlack();
		    }
		    else {
		    	setTextColorWhite();
		    }
		    setBackgroundColor(colorWidget);
	    }
	    
	    // These methods set monthStartIndex, daysOfMonth and startDayOfYear and refill vHoliday.
	    // Only 2015 to 2018 have tables. For any other year the calendar gives them, and
	    // HolidayList's fallback gives vHoliday.
	    if(mYear == 2015){
	    	initMonthData2015();
	    }
	    else if(mYear == 2016){
	    	initMonthData2016();
	    }
	    else if(mYear == 2017){
	    	initMonthData2017();
	    }	    
	    else if(mYear == 2018){
	    	initMonthData2018();
	    }
	    else {
	    	HolidayList.initHolidayVector(mYear, mMonth, vHoliday);
	    	monthStartIndex = Util.getMonthStartIndex(mYear, mMonth);
	    	daysOfMonth = Util.getDaysOfMonth(mYear, mMonth);
	    	startDayOfYear = Util.convDayOfYear(mYear, 1, mMonth);
	    }
	    
	    // Order matters: setScreen paints every cell's base text, markToday then overrides today's
	    // cell, and markHoliday runs last. When both hit one cell, RemoteViews applies the holiday
	    // text color after the today color, while the yellow background set by markToday remains.
	    setScreen();
	    markToday();
	    markHoliday();

	    // tvDate shows the displayed month built from yyyymm, which the branches above kept in
	    // step with mYear and mMonth.
	    views.setTextViewText(R.id.tvDate, Util.convYYYYMMtoMMMyyyy(yyyymm));

	    // Create an Intent to launch MonthView.java
	    Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName("com.app.MLCalendarOnlyChinese", "com.app.MLCalendarOnlyChinese.MonthView");
        intent.setComponent(cn);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the widget host,
        // not from an activity of this app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

	    // Register the on-click listener for the main
	    // layout in the widget. This ensures that when
	    // the user clicks anywhere on the widget, the
	    // MonthView will be launched.
	    views.setOnClickPendingIntent(R.id.month_widget_layout, pendingIntent);

	    // Register the on-click listener for the next month button.
		views.setOnClickPendingIntent(R.id.btnRight, getPendingSelfIntent(context, Global.CLICK_NEXT));

	    // Register the on-click listener for the prev month button.
		views.setOnClickPendingIntent(R.id.btnLeft, getPendingSelfIntent(context, Global.CLICK_PREV));

	    // Updating by provider ComponentName pushes the same views to every placed instance of
	    // HKcalWidgetProviderLarge, not just mAppWidgetId.
	    ComponentName thisWidget = new ComponentName(context, HKcalWidgetProviderLarge.class);
	    appWidgetManager.updateAppWidget(thisWidget, views);

	    // Schedules the next trigger: when the hour is 23 the alarm time comes from
	    // Util.getTomorrow(), otherwise from now plus 3600 seconds.
	    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

	    Calendar alarmCal;
	    if (Util.getHour() == 23)
	    {
	    	alarmCal = Util.getTomorrow(); //Use tomorrow to set alarm
	    }
	    else
	    {
	    	alarmCal = Util.getTimeAfterInSecs(60 * 60); //Use in an hour to set alarm
	    }
	    Intent alarmIntent = new Intent(context, WidgetUpdateReceiverLarge.class);
	    // Request code 1 with FLAG_ONE_SHOT; AlarmManager.RTC does not wake a sleeping device, so
	    // the broadcast to WidgetUpdateReceiverLarge can arrive after the set time.
	    PendingIntent pi = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
	    am.set(AlarmManager.RTC, alarmCal.getTimeInMillis(), pi);

	}

	/**
	 * Fixed 2015 table: refills vHoliday, then sets the three month fields for mMonth. Example:
	 * March starts at day of year 60 (31 + 28 + 1) and in column 0. A month outside 1 to 12 hits
	 * the empty default and keeps the previous values of the static fields.
	 */
	public static void initMonthData2015() {
		
		HolidayList.initHolidayVector(mYear, mMonth,vHoliday );

	    switch(mMonth) {
			case 1 :
							// 1 January 2015 was a Thursday, so index 4 puts Sunday in column 0,
							// matching the red first column in markHoliday.
							monthStartIndex = 4;
							daysOfMonth = 31;
							startDayOfYear = 1;
							break;
			case 2 :
							monthStartIndex = 0;
							daysOfMonth = 28;
							startDayOfYear = 32;
							break;
			case 3 :
							monthStartIndex = 0;
							daysOfMonth = 31;
							startDayOfYear = 60;
							break;
			case 4 :
							monthStartIndex = 3;
							daysOfMonth = 30;
							startDayOfYear = 91;
							break;
			case 5 :
							monthStartIndex = 5;
							daysOfMonth = 31;
							startDayOfYear = 121;
							break;
			case 6 :
							monthStartIndex = 1;
							daysOfMonth = 30;
							startDayOfYear = 152;
							break;
			case 7 :
							monthStartIndex = 3;
							daysOfMonth = 31;
							startDayOfYear = 182;
							break;
			case 8 :
							monthStartIndex = 6;
							daysOfMonth = 31;
							startDayOfYear = 213;
							break;
			case 9 :
							monthStartIndex = 2;
							daysOfMonth = 30;
							startDayOfYear = 244;
							break;
			case 10 :
							monthStartIndex = 4;
							daysOfMonth = 31;
							startDayOfYear = 274;
							break;
			case 11 :
							monthStartIndex = 0;
							daysOfMonth = 30;
							startDayOfYear = 305;
							break;
			case 12 :
							monthStartIndex = 2;
							daysOfMonth = 31;
							startDayOfYear = 335;
							break;
			default:
	
		}
	}
	/**
	 * Same shape as initMonthData2015 for the leap year 2016: February has 29 days, so from March
	 * on startDayOfYear is one higher, e.g. 61 for March.
	 */
	public static void initMonthData2016() {
		
		HolidayList.initHolidayVector(mYear, mMonth,vHoliday );

	    switch(mMonth) {
			case 1 :
							monthStartIndex = 5;
							daysOfMonth = 31;
							startDayOfYear = 1;
							break;
			case 2 :
							monthStartIndex = 1;
							daysOfMonth = 29;
							startDayOfYear = 32;
							break;
			case 3 :
							monthStartIndex = 2;
							daysOfMonth = 31;
							startDayOfYear = 61;
							break;
			case 4 :
							monthStartIndex = 5;
							daysOfMonth = 30;
							startDayOfYear = 92;
							break;
			case 5 :
							monthStartIndex = 0;
							daysOfMonth = 31;
							startDayOfYear = 122;
							break;
			case 6 :
							monthStartIndex = 3;
							daysOfMonth = 30;
							startDayOfYear = 153;
							break;
			case 7 :
							monthStartIndex = 5;
							daysOfMonth = 31;
							startDayOfYear = 183;
							break;
			case 8 :
							monthStartIndex = 1;
							daysOfMonth = 31;
							startDayOfYear = 214;
							break;
			case 9 :
							monthStartIndex = 4;
							daysOfMonth = 30;
							startDayOfYear = 245;
							break;
			case 10 :
							monthStartIndex = 6;
							daysOfMonth = 31;
							startDayOfYear = 275;
							break;
			case 11 :
							monthStartIndex = 2;
							daysOfMonth = 30;
							startDayOfYear = 306;
							break;
			case 12 :
							monthStartIndex = 4;
							daysOfMonth = 31;
							startDayOfYear = 336;
							break;
			default:
	
		}

	}
	/**
	 * Table for 2017, a common year, so its startDayOfYear values match 2015's while
	 * monthStartIndex differs; 1 January falls in column 0.
	 */
	public static void initMonthData2017() {
		
		HolidayList.initHolidayVector(mYear, mMonth,vHoliday );

	    switch(mMonth) {
			case 1 :
							monthStartIndex = 0;
							daysOfMonth = 31;
							startDayOfYear = 1;
							break;
			case 2 :
							monthStartIndex = 3;
							daysOfMonth = 28;
							startDayOfYear = 32;
							break;
			case 3 :
							monthStartIndex = 3;
							daysOfMonth = 31;
							startDayOfYear = 60;
							break;
			case 4 :
							monthStartIndex = 6;
							daysOfMonth = 30;
							startDayOfYear = 91;
							break;
			case 5 :
							monthStartIndex = 1;
							daysOfMonth = 31;
							startDayOfYear = 121;
							break;
			case 6 :
							monthStartIndex = 4;
							daysOfMonth = 30;
							startDayOfYear = 152;
							break;
			case 7 :
							monthStartIndex = 6;
							daysOfMonth = 31;
							startDayOfYear = 182;
							break;
			case 8 :
							monthStartIndex = 2;
							daysOfMonth = 31;
							startDayOfYear = 213;
							break;
			case 9 :
							monthStartIndex = 5;
							daysOfMonth = 30;
							startDayOfYear = 244;
							break;
			case 10 :
							monthStartIndex = 0;
							daysOfMonth = 31;
							startDayOfYear = 274;
							break;
			case 11 :
							monthStartIndex = 3;
							daysOfMonth = 30;
							startDayOfYear = 305;
							break;
			case 12 :
							monthStartIndex = 5;
							daysOfMonth = 31;
							startDayOfYear = 335;
							break;
			default:
	
		}
	}
	/**
	 * Table for 2018; each monthStartIndex is the previous one plus the previous month's length,
	 * modulo 7, e.g. (1 + 31) mod 7 = 4 for February.
	 */
	public static void initMonthData2018() {
		
		HolidayList.initHolidayVector(mYear, mMonth,vHoliday );

	    switch(mMonth) {
			case 1 :
							monthStartIndex = 1;
							daysOfMonth = 31;
							startDayOfYear = 1;
							break;
			case 2 :
							monthStartIndex = 4;
							daysOfMonth = 28;
							startDayOfYear = 32;
							break;
			case 3 :
							monthStartIndex = 4;
							daysOfMonth = 31;
							startDayOfYear = 60;
							break;
			case 4 :
							monthStartIndex = 0;
							daysOfMonth = 30;
							startDayOfYear = 91;
							break;
			case 5 :
							monthStartIndex = 2;
							daysOfMonth = 31;
							startDayOfYear = 121;
							break;
			case 6 :
							monthStartIndex = 5;
							daysOfMonth = 30;
							startDayOfYear = 152;
							break;
			case 7 :
							monthStartIndex = 0;
							daysOfMonth = 31;
							startDayOfYear = 182;
							break;
			case 8 :
							monthStartIndex = 3;
							daysOfMonth = 31;
							startDayOfYear = 213;
							break;
			case 9 :
							monthStartIndex = 6;
							daysOfMonth = 30;
							startDayOfYear = 244;
							break;
			case 10 :
							monthStartIndex = 1;
							daysOfMonth = 31;
							startDayOfYear = 274;
							break;
			case 11 :
							monthStartIndex = 4;
							daysOfMonth = 30;
							startDayOfYear = 305;
							break;
			case 12 :
							monthStartIndex = 6;
							daysOfMonth = 31;
							startDayOfYear = 335;
							break;
			default:
	
		}
	}
	
	/**
	 * Writes text and base colors into cells 0 to tvSize - 1 in three runs: blanks before day 1,
	 * the day numbers, and blanks after the last day. Example: 2015-05 has monthStartIndex 5, 31
	 * days and tvSize 42, so cells 0 to 4 are blank, cells 5 to 35 hold 1 to 31, and cells 36 to
	 * 41 are blank.
	 */
	public static void setScreen() {
		int i;
		int colorBG, colorFG;

		// Day text is black only with the black-text preference and Util.osAbove21(); otherwise it
		// is white. Blank cells take the widget background color as their text color in both
		// cases.
		if(colorWidgetText == Global.WIDGET_TEXT_BLACK && Util.osAbove21()) {
			colorBG = colorWidget;
			colorFG = Color.BLACK;
		}
		else {
			colorBG = colorWidget;
			colorFG = Color.WHITE;
		}

		for(i = 0; i < monthStartIndex; i++)
		{	//Blank slot for prev month
			setViewText(i, "  ");
			setTextColor(i, colorBG);
			//Clear background
			if(Util.osAbove21()) { setViewBackground(i, Color.TRANSPARENT); }
		}
		for(i = monthStartIndex; i < monthStartIndex + daysOfMonth; i++)
		{	  	
			// Converts the cell index to a day number, the inverse of markHoliday's
			// monthStartIndex + day - 1.
			int day = (i - monthStartIndex + 1); 
			String sDay;

			// Pads single digits with a space so "5" becomes " 5", giving every cell two
			// characters like the "  " blanks.
			if (day > 9) {
				sDay = String.valueOf(day);
			}
			else {
				sDay = " " + String.valueOf(day);
			}
			setViewText(i, sDay);
			setTextColor(i, colorFG);
			
			//Clear background
			if(Util.osAbove21()) { setViewBackground(i, Color.TRANSPARENT); }
		}
		// Stops at tvSize, so in a 35-cell layout cells 35 to 41 are never written.
		for(i = monthStartIndex + daysOfMonth; i < tvSize; i++)
		{	//Blank slot for next month
			setViewText(i, "  ");
			setTextColor(i, colorBG);
			//Clear background
			if(Util.osAbove21()) { setViewBackground(i, Color.TRANSPARENT); }
		}
	}

	/**
	 * Highlights today only when the shown month is the current month and today's day of year lies
	 * from startDayOfYear up to, but not including, startDayOfYear + daysOfMonth. Example: 2016-03
	 * has startDayOfYear 61 and monthStartIndex 2; on 10 March dayOfYear is 70, so todayViewIdx =
	 * 70 - 61 + 2 = 11, the cell setScreen labeled 10.
	 */
	public static void markToday() {
		dayOfYear = Util.getDayOfYear();
		dayOfMonth = Util.getDayOfMonth();

    	if((mYear == mCurYear) && (mMonth == mCurMonth) && (dayOfYear >= startDayOfYear) && (dayOfYear < startDayOfYear + daysOfMonth))
    	{
    		todayViewIdx = dayOfYear - startDayOfYear + monthStartIndex;

    		// When Util.osAbove21() is true it draws black text on a yellow background; otherwise
    		// only the text turns yellow.
    		if(Util.osAbove21()) {
    			setTextColor(todayViewIdx, Color.BLACK);
            	setViewBackground(todayViewIdx, Color.YELLOW);
    		}
    		else {
    			setTextColor(todayViewIdx, Color.YELLOW);		
    		}

    	}	
    	
	}
	
	/**
	 * Undoes markToday on the recorded cell by restoring white text, plus a transparent background
	 * when Util.osAbove21() is true. It then sets todayViewIdx to -1, so a second call does
	 * nothing.
	 */
	public static void unmarkToday(){
    	if(todayViewIdx >= 0) {
    		if(Util.osAbove21()) {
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
	 * Paints red text on the first cell of each row and on each vHoliday day. It then applies
	 * fixed per-month cell indexes in Global.COLOR_GREEN or Global.COLOR_BLUE for 2015 to 2018. It
	 * only adds to the colors setScreen set, so it must run after setScreen.
	 */
	public static void markHoliday() {
		//RED for Sundays ,
		if(monthStartIndex == 0) setTextColor(0, Color.RED);
		
		// Cell 0 is red only when it holds day 1; rows two to five start at cells 7 to 28, and
		// cell 35 exists only when tvSize is 42.
		setTextColor(7, Color.RED);
		setTextColor(14, Color.RED);
		setTextColor(21, Color.RED);
		setTextColor(28, Color.RED);
		if(tvSize > 35) setTextColor(35, Color.RED);

	    // Holiday day d goes to cell monthStartIndex + d - 1, e.g. day 1 with monthStartIndex 5 is
	    // cell 5; setTextColor ignores indexes outside 0 to 41.
	    for (int i = 0; i < vHoliday.size(); i++) {
	    	int holiday = vHoliday.get(i);
	    	setTextColor(monthStartIndex + holiday - 1, Color.RED);
	    }
	    
		// These cell indexes are fixed per year and month. They only line up with the
		// monthStartIndex values set in initMonthData2016, so both must change together.
		if(mYear == 2016) {
	    	if(mMonth == 1) {
	    		setTextColor(18, Global.COLOR_GREEN);
	    		setTextColor(29, Global.COLOR_GREEN);
	    	} 
	    	else if(mMonth == 2) {
	    		setTextColor(1, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 3) {
	    		setTextColor(5, Global.COLOR_GREEN);
	    		setTextColor(24, Global.COLOR_GREEN);
	    		setTextColor(26, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 4) {
	    		setTextColor(19, Global.COLOR_GREEN);
	    		setTextColor(30, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 5) {
	    		setTextColor(4, Global.COLOR_GREEN);
	    		setTextColor(6, Global.COLOR_GREEN);
	    		setTextColor(7, Global.COLOR_BLUE);
	    		setTextColor(16, Global.COLOR_GREEN);
	    		setTextColor(29, Global.COLOR_GREEN);
	    		setTextColor(30, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 6) {
	    		setTextColor(3, Global.COLOR_GREEN);
	    		setTextColor(4, Global.COLOR_GREEN);
	    		setTextColor(8, Global.COLOR_GREEN);
	    		setTextColor(21, Global.COLOR_BLUE);
	    		setTextColor(24, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 7) {
	    		setTextColor(12, Global.COLOR_GREEN);
	    		setTextColor(13, Global.COLOR_GREEN);
	    		setTextColor(26, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 8) {
	    	}
	    	else if(mMonth == 9) {
	    		setTextColor(13, Global.COLOR_GREEN);
	    		setTextColor(16, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 10) {
	    		setTextColor(6, Global.COLOR_GREEN);
	    		setTextColor(19, Global.COLOR_GREEN);
	    		setTextColor(29, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 11) {
	    		setTextColor(12, Global.COLOR_GREEN);
	    		setTextColor(13, Global.COLOR_GREEN);
	    	}
		}
	    
	    // 2015 marks only two cells, both blue: cell 14 in May and cell 21 in June, which with
	    // monthStartIndex 5 and 1 are 10 May and 21 June.
	    if(mYear == 2015) {
	    	if(mMonth == 1) {
	    	} 
	    	else if(mMonth == 2) {
	    	}
	    	else if(mMonth == 3) {
	    	}
	    	else if(mMonth == 4) {
	    	}
	    	else if(mMonth == 5) {
	    		setTextColor(14, Global.COLOR_BLUE);
	    	}
	    	else if(mMonth == 6) {
	    		setTextColor(21, Global.COLOR_BLUE);
	    	}
	    	else if(mMonth == 7) {
	    	}
	    	else if(mMonth == 8) {
	    	}
	    	else if(mMonth == 9) {
	    	}
	    	else if(mMonth == 10) {
	    	}
	    	else if(mMonth == 11) {
	    	}
	    }
	    
	    // Fixed cell indexes for 2017, valid only with initMonthData2017's monthStartIndex values;
	    // e.g. January starts in column 0, so cell 13 is day 14.
	    if(mYear == 2017) {
	    	if(mMonth == 1) {
	    		setTextColor(13, Global.COLOR_GREEN);
	    	} 
	    	else if(mMonth == 2) {
	    		setTextColor(3, Global.COLOR_GREEN);
	    		setTextColor(11, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 3) {
	    		setTextColor(6, Global.COLOR_GREEN);
	    		setTextColor(25, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 4) {
	    		setTextColor(19, Global.COLOR_GREEN);
	    		setTextColor(20, Global.COLOR_GREEN);
	    		setTextColor(29, Global.COLOR_GREEN);
	    		setTextColor(31, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 5) {
	    		setTextColor(14, Global.COLOR_BLUE);
	    		setTextColor(17, Global.COLOR_GREEN);
	    		setTextColor(27, Global.COLOR_GREEN);
	    		setTextColor(30, Global.COLOR_GREEN);
	    		setTextColor(31, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 6) {
	    		setTextColor(4, Global.COLOR_GREEN);
	    		setTextColor(5, Global.COLOR_GREEN);
	    		setTextColor(15, Global.COLOR_GREEN);
	    		setTextColor(21, Global.COLOR_BLUE);
	    	}
	    	else if(mMonth == 7) {
	    		setTextColor(12, Global.COLOR_GREEN);
	    		setTextColor(13, Global.COLOR_GREEN);
	    		setTextColor(27, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 8) {
	    	}
	    	else if(mMonth == 9) {
	    		setTextColor(6, Global.COLOR_GREEN);
	    		setTextColor(13, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 10) {
	    		setTextColor(6, Global.COLOR_GREEN);
	    		setTextColor(12, Global.COLOR_GREEN);
	    		setTextColor(23, Global.COLOR_GREEN);
	    		setTextColor(25, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 11) {
	    		setTextColor(5, Global.COLOR_GREEN);
	    		setTextColor(13, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 12) {
	    		setTextColor(15, Global.COLOR_GREEN);
	    	}
	    }
	    
	    // Fixed cell indexes for 2018, tied to initMonthData2018; e.g. January starts in column 1,
	    // so cell 14 is day 14 and cell 31 is day 31.
	    if(mYear == 2018) {
	    	if(mMonth == 1) {
	    		setTextColor(14, Global.COLOR_GREEN);
	    		setTextColor(21, Global.COLOR_GREEN);
	    		setTextColor(31, Global.COLOR_GREEN);
	    	} 
	    	else if(mMonth == 2) {
	    		setTextColor(4, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 3) {
	    		setTextColor(7, Global.COLOR_GREEN);
	    		setTextColor(26, Global.COLOR_GREEN);
	    		setTextColor(33, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 4) {
	    		setTextColor(13, Global.COLOR_GREEN);
	    		setTextColor(14, Global.COLOR_GREEN);
	    		setTextColor(25, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 5) {
	    		setTextColor(8, Global.COLOR_BLUE);
	    		setTextColor(14, Global.COLOR_GREEN);
	    		setTextColor(18, Global.COLOR_GREEN);
	    		setTextColor(31, Global.COLOR_GREEN);
	    		setTextColor(32, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 6) {
	    		setTextColor(5, Global.COLOR_GREEN);
	    		setTextColor(6, Global.COLOR_GREEN);
	    		setTextColor(21, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 7) {
	    		setTextColor(6, Global.COLOR_GREEN);
	    		setTextColor(13, Global.COLOR_GREEN);
	    		setTextColor(21, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 8) {
	    		setTextColor(25, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 9) {
	    		setTextColor(13, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 10) {
	    		setTextColor(6, Global.COLOR_GREEN);
	    		setTextColor(12, Global.COLOR_GREEN);
	    		setTextColor(15, Global.COLOR_GREEN);
	    		setTextColor(24, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 11) {
	    		setTextColor(5, Global.COLOR_GREEN);
	    		setTextColor(14, Global.COLOR_GREEN);
	    		setTextColor(15, Global.COLOR_GREEN);
	    	}
	    	else if(mMonth == 12) {
	    		setTextColor(16, Global.COLOR_GREEN);
	    	}
	    }
	}
	/**
	 * Maps a 0-based cell index to view monthView(idx + 1), e.g. 0 to monthView1 and 41 to
	 * monthView42. Any other index falls to default and does nothing, so out-of-range indexes are
	 * dropped without error.
	 */
	public static void setViewText(int idx, String day){
		switch(idx)
		{
		case 0:  views.setTextViewText(R.id.monthView1, day); break;
		case 1:  views.setTextViewText(R.id.monthView2, day); break;
		case 2:  views.setTextViewText(R.id.monthView3, day); break;
		case 3:  views.setTextViewText(R.id.monthView4, day); break;
		case 4:  views.setTextViewText(R.id.monthView5, day); break;
		case 5:  views.setTextViewText(R.id.monthView6, day); break;
		case 6:  views.setTextViewText(R.id.monthView7, day); break;
		case 7:  views.setTextViewText(R.id.monthView8, day); break;
		case 8:  views.setTextViewText(R.id.monthView9, day); break;
		case 9:  views.setTextViewText(R.id.monthView10, day); break;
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
		default: break;
		}
	}
	
	/**
	 * Same index mapping as setViewText, setting one cell's text color; out-of-range indexes are
	 * ignored.
	 */
	public static void setTextColor(int idx, int color){
		switch(idx)
		{
		case 0:  views.setTextColor(R.id.monthView1, color); break;
		case 1:  views.setTextColor(R.id.monthView2, color); break;
		case 2:  views.setTextColor(R.id.monthView3, color); break;
		case 3:  views.setTextColor(R.id.monthView4, color); break;
		case 4:  views.setTextColor(R.id.monthView5, color); break;
		case 5:  views.setTextColor(R.id.monthView6, color); break;
		case 6:  views.setTextColor(R.id.monthView7, color); break;
		case 7:  views.setTextColor(R.id.monthView8, color); break;
		case 8:  views.setTextColor(R.id.monthView9, color); break;
		case 9:  views.setTextColor(R.id.monthView10, color); break;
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
		default: break;
		}
	}

	/**
	 * Same index mapping, setting one cell's background color by calling the view method
	 * setBackgroundColor through RemoteViews.setInt.
	 */
	private static void setViewBackground(int idx, int color){
		/*
		* setInt()
 public void setInt (int viewId, String methodName, int value)
 Equivalent to calling View.setMethodName(value)
 */
		switch(idx)
		{
		case 0:  views.setInt(R.id.monthView1, "setBackgroundColor", color); break;
		case 1:  views.setInt(R.id.monthView2, "setBackgroundColor", color); break;
		case 2:  views.setInt(R.id.monthView3, "setBackgroundColor", color); break;
		case 3:  views.setInt(R.id.monthView4, "setBackgroundColor", color); break;
		case 4:  views.setInt(R.id.monthView5, "setBackgroundColor", color); break;
		case 5:  views.setInt(R.id.monthView6, "setBackgroundColor", color); break;
		case 6:  views.setInt(R.id.monthView7, "setBackgroundColor", color); break;
		case 7:  views.setInt(R.id.monthView8, "setBackgroundColor", color); break;
		case 8:  views.setInt(R.id.monthView9, "setBackgroundColor", color); break;
		case 9:  views.setInt(R.id.monthView10, "setBackgroundColor", color); break;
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
		default: break;
		}
	}
	/**
	 * Same index mapping, passing a drawable resource id to the cell view's setBackgroundResource.
	 */
	private static void setViewBackgroundResource(int idx, int resourceId){
		switch(idx)
		{
		case 0:  views.setInt(R.id.monthView1, "setBackgroundResource", resourceId); break;
		case 1:  views.setInt(R.id.monthView2, "setBackgroundResource", resourceId); break;
		case 2:  views.setInt(R.id.monthView3, "setBackgroundResource", resourceId); break;
		case 3:  views.setInt(R.id.monthView4, "setBackgroundResource", resourceId); break;
		case 4:  views.setInt(R.id.monthView5, "setBackgroundResource", resourceId); break;
		case 5:  views.setInt(R.id.monthView6, "setBackgroundResource", resourceId); break;
		case 6:  views.setInt(R.id.monthView7, "setBackgroundResource", resourceId); break;
		case 7:  views.setInt(R.id.monthView8, "setBackgroundResource", resourceId); break;
		case 8:  views.setInt(R.id.monthView9, "setBackgroundResource", resourceId); break;
		case 9:  views.setInt(R.id.monthView10, "setBackgroundResource", resourceId); break;
		case 10: views.setInt(R.id.monthView11, "setBackgroundResource", resourceId); break;
		case 11: views.setInt(R.id.monthView12, "setBackgroundResource", resourceId); break;
		case 12: views.setInt(R.id.monthView13, "setBackgroundResource", resourceId); break;
		case 13: views.setInt(R.id.monthView14, "setBackgroundResource", resourceId); break;
		case 14: views.setInt(R.id.monthView15, "setBackgroundResource", resourceId); break;
		case 15: views.setInt(R.id.monthView16, "setBackgroundResource", resourceId); break;
		case 16: views.setInt(R.id.monthView17, "setBackgroundResource", resourceId); break;
		case 17: views.setInt(R.id.monthView18, "setBackgroundResource", resourceId); break;
		case 18: views.setInt(R.id.monthView19, "setBackgroundResource", resourceId); break;
		case 19: views.setInt(R.id.monthView20, "setBackgroundResource", resourceId); break;
		case 20: views.setInt(R.id.monthView21, "setBackgroundResource", resourceId); break;
		case 21: views.setInt(R.id.monthView22, "setBackgroundResource", resourceId); break;
		case 22: views.setInt(R.id.monthView23, "setBackgroundResource", resourceId); break;
		case 23: views.setInt(R.id.monthView24, "setBackgroundResource", resourceId); break;
		case 24: views.setInt(R.id.monthView25, "setBackgroundResource", resourceId); break;
		case 25: views.setInt(R.id.monthView26, "setBackgroundResource", resourceId); break;
		case 26: views.setInt(R.id.monthView27, "setBackgroundResource", resourceId); break;
		case 27: views.setInt(R.id.monthView28, "setBackgroundResource", resourceId); break;
		case 28: views.setInt(R.id.monthView29, "setBackgroundResource", resourceId); break;
		case 29: views.setInt(R.id.monthView30, "setBackgroundResource", resourceId); break;
		case 30: views.setInt(R.id.monthView31, "setBackgroundResource", resourceId); break;
		case 31: views.setInt(R.id.monthView32, "setBackgroundResource", resourceId); break;
		case 32: views.setInt(R.id.monthView33, "setBackgroundResource", resourceId); break;
		case 33: views.setInt(R.id.monthView34, "setBackgroundResource", resourceId); break;
		case 34: views.setInt(R.id.monthView35, "setBackgroundResource", resourceId); break;
		case 35: views.setInt(R.id.monthView36, "setBackgroundResource", resourceId); break;
		case 36: views.setInt(R.id.monthView37, "setBackgroundResource", resourceId); break;
		case 37: views.setInt(R.id.monthView38, "setBackgroundResource", resourceId); break;
		case 38: views.setInt(R.id.monthView39, "setBackgroundResource", resourceId); break;
		case 39: views.setInt(R.id.monthView40, "setBackgroundResource", resourceId); break;
		case 40: views.setInt(R.id.monthView41, "setBackgroundResource", resourceId); break;
		case 41: views.setInt(R.id.monthView42, "setBackgroundResource", resourceId); break;
		default: break;
		}
	}
	
	 /**
	  * Switches the arrow buttons to black images and gives tvDate, the weekday labels and all
	  * used cells black text; setScreen later overrides the cell colors.
	  */
	 private static void setTextColorBlack(){
		views.setInt(R.id.btnLeft, "setImageResource", R.drawable.arrow_left_black);
 		views.setInt(R.id.btnRight, "setImageResource", R.drawable.arrow_right_black);
 		
		views.setTextColor(R.id.tvDate, Color.BLACK);
		setTextColor(Color.BLACK);
	}
	  /**
	   * White counterpart of setTextColorBlack, with the white arrow images.
	   */
	  private static void setTextColorWhite(){
			views.setInt(R.id.btnLeft, "setImageResource", R.drawable.arrow_left_white);
	 		views.setInt(R.id.btnRight, "setImageResource", R.drawable.arrow_right_white);
	 		
			views.setTextColor(R.id.tvDate, Color.WHITE);
			setTextColor(Color.WHITE);
	}
	  
	/**
	 * Sets one color on the seven monthLabel views and on monthView1 to monthView35, adding
	 * monthView36 to monthView42 only when tvSize is 42. tvSize must therefore already be set for
	 * the shown month.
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
		if(tvSize == 42)
		{
		views.setTextColor(R.id.monthView36, color);
		views.setTextColor(R.id.monthView37, color);
		views.setTextColor(R.id.monthView38, color);
		views.setTextColor(R.id.monthView39, color);
		views.setTextColor(R.id.monthView40, color);
		views.setTextColor(R.id.monthView41, color);
		views.setTextColor(R.id.monthView42, color);
		}

	}
	private static void setBackgroundColor(int color) {

		views.setInt(R.id.top_layout, "setBackgroundColor", color);

	}
    /**
     * Loads widget settings from the private "myPrefs" file into Global and the static fields. The
     * "widgetcolor" value then overrides colorwidget and colorwidgettext when it equals
     * Global.WIDGET_BLACK or Global.WIDGET_WHITE. Because its default is WIDGET_BLACK, a missing
     * key gives a black background with white text.
     */
    public static void getPref(Context context)
    {
		SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		Global.language = myPrefs.getInt("language", Global.CHN);
		Global.country = myPrefs.getString("country", "ML");
		colorWidget = myPrefs.getInt("colorwidget", Global.DEFAULT_COLOR_WIDGET);
		colorWidgetText = myPrefs.getInt("colorwidgettext", Global.WIDGET_TEXT_WHITE);

		// Defaults to 0 when no month has been stored yet.
		yyyymm = myPrefs.getInt("widgetmonth", 0);
		widgetAction = myPrefs.getInt("widgetaction", Global.WIDGETACTION_UPDATE);

		int oldWidgetColor = myPrefs.getInt("widgetcolor", Global.WIDGET_BLACK);
		if(oldWidgetColor == Global.WIDGET_BLACK) {
			colorWidget = Color.BLACK;
			colorWidgetText = Global.WIDGET_TEXT_WHITE;
		}
		else if(oldWidgetColor == Global.WIDGET_WHITE) {
			colorWidget = Color.WHITE;
			colorWidgetText = Global.WIDGET_TEXT_BLACK;
		}

    }
    /**
     * Saves the shown month and resets the action in a single commit, which writes before
     * returning, so a getPref that follows sees both values.
     */
    public static void storePref(Context context)
    {
        SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
		//Reset the action so the next update shows the current month
		editor.putInt("widgetaction", Global.WIDGETACTION_UPDATE);
		editor.putInt("widgetmonth", yyyymm);
        editor.commit();
    }

	/**
	 * Ignores every report; updateAppWidget receives the activity as its IReportBack target.
	 */
	@Override
	public void reportBack(String tag, String message)
	{
	}

	/**
	 * Builds a broadcast to HKcalWidgetProviderLarge carrying the given action. Both arrow buttons
	 * use request code 0, yet their PendingIntents stay distinct because Intent matching compares
	 * the action, e.g. Global.CLICK_NEXT versus Global.CLICK_PREV.
	 */
	public static PendingIntent getPendingSelfIntent(Context context, String action) {
		Intent intent = new Intent(context, HKcalWidgetProviderLarge.class);
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

}
