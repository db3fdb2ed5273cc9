/*
 * Settings screen for the calendar widget. It loads saved choices from the private "myPrefs" store
 * into the shared Global fields and this activity's own fields, shows them through radio buttons,
 * check boxes and a mock month grid, and writes them back when Save is pressed. onCreate reads
 * preferences, inflates the layout, binds views, attaches the colour radio listeners and then
 * fills the controls, in that order, because each step needs the one before. On every start,
 * resume and restart, initCommon re-reads the store and repaints the grid's background and text
 * colours. doFinish copies the controls into Global and mWidgetColor, commits them, asks
 * WidgetUtil to refresh the widget and closes, while doCancel closes without writing.
 */
package com.app.MLCalendarOnlyChinese;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * ActivitySetting displays the widget setting. user can change the display
 * language, widget display, show lunar or not, etc
 * 
 */
public class ActivitySetting extends Activity {

	private static final String TAG = "ActivitySetting";

	/**
	 * Language and widget-colour choices; only their checked state at save time decides what
	 * doFinish stores.
	 */
	RadioButton langEngRBtn;
	RadioButton langChnRBtn;
	RadioButton langSchRBtn;
	RadioButton widgetWhiteRBtn;
	RadioButton widgetBlackRBtn;
	RadioButton widgetCustRBtn;

	/**
	 * Separate label beside the custom radio button; each language routine puts the custom wording
	 * either here or on the button itself and blanks the other.
	 */
	TextView tvCustRBtn;

	TextView tvWidgetColorLabel;
	TextView tvSettingLabel;
	TextView tvMiscLabel;
	

	CheckBox cbShowLunar;
	CheckBox cbShowSchool;
	
	Button btnFinish;
	Button btnCancel;

	RadioGroup radGrpText;
	TextView tvRadGrpText;
	RadioButton rbBlackText;
	RadioButton rbWhiteText;

	// 1 is white 0 is black
	int mWidgetColor;
	
	/**
	 * Copy of mWidgetColor as loaded in onCreate, taken before any radio click can change
	 * mWidgetColor.
	 */
	int curWidgetColor;

	/**
	 * Components fed to Color.argb by getColor; with these defaults it yields alpha 0x80 (128)
	 * over black, i.e. 0x80000000, a half-transparent black.
	 */
	int colorRed = 0;
	int colorGreen = 0;
	int colorBlue = 0;
	int colorAlpha = 0x80;
	
	/**
	 * Background ARGB of the mock widget and the text-colour code for its cells, both loaded by
	 * getPref; storePref does not write either key.
	 */
	int colorWidget = 0;
	int colorWidgetText = 0;

	SeekBar seekBarRed;
	SeekBar seekBarGreen;
	SeekBar seekBarBlue;
	SeekBar seekBarAlpha;
	TextView tvColorpad;
	TextView tvSeekBarRed;
	TextView tvSeekBarGreen;
	TextView tvSeekBarBlue;
	TextView tvSeekBarAlpha;

	LinearLayout widget_layout;
	TextView tvMonthLabel1, tvMonthLabel2, tvMonthLabel3, tvMonthLabel4,
			tvMonthLabel5, tvMonthLabel6, tvMonthLabel7;

	/**
	 * The thirty day cells of the mock month, seven per row in the order bound in
	 * getColorWidgetView, so cells 1, 8, 15, 22 and 29 start each row.
	 */
	TextView monthView1, monthView2, monthView3, monthView4, monthView5,
			monthView6, monthView7;
	TextView monthView8, monthView9, monthView10, monthView11, monthView12,
			monthView13, monthView14;
	TextView monthView15, monthView16, monthView17, monthView18, monthView19,
			monthView20, monthView21;
	TextView monthView22, monthView23, monthView24, monthView25, monthView26,
			monthView27, monthView28;
	TextView monthView29, monthView30;

	TextView tvDate;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features are fixed once content is set and
		// Android throws if one is requested later.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// Loading preferences needs no views, and doing it first lets curWidgetColor and
		// initDisplay see the stored values.
		getPref();
		curWidgetColor=mWidgetColor;
			
		setContentView(R.layout.setting);
		

		// get view
		getView();

		// Listeners are attached before initDisplay, whose setChecked calls do not count as clicks
		// and so do not run them.
		setRBtnListener();

