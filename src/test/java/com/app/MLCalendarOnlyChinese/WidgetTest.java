package com.app.MLCalendarOnlyChinese;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	static View find(View root, String name) {
		Context context = RuntimeEnvironment.getApplication();
		return root.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
	}

	static String text(View root, String name) {
		return ((TextView) find(root, name)).getText().toString();
	}

	static int color(View root, String name) {
		return ((TextView) find(root, name)).getCurrentTextColor();
	}

	@Test
	public void placedWidgetShowsStoredMonth() {
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", 0).edit()
				.putInt(Global.WIDGETMONTH, 201602).putInt(Global.WIDGETACTION, 1).commit();
		Activity configure = HomeScreen.place(HKcalWidgetProvider.class, ConfigureWidgetActivity.class);
		View widget = HomeScreen.view(configure);
				assertEquals("二月 2016", text(widget, "tvDate"));
		assertEquals(" 1", text(widget, "monthView2"));
		assertEquals("  ", text(widget, "monthView1"));
		assertEquals(Color.RED, color(widget, "monthView9"));
	}
}
