package com.app.MLCalendarOnlyChinese;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the refresh alarm of the small widget; see WidgetUpdateReceiver.
 */
public class WidgetUpdateReceiverSmall extends WidgetUpdateReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Overrides without calling super, so only the small widgets are redrawn.
		ConfigureWidgetSmallActivity.updateAppWidget(context, AppWidgetManager.getInstance(context), this);
	}
}
