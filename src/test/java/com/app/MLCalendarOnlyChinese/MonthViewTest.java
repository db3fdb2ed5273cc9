/*
 * open starts MonthView with the same intent a launcher sends, and rows reads each list row back
 * as text plus the weekday colour. Tests commit preferences before calling open, because
 * initDisplay reads them on resume. nextStarted and assertOpensLink check the view intents that
 * the promotion dialogs start. Global.adClickCount is static and grows with every open.
 */
package com.app.MLCalendarOnlyChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MonthViewTest {

	/**
	 * Each call builds a new activity, so each call counts as one more open in showPromotion's
	 * counter.
	 */
	private static MonthView open() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		launcher.setClass(RuntimeEnvironment.getApplication(), MonthView.class);
		return Robolectric.buildActivity(MonthView.class, launcher).setup().get();
	}

	/**
	 * Each row's weekday, date and holiday, with the weekday's colour.
	 */
	private static String rows(MonthView monthView) {
		ListView list = (ListView) WidgetTest.find(monthView.getWindow().getDecorView(), "lvHoliday");
		ListAdapter adapter = list.getAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.append(WidgetTest.text(row, "weekday")).append(' ').append(WidgetTest.text(row, "date")).append(' ')
					.append(WidgetTest.text(row, "holiday")).append(' ')
					.append(Integer.toHexString(WidgetTest.color(row, "weekday"))).append('\n');
		}
		return rows.toString();
	}

	private static Intent nextStarted() {
		// Each call takes the next started intent off the queue, so a second call returns the one
		// after it, or null when there is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void assertOpensLink(String link) {
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(link), view.getData());
	}

	@Test
	public void listsStoredMonthHolidaysInStoredLanguage() {
		// The language is stored under Global.LANGUAGE and comes back into Global.language through
		// ConfigureWidgetActivity.getPref when the screen resumes.
		WidgetTest.prefs().edit().putInt(Global.WIDGETMONTH, 201602).putInt(Global.LANGUAGE, Global.ENG).commit();
		MonthView monthView = open();
		assertEquals("Feb 2016", WidgetTest.text(monthView.getWindow().getDecorView(), "tvTitle"));
		assertEquals("Mon 01 Feb Federal Territory Day ff00cc00\n"
				+ "Mon 08 Feb Chinese New Year(1st Day) ffdd3949\n"
				+ "Tue 09 Feb Chinese New Year(2nd Day) ffdd3949\n", rows(monthView));
	}

	@Test
	public void schoolHolidaysShowOnlyWhenChosen() {
		WidgetTest.prefs().edit().putInt(Global.WIDGETMONTH, 201603).putBoolean(Global.SHOWSCHOOL, false).commit();
		// Each open builds a fresh activity, so the second open reads the changed SHOWSCHOOL
		// value.
		assertFalse(rows(open()).contains("學校假期"));
		WidgetTest.prefs().edit().putBoolean(Global.SHOWSCHOOL, true).commit();
		assertTrue(rows(open()).contains("星期六 12 三月 學校假期 ffff9900"));
	}

	@Test
	public void menuOpensSettings() {
		MonthView monthView = open();
		assertTrue(shadowOf(monthView).clickMenuItem(1));
		assertEquals(ActivitySetting.class.getName(), shadowOf(monthView).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void promotionsFollowOpenCount() {
		// Reset so that this test's first open makes the count 1.
		Global.adClickCount = 0;
		open();
		AlertDialog gif = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(gif).getTitle().toString().startsWith("Happy CNY!"));
		// The first open stores HALLOWEEN as true, and that flag is what keeps the GIF card from
		// showing on later opens.
		assertTrue(WidgetTest.prefs().getBoolean(Global.HALLOWEEN, false));

		// later opens show no GIF card; the fifth one shows the first promotion
		for (int count = 2; count <= 5; count++) {
			open();
		}
		assertEquals("Try our Happy Birthday Card, GIF and Video",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Exactly two dialogs were shown: the GIF card from open 1 and the promotion from open 5,
		// so opens 2 to 4 showed none.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void halloweenDialogOpensItsStoreLink() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HalloweenDialog.show(activity, 10);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Try our Happy Birthday Video", shadowOf(dialog).getTitle().toString());
		// Clicking the picture both starts the store intent and dismisses the dialog.
		WidgetTest.find(shadowOf(dialog).getView(), "imgPicture").performClick();
		assertOpensLink("market://details?id=com.example.happybirthdayvideo");
		assertTrue(shadowOf(dialog).hasBeenDismissed());

		HalloweenDialog.show(activity, 7);
		// A count of 7 shows no new dialog, so the latest dialog is still the one from count 10.
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void gifDialogOpensItsStoreLink() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GifDialog.show(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the button's posted click handling run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertOpensLink("market://details?id=com.example.photoframe");

		GifDialog.show(activity);
		View webview = WidgetTest.find(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), "webview");
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (10, 10) is enough to make the web view start the link.
		webview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertOpensLink("market://details?id=com.example.photoframe");
		// Null here shows the touch started exactly one activity.
		assertNull(nextStarted());
	}
}
