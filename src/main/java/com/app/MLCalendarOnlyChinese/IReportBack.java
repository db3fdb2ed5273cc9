package com.app.MLCalendarOnlyChinese;

/**
 * Callback that the widget providers and configure activities implement and hand to
 * updateAppWidget.
 */
public interface IReportBack {
	/**
	 * WidgetUpdateReceiver implements this with an empty body, so what is reported there is
	 * dropped.
	 */
	public void reportBack(String tag, String data);
}
