/* Stand-in for Google Play services (not served by the package registries here): called members only, draws nothing. */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps what it is handed (markers, circles, listeners, camera) where a test can read it. */
public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMapClickListener { void onMapClick(LatLng point); }
	public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }
	public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
	public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
	public interface OnMarkerDragListener {
		void onMarkerDragStart(Marker marker);
		void onMarkerDrag(Marker marker);
		void onMarkerDragEnd(Marker marker);
	}
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);
		View getInfoContents(Marker marker);
	}

	public final List<Marker> marcadores = new ArrayList<Marker>();
	public final List<CircleOptions> circulos = new ArrayList<CircleOptions>();
	public OnMapClickListener onMapClickListener;
	public OnMapLongClickListener onMapLongClickListener;
	public OnMarkerClickListener onMarkerClickListener;
	public OnInfoWindowClickListener onInfoWindowClickListener;
	public OnMarkerDragListener onMarkerDragListener;
	public InfoWindowAdapter infoWindowAdapter;
	public CameraUpdate camara;
	private final UiSettings uiSettings = new UiSettings();

	/**
	 * The type is ignored and nothing changes, unlike the real map, which switches the tiles it
	 * draws.
	 */
	public void setMapType(int type) { }

	public void setMyLocationEnabled(boolean enabled) { }

	public UiSettings getUiSettings() { return uiSettings; }

	public void setOnMapClickListener(OnMapClickListener l) { onMapClickListener = l; }

	public void setOnMapLongClickListener(OnMapLongClickListener l) { onMapLongClickListener = l; }

	public void setOnMarkerClickListener(OnMarkerClickListener l) { onMarkerClickListener = l; }

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { onInfoWindowClickListener = l; }

	public void setOnMarkerDragListener(OnMarkerDragListener l) { onMarkerDragListener = l; }

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

	public void animateCamera(CameraUpdate update) { camara = update; }

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		marcadores.add(marker);
		return marker;
	}

	/**
	 * Returns nothing here, whereas the real addCircle returns a Circle that the caller can change
	 * or remove.
	 */
	public void addCircle(CircleOptions options) { circulos.add(options); }

	public void clear() {
		marcadores.clear();
		circulos.clear();
	}
}
