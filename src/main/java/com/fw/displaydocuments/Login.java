/*
 * Runs the login screen: it picks a phone or tablet layout from the computed screen diagonal,
 * refills the fields from saved preferences, and on the button press checks network access and the
 * input before opening the document list. A checked box saves the entered values for later
 * launches. A progress HUD appears on a valid submit with this activity as its cancel listener,
 * and is dismissed on cancel or destroy.
 */
package com.fw.displaydocuments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Login extends Activity implements DialogInterface.OnCancelListener{

	Button getdocs;
	EditText editText_ref,editText_pwd;
	CheckBox checkBox;
	RelativeLayout layout,layout1;
	String unn,pin;
	SharedPreferences preferences;
	boolean datasaved=false;
	DetectNetwork detectNetwork;
	int width,height;
	ProgressHUD mProgressHUD;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display display=getWindow().getWindowManager().getDefaultDisplay(); 
		height=display.getHeight();
		width=display.getWidth();
		
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Compute the screen diagonal in inches
		double x = Math.pow(width/dm.xdpi,2);
		double y = Math.pow(height/dm.ydpi,2);
		// width/xdpi divides an int by a float, so the inches keep fractions; e.g. 800x1280 at 213
		// dpi gives about 3.76 and 6.01, a diagonal near 7.09, which selects the tablet layout.
		double screenInches = Math.sqrt(x+y);
		Log.d("hai", "Screen inches : " + screenInches);
		
		// use the tablet layout on large screens
		if(screenInches>6.7)
		setContentView(R.layout.login_tab);
		else
		setContentView(R.layout.login);
		checkBox=(CheckBox) findViewById(R.id.checkBox1);
		preferences=getSharedPreferences("pref",MODE_PRIVATE);
		unn=preferences.getString("unn","12");
		pin=preferences.getString("pin","12");

		layout=(RelativeLayout) findViewById(R.id.header12);
		layout1=(RelativeLayout) findViewById(R.id.header123);
		getdocs=(Button) findViewById(R.id.button2);
		// The header takes a quarter of the display height less 50 pixels, e.g. 270 on a
		// 1280-pixel-tall screen, and the full width.
		layout.getLayoutParams().height=display.getHeight()/4-50;
		layout.getLayoutParams().width=display.getWidth();

		editText_ref=(EditText) findViewById(R.id.editText1);
		editText_pwd=(EditText) findViewById(R.id.editText2);
		if(preferences.getBoolean("datasaved",false))
		{
			// A missing key yields the two-character default, which fails the length test, so the
			// fields are filled only from saved values of three or more characters.
			if(preferences.getString("pwd","12").length()>2 && preferences.getString("unn","12").length()>2)	
			{
				editText_pwd.setText(preferences.getString("pwd","12"));
				editText_ref.setText(preferences.getString("unn","12"));
				checkBox.setChecked(true);
			}
		}

		getdocs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				detectNetwork=new DetectNetwork();
				if(detectNetwork.hasConnection(Login.this)){
					// Both trimmed fields need at least three characters and the reference must
					// contain a slash, e.g. "AB/1"; otherwise an invalid-details alert is shown.
					if(editText_ref.getText().toString().trim().length()>2 && editText_pwd.getText().toString().trim().length()>2 && editText_ref.getText().toString().contains("/")){
						mProgressHUD =ProgressHUD.show(Login.this, "Waiting",true, true, Login.this);
						// Values are saved only when the box is checked; an unchecked box leaves
						// any earlier saved values in place.
						if(checkBox.isChecked()){
						SharedPreferences.Editor editor=preferences.edit();
						editor.putBoolean("datasaved", true);
						editor.putString("unn", editText_ref.getText().toString().trim());
						editor.putString("pwd", editText_pwd.getText().toString().trim());
						editor.commit();
					}
					Calendar currentDate = Calendar.getInstance(); //Get the current date
					   SimpleDateFormat formatter= new SimpleDateFormat("MM/dd/yyyy");
					   String dateNow = formatter.format(currentDate.getTime());
					   Date dataObactive=new Date(dateNow);
					   
						SimpleDateFormat simple=new SimpleDateFormat("MM/dd/yyyy");
						Date dateexpiry = null;
						try {
							dateexpiry = simple.parse("18/07/2014");
						} catch (ParseException e) {
							e.printStackTrace();
						}

						int days=(int)((dateexpiry.getTime()-dataObactive.getTime())/(1000*60*60*24));


					
			// Hands the trimmed reference and password to the document list, then finishes so Back
			// does not return to the login screen.
			Intent intent=new Intent(Login.this,ListViewDocuments.class);
				intent.putExtra("pwd", editText_pwd.getText().toString().trim());
				intent.putExtra("ref", editText_ref.getText().toString().trim());
				startActivity(intent);
					overridePendingTransition(R.anim.slide_right, R.anim.hold);
						finish();	
					}
					else{
						AlertDialogManager alertDialogManager=new AlertDialogManager();
						alertDialogManager.showAlertDialog(Login.this, "e Doc", "Invalid details", true);
					}
					
				}
				else{
					AlertDialogManager alertDialogManager=new AlertDialogManager();
					alertDialogManager.showAlertDialog(Login.this, "e Doc", "No internet connection ", true);
				}
			}

		});
	}
	/**
	 * Called when the HUD is cancelled, because Login passed itself as the HUD's cancel listener.
	 */
	public void onCancel(DialogInterface dialog) {
		mProgressHUD.dismiss();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The HUD exists only after a valid submit, hence the null check.
		if(mProgressHUD!=null)
			mProgressHUD.dismiss();
	}
}
