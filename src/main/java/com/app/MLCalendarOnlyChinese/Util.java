package com.app.MLCalendarOnlyChinese;

import android.os.Build;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date helpers for the widgets and the holiday list. Month and weekday names follow
 * Global.language, like every other text of the app.
 */
public class Util {

	private static final String[] MONTH_ENG = { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
			"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
	private static final String[] MONTH_CHN = { "一月", "二月", "三月", "四月", "五月", "六月",
			"七月", "八月", "九月", "十月", "十一月", "十二月" };
	private static final String[] WEEKDAY_ENG = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
	private static final String[] WEEKDAY_CHN = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * 1 for January to 12 for December.
	 */
	public static int getMonth() {
		// Calendar counts months from 0.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getDayOfYear() {
		return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
	}

	public static int getDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int getHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Midnight at the start of tomorrow.
	 */
	public static Calendar getTomorrow() {
		Calendar cal = Calendar.getInstance();
		// add carries over month and year ends, so 31 December gives 1 January of the next year.
		cal.add(Calendar.DAY_OF_YEAR, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}

	public static Calendar getTimeAfterInSecs(int secs) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, secs);
		return cal;
	}

	public static boolean osAbove21() {
		// True from API 22 up; 21 itself gives false.
		return Build.VERSION.SDK_INT > 21;
	}

	/**
	 * The text for Global.language: ENG, CHN, or SCH for any other value.
	 */
	public static String selLang(String eng, String chn, String sch) {
		if (Global.language == Global.ENG) {
			return eng;
		} else if (Global.language == Global.CHN) {
			return chn;
		}
		return sch;
	}

	/**
	 * 201703 gives "Mar 2017".
	 */
	public static String convYYYYMMtoMMMyyyy(int yyyymm) {
		return monthName(yyyymm % 100) + " " + (yyyymm / 100);
	}

	public static String convtoDDMMM(int year, int month, int day) {
		return convYMDtoDDMMM(year, month, day);
	}

	/**
	 * 2016, 2, 8 gives "08 Feb".
	 */
	public static String convYMDtoDDMMM(int year, int month, int day) {
		return (day < 10 ? "0" : "") + day + " " + monthName(month);
	}

	/**
	 * Day of the year, 1 for January 1; note the day comes before the month.
	 */
	public static int convDayOfYear(int year, int day, int month) {
		// GregorianCalendar takes a 0-based month, hence month - 1. 2016, 8, 2 gives 31 + 8 = 39.
		return new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Grid column of the month's day 1: 0 for Sunday to 6 for Saturday.
	 */
	public static int getMonthStartIndex(int year, int month) {
		// DAY_OF_WEEK is 1 for Sunday. February 2016 starts on a Monday and gives 1.
		return new GregorianCalendar(year, month - 1, 1).get(Calendar.DAY_OF_WEEK) - 1;
	}

	public static int getDaysOfMonth(int year, int month) {
		// getActualMaximum counts leap years: February 2016 gives 29.
		return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * True when the blanks before day 1 and the days fill more than five rows of seven cells.
	 */
	public static boolean isSixWeekMonth(int year, int month) {
		// July 2016 starts on a Friday: 5 blanks plus 31 days is 36, so it needs a sixth row.
		return getMonthStartIndex(year, month) + getDaysOfMonth(year, month) > 35;
	}

	public static String convMDtoWeekdayY(int year, int month, int day) {
		// Same 0-based index as getMonthStartIndex; SCH reuses the CHN names.
		int weekday = new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_WEEK) - 1;
		return selLang(WEEKDAY_ENG[weekday], WEEKDAY_CHN[weekday], WEEKDAY_CHN[weekday]);
	}

	private static String monthName(int month) {
		// month must be 1 to 12, else the array index throws ArrayIndexOutOfBoundsException.
		return selLang(MONTH_ENG[month - 1], MONTH_CHN[month - 1], MONTH_CHN[month - 1]);
	}
}
