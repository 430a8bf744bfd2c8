/* Stand-in for Google Play services (not served by the package registries here): called members only, draws nothing. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	/** The stand-in is always there. */
	public static int isGooglePlayServicesAvailable(Context context) {
		// Always SUCCESS here; the real call checks the device's Play services.
		return ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle("Google Play services: " + errorCode);
		return dialog;
	}
}
