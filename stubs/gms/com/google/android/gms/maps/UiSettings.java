/* Stand-in for Google Play services (not served by the package registries here): called members only, draws nothing. */
package com.google.android.gms.maps;

public class UiSettings {
	public void setMyLocationButtonEnabled(boolean enabled) { }

	public void setRotateGesturesEnabled(boolean enabled) { }
}
