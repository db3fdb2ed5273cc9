/*
 * Drives ActivitySetting and ActivitySettingCust, then checks the result both in the stored
 * preferences and in the widget drawn on HomeScreen. click finds a view by its id name, clicks it
 * and idles the main looper, so posted work and broadcasts run before the next assertion. Saving
 * redraws placed widgets with the month stored at that moment, while cancelling leaves every
 * preference untouched.
 */
package com.app.MLCalendarOnlyChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private static void click(Activity activity, String name) {
		WidgetTest.find(activity.getWindow().getDecorView(), name).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int background(View view) {
		// The background must be a ColorDrawable; any other drawable makes this cast throw.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void saveRedrawsPlacedWidgetWithChosenSettings() {
		WidgetTest.browse(201712);
		// The widget is placed while December 2017 is stored; the month stored next is what the
		// save redraw must show.
		Activity configure = WidgetTest.place(WidgetTest.SIZES[0]);
		// the month the widget will show when redrawn: February 2016, Chinese New Year on the 8th
		WidgetTest.browse(201602);

		Activity setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
		assertEquals("儲存", WidgetTest.text(setting.getWindow().getDecorView(), "btnFinish"));
		click(setting, "langEngRBtn");
		// The button label follows the language choice as soon as it is clicked, before anything
		// is saved.
		assertEquals("Save", WidgetTest.text(setting.getWindow().getDecorView(), "btnFinish"));
		click(setting, "widgetWhiteRBtn");
		click(setting, "btnFinish");
		assertTrue(setting.isFinishing());

		View widget = HomeScreen.view(configure);
		assertEquals("Feb 2016", WidgetTest.text(widget, "tvDate"));
		assertEquals("Sun", WidgetTest.text(widget, "monthLabel1"));
		assertEquals(Color.WHITE, background(WidgetTest.find(widget, "top_layout")));
		// February 2016 starts on a Monday, so cell 3 is day 2, an ordinary black day, and cell 9
		// is day 8, the red holiday.
		assertEquals(Color.BLACK, WidgetTest.color(widget, "monthView3"));
		assertEquals(Color.RED, WidgetTest.color(widget, "monthView9"));
	}

	@Test
	public void cancelStoresNothing() {
		// A stored language gives the snapshot taken below something to compare against.
		WidgetTest.prefs().edit().putInt(Global.LANGUAGE, Global.SCH).commit();
		Map<String, ?> stored = WidgetTest.prefs().getAll();

		Activity setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
		click(setting, "langEngRBtn");
		click(setting, "widgetWhiteRBtn");
		click(setting, "btnCancel");
		assertTrue(setting.isFinishing());

		Activity cust = Robolectric.buildActivity(ActivitySettingCust.class).setup().get();
		((SeekBar) WidgetTest.find(cust.getWindow().getDecorView(), "seekRed")).setProgress(10);
		click(cust, "rbBlackText");
		click(cust, "btnCancel");
		assertTrue(cust.isFinishing());
		// Neither screen's cancel added or changed any key, even after its controls were moved.
		assertEquals(stored, WidgetTest.prefs().getAll());
	}

	@Test
	public void customColoursAreSavedAndDrawn() {
		Activity configure = WidgetTest.place(WidgetTest.SIZES[1]);
		ActivityController<ActivitySetting> settingController = Robolectric.buildActivity(ActivitySetting.class).setup();
		Activity setting = settingController.get();
		click(setting, "tvCustRBtn");
		// Choosing the custom option starts ActivitySettingCust, and that started intent is reused
		// to build it below.
		Intent custIntent = shadowOf(setting).getNextStartedActivity();

		Activity cust = Robolectric.buildActivity(ActivitySettingCust.class, custIntent).setup().get();
		View pad = WidgetTest.find(cust.getWindow().getDecorView(), "month_widget_layout");
		((SeekBar) WidgetTest.find(pad.getRootView(), "seekRed")).setProgress(200);
		((SeekBar) WidgetTest.find(pad.getRootView(), "seekGreen")).setProgress(100);
		((SeekBar) WidgetTest.find(pad.getRootView(), "seekBlue")).setProgress(50);
		((SeekBar) WidgetTest.find(pad.getRootView(), "seekAlpha")).setProgress(255);
		// With alpha at 255 the pad colour is opaque, so it equals Color.rgb(200, 100, 50).
		int colour = Color.rgb(200, 100, 50);
		assertEquals(colour, background(pad));
		click(cust, "rbBlackText");
		assertEquals(Color.BLACK, WidgetTest.color(pad, "tvDate"));
		click(cust, "btnFinish");
		assertTrue(cust.isFinishing());
		assertEquals(colour, WidgetTest.prefs().getInt(Global.COLORWIDGET, 0));
		// The default of -1 makes a missing text colour key fail the check instead of matching by
		// chance.
		assertEquals(Global.WIDGET_TEXT_BLACK, WidgetTest.prefs().getInt(Global.COLORWIDGETTEXT, -1));

		// back on the settings screen its pad shows the saved colour; "Customized" saved draws it
		settingController.pause().stop().restart().start().resume();
		// The restart cycle runs the setting screen's resume again, and there its pad takes the
		// colour just saved by the custom screen.
		assertEquals(colour, background(WidgetTest.find(setting.getWindow().getDecorView(), "month_widget_layout")));
		click(setting, "widgetCustRBtn");
		click(setting, "btnFinish");
		// HomeScreen.view reads the widget bound to the id that this configure activity returned,
		// here the small size.
		View widget = HomeScreen.view(configure);
		assertEquals(colour, background(WidgetTest.find(widget, "top_layout")));
		assertEquals(Color.BLACK, WidgetTest.color(widget, "tvDate"));
	}
}
