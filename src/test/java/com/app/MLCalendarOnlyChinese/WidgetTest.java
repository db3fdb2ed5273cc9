/*
 * Each test places widgets through HomeScreen and reads the drawn RemoteViews back by view id
 * name. browse stores a month for the next drawing, so tests call it before place to choose what
 * the widget shows instead of the current month. Each SIZES row ties a provider to its configure
 * activity and its alarm receiver, and most tests repeat their checks over every row. Grid cells
 * count from monthView1 in the Sunday column, so day d lands in cell startIndex + d, where
 * startIndex is 0 for Sunday to 6 for Saturday.
 */
package com.app.MLCalendarOnlyChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class WidgetTest {

	/**
	 * Each size: its provider, its configure activity and the receiver of its refresh alarm.
	 */
	static final Class<?>[][] SIZES = {
			{ HKcalWidgetProvider.class, ConfigureWidgetActivity.class, WidgetUpdateReceiver.class },
			{ HKcalWidgetProviderSmall.class, ConfigureWidgetSmallActivity.class, WidgetUpdateReceiverSmall.class },
			{ HKcalWidgetProviderLarge.class, ConfigureWidgetLargeActivity.class, WidgetUpdateReceiverLarge.class },
			{ HKcalWidgetProviderExtraLarge.class, ConfigureWidgetExtraLargeActivity.class,
					WidgetUpdateReceiverExtraLarge.class } };

	static View find(View root, String name) {
		Context context = RuntimeEnvironment.getApplication();
		// The name is looked up in the app's resources on every call, so tests and AppStart can
		// ask for an id by its string name.
		return root.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
	}

	static String text(View root, String name) {
		return ((TextView) find(root, name)).getText().toString();
	}

	static int color(View root, String name) {
		return ((TextView) find(root, name)).getCurrentTextColor();
	}

	static SharedPreferences prefs() {
		// The same preference file, opened with the same mode, that MonthView and the widgets
		// read.
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	}

	/**
	 * Stores a month for the next drawing to show, as an arrow does.
	 */
	static void browse(int yyyymm) {
		prefs().edit().putInt(Global.WIDGETMONTH, yyyymm).putInt(Global.WIDGETACTION, 1).commit();
	}

	static Activity place(Class<?>[] size) {
		// Column 0 of a SIZES row is the provider and column 1 the configure activity; the casts
		// hold for every row.
		return HomeScreen.place((Class<? extends AppWidgetProvider>) size[0], (Class<? extends Activity>) size[1]);
	}

	static void click(Activity configure, String name) {
		find(HomeScreen.view(configure), name).performClick();
		// Idling lets the click's broadcast run and the widget redraw before the next read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Places the widget on a stored month: the configure activity returns the widget id, and the
	 * widget shows the month with day 1 under its weekday, a blank before it and a red holiday.
	 */
	private static View placeOnMonth(Class<?>[] size, int yyyymm, String title, int firstDayCell, int holidayCell) {
		browse(yyyymm);
		Activity configure = place(size);
		// Configuring needs no user input: the activity sets RESULT_OK and finishes as soon as it
		// is created with a widget id.
		assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
		assertTrue(configure.isFinishing());
		View widget = HomeScreen.view(configure);
		assertEquals(title, text(widget, "tvDate"));
		// Day numbers are padded to two characters and blank cells hold two spaces, so day 1 reads
		// " 1".
		assertEquals(" 1", text(widget, "monthView" + firstDayCell));
		assertEquals("  ", text(widget, "monthView" + (firstDayCell - 1)));
		assertEquals(Color.RED, color(widget, "monthView" + holidayCell));
		return widget;
	}

	/**
	 * February 2016 starts on a Monday, startIndex 1, so day 1 is cell 2 and day 8 is cell 9.
	 */
	@Test
	public void widgetShowsStoredMonth() {
		// February 2016 starts on a Monday; Chinese New Year is on the 8th
		placeOnMonth(SIZES[0], 201602, "二月 2016", 2, 9);
	}

	@Test
	public void smallWidgetShowsSixWeekMonth() {
		// July 2016 starts on a Friday and needs a sixth row; Hari Raya is on the 6th
		View widget = placeOnMonth(SIZES[1], 201607, "七月 2016", 6, 11);
		// July 2016 starts on a Friday, startIndex 5, and 5 + 31 = 36 > 35, so the sixth row
		// exists and day 31 is cell 36.
		assertEquals("31", text(widget, "monthView36"));
	}

	@Test
	public void largeWidgetShowsEnglishLayout() {
		prefs().edit().putInt(Global.LANGUAGE, Global.ENG).commit();
		// December 2017 starts on a Friday; Christmas is on the 25th
		View widget = placeOnMonth(SIZES[2], 201712, "Dec 2017", 6, 30);
		assertEquals("Sun", text(widget, "monthLabel1"));
	}

	@Test
	public void extraLargeWidgetShowsStoredMonth() {
		// January 2018 starts on a Monday, New Year's Day
		placeOnMonth(SIZES[3], 201801, "一月 2018", 2, 2);
	}

	@Test
	public void widgetsDrawYearsWithoutTables() {
		for (Class<?>[] size : SIZES) {
			// August 2026 starts on a Saturday and needs a sixth row; National Day is on the 31st
			View widget = placeOnMonth(size, 202608, "八月 2026", 7, 37);
			assertEquals("31", text(widget, "monthView37"));
		}
	}

	@Test
	public void stateHolidaysOf2018AreGreen() {
		for (Class<?>[] size : SIZES) {
			// Penang Governor's Birthday on 14 July, Sultan of Perak's Birthday on 2 November
			browse(201807);
			// July 2018 starts on a Sunday, so day 14 is cell 14; November 2018 starts on a
			// Thursday, startIndex 4, so day 2 is cell 6.
			assertEquals(0xFF00CC00, color(HomeScreen.view(place(size)), "monthView14"));
			browse(201811);
			assertEquals(0xFF00CC00, color(HomeScreen.view(place(size)), "monthView6"));
		}
	}

	@Test
	public void configureWithoutWidgetIdSetsNoResult() {
		for (Class<?>[] size : SIZES) {
			// Without EXTRA_APPWIDGET_ID the configure activity sets no result and does not
			// finish.
			Activity configure = Robolectric.buildActivity((Class<? extends Activity>) size[1]).create().get();
			assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());
			assertNull(shadowOf(configure).getResultIntent());
			assertFalse(configure.isFinishing());
		}
	}

	@Test
	public void arrowsStepMonthWithinLimits() {
		for (Class<?>[] size : SIZES) {
			browse(201712);
			Activity configure = place(size);
			// The right arrow steps from 201712 across the year boundary to 201801.
			click(configure, "btnRight");
			assertEquals("一月 2018", text(HomeScreen.view(configure), "tvDate"));
			click(configure, "btnLeft");
			assertEquals("十二月 2017", text(HomeScreen.view(configure), "tvDate"));

			// at either limit the month stays stored as it is and the widget is not redrawn
			prefs().edit().putInt(Global.WIDGETMONTH, 201812).commit();
			click(configure, "btnRight");
			assertEquals(201812, prefs().getInt(Global.WIDGETMONTH, 0));
			prefs().edit().putInt(Global.WIDGETMONTH, 201601).commit();
			click(configure, "btnLeft");
			assertEquals(201601, prefs().getInt(Global.WIDGETMONTH, 0));
			assertEquals(0, prefs().getInt(Global.WIDGETACTION, -1));
			// The title still shows the month drawn before the two clicks at the limits.
			assertEquals("十二月 2017", text(HomeScreen.view(configure), "tvDate"));
		}
	}

	@Test
	public void tapOnWidgetOpensMonthView() {
		Context context = RuntimeEnvironment.getApplication();
		for (Class<?>[] size : SIZES) {
			click(place(size), "month_widget_layout");
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// The started intent is resolved through the package manager, so the check holds
			// however the tap intent names its target.
			assertEquals(MonthView.class.getName(),
					context.getPackageManager().resolveActivity(started, 0).activityInfo.name);
		}
	}

	private static List<ScheduledAlarm> alarmsFor(Class<?> receiver) {
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		List<ScheduledAlarm> alarms = new ArrayList<ScheduledAlarm>();
		for (ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
			// Only alarms whose pending intent targets this size's receiver class are kept.
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
				alarms.add(alarm);
			}
		}
		return alarms;
	}

	@Test
	public void refreshAlarmRedrawsAndRemovalCancelsIt() throws Exception {
		// The current month is worked out up front, because the refresh redraws with it rather
		// than with the browsed month.
		String currentMonth = Util.convYYYYMMtoMMMyyyy(Util.getYear() * 100 + Util.getMonth());
		for (Class<?>[] size : SIZES) {
			browse(201712);
			long drawn = System.currentTimeMillis();
			Activity configure = place(size);
			PackageManager pm = configure.getPackageManager();
			ComponentName receiver = new ComponentName(configure, size[2]);
			assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));
			List<ScheduledAlarm> alarms = alarmsFor(size[2]);
			assertEquals(1, alarms.size());
			ScheduledAlarm alarm = alarms.get(0);
			assertEquals(AlarmManager.RTC, alarm.type);
			// In hour 23 the alarm is due at tomorrow's midnight, otherwise one hour after
			// drawing; a widget drawn at 14:10 expects 15:10, within 5 seconds.
			long due = Util.getHour() == 23 ? Util.getTomorrow().getTimeInMillis() : drawn + 3600 * 1000;
			assertTrue(Math.abs(alarm.triggerAtTime - due) < 5000);

			// the refresh leaves the browsed month for the current one and arms the next alarm
			alarm.operation.send();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(currentMonth, text(HomeScreen.view(configure), "tvDate"));
			// The refresh armed one new alarm for this receiver.
			assertEquals(1, alarmsFor(size[2]).size());

			int[] ids = AppWidgetManager.getInstance(configure).getAppWidgetIds(new ComponentName(configure, size[0]));
			HomeScreen.broadcast((Class<? extends AppWidgetProvider>) size[0], AppWidgetManager.ACTION_APPWIDGET_DELETED, ids);
			// The log tag is the provider's simple name with its HKcal prefix replaced by MLcal.
			String tag = size[0].getSimpleName().replace("HKcal", "MLcal");
			assertEquals("onDelete called", ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg);
			HomeScreen.broadcast((Class<? extends AppWidgetProvider>) size[0], AppWidgetManager.ACTION_APPWIDGET_DISABLED, ids);
			// The disabled broadcast cancels this size's alarm and disables its receiver
			// component.
			assertEquals(0, alarmsFor(size[2]).size());
			assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));
		}
	}
}
