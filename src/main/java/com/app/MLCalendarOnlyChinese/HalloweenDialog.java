/*
 * Builds and shows a promotional AlertDialog whose title, image and store link depend on the type
 * code (5, 10, 15, 20 or 25); any other code returns before anything is shown. The chosen link
 * goes into Global.link, and the dialog and context go into static fields, so the image's click
 * listener can open the link and then dismiss the dialog.
 */
package com.app.MLCalendarOnlyChinese;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public class HalloweenDialog{

	private static final String TAG = "HalloweenDialog";

	/**
	 * Both fields are overwritten on each show call, so the click listener acts on the most
	 * recently shown dialog and context.
	 */
	public static AlertDialog ad;
	public static Context m_ctx;
	
	public static void show(Context ctx, int type) {
		
		m_ctx = ctx;
		String title, OKbuttonText, CancelbuttonText;
		OKbuttonText = "OK";
		CancelbuttonText = "Cancel";
		
		LayoutInflater li = LayoutInflater.from(ctx);
		View view = li.inflate(R.layout.halloween, null);
		
		ImageView imgPicture = (ImageView) view.findViewById(R.id.imgPicture);
		if(type==5){
			title = "Try our Happy Birthday Card, GIF and Video";
			imgPicture.setImageResource(R.drawable.birthday);
			Global.link = "market://details?id=com.example.happybirthday";
		} else if(type==10){
			title = "Try our Happy Birthday Video";
			imgPicture.setImageResource(R.drawable.hbvideo_ad);
			Global.link = "market://details?id=com.example.happybirthdayvideo";
		} else if(type==15){
			title = "Try our Good Morning Card with GIF";
			imgPicture.setImageResource(R.drawable.morning_ad);
			Global.link = "market://details?id=com.example.goodmorning";
		} else if(type==20){
			title = "Try our Good Night Card with GIF";
			imgPicture.setImageResource(R.drawable.goodnight_ad);
			Global.link = "market://details?id=com.example.goodnight2014";
		} else if(type==25){
			title = "Try our Birthday Frame and Effect";
			imgPicture.setImageResource(R.drawable.birthday);
			Global.link = "market://details?id=com.example.happybirthday2";
		} else {
			// For an unknown type no dialog is built; ad and Global.link keep their earlier
			// values, while m_ctx already holds ctx.
			return;
		}
		
		imgPicture.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Log.v(TAG, "download app");
				Intent intent = new Intent(Intent.ACTION_VIEW);
                // Global.link is read at click time rather than captured, so a later show call
                // changes where this click goes.
                intent.setData(Uri.parse(Global.link));
                m_ctx.startActivity(intent);
                ad.dismiss();
			}
		});
		
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(title);
		
		builder.setView(view);

		// A single listener serves both the OK and Cancel buttons.
		GifDialogListener pl = new GifDialogListener(view,
				 ctx, Global.ENG);
		builder.setPositiveButton(OKbuttonText,  pl);
		builder.setNegativeButton(CancelbuttonText,  pl);

		ad = builder.create();
		
		ad.show();
	}
}
