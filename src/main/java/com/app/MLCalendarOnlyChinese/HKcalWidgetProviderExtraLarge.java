/*
 * Provider for the extra-large widget that redraws through
 * ConfigureWidgetExtraLargeActivity.updateAppWidget and pages the shown month on CLICK_NEXT or
 * CLICK_PREV broadcasts. On a click, onReceive calls setPref to move the yyyymm value under
 * WIDGETMONTH in "myPrefs" and mark WIDGETACTION as a scroll, then redraws only if the month
 * actually moved. The first widget of this provider enables WidgetUpdateReceiverExtraLarge;
 * removing the last one disables it and cancels its alarm.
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

public class HKcalWidgetProviderExtraLarge extends AppWidgetProvider implements IReportBack{

	static final private String tag = "MLcalWidgetProviderExtraLarge";
		
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Log.d(tag, "onUpdate called");
		final int N = appWidgetIds.length;
		Log.d(tag, "Number of widgets:"+N);
		
		// The helper receives no widget id, so each entry in appWidgetIds triggers one full
		// redraw; an empty array redraws nothing.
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
		// Deletion is handled here without super.onReceive, and onDeleted runs only when the extra
		// carries a valid id.
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
								AppWidgetManager.INVALID_APPWIDGET_ID);
			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.onDeleted(context, new int[] { appWidgetId });
			}
		} else {
			// The base class dispatches update, enable and disable broadcasts; the click check
			// below runs after it for every other action.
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
		pm.setComponentEnabledSetting(new ComponentName(context, WidgetUpdateReceiverExtraLarge.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);		
	}
	
	@Override
	public void onDisabled(Context context) {
		Log.d(tag, "onDisabled called");
		PackageManager pm = context.getPackageManager();
		pm.setComponentEnabledSetting(new ComponentName(context, WidgetUpdateReceiverExtraLarge.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		// Besides disabling the receiver, the pending refresh alarm that targets it is cancelled.
		cancelAlarm(context);
	}
	
	@Override
	public void reportBack(String task, String data) {
	}
	
	/**
	 * Hands this provider to the configure activity as its IReportBack; reportBack here does
	 * nothing with what it receives.
	 */
	private void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager) {

		ConfigureWidgetExtraLargeActivity.updateAppWidget(context, appWidgetManager, this);
	}

	private void cancelAlarm(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Activity.ALARM_SERVICE);
		Intent alarmIntent = new Intent(context,WidgetUpdateReceiverExtraLarge.class);
		// Cancellation matches by intent, so request code 1 and the WidgetUpdateReceiverExtraLarge
		// target must equal those used when the alarm was scheduled.
		PendingIntent pi = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
		try {
			am.cancel(pi);
		} catch (Exception e) {
			Log.d(tag, "alarm cancel error");
		}
	}

	/**
	 * Returns false with no write when the click would cross the allowed range; otherwise it saves
	 * the new month and returns true. A stored 0 (no value yet) is replaced by the current month
	 * first. Example: 201801 with CLICK_PREV has mm 1, so it becomes yyyy 2017 and mm 12, giving
	 * 201712; 201803 with CLICK_NEXT just increments to 201804.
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
		
		// These keys in "myPrefs" are shared by all four widget providers, so paging one size also
		// changes the month the others read.
		SharedPreferences.Editor editor = myPrefs.edit();
		
		editor.putInt(Global.WIDGETACTION, Global.WIDGETACTION_SCROLL);
		editor.putInt(Global.WIDGETMONTH, yyyymm);

		// The synchronous commit stores the month before onReceive asks for the redraw.
		editor.commit();		
				
		result = true;
		return result;
	}
	
}
