/* Stand-in for Google Play services (not served by the package registries here): called members only, draws nothing. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	public final LatLng destino;
	public final float zoom;

	CameraUpdate(LatLng destino, float zoom) {
		this.destino = destino;
		this.zoom = zoom;
	}
}
