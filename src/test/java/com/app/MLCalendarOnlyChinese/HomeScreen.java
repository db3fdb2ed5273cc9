package com.app.MLCalendarOnlyChinese;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home screen's part, which Robolectric leaves out: an update by ComponentName reaches every
 * placed widget of that provider, and widgets are placed as a launcher places them.
 */
@Implements(AppWidgetManager.class)
public class HomeScreen extends ShadowAppWidgetManager {

	/**
	 * Static, so ids keep rising across placements and no two placed widgets share one.
	 */
	private static int lastWidgetId = 0;

	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		// An update by name becomes one by id for every widget bound to that provider.
		updateAppWidget(getAppWidgetIds(provider), views);
	}

	/**
	 * Binds a new widget id to the provider (the first one of a provider enables it), then starts
	 * the configure activity with that id, which draws the widget: Android sends no update
	 * broadcast for a widget that has a configure activity. Returns the configure activity.
	 */
	public static Activity place(Class<? extends AppWidgetProvider> provider, Class<? extends Activity> configure) {
		Context context = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		ComponentName cn = new ComponentName(context, provider);
		int id = ++lastWidgetId;
		shadowOf(manager).bindAppWidgetId(id, cn);
		// Length 1 means this id is the provider's first, which is when ENABLED is sent.
		if (manager.getAppWidgetIds(cn).length == 1) {
			broadcast(provider, AppWidgetManager.ACTION_APPWIDGET_ENABLED, new int[] { id });
		}
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		// Only onCreate runs, and callers read the widget straight after.
		return Robolectric.buildActivity(configure, intent).create().get();
	}

	/**
	 * Sends the provider a widget broadcast and lets it run.
	 */
	public static void broadcast(Class<? extends AppWidgetProvider> provider, String action, int[] ids) {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(action).setComponent(new ComponentName(context, provider));
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		// ids[0] also goes as the single id, so ids must hold at least one element.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]);
		context.sendBroadcast(intent);
		// Idling the main looper lets the provider handle the broadcast before this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * What the widget that a configure activity placed shows.
	 */
	public static View view(Activity configure) {
		// 0 when the configure activity set no id in its result.
		int id = shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		return shadowOf(AppWidgetManager.getInstance(configure)).getViewFor(id);
	}
}
