/*
 * Home-screen widget provider for one widget size that redraws through
 * ConfigureWidgetActivity.updateAppWidget and steps the shown month when a CLICK_NEXT or
 * CLICK_PREV broadcast arrives. For a click, onReceive calls setPref, which moves the yyyymm value
 * under WIDGETMONTH in "myPrefs" and marks WIDGETACTION as a scroll; the widget is redrawn only if
 * setPref moved the month. onEnabled and onDisabled switch WidgetUpdateReceiver on and off with
 * the first and last widget of this provider, and onDisabled also cancels its alarm.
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

public class HKcalWidgetProvider extends AppWidgetProvider implements IReportBack{

	static final private String tag = "MLcalWidgetProvider";
		
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Log.d(tag, "onUpdate called");
		final int N = appWidgetIds.length;
		Log.d(tag, "Number of widgets:"+N);
		
		// Each pass calls the static helper without a widget id, so the helper runs once per entry
		// in appWidgetIds; an empty array redraws nothing.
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
		// Deletion is handled here without calling super.onReceive, and onDeleted only runs when
		// the extra holds a valid id.
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
								AppWidgetManager.INVALID_APPWIDGET_ID);
			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.onDeleted(context, new int[] { appWidgetId });
			}
		} else {
			// The base class dispatches the standard update, enable and disable broadcasts; click
			// actions then fall through to the check below.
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
		pm.setComponentEnabledSetting(new ComponentName(context, WidgetUpdateReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);		
	}
	
	@Override
	public void onDisabled(Context context) {
		Log.d(tag, "onDisabled called");
		PackageManager pm = context.getPackageManager();
		pm.setComponentEnabledSetting(new ComponentName(context, WidgetUpdateReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		// Besides turning the receiver off, the pending refresh alarm aimed at it is cancelled.
		cancelAlarm(context);
	}
	
	@Override
	public void reportBack(String task, String data) {
	}
	
	/**
	 * Passes this provider as the IReportBack callback; reportBack here ignores whatever it
	 * receives.
	 */
	private void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager) {

		ConfigureWidgetActivity.updateAppWidget(context, appWidgetManager, this);
	}

	private void cancelAlarm(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Activity.ALARM_SERVICE);
		Intent alarmIntent = new Intent(context,WidgetUpdateReceiver.class);
		// AlarmManager.cancel removes alarms whose PendingIntent matches this one, so request code
		// 1 and the target class must equal those used when the alarm was set.
		PendingIntent pi = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
		try {
			am.cancel(pi);
		} catch (Exception e) {
			Log.d(tag, "alarm cancel error");
		}
	}
	
	/**
	 * Returns false and writes nothing when a click would go past the allowed range; otherwise it
	 * stores the new month and returns true. A missing WIDGETMONTH reads as 0, and the current
	 * month is used in its place. Example: stored 201712 with CLICK_NEXT gives yyyy 2017 and mm
	 * 12, so the year rolls over to 201801; 201805 with CLICK_PREV simply decrements to 201804.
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
		
		// The "myPrefs" file and these keys are shared by all four widget providers, so a scroll
		// on one size changes the month the others read.
		SharedPreferences.Editor editor = myPrefs.edit();
		
		editor.putInt(Global.WIDGETACTION, Global.WIDGETACTION_SCROLL);
		editor.putInt(Global.WIDGETMONTH, yyyymm);

		// commit writes synchronously, so the new month is stored before onReceive triggers the
		// redraw.
		editor.commit();		
				
		result = true;
		return result;
	}
	
}
