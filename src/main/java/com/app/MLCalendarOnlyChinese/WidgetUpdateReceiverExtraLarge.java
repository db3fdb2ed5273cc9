package com.app.MLCalendarOnlyChinese;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the refresh alarm of the extra-large widget; see WidgetUpdateReceiver.
 */
public class WidgetUpdateReceiverExtraLarge extends WidgetUpdateReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Overrides without calling super, so only the extra-large widgets are redrawn.
		ConfigureWidgetExtraLargeActivity.updateAppWidget(context, AppWidgetManager.getInstance(context), this);
	}
}
