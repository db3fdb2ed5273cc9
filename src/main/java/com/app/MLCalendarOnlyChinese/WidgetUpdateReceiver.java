package com.app.MLCalendarOnlyChinese;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the refresh alarm that ConfigureWidgetActivity.updateAppWidget arms. Redrawing the
 * widgets arms the next alarm.
 */
public class WidgetUpdateReceiver extends BroadcastReceiver implements IReportBack {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The receiver serves as its own callback.
		ConfigureWidgetActivity.updateAppWidget(context, AppWidgetManager.getInstance(context), this);
	}

	/**
	 * Left empty, so whatever updateAppWidget reports is ignored.
	 */
	@Override
	public void reportBack(String tag, String data) {
	}
}
