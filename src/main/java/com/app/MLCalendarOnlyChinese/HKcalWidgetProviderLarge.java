/*
 * Provider for the large widget that redraws through ConfigureWidgetLargeActivity.updateAppWidget
 * and moves the shown month on CLICK_NEXT or CLICK_PREV broadcasts. For a click, onReceive calls
 * setPref, which shifts the yyyymm value under WIDGETMONTH in "myPrefs" and sets WIDGETACTION to a
 * scroll, and a redraw follows only when setPref reports a change. onEnabled and onDisabled turn
 * WidgetUpdateReceiverLarge on and off with the first and last widget of this provider, and
 * onDisabled also cancels its alarm.
 */
package com.app.MLCalendarOnlyChinese;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Calendar;

public class HKcalWidgetProviderLarge extends AppWidgetProvider implements IReportBack{

	static final private String tag = "MLcalWidgetProviderLarge";
		
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Log.d(tag, "onUpdate called");
		final int N = appWidgetIds.length;
		Log.d(tag, "Number of widgets:"+N);
		
		// No widget id reaches the helper, so the widget is redrawn once per entry in
		// appWidgetIds; an empty array does nothing.
		for (int i=0; i<N; i++)
		{
			updateAppWidget(context, appWidgetManager);
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		Log.d(tag, "onDelete called");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Deletion bypasses super.onReceive, and onDeleted runs only when the extra holds a valid
		// id.
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
								AppWidgetManager.INVALID_APPWIDGET_ID);
			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.onDeleted(context, new int[] { appWidgetId });
			}
		} else {
			// The base class dispatches the standard widget callbacks; click actions are checked
			// afterwards.
			super.onReceive(context, intent);
			String intAction = intent.getAction();
			if (Global.CLICK_NEXT.equals(intAction) || Global.CLICK_PREV.equals(intAction)) {
				if (setPref(intAction, context)){ // change month
					AppWidgetManager appWidgetManager = AppWidgetManager
							.getInstance(context);
					updateAppWidget(context, appWidgetManager);
				}
			}
		}
	}
	
	@Override
	public void onEnabled(Context context) {
		Log.d(tag, "onEnabled called");
		// The refresh alarm's receiver is on while a widget of this size exists.
		PackageManager pm = context.getPackageManager();
		pm.setComponentEnabledSetting(new ComponentName(context, WidgetUpdateReceiverLarge.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);		
	}
	
	@Override
	public void onDisabled(Context context) {
		Log.d(tag, "onDisabled called");
		PackageManager pm = context.getPackageManager();
		pm.setComponentEnabledSetting(new ComponentName(context, WidgetUpdateReceiverLarge.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		// The pending refresh alarm aimed at the now-disabled receiver is cancelled too.
		cancelAlarm(context);
	}
	
	@Override
	public void reportBack(String task, String data) {
	}
	
	/**
	 * This provider is passed as the IReportBack callback; its reportBack ignores any report.
	 */
	private void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager) {

		ConfigureWidgetLargeActivity.updateAppWidget(context, appWidgetManager, this);
	}

	private void cancelAlarm(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Activity.ALARM_SERVICE);
		Intent alarmIntent = new Intent(context,WidgetUpdateReceiverLarge.class);
		// The alarm is matched by intent, so request code 1 and the WidgetUpdateReceiverLarge
		// target must equal those used when it was set.
		PendingIntent pi = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
		try {
			am.cancel(pi);
		} catch (Exception e) {
			Log.d(tag, "alarm cancel error");
		}
	}
	
	/**
	 * Returns false without writing when the click would leave the allowed range; otherwise it
	 * stores the new month and returns true. When WIDGETMONTH is absent it reads as 0, and the
	 * current month is used instead. Example: 201612 with CLICK_NEXT has mm 12, so it becomes
	 * 201701; 201606 with CLICK_PREV decrements to 201605.
	 */
	public boolean setPref(String act, Context context) {
		boolean result = false;

		SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		int yyyymm = myPrefs.getInt(Global.WIDGETMONTH, 0);
		if (yyyymm == 0)
		{
			Calendar ca1 = Calendar.getInstance();
			int yyyy = ca1.get(Calendar.YEAR);
			int mm = ca1.get(Calendar.MONTH) + 1; // 0-11

			yyyymm = yyyy*100 + mm;
		}
		
		int yyyy = yyyymm/100;
		int mm = yyyymm%100;
		
		if (act.equals(Global.CLICK_NEXT)){
			if (yyyymm >= 201812){ // hardcoded upper limit
				return result;
			}
			if (mm==12){
				yyyy ++;
				mm = 1;
				yyyymm = yyyy*100+mm;
			} else {
				yyyymm++;
			}
		} else if (act.equals(Global.CLICK_PREV)){
			if (yyyymm <= 201601){ // hardcoded lower limit
				return result;
			}
			if (mm==1){
				yyyy --;
				mm = 12;
				yyyymm = yyyy*100+mm;
			} else {
				yyyymm--;
			}
		}
		
		// All four widget providers use these keys in "myPrefs", so a scroll here changes the
		// month the other sizes read.
		SharedPreferences.Editor editor = myPrefs.edit();
		
		editor.putInt(Global.WIDGETACTION, Global.WIDGETACTION_SCROLL);
		editor.putInt(Global.WIDGETMONTH, yyyymm);

		// commit finishes the write before returning, so the redraw in onReceive sees the new
		// month.
		editor.commit();		
				
		result = true;
		return result;
	}
	
}
