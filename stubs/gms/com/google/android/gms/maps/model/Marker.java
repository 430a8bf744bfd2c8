/* Stand-in for Google Play services (not served by the package registries here): called members only, draws nothing. */
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
	private final GoogleMap map;
	private final MarkerOptions options;
	/** The view the map's InfoWindowAdapter gave for this marker, once shown. */
	public View infoWindow;

	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public LatLng getPosition() { return options.position; }

	public String getTitle() { return options.title; }

	public BitmapDescriptor getIcon() { return options.icon; }

	/** As the real map does: asks the map's InfoWindowAdapter for the view. */
	public void showInfoWindow() {
		// getInfoContents is never tried here, unlike the real map.
		if (map.infoWindowAdapter != null)
			infoWindow = map.infoWindowAdapter.getInfoWindow(this);
	}
}
