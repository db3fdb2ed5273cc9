/*
 * start places the four widget sizes in a fixed order and then opens MonthView, and both paths end
 * in png, which lays the view out 480 pixels wide before drawing it to a bitmap. showWidget goes
 * through HomeScreen.place, so the configure activity draws each widget, and widget ids come from
 * HomeScreen's static counter in placement order. Every view is looked up by its resource id name
 * through the WidgetTest helpers, and the text printed for each screen is built in a StringBuilder
 * and printed once.
 */
package com.app.MLCalendarOnlyChinese;

import android.app.Activity;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: places one widget of each size as the home screen
 * does and opens MonthView as the launcher does, printing what each shows and writing a PNG of
 * it under target/. Surefire's default run leaves it out; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws IOException {
		// Each call binds a new widget id, and the first placement of a provider also sends it the
		// enabled broadcast before its configure activity runs.
		showWidget(HKcalWidgetProvider.class, ConfigureWidgetActivity.class, "widget");
		showWidget(HKcalWidgetProviderSmall.class, ConfigureWidgetSmallActivity.class, "widget_small");
		showWidget(HKcalWidgetProviderLarge.class, ConfigureWidgetLargeActivity.class, "widget_large");
		showWidget(HKcalWidgetProviderExtraLarge.class, ConfigureWidgetExtraLargeActivity.class, "widget_xlarge");

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		launcher.setClass(RuntimeEnvironment.getApplication(), MonthView.class);
		// setup() runs create, start and resume, so onResume's initDisplay has filled the holiday
		// list before it is read.
		MonthView monthView = Robolectric.buildActivity(MonthView.class, launcher).setup().get();
		View screen = monthView.getWindow().getDecorView();
		StringBuilder out = new StringBuilder("MonthView: " + WidgetTest.text(screen, "tvTitle") + "\n");
		ListView list = (ListView) WidgetTest.find(screen, "lvHoliday");
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter inflate each row fresh, so rows are read
			// without the ListView having laid out any children.
			View row = adapter.getView(i, null, list);
			// The weekday is padded to 4 columns and the date to 7, so "08 Feb" gets one trailing
			// space and the holiday names line up.
			out.append(String.format("  %-4s %-7s %s%n", WidgetTest.text(row, "weekday"), WidgetTest.text(row, "date"),
					WidgetTest.text(row, "holiday")));
		}
		System.out.print(out);
		png(screen, "month_view");
	}

	/**
	 * Prints the title and the grid, a red day marked with *.
	 */
	private static void showWidget(Class<? extends AppWidgetProvider> provider, Class<? extends Activity> configure,
			String name) throws IOException {
		View widget = HomeScreen.view(HomeScreen.place(provider, configure));
		StringBuilder out = new StringBuilder(name + ": " + WidgetTest.text(widget, "tvDate") + "\n");
		// The seven weekday header labels, monthLabel1 to monthLabel7, form the first printed
		// line.
		for (int i = 1; i <= 7; i++) {
			out.append(String.format("%5s", WidgetTest.text(widget, "monthLabel" + i)));
		}
		// The loop stops at the first monthView number that find cannot return, so each size
		// prints as many cells as its layout holds without a count here.
		for (int i = 1; WidgetTest.find(widget, "monthView" + i) != null; i++) {
			// A new line starts before cells 1, 8, 15 and so on, making seven 5-character cells a
			// row.
			out.append(i % 7 == 1 ? "\n" : "").append(String.format("%4s%s", WidgetTest.text(widget, "monthView" + i),
					WidgetTest.color(widget, "monthView" + i) == Color.RED ? "*" : " "));
		}
		System.out.println(out);
		png(widget, name);
	}

	private static void png(View view, String name) throws IOException {
		// The width is fixed at 480 exactly; a view with no height yet is measured UNSPECIFIED so
		// it takes its content height, otherwise its current height is kept.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(view.getHeight() > 0 ? view.getHeight() : 0,
						view.getHeight() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target/ must already exist;
		// try-with-resources closes the file even if compress throws.
		try (FileOutputStream file = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
		}
	}
}
