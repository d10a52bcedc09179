/*
 * Shows alert dialogs with a title, a message and one OK button, all built through show. The first
 * public method lets OK only close the dialog; the second makes OK start Login and finish the
 * calling activity.
 */
package com.fw.displaydocuments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class AlertDialogManager {

	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		show(context, title, message, null);
	}

	// the service refused the sign-in: OK takes the user back to Login
	public void showAlertDialog1(final Context context, String title, String message, Boolean status) {
		show(context, title, message, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				context.startActivity(new Intent(context, Login.class));
				// Only an Activity can be finished; from any other context Login is started and
				// nothing is closed.
				if (context instanceof Activity)
					((Activity) context).finish();
			}
		});
	}

	private void show(Context context, String title, String message, DialogInterface.OnClickListener ok) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", ok).show();
	}
}
