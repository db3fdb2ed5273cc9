/*
 * Dialog click listener whose onClick does nothing, so a button using it simply closes the dialog.
 */
package com.app.MLCalendarOnlyChinese;

import android.content.DialogInterface;

public class EmptyOnClickListener implements DialogInterface.OnClickListener {
	
	public EmptyOnClickListener(){
	}

	public void onClick(DialogInterface dialog, int which) {

	}
}