		// display wordings
		initDisplay();
	}

	protected void onResume() {
		Log.v(TAG, "on Resume");
		super.onResume();
		// On first launch onStart and onResume both run, so the preferences are read and the grid
		// painted twice; after returning from the custom-colour screen, restart, start and resume
		// each repaint from the stored values.
		initCommon();
	}

	protected void onStart() {
		Log.v(TAG, "on Start");
		super.onStart();
		initCommon();
	}

	protected void onRestart() {
		Log.v(TAG, "on Restart");
		super.onRestart();
		initCommon();
	}
	
	private void initCommon()
	{
		// Also refreshes Global and mWidgetColor from the store but leaves the radio buttons and
		// check boxes as they are; doFinish saves from those controls, not from these fields.
		getPref();
		
		// current widget colour change
		setColorPadColor(colorWidget);
		setColorpadTextColor();
	}

	// get from and save pref
	/**
	 * Get preferences
	 */
	public void getPref() {
		// Each key falls back to a default when missing: Chinese language, country "ML", black
		// widget, lunar dates and school holidays shown, and the Global default widget colour.
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);

		// get global
		Global.language = myPrefs.getInt("language", Global.CHN);
		Global.country = myPrefs.getString("country", "ML");
		mWidgetColor = myPrefs.getInt("widgetcolor", Global.WIDGET_BLACK);
		Global.bShowLunar = myPrefs.getBoolean("showlunar", true);
		Global.bShowSchool = myPrefs.getBoolean("showschool", true);
		
		colorWidget = myPrefs.getInt("colorwidget", Global.DEFAULT_COLOR_WIDGET);
		// WIDGET_TEXT_WHITE selects white text in setColorpadTextColor; any other value gives black.
		colorWidgetText = myPrefs.getInt("colorwidgettext", Global.WIDGET_TEXT_WHITE);

	}

	/**
	 * Store preferences
	 */
	public void storePref() {
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = myPrefs.edit();

		// store global
		editor.putInt("language", Global.language);
		editor.putString("country", Global.country);
		editor.putInt("widgetcolor", mWidgetColor);
		editor.putBoolean("showlunar", Global.bShowLunar);
		editor.putBoolean("showschool", Global.bShowSchool);
		// commit writes synchronously, so the values are stored before doFinish calls
		// WidgetUtil.updateWidget.
		editor.commit();
	}

	// get view
	/**
	 * View getView Getting the view for the activity.
	 */
	public void getView() {
		langEngRBtn = (RadioButton) findViewById(R.id.langEngRBtn);
		langChnRBtn = (RadioButton) findViewById(R.id.langChnRBtn);
		langSchRBtn = (RadioButton) findViewById(R.id.langSchRBtn);
		widgetWhiteRBtn = (RadioButton) findViewById(R.id.widgetWhiteRBtn);
		widgetBlackRBtn = (RadioButton) findViewById(R.id.widgetBlackRBtn);
		widgetCustRBtn = (RadioButton) findViewById(R.id.widgetCustRBtn);
		tvCustRBtn = (TextView) findViewById(R.id.tvCustRBtn);
		tvWidgetColorLabel = (TextView) findViewById(R.id.tvWidgetColorLabel);

		tvSettingLabel = (TextView) findViewById(R.id.tvSettingLabel);
		tvMiscLabel = (TextView) findViewById(R.id.tvMiscLabel);
		btnFinish = (Button) findViewById(R.id.btnFinish);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		cbShowLunar = (CheckBox) findViewById(R.id.cbShowLunar);
		cbShowSchool = (CheckBox) findViewById(R.id.cbShowSchool);

		// Binds the mock month grid, whose views setColorpadTextColor and setColorPadColor later
		// need; calling those first would hit null fields.
		getColorWidgetView();

	}

	private void getColorWidgetView() {
		// colorpad
		widget_layout = (LinearLayout) findViewById(R.id.month_widget_layout);

		tvMonthLabel1 = (TextView) findViewById(R.id.monthLabel1);
		tvMonthLabel2 = (TextView) findViewById(R.id.monthLabel2);
		tvMonthLabel3 = (TextView) findViewById(R.id.monthLabel3);
		tvMonthLabel4 = (TextView) findViewById(R.id.monthLabel4);
		tvMonthLabel5 = (TextView) findViewById(R.id.monthLabel5);
		tvMonthLabel6 = (TextView) findViewById(R.id.monthLabel6);
		tvMonthLabel7 = (TextView) findViewById(R.id.monthLabel7);

		// 1st row
		monthView1 = (TextView) findViewById(R.id.monthView1);
		monthView2 = (TextView) findViewById(R.id.monthView2);
		monthView3 = (TextView) findViewById(R.id.monthView3);
		monthView4 = (TextView) findViewById(R.id.monthView4);
		monthView5 = (TextView) findViewById(R.id.monthView5);
		monthView6 = (TextView) findViewById(R.id.monthView6);
		monthView7 = (TextView) findViewById(R.id.monthView7);

		// 2nd row
		monthView8 = (TextView) findViewById(R.id.monthView8);
		monthView9 = (TextView) findViewById(R.id.monthView9);
		monthView10 = (TextView) findViewById(R.id.monthView10);
		monthView11 = (TextView) findViewById(R.id.monthView11);
		monthView12 = (TextView) findViewById(R.id.monthView12);
		monthView13 = (TextView) findViewById(R.id.monthView13);
		monthView14 = (TextView) findViewById(R.id.monthView14);

		// 3rd row
		monthView15 = (TextView) findViewById(R.id.monthView15);
		monthView16 = (TextView) findViewById(R.id.monthView16);
		monthView17 = (TextView) findViewById(R.id.monthView17);
		monthView18 = (TextView) findViewById(R.id.monthView18);
		monthView19 = (TextView) findViewById(R.id.monthView19);
		monthView20 = (TextView) findViewById(R.id.monthView20);
		monthView21 = (TextView) findViewById(R.id.monthView21);

		// 4th row
		monthView22 = (TextView) findViewById(R.id.monthView22);
		monthView23 = (TextView) findViewById(R.id.monthView23);
		monthView24 = (TextView) findViewById(R.id.monthView24);
		monthView25 = (TextView) findViewById(R.id.monthView25);
		monthView26 = (TextView) findViewById(R.id.monthView26);
		monthView27 = (TextView) findViewById(R.id.monthView27);
		monthView28 = (TextView) findViewById(R.id.monthView28);

		// 5th row
		monthView29 = (TextView) findViewById(R.id.monthView29);
		monthView30 = (TextView) findViewById(R.id.monthView30);

		tvDate = (TextView) findViewById(R.id.tvDate);
	}
	
	private void setColorpadTextColor() {
		// set text color
		if (colorWidgetText == Global.WIDGET_TEXT_WHITE) {
			tvDate.setTextColor(Color.WHITE);
			tvMonthLabel1.setTextColor(Color.WHITE);
			tvMonthLabel2.setTextColor(Color.WHITE);
			tvMonthLabel3.setTextColor(Color.WHITE);
			tvMonthLabel4.setTextColor(Color.WHITE);
			tvMonthLabel5.setTextColor(Color.WHITE);
			tvMonthLabel6.setTextColor(Color.WHITE);
			tvMonthLabel7.setTextColor(Color.WHITE);
			monthView2.setTextColor(Color.WHITE);
			monthView3.setTextColor(Color.WHITE);
			monthView4.setTextColor(Color.WHITE);
			monthView5.setTextColor(Color.WHITE);
			monthView6.setTextColor(Color.WHITE);
			monthView7.setTextColor(Color.WHITE);
			monthView9.setTextColor(Color.WHITE);
			monthView10.setTextColor(Color.WHITE);
			monthView11.setTextColor(Color.WHITE);
			monthView12.setTextColor(Color.WHITE);
			monthView13.setTextColor(Color.WHITE);
			monthView14.setTextColor(Color.WHITE);
			monthView16.setTextColor(Color.WHITE);
			monthView17.setTextColor(Color.WHITE);
			monthView18.setTextColor(Color.WHITE);
			monthView19.setTextColor(Color.WHITE);
			monthView20.setTextColor(Color.WHITE);
			monthView21.setTextColor(Color.WHITE);
			monthView23.setTextColor(Color.WHITE);
			monthView24.setTextColor(Color.WHITE);
			monthView25.setTextColor(Color.WHITE);
			monthView26.setTextColor(Color.WHITE);
			monthView27.setTextColor(Color.WHITE);
			monthView28.setTextColor(Color.WHITE);
			monthView30.setTextColor(Color.WHITE);
		} else {
			tvDate.setTextColor(Color.BLACK);
			tvMonthLabel1.setTextColor(Color.BLACK);
			tvMonthLabel2.setTextColor(Color.BLACK);
			tvMonthLabel3.setTextColor(Color.BLACK);
			tvMonthLabel4.setTextColor(Color.BLACK);
			tvMonthLabel5.setTextColor(Color.BLACK);
			tvMonthLabel6.setTextColor(Color.BLACK);
			tvMonthLabel7.setTextColor(Color.BLACK);
			monthView2.setTextColor(Color.BLACK);
			monthView3.setTextColor(Color.BLACK);
			monthView4.setTextColor(Color.BLACK);
			monthView5.setTextColor(Color.BLACK);
			monthView6.setTextColor(Color.BLACK);
			monthView7.setTextColor(Color.BLACK);
			monthView9.setTextColor(Color.BLACK);
			monthView10.setTextColor(Color.BLACK);
			monthView11.setTextColor(Color.BLACK);
			monthView12.setTextColor(Color.BLACK);
			monthView13.setTextColor(Color.BLACK);
			monthView14.setTextColor(Color.BLACK);
			monthView16.setTextColor(Color.BLACK);
			monthView17.setTextColor(Color.BLACK);
			monthView18.setTextColor(Color.BLACK);
			monthView19.setTextColor(Color.BLACK);
			monthView20.setTextColor(Color.BLACK);
			monthView21.setTextColor(Color.BLACK);
			monthView23.setTextColor(Color.BLACK);
			monthView24.setTextColor(Color.BLACK);
			monthView25.setTextColor(Color.BLACK);
			monthView26.setTextColor(Color.BLACK);
			monthView27.setTextColor(Color.BLACK);
			monthView28.setTextColor(Color.BLACK);
			monthView30.setTextColor(Color.BLACK);
		}

		// Runs last so the today cell 27 ends black on yellow, overriding the colour just given to
		// it above.
		setTodayColor();
	}
	
	/**
	 * Get argb value of selected color
	 */
	public int getColor() {
		// Each component is expected in 0 to 255; for example alpha 0x80, red 255, green 0, blue 0
		// gives 0x80FF0000.
		return Color.argb(this.colorAlpha, this.colorRed, this.colorGreen,
				this.colorBlue);
	}

	/**
	 * Set colorpad color
	 */
	public void setColorPadColor(int color) {
		// Only the grid's LinearLayout background changes; cells with their own background, such
		// as cell 27, keep it.
		widget_layout.setBackgroundColor(color);
	}

	public void setTodayColor() {
		// default color, foreground : black, background : yellow
		monthView27.setTextColor(Color.BLACK);
		monthView27.setBackgroundColor(Color.YELLOW);
	}

	// display
	public void initDisplay() {
		// displat language
		if (Global.language == Global.ENG) {
			langEngRBtn.setChecked(true);
			showEngDisp();
		} else if (Global.language == Global.CHN) {
			langChnRBtn.setChecked(true);
			showChnDisp();
		} else {
			// Any language value other than ENG or CHN falls through to the simplified-Chinese
			// button and wording.
			langSchRBtn.setChecked(true);
			showSchDisp();
		}

		// diaplay widget RBtn
		setWidgetRBtn();

		// display CBox
		if (Global.bShowLunar) {
			cbShowLunar.setChecked(true);
		} else {
			cbShowLunar.setChecked(false);
		}
		if (Global.bShowSchool) {
			cbShowSchool.setChecked(true);
		} else {
			cbShowSchool.setChecked(false);
		}

		// Color Pad
		setColorPadColor(colorWidget);
		// Paints the grid from colorWidget and colorWidgetText as loaded in onCreate; initCommon
		// repaints it again on start and resume.
		setColorpadTextColor();
	}

	public void doFinish(View target) {
		// store to pref
		// store lang pref
		if (langEngRBtn.isChecked()) {
			// The language is taken from the buttons, not from showEng, showChn or showSch, which
			// only relabel the screen; pressing a language button and then Cancel leaves the
			// stored language unchanged.
			Global.language = Global.ENG;
		} else if (langChnRBtn.isChecked()) {
			Global.language = Global.CHN;
		} else {
			Global.language = Global.SCH;
		}

		// store widget pref
		if (widgetBlackRBtn.isChecked()) {
			// Black wins if several buttons are checked, because the order of these tests decides
			// which value is saved.
			mWidgetColor = Global.WIDGET_BLACK;
		} else if (widgetWhiteRBtn.isChecked()) {
			mWidgetColor = Global.WIDGET_WHITE;
		} else {
			// The customised mode; setWidgetRBtn treats every value other than WIDGET_BLACK and
			// WIDGET_WHITE this way.
			mWidgetColor = Global.WIDGET_CUST;
		}

		// show lunar CB pref
		if (cbShowLunar.isChecked()) {
			Global.bShowLunar = true;
		} else {
			Global.bShowLunar = false;
		}
		// show school CB pref
		if (cbShowSchool.isChecked()) {
			Global.bShowSchool = true;
		} else {
			Global.bShowSchool = false;
		}
		// Preferences are written before the widget is refreshed so the update reads the new
		// values, and finish comes last so the screen closes only after both.
		storePref();
		WidgetUtil.updateWidget(this);
		finish();
	}

	public void doCancel(View target) {
		// Nothing is written, but Global fields already changed by getPref stay as loaded.
		finish();
	}

	public void showEng(View target) {
		// The public (View) signatures match Android's XML onClick form; these three only swap
		// wording and do not touch Global.language.
		showEngDisp();
	}

	public void showChn(View target) {
		showChnDisp();
	}

	public void showSch(View target) {
		showSchDisp();
	}

	private void showEngDisp() {
		tvSettingLabel.setText("Settings");
		tvWidgetColorLabel.setText("Widget Color");

		widgetBlackRBtn.setText("Black");
		widgetWhiteRBtn.setText("White");
		// English blanks the radio button's own text and puts "Customized" in the separate label;
		// the Chinese versions do the opposite.
		widgetCustRBtn.setText("");
		tvCustRBtn.setText("Customized");
		
		tvMiscLabel.setText("Others");
		btnFinish.setText("Save");
		btnCancel.setText("Cancel");
		cbShowLunar.setText("Show Lunar");
		cbShowSchool.setText("Show School Holidays");

	}

	private void showChnDisp() {

		tvSettingLabel.setText("設置");
		tvWidgetColorLabel.setText("部件顏色");

		widgetBlackRBtn.setText("黑色");
		widgetWhiteRBtn.setText("白色");
		widgetCustRBtn.setText("自訂");
		tvCustRBtn.setText("");
		
		tvMiscLabel.setText("其他");
		btnFinish.setText("儲存");
		btnCancel.setText("取消");
		cbShowLunar.setText("顯示農曆");
		cbShowSchool.setText("顯示學校假期");

	}

	private void showSchDisp() {
		tvSettingLabel.setText("设置");
		tvWidgetColorLabel.setText("部件颜色");

		widgetBlackRBtn.setText("黑色");
		widgetWhiteRBtn.setText("白色");
		widgetCustRBtn.setText("自订");
		tvCustRBtn.setText("");
		

		tvMiscLabel.setText("其他");
		btnFinish.setText("储存");
		btnCancel.setText("取消");
		cbShowLunar.setText("显示农历");
		cbShowSchool.setText("显示学校假期");

	}

	private void setWidgetRBtn() {
		// All three buttons are set each time, so exactly one stays checked after any call, and
		// any value other than WIDGET_BLACK or WIDGET_WHITE checks the custom one.
		if (mWidgetColor == Global.WIDGET_BLACK) {
			widgetBlackRBtn.setChecked(true);
			widgetWhiteRBtn.setChecked(false);
			widgetCustRBtn.setChecked(false);
		} else if (mWidgetColor == Global.WIDGET_WHITE) {
			widgetBlackRBtn.setChecked(false);
			widgetWhiteRBtn.setChecked(true);
			widgetCustRBtn.setChecked(false);
		} else {
			widgetBlackRBtn.setChecked(false);
			widgetWhiteRBtn.setChecked(false);
			widgetCustRBtn.setChecked(true);
		}
	}

	private void setRBtnListener() {
		// Each click updates mWidgetColor at once and re-syncs the three buttons; nothing is
		// stored until doFinish.
		widgetBlackRBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mWidgetColor = Global.WIDGET_BLACK;
				setWidgetRBtn();
			}
		});
		widgetWhiteRBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mWidgetColor = Global.WIDGET_WHITE;
				setWidgetRBtn();
			}
		});

		widgetCustRBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mWidgetColor = Global.WIDGET_CUST;
				setWidgetRBtn();				
			}
		});
	}
	
	public void custWidget(View target) {
		// When the started screen closes, this activity passes through onRestart, onStart and
		// onResume, which repaint the preview from the stored colours.
		Intent intent = new Intent(this, ActivitySettingCust.class);
		startActivity(intent);
	}

}
