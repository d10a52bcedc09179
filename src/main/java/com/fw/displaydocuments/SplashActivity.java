/*
 * Shows a splash screen for about two seconds on a background thread, then opens Login with a
 * slide transition and closes itself; destroying the activity interrupts the thread, which then
 * returns without opening Login.
 */
package com.fw.displaydocuments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {
	protected int _splashTime = 2000;

	private Thread splashTread;
	SharedPreferences userdetails_prefrences;
	String user_mail,response_string,userid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		
		splashTread=new Thread(){
			@Override
			public void run() {
				try {
					// wait needs the thread's own monitor; nothing notifies it, so it ends on
					// timeout or interrupt.
					synchronized (this) {
						wait(_splashTime); 
					}
				} catch (InterruptedException e) {
					return;
				}
				finish();
				Intent i=new Intent();
				i.setClass(SplashActivity.this,Login.class);
				startActivity(i);
				overridePendingTransition(R.anim.slide_right, R.anim.hold);
				finish();
			}
		};
		splashTread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		splashTread.interrupt();
	}

}
