/* Stand-in for Google Play services (not served by the package registries here): called members only, draws nothing. */
package com.google.android.gms.maps.model;

public final class CircleOptions {
	public LatLng centro;
	public double radio;

	public CircleOptions center(LatLng latLng) { centro = latLng; return this; }

	public CircleOptions radius(double r) { radio = r; return this; }

	/**
	 * Colours and width are dropped here.
	 */
	public CircleOptions fillColor(int color) { return this; }

	public CircleOptions strokeColor(int color) { return this; }

	public CircleOptions strokeWidth(float width) { return this; }
}
