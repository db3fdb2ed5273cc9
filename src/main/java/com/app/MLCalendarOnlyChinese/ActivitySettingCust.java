/*
 * Lets the user pick the widget's background color with four seek bars (alpha, red, green, blue)
 * and pick white or black text, previews both on a sample month layout, and saves them in the
 * "myPrefs" shared preferences. onCreate runs getPref, getView and initDisplay in that order.
 * getPref loads colorWidget and colorWidgetText, getView finds the views and attaches the
 * listeners, and initDisplay needs both to fill in the preview, seek bars and radio buttons. Each
 * seek-bar move updates one channel field and repaints the preview from getColor, and the radio
 * group updates colorWidgetText. doFinish saves the current channels through storePref, while
 * doCancel closes without saving.
 */
package com.app.MLCalendarOnlyChinese;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class ActivitySettingCust extends Activity {

	private static final String TAG = "ActivitySettingCust";

	/**
	 * View references below are all null until getView assigns them from the setting_cust layout.
	 */
	TextView tvWidgetColorLabel, tvRadGrpText;
	Button btnFinish, btnCancel;
	TextView tvDate, tvSeekBarRed, tvSeekBarGreen, tvSeekBarBlue, tvSeekBarAlpha;
	SeekBar seekBarRed, seekBarGreen, seekBarBlue, seekBarAlpha;
	LinearLayout widget_layout;			
	RadioGroup radGrpText;
	RadioButton rbWhiteText, rbBlackText;

    
    /**
     * Seven header labels and thirty day cells of the preview month; setTodayColor gives
     * monthView27 a fixed highlight.
     */
    TextView 	tvMonthLabel1, tvMonthLabel2, tvMonthLabel3, tvMonthLabel4, tvMonthLabel5, tvMonthLabel6, tvMonthLabel7;
    TextView 	monthView1, monthView2, monthView3, monthView4, monthView5, monthView6, monthView7, monthView8,monthView9,                    	
                monthView10, monthView11, monthView12, monthView13, monthView14, monthView15, monthView16, monthView17,
                monthView18, monthView19, monthView20, monthView21, monthView22, monthView23, monthView24, monthView25,
                monthView26, monthView27, monthView28, monthView29, monthView30;

	/**
	 * Channel values that getColor packs into one color. The starting 0, 0, 0, 128 are replaced by
	 * initDisplay from the stored colorWidget before any bar can be moved.
	 */
	int colorRed = 0;
	int colorGreen = 0;
	int colorBlue = 0;
	int colorAlpha =128;
	/**
	 * Packed ARGB background color, loaded by getPref and rebuilt from the channels by storePref.
	 */
	int colorWidget ;
	/**
	 * Holds Global.WIDGET_TEXT_WHITE or Global.WIDGET_TEXT_BLACK; setColorpadTextColor and
	 * initDisplay treat any value other than white as black.
	 */
	int colorWidgetText ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_cust);

		getPref();

		// getView has to run before initDisplay, which dereferences every field it assigns.
		getView();

		initDisplay();

	}

	public void getView(){

		tvWidgetColorLabel = (TextView)findViewById(R.id.tvWidgetColorLabel);
		btnFinish = (Button)findViewById(R.id.btnFinish);
		btnCancel = (Button)findViewById(R.id.btnCancel);


        widget_layout = (LinearLayout)findViewById(R.id.month_widget_layout);

        // header
        tvMonthLabel1 = (TextView)findViewById(R.id.monthLabel1);
        tvMonthLabel2 = (TextView)findViewById(R.id.monthLabel2);
        tvMonthLabel3 = (TextView)findViewById(R.id.monthLabel3);
        tvMonthLabel4 = (TextView)findViewById(R.id.monthLabel4);
        tvMonthLabel5 = (TextView)findViewById(R.id.monthLabel5);
        tvMonthLabel6 = (TextView)findViewById(R.id.monthLabel6);
        tvMonthLabel7 = (TextView)findViewById(R.id.monthLabel7);

        // body
        monthView1 = (TextView) findViewById(R.id.monthView1);
        monthView2 = (TextView) findViewById(R.id.monthView2);
        monthView3 = (TextView) findViewById(R.id.monthView3);
        monthView4 = (TextView) findViewById(R.id.monthView4);
        monthView5 = (TextView) findViewById(R.id.monthView5);
        monthView6 = (TextView) findViewById(R.id.monthView6);
        monthView7 = (TextView) findViewById(R.id.monthView7);

        monthView8 = (TextView) findViewById(R.id.monthView8);
        monthView9 = (TextView) findViewById(R.id.monthView9);
        monthView10 = (TextView) findViewById(R.id.monthView10);
        monthView11 = (TextView) findViewById(R.id.monthView11);
        monthView12 = (TextView) findViewById(R.id.monthView12);
        monthView13 = (TextView) findViewById(R.id.monthView13);
        monthView14 = (TextView) findViewById(R.id.monthView14);

        monthView15 = (TextView) findViewById(R.id.monthView15);
        monthView16 = (TextView) findViewById(R.id.monthView16);
        monthView17 = (TextView) findViewById(R.id.monthView17);
        monthView18 = (TextView) findViewById(R.id.monthView18);
        monthView19 = (TextView) findViewById(R.id.monthView19);
        monthView20 = (TextView) findViewById(R.id.monthView20);
        monthView21 = (TextView) findViewById(R.id.monthView21);

        monthView22 = (TextView) findViewById(R.id.monthView22);
        monthView23 = (TextView) findViewById(R.id.monthView23);
        monthView24 = (TextView) findViewById(R.id.monthView24);
        monthView25 = (TextView) findViewById(R.id.monthView25);
        monthView26 = (TextView) findViewById(R.id.monthView26);
        monthView27 = (TextView) findViewById(R.id.monthView27);
        monthView28 = (TextView) findViewById(R.id.monthView28);

        monthView29 = (TextView) findViewById(R.id.monthView29);
        monthView30 = (TextView) findViewById(R.id.monthView30);
        
		tvDate = (TextView)findViewById(R.id.tvDate);
		tvSeekBarRed = (TextView)findViewById(R.id.tvSeekBarRed);
		tvSeekBarGreen = (TextView)findViewById(R.id.tvSeekBarGreen);
		tvSeekBarBlue = (TextView)findViewById(R.id.tvSeekBarBlue);
		tvSeekBarAlpha = (TextView)findViewById(R.id.tvSeekBarAlpha);


		seekBarRed = (SeekBar)findViewById(R.id.seekRed);
		seekBarGreen = (SeekBar)findViewById(R.id.seekGreen);
		seekBarBlue = (SeekBar)findViewById(R.id.seekBlue);
		seekBarAlpha = (SeekBar)findViewById(R.id.seekAlpha);
		

		// Called only after the four seek bars are found, because setListener dereferences them.
		setListener();

		tvRadGrpText = (TextView)findViewById(R.id.tvRadGrpText);
		radGrpText = (RadioGroup)findViewById(R.id.radGrpText);
		rbWhiteText = (RadioButton)findViewById(R.id.rbWhiteText);
		rbBlackText = (RadioButton)findViewById(R.id.rbBlackText);
		// Also fires when initDisplay calls setChecked, which sets colorWidgetText to the value it
		// already holds and recolors the preview again.
		radGrpText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// Any checked id other than rbWhiteText, including -1 for a cleared group, selects
				// black.
				if (checkedId == R.id.rbWhiteText) {
					colorWidgetText = Global.WIDGET_TEXT_WHITE;
				} else {
					colorWidgetText = Global.WIDGET_TEXT_BLACK;
				}
				
				setColorpadTextColor();
				
				
			}    		
		});	

	}

    /**
     * Applies the chosen text color to tvDate, the seven headers and the day cells. monthView1, 8,
     * 15, 22 and 29 are in neither list and keep their layout color.
     */
    private void setColorpadTextColor() {
    	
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
    	// Must stay last, since monthView27 was just given the chosen text color and this restores
    	// its black-on-yellow highlight.
    	setTodayColor();
    }


	/**
	 * All four listeners follow the same pattern: store the new progress in one channel and
	 * repaint the preview at once; the touch start and stop callbacks do nothing. They also fire
	 * from initDisplay's setProgress calls. All four channels are already set by then, so those
	 * repaints show the stored color rather than a mix.
	 */
	public void setListener() {

		seekBarRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				colorRed = progress;

				setColorPadColor(getColor());
			}
		});


		seekBarGreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				colorGreen = progress;

				setColorPadColor(getColor());

			}
		});


		seekBarBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				colorBlue = progress;

				setColorPadColor(getColor());

			}
		});

		seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				colorAlpha = progress;

				setColorPadColor(getColor());

			}
		});

	}

	/**
	 * Packs the fields as (alpha << 24) | (red << 16) | (green << 8) | blue. For example, alpha
	 * 128 with red, green and blue 0 gives 0x80000000, a half-transparent black.
	 */
	public int getColor(){

		return Color.argb(colorAlpha, colorRed, colorGreen, colorBlue);
	}

	/**
	 * Only the preview background changes here; nothing is persisted until storePref.
	 */
	public void setColorPadColor(int color ){

		widget_layout.setBackgroundColor(color);

	}

    /**
     * The highlighted cell is always black on yellow, whichever text color is chosen.
     */
    public void setTodayColor() {
    	monthView27.setTextColor(Color.BLACK);
    	monthView27.setBackgroundColor(Color.YELLOW);
    }

	/**
	 * Any Global.language other than ENG or CHN falls through to showSchDisp.
	 */
	public void initDisplay(){

		if(Global.language == Global.ENG){

			showEngDisp();
		}
		else if(Global.language == Global.CHN){

			showChnDisp();
		} else {

			showSchDisp();
		}

		setColorPadColor(colorWidget);
		setColorpadTextColor();
		// Splits the stored color back into channels so that getColor rebuilds the same int. For
		// example, 0x80FF0000 gives alpha 128, red 255, green 0 and blue 0.
		colorAlpha = Color.alpha(colorWidget);
		colorRed = Color.red(colorWidget);
		colorGreen = Color.green(colorWidget); 
		colorBlue = Color.blue(colorWidget); 

		// These calls can trigger the seek-bar listeners, which is harmless only because the four
		// channel fields were assigned just above.
		seekBarAlpha.setProgress(colorAlpha);
		seekBarRed.setProgress(colorRed);
		seekBarGreen.setProgress(colorGreen);
		seekBarBlue.setProgress(colorBlue);

		// Exactly one radio button ends up checked, matching the stored text color.
		if(colorWidgetText == Global.WIDGET_TEXT_WHITE){ 
			rbWhiteText.setChecked(true); 
			rbBlackText.setChecked(false); 
		}
		else { 
			rbWhiteText.setChecked(false); 
			rbBlackText.setChecked(true); 
		}

	}

	/**
	 * Saves before finishing, so the committed values are on disk when this activity closes.
	 */
	public void doFinish(View v){

		storePref();
		this.finish();

	}

	public void doCancel(View v){

		// Closes without calling storePref, so bar moves and text changes are dropped and the next
		// getPref reloads the previous values.
		this.finish();

	}

	public void getPref(){

		SharedPreferences myPrefs = getSharedPreferences("myPrefs",MODE_PRIVATE);

		// Both defaults apply when a key has never been stored, as on first run.
		colorWidget = myPrefs.getInt("colorwidget", Global.DEFAULT_COLOR_WIDGET); //default color half-transparent grey
		colorWidgetText = myPrefs.getInt("colorwidgettext", Global.WIDGET_TEXT_WHITE);

	}

	/**
	 * Standard View onClickListener.  Called by Android when user clicks something
	 */
	
	public void showEng(View v){

		showEngDisp();
	}

	/**
	 * Changes only the labels; Global.language is untouched, so initDisplay picks the language
	 * from it again on the next open.
	 */
	public void showChn(View v){


		showChnDisp();
	}

	public void showSch(View v){

		showSchDisp();
	}


	/**
	 * Each of the three display methods sets the same ten labels, so a new label has to be added
	 * to all of them.
	 */
	private void showEngDisp(){

		tvWidgetColorLabel.setText("Customize Widget Color");
		btnFinish.setText("Save");
		btnCancel.setText("Cancel");
		tvRadGrpText.setText("Text");
		rbWhiteText.setText("White");
		rbBlackText.setText("Black");
		tvSeekBarRed.setText("Red");
		tvSeekBarGreen.setText("Green");
		tvSeekBarBlue.setText("Blue");
		tvSeekBarAlpha.setText("Transparency");

	}

	private void showChnDisp(){

		tvWidgetColorLabel.setText("\u81ea\u8a02\u90e8\u4ef6\u984f\u8272");
		btnFinish.setText("\u5132\u5b58");
		btnCancel.setText("\u53d6\u6d88");
		tvRadGrpText.setText("\u6587\u5b57\u984f\u8272");
		rbWhiteText.setText("\u767d\u8272");
		rbBlackText.setText("\u9ed1\u8272");
		tvSeekBarRed.setText("\u7d05");
		tvSeekBarGreen.setText("\u7da0");
		tvSeekBarBlue.setText("\u85cd");
		tvSeekBarAlpha.setText("\u900f\u660e");

	}
	
	private void showSchDisp(){

		tvWidgetColorLabel.setText("\u81ea\u8ba2\u90e8\u4ef6\u989c\u8272");
		btnFinish.setText("\u50a8\u5b58");
		btnCancel.setText("\u53d6\u6d88");
		tvRadGrpText.setText("\u6587\u5b57\u989c\u8272");
		rbWhiteText.setText("\u767d\u8272");
		rbBlackText.setText("\u9ed1\u8272");
		tvSeekBarRed.setText("\u7ea2");
		tvSeekBarGreen.setText("\u7eff");
		tvSeekBarBlue.setText("\u84dd");
		tvSeekBarAlpha.setText("\u900f\u660e");

	}

	/**
	 * Derives colorWidget from the current channels instead of reusing the loaded value, so the
	 * saved color is what the preview shows.
	 */
	public void storePref(){

		SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = myPrefs.edit();
		colorWidget = getColor();
		editor.putInt("colorwidget", colorWidget);
		editor.putInt("colorwidgettext", colorWidgetText);

		// commit writes synchronously, so the values are stored before doFinish calls finish.
		editor.commit();
	}

}
