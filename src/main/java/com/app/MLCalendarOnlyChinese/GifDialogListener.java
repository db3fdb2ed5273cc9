/*
 * Handles the button of the dialog built in GifDialog. On BUTTON_POSITIVE it opens Global.link
 * with ACTION_VIEW through the context given at construction; other buttons do nothing. promptView
 * and defaultLang are only stored.
 */
package com.app.MLCalendarOnlyChinese;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public class GifDialogListener implements DialogInterface.OnClickListener {
	  private static final String TAG = "GifDialogListener";
	  private View promptView;
	  private Context context;
	  int defaultLang;
	  
	  public GifDialogListener (View view, Context ctx, int lang){
		  
		promptView=view;
		context = ctx;
		defaultLang = lang;
		}

	  @Override
	  public void onClick(DialogInterface dialog, int which) {
	    // Global.link is read at click time, so it holds whatever the last GifDialog.show set.
	    if(which==DialogInterface.BUTTON_POSITIVE){
			Log.v(TAG,"download app");
			// Download the app via playstore. 
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(Global.link));
			context.startActivity(intent);		    	
	    }
	  }
	
}
