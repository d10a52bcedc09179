/*
 * Exercises the document list screen under Robolectric against the DocService HTTPS server, which
 * is started once for the class. Each test opens the screen the way sign-in does, with ref and pwd
 * extras. It then checks the list through its adapter and the visibility of the previous and next
 * buttons. The tests cover six-row paging, service and connection errors, refresh, log out and
 * downloads.
 */
package com.fw.displaydocuments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import docservice.DocService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

// the JDK's TLS, which the service stand-in serves with, does not start beside Conscrypt
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ListViewDocumentsTest {

	@BeforeClass
	public static void startService() throws Exception {
		// DocService.start loads the rows from documents.txt in this folder and serves them over
		// TLS on loopback port 443; nothing here stops it.
		DocService.start("stubs/docservice");
	}

	// as Login starts it
	static ListViewDocuments open(String ref, String pin) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListViewDocuments.class);
		intent.putExtra("pwd", pin);
		intent.putExtra("ref", ref);
		// setup() takes the activity through create, start and resume, and the tests read the list
		// right after, so loading is expected to be finished by then.
		return Robolectric.buildActivity(ListViewDocuments.class, intent).setup().get();
	}

	static ListView list(ListViewDocuments documents) {
		return (ListView) documents.findViewById(R.id.listview);
	}

	static String text(ListViewDocuments documents, int position, int id) {
		// With no recycled view passed in, the adapter inflates a fresh row, so any position can
		// be read, not only rows on screen.
		View row = list(documents).getAdapter().getView(position, null, list(documents));
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Checks one page: its row count, the first row's document name, and each paging button's
	 * visibility (View.VISIBLE or View.INVISIBLE).
	 */
	static void assertPage(ListViewDocuments documents, int rows, String first, int previous, int next) {
		assertEquals(rows, list(documents).getAdapter().getCount());
		assertEquals(first, text(documents, 0, R.id.textView_nameofdoc));
		assertEquals(previous, documents.findViewById(R.id.button_pre).getVisibility());
		assertEquals(next, documents.findViewById(R.id.button_next).getVisibility());
	}

	@Test
	public void listShowsFirstSixNewestFirstWithDateAndTime() {
		ListViewDocuments documents = open("ACME/jdoe", "4711");
		// jdoe has eight documents, so the first page is full, previous is hidden and next is
		// shown.
		assertPage(documents, 6, "Payslip-2014-03-05.pdf", View.INVISIBLE, View.VISIBLE);
		// its created time has no fractional seconds
		assertEquals("2014-03-05     16:15:00.000Z", text(documents, 0, R.id.textViewdate));
		assertEquals("Statement-2014-01-19.pdf", text(documents, 5, R.id.textView_nameofdoc));
	}

	@Test
	public void serviceErrorClearsSavedDetailsAndGoesBackToLogin() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
		// Details saved as a remembered sign-in would leave them; the PIN error must then leave
		// this pref file with no entries at all.
		prefs.edit().putBoolean("datasaved", true).putString("unn", "ACME/jdoe").putString("pwd", "9999").commit();
		// 9999 is the wrong PIN for jdoe, so the service answers Invalid PIN and lists no
		// documents.
		ListViewDocuments documents = open("ACME/jdoe", "9999");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Invalid PIN", shadowOf(dialog).getMessage().toString());
		assertTrue(prefs.getAll().isEmpty());
		assertEquals(0, list(documents).getAdapter().getCount());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog button hands the click to its listener through a message on the main looper,
		// so the looper is idled before checking that Login was started.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Login.class.getName(), shadowOf(documents).getNextStartedActivity().getComponent().getClassName());

		// With an empty user part, no user row matches the reference, so the service's error stays
		// Unknown reference.
		open("ACME/", "4711");
		assertEquals("Unknown reference", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// With no active network, DetectNetwork reports no connection and the screen shows this
		// message, trailing space included.
		shadowOf((ConnectivityManager) documents.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open("ACME/jdoe", "4711");
		assertEquals("No internet connection ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void pagingMovesSixRowsAndShowsButtonsWhereThereIsAPage() {
		// asmith has twelve documents, exactly two pages, so on the second page next is hidden and
		// previous is shown.
		ListViewDocuments twelve = open("ACME/asmith", "1234");
		twelve.findViewById(R.id.button_next).performClick();
		assertPage(twelve, 6, "Statement-2014-02-18.pdf", View.VISIBLE, View.INVISIBLE);
		twelve.findViewById(R.id.button_pre).performClick();
		assertPage(twelve, 6, "Statement-2014-04-13.pdf", View.INVISIBLE, View.VISIBLE);

		ListViewDocuments eight = open("ACME/jdoe", "4711");
		eight.findViewById(R.id.button_next).performClick();
		// jdoe's eight documents leave two rows for the second page.
		assertPage(eight, 2, "Payslip-2014-01-10.pdf", View.VISIBLE, View.INVISIBLE);
		eight.findViewById(R.id.button_pre).performClick();
		assertPage(eight, 6, "Payslip-2014-03-05.pdf", View.INVISIBLE, View.VISIBLE);
	}

	@Test
	public void refreshRestartsTheListWithTheSameDetails() {
		ListViewDocuments documents = open("ACME/jdoe", "4711");
		// textView2 refreshes: it shows the Waiting HUD and starts the screen again with the same
		// ref and pwd extras.
		documents.findViewById(R.id.textView2).performClick();
		assertEquals("Waiting", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
		Intent restart = shadowOf(documents).getNextStartedActivity();
		assertEquals(ListViewDocuments.class.getName(), restart.getComponent().getClassName());
		assertEquals("ACME/jdoe", restart.getStringExtra("ref"));
		assertEquals("4711", restart.getStringExtra("pwd"));
	}

	@Test
	public void logOutGoesBackToLogin() {
		ListViewDocuments documents = open("ACME/jdoe", "4711");
		documents.findViewById(R.id.textView1).performClick();
		assertEquals(Login.class.getName(), shadowOf(documents).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tappingARowDownloadsItWhereTheDownloadsAppIsPresent() {
		ListViewDocuments documents = open("ACME/jdoe", "4711");
		ListView list = list(documents);
		View row = list.getAdapter().getView(0, null, list);
		ShadowDownloadManager downloads = shadowOf((DownloadManager) documents.getSystemService(Context.DOWNLOAD_SERVICE));
		// Nothing resolves the Downloads app's launcher intent yet, so a tap is expected to queue
		// no download.
		list.performItemClick(row, 0, 0);
		assertEquals(0, downloads.getRequestCount());

		// Registers an activity for the launcher intent of the Downloads app component, so the
		// package manager resolves it from here on.
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.android.providers.downloads.ui";
		app.activityInfo.name = "com.android.providers.downloads.ui.DownloadList";
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app.activityInfo.packageName, app.activityInfo.name);
		shadowOf(documents.getPackageManager()).addResolveInfoForIntent(intent, app);
		list.performItemClick(row, 0, 0);
		assertEquals(1, downloads.getRequestCount());
		ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
		// The request takes the first row's Url as its URI, its docfilename as title and its
		// doctypedesc as description, with a destination in the public Download folder under the
		// file name.
		assertEquals("https://master.docservice.example/docs/1008.pdf", request.getUri().toString());
		assertEquals("Payslip-2014-03-05.pdf", request.getTitle());
		assertEquals("Payslip", request.getDescription());
		assertTrue(request.getDestination().toString().endsWith("/Download/Payslip-2014-03-05.pdf"));
	}
}
