/*
 * Checks the splash, sign-in and registration screens under Robolectric. The splash tests wait in
 * real time, sleeping and polling the activity's shadow for the Login intent. signIn fills a fresh
 * Login's reference, PIN and remember fields and presses sign-in. The tests then read the started
 * intent, the latest dialog, or a second Login to see what was remembered.
 */
package com.fw.displaydocuments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Display;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void splashOpensLoginAfterTwoSeconds() throws Exception {
		long start = System.currentTimeMillis();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Right after setup, nothing has been started yet.
		assertNull(shadowOf(splash).getNextStartedActivity());
		Intent next = null;
		// Polls wall-clock time rather than idling the main looper, giving up after five seconds,
		// so the splash's delay must pass on its own.
		while (next == null && System.currentTimeMillis() - start < 5000) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// Login must not be started before the two-second mark.
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertEquals(Login.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void splashLeftOrRotatedOpensLoginOnlyOnce() throws Exception {
		ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		Robolectric.buildActivity(SplashActivity.class).setup().recreate();
		// A second splash is recreated, as on rotation. After 3000 ms, past the delay, the first
		// splash must have started Login. Each getNextStartedActivity call takes one intent off
		// the queue, so the null that follows shows Login was not started a second time.
		Thread.sleep(3000);
		assertEquals(Login.class.getName(), shadowOf(left.get()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	static Login signIn(String ref, String pin, boolean remember) {
		// editText1 takes the reference, editText2 the PIN and checkBox1 the remember choice;
		// button2 signs in.
		Login login = Robolectric.setupActivity(Login.class);
		((EditText) login.findViewById(R.id.editText1)).setText(ref);
		((EditText) login.findViewById(R.id.editText2)).setText(pin);
		((CheckBox) login.findViewById(R.id.checkBox1)).setChecked(remember);
		login.findViewById(R.id.button2).performClick();
		return login;
	}

	@Test
	public void signInStartsDocumentListAndRemembersDetailsWhenAsked() {
		Login login = signIn("ACME/jdoe", "4711", false);
		ProgressHUD hud = (ProgressHUD) ShadowDialog.getLatestDialog();
		assertTrue(hud.isShowing());
		assertEquals("Waiting", ((TextView) hud.findViewById(R.id.message)).getText().toString());
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(ListViewDocuments.class.getName(), started.getComponent().getClassName());
		assertEquals("ACME/jdoe", started.getStringExtra("ref"));
		assertEquals("4711", started.getStringExtra("pwd"));
		// A new Login with empty fields and the box unchecked shows nothing was saved while
		// remember was off.
		Login next = Robolectric.setupActivity(Login.class);
		assertEquals("", ((EditText) next.findViewById(R.id.editText1)).getText().toString());
		assertFalse(((CheckBox) next.findViewById(R.id.checkBox1)).isChecked());

		signIn("ACME/jdoe", "4711", true);
		next = Robolectric.setupActivity(Login.class);
		assertEquals("ACME/jdoe", ((EditText) next.findViewById(R.id.editText1)).getText().toString());
		assertEquals("4711", ((EditText) next.findViewById(R.id.editText2)).getText().toString());
		assertTrue(((CheckBox) next.findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void signInRefusesInvalidDetailsAndNoConnection() {
		// A reference with no slash gets Invalid details, and nothing is started.
		Login login = signIn("jdoe", "4711", false);
		assertEquals("Invalid details", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(login).getNextStartedActivity());

		ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, sign-in stops at the connection message and starts nothing.
		shadowOf(manager).setActiveNetworkInfo(null);
		login = signIn("ACME/jdoe", "4711", false);
		assertEquals("No internet connection ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void registrationHeaderIsAThirdOfTheScreenLessFifty() {
		RegistrationActivity registration = Robolectric.setupActivity(RegistrationActivity.class);
		Display display = registration.getWindowManager().getDefaultDisplay();
		// Uses integer division: an 800-pixel-high display gives 800 / 3 = 266, and 266 less 50 is
		// 216.
		assertEquals(display.getHeight() / 3 - 50, registration.findViewById(R.id.header12).getHeight());
	}
}
