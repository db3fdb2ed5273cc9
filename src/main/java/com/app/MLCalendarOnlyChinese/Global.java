/*
 * App-wide constants and a few mutable static settings: language and country codes,
 * SharedPreferences key names for the widgets, widget colour choices, fixed ARGB colours and the
 * two broadcast actions the widget providers match for month scrolling. The non-final fields
 * (widgetColor, country, language, bShowLunar, bShowSchool, link, adClickCount) are process-wide
 * state that any class can read or overwrite, and they restart from these initial values whenever
 * the process starts.
 */
package com.app.MLCalendarOnlyChinese;

public class Global {

	public static final int ENG=0, CHN=1, SCH=2;
	public static final String ENGLISH = "english";
	
	public static final String COUNTRY = "country";
	public static final String US = "US";
	public static final String CN = "CN";
	public static final String TW = "TW";
	public static final String HK = "HK";
	public static final String UK = "UK";
	public static final String AU = "AU";
	public static final String CA = "CA";
	public static final String SG = "SG"; // Singapore
	public static final String JP = "JP"; // Japan
	public static final String SK = "SK"; // South Korea
	public static final String OTHERS = "OTHERS";
	public static final String LANGUAGE = "language";

	public static int widgetColor = 0;
	public static String country = HK;
	public static int language = ENG;

	public static boolean bShowLunar = true;
	public static boolean bShowSchool = true;

	/**
	 * The widget providers store WIDGETACTION and WIDGETMONTH (a yyyymm int) in the "myPrefs" file
	 * when the user scrolls months.
	 */
	public static final String WIDGETACTION = "widgetaction";
	public static final String WIDGETMONTH = "widgetmonth";
	public static final String WIDGETCOLOR = "widgetcolor";
	public static final String SHOWLUNAR = "showlunar";
	public static final String SHOWSCHOOL = "showschool";
	/**
	 * Values stored under WIDGETACTION; the providers write WIDGETACTION_SCROLL after each
	 * successful month change.
	 */
	public static final int WIDGETACTION_UPDATE = 0;
	public static final int WIDGETACTION_SCROLL = 1;
	
	public static final String COLORWIDGET = "colorwidget";
	public static final String COLORWIDGETTEXT = "colorwidgettext";
	
	public static final int WIDGET_BLACK=0, WIDGET_WHITE=1, WIDGET_CUST=2;
	public static final int WIDGET_TEXT_BLACK=0, WIDGET_TEXT_WHITE=1;
	public static final int DEFAULT_COLOR_WIDGET = 0x80808080;

	public static final boolean ASC = true, DESC = false, BEFORE_NOW = true;
	public static final int COLOR_RED = 0xffdd3949, COLOR_GREEN = 0xff00cc00, COLOR_ORANGE = 0xffff9900, COLOR_BLUE = 0xff5f6afe;

	/**
	 * These values are the same type codes HalloweenDialog.show accepts; any other code makes show
	 * return without a dialog.
	 */
	public static final int[] AD = { 5, 10, 15, 20, 25 };
	/**
	 * Written by HalloweenDialog.show and read only when its image is clicked, so the latest show
	 * call decides where the click leads.
	 */
	public static String link = "";
	
	public static int adClickCount = 0;
	public static final String HALLOWEEN = "halloween9";
	
	/**
	 * Action strings that onReceive in each widget provider matches to step the shown month
	 * forward or back.
	 */
	public static final String CLICK_NEXT="HKCALENDARWIDGET_NEXT";
	public static final String CLICK_PREV="HKCALENDARWIDGET_PREV";
	
}
