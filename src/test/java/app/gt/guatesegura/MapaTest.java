/*
 * Robolectric tests for the reports map, opened from menu position 2, plus two helpers the other
 * tests reuse: mapaDe returns the map from its fragment, and marcador finds a marker by title. The
 * main test checks the first five markers, a marker's icon and info window, and what a click on
 * the info window opens. It also covers loading more markers and the distance filter that draws
 * one circle. Without a connection, no markers appear.
 */
package app.gt.guatesegura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.gt.guatesegura.activity.MapaActivity;
import app.gt.guatesegura.activity.VisorImagenActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapaTest extends PruebaConServidor {

	static GoogleMap mapaDe(Activity mapa) {
		// The complaint screen and the reports map both keep their map in the fragment with id
		// mapDenuncia.
		return ((MapFragment) mapa.getFragmentManager().findFragmentById(R.id.mapDenuncia)).getMap();
	}

	static Marker marcador(GoogleMap mapa, String titulo) {
		for (Marker m : mapa.marcadores)
			if (m.getTitle().equals(titulo))
				return m;
		// Failing with the title names the missing marker in the test result.
		throw new AssertionError("sin marcador " + titulo);
	}

	@Test
	public void marcadoresPaginasFiltroYVentanaDeInformacion() {
		MapaActivity pantalla = abrirDesdeMenu(2, MapaActivity.class);
		GoogleMap mapa = mapaDe(pantalla);
		esperar(() -> mapa.marcadores.size() == 5);
		// The camera is centred on the starting LATITUD.
		assertEquals(LATITUD, mapa.camara.destino.latitude, 1e-9);
		Marker extorsion = marcador(mapa, "Extorsión");
		assertEquals(14.5629, extorsion.getPosition().latitude, 1e-9);
		assertEquals(-90.5069, extorsion.getPosition().longitude, 1e-9);
		assertEquals(R.drawable.ic_extorsion, extorsion.getIcon().recurso);

		// Showing the info window fills its title, date, description, medio and thumbnail views
		// from the report.
		extorsion.showInfoWindow();
		assertEquals("Extorsión", texto(extorsion.infoWindow, R.id.txtTituloReporte));
		assertEquals("2026-11-07 22:10:00", texto(extorsion.infoWindow, R.id.txtFechaReporte));
		assertEquals("Extorsión a un comercio de la colonia", texto(extorsion.infoWindow, R.id.txtDescripcionReporte));
		assertEquals("via Web", texto(extorsion.infoWindow, R.id.txtMedioReporte));
		assertEquals(100, miniatura(extorsion.infoWindow).getWidth()); // the stand-in's thumbnail
		// A click on the info window of a report with an image opens the viewer with that report's
		// key, here "4".
		mapa.onInfoWindowClickListener.onInfoWindowClick(extorsion);
		Intent ver = shadowOf(pantalla).getNextStartedActivity();
		assertEquals(VisorImagenActivity.class.getName(), ver.getComponent().getClassName());
		assertEquals("4", ver.getStringExtra("key"));

		// a report without an image
		Marker soborno = marcador(mapa, "Soborno");
		soborno.showInfoWindow();
		assertEquals(R.drawable.ic_no_imagen, shadowOf(miniatura(soborno.infoWindow)).getCreatedFromResId());
		// For a report without an image, the thumbnail is ic_no_imagen and a click shows a toast
		// instead of opening the viewer.
		mapa.onInfoWindowClickListener.onInfoWindowClick(soborno);
		assertEquals("No existe imagen", ShadowToast.getTextOfLatestToast());

		// The see-more button loads further reports, raising the marker count from 5 to 8.
		pantalla.findViewById(R.id.btnVerMasMapa).performClick();
		esperar(() -> mapa.marcadores.size() == 8);
		assertNotNull(marcador(mapa, "Incendio"));

		// Filter step 0 keeps 3 markers and draws a circle of radius 5000 centred on LONGITUD;
		// step 2 keeps 5 markers with radius 10000.
		ReporteTest.filtrar(pantalla, R.id.seekBarFiltroMapa, 0);
		esperar(() -> mapa.circulos.size() == 1);
		assertEquals(3, mapa.marcadores.size());
		assertEquals(5000.0, mapa.circulos.get(0).radio, 0);
		assertEquals(LONGITUD, mapa.circulos.get(0).centro.longitude, 1e-9);
		ReporteTest.filtrar(pantalla, R.id.seekBarFiltroMapa, 2);
		esperar(() -> mapa.circulos.size() == 1);
		assertEquals(5, mapa.marcadores.size());
		assertEquals(10000.0, mapa.circulos.get(0).radio, 0);
		// After filtering, the screen is no longer listening for location.
		assertFalse(sigueEscuchandoUbicacion(pantalla));
	}

	@Test
	public void sinConexionNoConsultaAlServidor() {
		sinConexion();
		MapaActivity pantalla = abrirDesdeMenu(2, MapaActivity.class);
		assertEquals("No tienes conexión a Internet", ShadowToast.getTextOfLatestToast());
		// The connection check stops the query, so the map holds no markers.
		assertTrue(mapaDe(pantalla).marcadores.isEmpty());
	}
}
