/* Stand-in for Google Play services (not served by the package registries here): called members only, draws nothing. */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
