/*
 * Shows an AlertDialog whose WebView plays a GIF copied from a raw resource to external storage.
 * Touching the picture or pressing OK opens Global.link with ACTION_VIEW. show stores the context
 * in m_ctx first because createGifFile and the touch handler read it, and createGifFile must run
 * before the HTML is built since it sets gifFilePath. All the state is static, so each show call
 * replaces m_ctx, gifFilePath and ad.
 */
package com.app.MLCalendarOnlyChinese;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class GifDialog {
	
	private static final String TAG = "GifDialog";
	private static final String IMAGE_PATH = "/GIF";
	private static final String GIF_FILENAME = "/picture.gif";
	public static Context m_ctx;
	private static String gifFilePath = "";
	/**
	 * The latest dialog built by show, kept so the touch handler can dismiss it.
	 */
	public static AlertDialog ad;

	public static void show(Context ctx) {
		
		m_ctx = ctx;
		
		String title, OKbuttonText;
		
		// Passed to GifDialogListener, which only stores it.
		int defaultLang = Global.ENG;
		
		LayoutInflater factory = LayoutInflater.from(ctx);	
		final View gifview = factory.inflate(R.layout.gifdialog, null);
		WebView webview = (WebView) gifview.findViewById(R.id.webview);
		WebSettings webSettings = webview.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		
		createGifFile();
		String sUrl = "file://" + gifFilePath;
		
		final String html = "<html><body><object><embed src=\"" + sUrl + 
		                    "\" width=\"100%\"/></object></body></html>";
		
		webview.loadDataWithBaseURL("", html, "text/html",
				      "UTF-8", null);
		
				
		title = "Happy CNY! Make GIF card. \u65B0\u5E74\u5FEB\u6A02! \u88FD\u4F5C GIF \u52D5\u756B\u8CC0\u5361.";
		OKbuttonText = "OK";

		// Global.link is shared static state read by both the touch handler and GifDialogListener,
		// so it is set before either can run.
		Global.link = "market://details?id=com.example.photoframe";
		
		// onTouch fires on the first touch event of any gesture, so one touch opens the link and
		// closes the dialog. Returning false still passes the event on to the WebView.
		webview.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) {
				Log.v(TAG,"download app");
				// Download the app via playstore. 
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(Global.link));
				m_ctx.startActivity(intent);
				ad.dismiss();
		        return false;
		    }
		});
		
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(title);
		builder.setView(gifview);
		GifDialogListener listener = new GifDialogListener(gifview, ctx, defaultLang);
		builder.setPositiveButton(OKbuttonText, listener);
		
		ad = builder.create();
		ad.show();
	}
	
	private static void createGifFile(){
		try{
			// The GIF directory is created under the external storage root when it does not exist
			// yet.
			String strDir = Environment.getExternalStorageDirectory().getAbsolutePath() + IMAGE_PATH;
	    	File dir = new File(strDir);
	    	if(!dir.exists())
	    	{
	    		dir.mkdirs();
	    	}
	    	gifFilePath = strDir + GIF_FILENAME;  //storing the GIF in external memory for webview to display
			// Copies the raw resource in 1024-byte chunks until read returns -1 or 0. Both streams
			// close at the end, also when a read or write throws.
			try (InputStream in = m_ctx.getResources().openRawResource(R.raw.gifdialog);
					FileOutputStream out = new FileOutputStream(gifFilePath)) {
				byte[] buff = new byte[1024];
				int read = 0;
				while((read = in.read(buff)) > 0) {
				    out.write(buff, 0, read);
				}
				out.flush();
			}
		} catch (Exception e){
		}
	}	
	
}
