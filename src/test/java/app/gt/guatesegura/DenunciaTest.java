/*
 * Robolectric tests for the complaint screen, relying on helpers inherited from PruebaConServidor.
 * Galeria, registered under the MediaStore authority, maps content URI ids to file paths: id 7
 * resolves to FOTO, and files passed to call get new ids. Helper methods open the screen, pick the
 * gallery image, fill and send the form, and open the report list. The tests check a sent
 * complaint in the report list and on the map, the empty-description check, a removed photo, a
 * camera capture, and a failed send.
 */
package app.gt.guatesegura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import app.gt.guatesegura.activity.DenunciaActivity;
import app.gt.guatesegura.activity.MainActivity;
import app.gt.guatesegura.activity.MapaActivity;
import app.gt.guatesegura.activity.ReporteActivity;
import app.gt.guatesegura.activity.VisorImagenActivity;
import app.gt.guatesegura.util.Constantes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.File;
import java.nio.file.Files;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DenunciaTest extends PruebaConServidor {

	/**
	 * Serves as gallery entry 7 and as the bytes written for the camera capture; the path is
	 * relative to the working directory.
	 */
	static final File FOTO = new File("stubs/backend/imagenes/robo_zona1.jpg");

	/**
	 * The host's media provider: answers a content URI with its image file's path, indexes the files that
	 * MediaStore.scanFile hands it (as the camera's output does) and opens them for the camera app.
	 */
	public static class Galeria extends ContentProvider {
		/**
		 * Keyed by the last segment of the content URI. It is static, so ids added through call
		 * remain for later provider instances in the same JVM.
		 */
		static final Map<String, String> rutas = new HashMap<>();

		@Override public boolean onCreate() {
			rutas.put("7", FOTO.getAbsolutePath());
			return true;
		}
		@Override public Bundle call(String metodo, String ruta, Bundle extras) {
			// New ids are 100 plus the current count: with only entry 7 present the first file
			// gets "101", and the next gets "102".
			String id = String.valueOf(100 + rutas.size());
			rutas.put(id, ruta);
			Bundle respuesta = new Bundle();
			respuesta.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
			return respuesta;
		}
		@Override public Cursor query(Uri uri, String[] proyeccion, String s, String[] a, String orden) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			// Always returns one row; for an unknown id that row holds a null path.
			cursor.addRow(new Object[] { rutas.get(uri.getLastPathSegment()) });
			return cursor;
		}
		@Override public ParcelFileDescriptor openFile(Uri uri, String modo) throws FileNotFoundException {
			// Opens the mapped file in the requested mode, which lets a caller write into it
			// through the content resolver.
			return ParcelFileDescriptor.open(new File(rutas.get(uri.getLastPathSegment())), ParcelFileDescriptor.parseMode(modo));
		}
		/**
		 * The remaining operations are no-ops.
		 */
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	static DenunciaActivity abrir() {
		// Menu position 0 opens DenunciaActivity, matching the order MenuTest checks.
		return abrirDesdeMenu(0, DenunciaActivity.class);
	}

	static DenunciaActivity abrirConGaleria() {
		// Registers Galeria for MediaStore URIs before the screen opens, so the path lookup for
		// the picked image reaches it.
		Robolectric.setupContentProvider(Galeria.class, MediaStore.AUTHORITY);
		return abrir();
	}

	static void elegirDeGaleria(DenunciaActivity denuncia) {
		denuncia.findViewById(R.id.btnNewPicture).performClick();
		// The picture button must start ACTION_PICK for a result. The test answers with URI id 7,
		// which Galeria resolves to FOTO's path.
		ShadowActivity.IntentForResult pedido = shadowOf(denuncia).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pedido.intent.getAction());
		shadowOf(denuncia).receiveResult(pedido.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
		assertEquals("Imagen agregada.", ShadowToast.getTextOfLatestToast());
	}

	static void enviar(DenunciaActivity denuncia, String descripcion) {
		((EditText) denuncia.findViewById(R.id.textDescripcion)).setText(descripcion);
		denuncia.findViewById(R.id.btnDenunciar).performClick();
	}

	/** Reportes, opened from the menu, once its first page shows. */
	static ListView reportes() {
		// populateItems creates the row views that getChildAt reads afterwards.
		ListView lista = ReporteTest.esperarLista(abrirDesdeMenu(1, ReporteActivity.class), 5);
		shadowOf(lista).populateItems();
		return lista;
	}

	@Test
	public void enviaLaDenunciaConFotoYApareceEnReportesYMapa() {
		DenunciaActivity denuncia = abrirConGaleria();
		GoogleMap mapa = MapaTest.mapaDe(denuncia);
		// Before any tap, the pin sits at LATITUD.
		assertEquals(LATITUD, mapa.marcadores.get(0).getPosition().latitude, 1e-9);
		elegirDeGaleria(denuncia);
		denuncia.findViewById(R.id.btnPictureUpload).performClick();
		Dialog vista = ShadowDialog.getLatestDialog();
		ImageView imagen = (ImageView) vista.findViewById(R.id.imgDialogCargada);
		// The preview dialog shows the chosen image as a bitmap 320 pixels wide.
		assertEquals(320, ((BitmapDrawable) imagen.getDrawable()).getBitmap().getWidth());
		vista.findViewById(R.id.btnAceptarImg).performClick();

		((Spinner) denuncia.findViewById(R.id.spTipoDenuncia)).setSelection(0);
		// A tap on the map moves the pin to the tapped point.
		mapa.onMapClickListener.onMapClick(new LatLng(14.6412, -90.5133));
		assertEquals(14.6412, mapa.marcadores.get(0).getPosition().latitude, 1e-9);
		// a later GPS fix leaves the place that the user chose
		shadowOf(ubicacion()).simulateLocation(gps(LATITUD, LONGITUD));
		// Runs pending main-looper work so the simulated fix is delivered before the next check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(14.6412, mapa.marcadores.get(0).getPosition().latitude, 1e-9);
		enviar(denuncia, "Robo de bicicleta en el parque");
		// Waits for the activity to finish, which onPostExecute does only when the server reports
		// success.
		esperar(denuncia::isFinishing);
		assertEquals("Denuncia enviada", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), shadowOf(denuncia).getNextStartedActivity().getComponent().getClassName());

		ListView lista = reportes();
		View fila = lista.getChildAt(0);
		// The newest report comes first and carries the sent description, the app's medio and a
		// 100-pixel-wide thumbnail.
		assertEquals("Robo", texto(fila, R.id.txtTituloReporte));
		assertEquals("Robo de bicicleta en el parque", texto(fila, R.id.txtDescripcionReporte));
		assertEquals(Constantes.APP_MEDIO, texto(fila, R.id.txtMedioReporte));
		assertEquals(100, miniatura(fila).getWidth());
		// Option 1 of row 0's menu opens the image viewer, and its key extra must equal the row's
		// txtKey text.
		ReporteTest.elegirEnMenu(lista, 0, 1);
		Intent ver = shadowOf((Activity) lista.getContext()).getNextStartedActivity();
		assertEquals(VisorImagenActivity.class.getName(), ver.getComponent().getClassName());
		assertEquals(texto(fila, R.id.txtKey), ver.getStringExtra("key"));

		MapaActivity pantalla = abrirDesdeMenu(2, MapaActivity.class);
		GoogleMap mapaReportes = MapaTest.mapaDe(pantalla);
		// On the reports map, the new Robo marker sits at the tapped point, not at the later GPS
		// fix.
		esperar(() -> mapaReportes.marcadores.size() == 5);
		Marker robo = MapaTest.marcador(mapaReportes, "Robo");
		assertEquals(14.6412, robo.getPosition().latitude, 1e-9);
		assertEquals(-90.5133, robo.getPosition().longitude, 1e-9);
	}

	@Test
	public void sinUbicacionElToqueColocaElPin() {
		// With no last known GPS location, the map opens without a pin until the user taps.
		shadowOf(ubicacion()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		GoogleMap mapa = MapaTest.mapaDe(abrir());
		assertTrue(mapa.marcadores.isEmpty());
		mapa.onMapClickListener.onMapClick(new LatLng(14.6412, -90.5133));
		assertEquals(-90.5133, mapa.marcadores.get(0).getPosition().longitude, 1e-9);
	}

	@Test
	public void sinDescripcionNoEnviaNada() {
		DenunciaActivity denuncia = abrir();
		// An empty description is rejected before any task runs: a toast, the button still
		// visible, and no progress dialog.
		enviar(denuncia, "");
		assertEquals("Debes ingresar una descripción", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, denuncia.findViewById(R.id.btnDenunciar).getVisibility());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void fotoEliminadaNoSeEnviaYLaDeCamaraSi() throws Exception {
		DenunciaActivity denuncia = abrirConGaleria();
		elegirDeGaleria(denuncia);
		denuncia.findViewById(R.id.btnPictureUpload).performClick();
		// Removing the picture in the preview dialog sends the report without an image, and its
		// row key then reads "0".
		ShadowDialog.getLatestDialog().findViewById(R.id.btnEliminarImg).performClick();
		enviar(denuncia, "Asalto sin foto");
		esperar(denuncia::isFinishing);
		assertEquals("0", texto(reportes().getChildAt(0), R.id.txtKey));

		// the host's camera app writes its picture to the file that the app hands it
		ResolveInfo camara = new ResolveInfo();
		// Registers an activity for ACTION_IMAGE_CAPTURE so the camera button finds an app to
		// launch.
		camara.activityInfo = new ActivityInfo();
		camara.activityInfo.packageName = "com.camara";
		camara.activityInfo.name = "Camara";
		shadowOf(denuncia.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camara);
		DenunciaActivity otra = abrir();
		otra.findViewById(R.id.btnCamera).performClick();
		ShadowActivity.IntentForResult pedido = shadowOf(otra).getNextStartedActivityForResult();
		// The app passes an output URI in EXTRA_OUTPUT. The test writes FOTO into it as a camera
		// would, then returns RESULT_OK with no data.
		Uri salida = pedido.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (OutputStream foto = otra.getContentResolver().openOutputStream(salida)) {
			Files.copy(FOTO.toPath(), foto);
		}
		shadowOf(otra).receiveResult(pedido.intent, Activity.RESULT_OK, null);
		assertEquals("Imagen agregada.", ShadowToast.getTextOfLatestToast());
		enviar(otra, "Asalto con foto de la cámara");
		esperar(otra::isFinishing);
		View fila = reportes().getChildAt(0);
		assertEquals("Asalto con foto de la cámara", texto(fila, R.id.txtDescripcionReporte));
		// A key other than "0" shows that the camera picture went with the report.
		assertTrue(!texto(fila, R.id.txtKey).equals("0"));
	}

	@Test
	public void rechazadaVuelveAMostrarElBotonYRegresarAbreElMenu() {
		DenunciaActivity denuncia = abrir();
		// Text made only of spaces gets past the screen's own check, but the send fails.
		// onPostExecute then shows the failure toast and restores the button.
		enviar(denuncia, "   ");
		esperar(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("No se pudo enviar la denuncia", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, denuncia.findViewById(R.id.btnDenunciar).getVisibility());
		assertTrue(denuncia.findViewById(R.id.btnDenunciar).isEnabled());

		denuncia.findViewById(R.id.btnRegresar).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(denuncia).getNextStartedActivity().getComponent().getClassName());
		assertTrue(denuncia.isFinishing());
		// Leaving through Regresar opens the menu, finishes the screen and stops listening for
		// location.
		assertFalse(sigueEscuchandoUbicacion(denuncia));
	}
}
