package com.app.MLCalendarOnlyChinese;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class WidgetUtil {

	/**
	 * Asks each widget provider to redraw its placed widgets with the stored settings, as the
	 * home screen's own update does.
	 */
	public static void updateWidget(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		Class<?>[] providers = { HKcalWidgetProvider.class, HKcalWidgetProviderSmall.class,
				HKcalWidgetProviderLarge.class, HKcalWidgetProviderExtraLarge.class };
		for (Class<?> provider : providers) {
			ComponentName cn = new ComponentName(context, provider);
			// Addressed to the component, so only this provider receives it.
			Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			intent.setComponent(cn);
			// The ids are read per provider; one with no placed widget gets an empty array.
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(cn));
			context.sendBroadcast(intent);
		}
	}
}
