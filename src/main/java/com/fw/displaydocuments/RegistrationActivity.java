/*
 * Shows the registration layout without a title bar and sizes its header to the full display width
 * and a third of its height less 50 pixels, e.g. 300 on a 1050-pixel-tall display.
 */
package com.fw.displaydocuments;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.widget.RelativeLayout;

public class RegistrationActivity extends Activity {
	RelativeLayout layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_registration);
		layout=(RelativeLayout) findViewById(R.id.header12);
		Display display=getWindowManager().getDefaultDisplay();
		layout.getLayoutParams().height=display.getHeight()/3-50;
		layout.getLayoutParams().width=display.getWidth();
	}

}
