package app.gt.guatesegura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gt.guatesegura.activity.MainActivity;
import app.gt.guatesegura.activity.ReporteActivity;
import app.gt.guatesegura.activity.VisorImagenActivity;
import app.gt.guatesegura.util.Preferencias;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReporteTest extends PruebaConServidor {

	// the stand-in's reports, newest first, and those within 5 and 10 km of the device
	static final String PAGINA_1 = "Pintas en la fachada de una escuela|Extorsión a un comercio de la colonia|"
			+ "Soborno en un retén|Ataque a un peatón frente al mercado|Semáforo sin funcionar en el cruce|";
	/**
	 * Each filtered string is the first page after that filter, so DENTRO_10_KM's five entries
	 * fill a page while DENTRO_5_KM has only three.
	 */
	static final String DENTRO_5_KM = "Pintas en la fachada de una escuela|Ataque a un peatón frente al mercado|"
			+ "Robo de celular en la parada de bus|";
	static final String DENTRO_10_KM = "Pintas en la fachada de una escuela|Extorsión a un comercio de la colonia|"
			+ "Ataque a un peatón frente al mercado|Incendio en una bodega|Robo de celular en la parada de bus|";

	/** The reports' descriptions as the list shows them. */
	static String descripciones(ListView lista) {
		// Without populateItems the list has no laid-out children, so getChildCount would stay at
		// zero.
		shadowOf(lista).populateItems();
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < lista.getChildCount(); i++) {
			TextView descripcion = (TextView) lista.getChildAt(i).findViewById(R.id.txtDescripcionReporte);
			// The footer rows (the button and its word) have no description view, so they are
			// skipped and add no '|'.
			if (descripcion != null)
				s.append(descripcion.getText()).append('|');
		}
		return s.toString();
	}

	static ListView esperarLista(ReporteActivity reporte, int filas) {
		ListView lista = (ListView) reporte.findViewById(R.id.ListDenuncias);
		// Waiting for an exact count ends only once the whole page has arrived: five rows give 7
		// items, and eight rows give 10.
		esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == filas + 2); // the footer button and its word
		return lista;
	}

	static void filtrar(Activity pantalla, int id, int progreso) {
		SeekBar barra = (SeekBar) pantalla.findViewById(id);
		barra.setProgress(progreso);
		// Setting the progress alone makes no touch, so the test passes the stop-tracking event to
		// the app's listener itself.
		shadowOf(barra).getOnSeekBarChangeListener().onStopTrackingTouch(barra);
	}

	/** Opens a row's context menu and picks one of its options (0 Compartir, 1 Ver Imagen). */
	static void elegirEnMenu(ListView lista, int fila, int opcion) {
		shadowOf(lista).populateItems();
		shadowOf(lista).performItemClick(fila);
		// The row's context menu appears as an AlertDialog, and its options are the rows of that
		// dialog's list.
		ListView opciones = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		shadowOf(opciones).populateItems();
		shadowOf(opciones).performItemClick(opcion);
	}

	@Test
	public void listaPaginaYFiltraPorDistancia() throws Exception {
		ReporteActivity reporte = abrirDesdeMenu(1, ReporteActivity.class);
		ListView lista = esperarLista(reporte, 5);
		assertEquals(PAGINA_1, descripciones(lista));
		// Row 1 is the second-newest report on page 1, the extortion.
		View fila = lista.getChildAt(1);
		assertEquals("Extorsión", texto(fila, R.id.txtTituloReporte));
		assertEquals("2026-11-07 22:10:00", texto(fila, R.id.txtFechaReporte));
		assertEquals("via Web", texto(fila, R.id.txtMedioReporte));
		assertEquals(R.drawable.ic_extorsion,
				shadowOf(((ImageView) fila.findViewById(R.id.iconReporte)).getDrawable()).getCreatedFromResId());
		assertNotNull(miniatura(fila));
		assertEquals(1, miniatura(lista.getChildAt(0)).getWidth()); // the placeholder of a report without an image

		// the footer button loads the next page
		lista.getChildAt(5).performClick();
		esperarLista(reporte, 8);
		assertEquals(PAGINA_1 + "Incendio en una bodega|Robo de celular en la parada de bus|"
				+ "Choque de dos camionetas en la carretera|", descripciones(lista));

		filtrar(reporte, R.id.seekBarFiltro, 0);
		esperar(() -> descripciones(lista).equals(DENTRO_5_KM));
		filtrar(reporte, R.id.seekBarFiltro, 2);
		esperar(() -> descripciones(lista).equals(DENTRO_10_KM));
		filtrar(reporte, R.id.seekBarFiltro, 1);
		esperar(() -> descripciones(lista).equals(PAGINA_1));
		// the device's position is sent over https only
		assertFalse(new String(Files.readAllBytes(Paths.get("target/servidor.log")), "UTF-8")
				.contains("http POST /JsonServicios/SrvObtenerDenuncias.php"));
		assertFalse(sigueEscuchandoUbicacion(reporte));
	}

	@Test
	public void menuDeFilaCompartirYVerImagen() {
		// The saved preference is the sharer's text, and it appears between the title and the
		// report's link.
		new Preferencias(Robolectric.setupActivity(MainActivity.class)).GuardarPreferencia("Compartido por Ana");
		ReporteActivity reporte = abrirDesdeMenu(1, ReporteActivity.class);
		ListView lista = esperarLista(reporte, 5);

		elegirEnMenu(lista, 1, 0);
		// The share is started through a chooser, so the ACTION_SEND intent sits in EXTRA_INTENT
		// of the intent that was started.
		Intent compartir = shadowOf(reporte).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, compartir.getAction());
		// r=4 is the id of row 1's report.
		assertEquals("Extorsión-Compartido por Ana http://app-host.example/AplicacionWeb/Reporte.php?r=4",
				compartir.getStringExtra(Intent.EXTRA_TEXT));

		// a report without an image
		elegirEnMenu(lista, 0, 1);
		// Row 0 has no image, so choosing Ver Imagen only shows a toast.
		assertEquals("No existe imagen", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(reporte).getNextStartedActivity());

		elegirEnMenu(lista, 1, 1);
		Intent ver = shadowOf(reporte).getNextStartedActivity();
		// The viewer is built from the very intent the screen started, so it gets the same extras
		// the app passed.
		VisorImagenActivity visor = Robolectric.buildActivity(VisorImagenActivity.class, ver).setup().get();
		assertEquals("http://app-host.example/AplicacionWeb/visor.php?r=4",
				shadowOf((WebView) visor.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void sinConexionNoConsultaAlServidor() {
		// With no active network the screen warns at once and never sets an adapter.
		sinConexion();
		ReporteActivity reporte = abrirDesdeMenu(1, ReporteActivity.class);
		assertEquals("No tienes conexión a Internet", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) reporte.findViewById(R.id.ListDenuncias)).getAdapter());
	}
}
