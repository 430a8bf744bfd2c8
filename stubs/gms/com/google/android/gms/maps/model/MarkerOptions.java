/* Stand-in for Google Play services (not served by the package registries here): called members only, draws nothing. */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title;
	BitmapDescriptor icon;
	boolean draggable;

	public MarkerOptions position(LatLng latLng) { position = latLng; return this; }

	public MarkerOptions title(String t) { title = t; return this; }

	public MarkerOptions icon(BitmapDescriptor descriptor) { icon = descriptor; return this; }

	public MarkerOptions draggable(boolean d) { draggable = d; return this; }
}
