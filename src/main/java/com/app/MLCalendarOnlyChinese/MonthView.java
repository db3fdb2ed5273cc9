package com.app.MLCalendarOnlyChinese;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's start screen, also opened by a tap on a widget: the month that the widget shows,
 * with a row for each of its holidays.
 */
public class MonthView extends Activity {

	private static final int MENU_SETTING = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.month_view);
		// Called in onCreate, not onResume, so the open count rises once per creation and not on
		// every return from the settings.
		showPromotion();
	}

	/**
	 * The list is rebuilt here, so a change saved in the settings shows on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initDisplay();
	}

	private void initDisplay() {
		// language and country, read as the widgets read them
		ConfigureWidgetActivity.getPref(this);
		SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		Global.bShowSchool = myPrefs.getBoolean(Global.SHOWSCHOOL, true);

		// the month that the widget shows: the stored one, else the current one
		int yyyymm = myPrefs.getInt(Global.WIDGETMONTH, 0);
		if (yyyymm == 0) {
			// March 2017 gives 2017 * 100 + 3 = 201703.
			yyyymm = Util.getYear() * 100 + Util.getMonth();
		}
		// 201602 splits into year 2016 and month 2.
		int year = yyyymm / 100;
		int month = yyyymm % 100;
		((TextView) findViewById(R.id.tvTitle)).setText(Util.convYYYYMMtoMMMyyyy(yyyymm));

		// Built for this year before the lookups below, which pass only a day of the year.
		HolidayList.init(year);
		ArrayList<HashMap<String, Integer>> monthHolidayList = new ArrayList<HashMap<String, Integer>>();
		int daysOfMonth = Util.getDaysOfMonth(year, month);
		for (int day = 1; day <= daysOfMonth; day++) {
			// Only days with an entry get a row, in day order; a month without holidays leaves the
			// list empty.
			if (HolidayList.get(Util.convDayOfYear(year, day, month)) != null) {
				HashMap<String, Integer> holiday = new HashMap<String, Integer>();
				holiday.put("year", year);
				holiday.put("month", month);
				holiday.put("day", day);
				monthHolidayList.add(holiday);
			}
		}
		ListView lvHoliday = (ListView) findViewById(R.id.lvHoliday);
		lvHoliday.setAdapter(new CustomAdapter(this, monthHolidayList, R.layout.listitem,
				new String[0], new int[0], monthHolidayList));
		// the menu label follows the language too
		invalidateOptionsMenu();
	}

	/**
	 * Every open counts; a count listed in Global.AD shows its promotion, and the GIF card shows
	 * on the first open only.
	 */
	private void showPromotion() {
		// Global.adClickCount is static, so the count lasts only as long as the process.
		Global.adClickCount++;
		for (int count : Global.AD) {
			if (Global.adClickCount == count) {
				HalloweenDialog.show(this, count);
			}
		}
		SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		if (!myPrefs.getBoolean(Global.HALLOWEEN, false)) {
			// The flag is committed before the card shows, so the card is not shown again even if
			// this open ends early.
			myPrefs.edit().putBoolean(Global.HALLOWEEN, true).commit();
			GifDialog.show(this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_SETTING, 0, Util.selLang("Settings", "設置", "设置"));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_SETTING) {
			startActivity(new Intent(this, ActivitySetting.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
