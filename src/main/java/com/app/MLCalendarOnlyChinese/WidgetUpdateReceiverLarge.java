package com.app.MLCalendarOnlyChinese;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the refresh alarm of the large widget; see WidgetUpdateReceiver.
 */
public class WidgetUpdateReceiverLarge extends WidgetUpdateReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Overrides without calling super, so only the large widgets are redrawn.
		ConfigureWidgetLargeActivity.updateAppWidget(context, AppWidgetManager.getInstance(context), this);
	}
}
