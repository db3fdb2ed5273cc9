/*
 * Fills a list with one row per date, showing the weekday, a formatted date and the holiday text.
 * The date fields come from a parallel list of year, month and day maps rather than from the data
 * handed to SimpleAdapter. getView reuses recycled rows through a ViewHolder kept in the view tag,
 * formats dates with Util, and looks up holiday text and color by day of year in HolidayList.
 * SimpleAdapter counts rows from its own data, so monthHolidayList must have at least that many
 * entries.
 */
package com.app.MLCalendarOnlyChinese;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomAdapter extends SimpleAdapter {
	private static final String TAG = "CustomAdapter";
	private Context mContext;
	/**
	 * Indexed by row position; each map needs "year", "month" and "day" keys, since a missing key
	 * unboxes null and throws a NullPointerException.
	 */
	private ArrayList<HashMap<String,Integer>>	monthHolidayList ;
	private LayoutInflater mInflater;

	public CustomAdapter(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to, ArrayList<HashMap<String,Integer>> list_data) {

		super(context, data, resource, from, to);
		monthHolidayList = list_data;
		mContext = context;
		mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Log.v(TAG, "getView " + position);
		
		// Inflates only when there is no recycled row, and stores the holder in the tag so a
		// reused row skips this step.
		if (convertView==null) {
			convertView = mInflater.inflate(R.layout.listitem, null);
			ViewHolder holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}	
		
		ViewHolder holder = (ViewHolder)convertView.getTag();
		
		HashMap<String,Integer>	holidayMap = monthHolidayList.get(position);
		
		int iYear = holidayMap.get("year");
		int iMonth = holidayMap.get("month");
		int iDay = holidayMap.get("day");
		
		String sMDate = Util.convtoDDMMM(iYear, iMonth, iDay);
		// convDayOfYear takes year, day, month, unlike the two Util calls around it, which take
		// year, month, day.
		int doy = Util.convDayOfYear(iYear, iDay, iMonth);
		String sWeekday = Util.convMDtoWeekdayY(iYear, iMonth, iDay);
		
		String sHoliday = HolidayList.get(doy);
		// The same day-of-year color goes to the weekday and date, while the holiday text keeps
		// its layout color.
		int iColor = HolidayList.getColor(doy);
		
		TextView weekday  = holder.getWeekday();
		weekday.setText(sWeekday);
		weekday.setTextColor(iColor);
		weekday.setTag(new Integer (position));
		
		TextView date = holder.getDate();
		date.setText(sMDate);
		date.setTextColor(iColor);
		date.setTag(new Integer(position));
		
		TextView holiday = holder.getHoliday();
		holiday.setText(sHoliday);
		holiday.setTag(new Integer (position));
		
		return convertView;
	}
	
 	/**
 	 * Finds each child lazily on first request and caches it, so findViewById runs at most once
 	 * per child for each row.
 	 */
 	private class ViewHolder{
		
		private TextView weekday = null;
		private TextView date = null;
		private TextView holiday = null;
		private View mRow;
		
		public ViewHolder(View row){			
			mRow = row;
		}
		
		public TextView getWeekday() {
			if(weekday == null){
				weekday = (TextView)mRow.findViewById(R.id.weekday);
			}
			return weekday;
		}
		
		public TextView getDate() {
			if(date == null){
				date = (TextView)mRow.findViewById(R.id.date);
			}
			return date;
		}
		
		public TextView getHoliday() {
			if(holiday == null){
				holiday = (TextView)mRow.findViewById(R.id.holiday);
			}
			return holiday;
		}
	}

}
