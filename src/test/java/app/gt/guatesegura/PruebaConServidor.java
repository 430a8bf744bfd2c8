package app.gt.guatesegura;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.gt.guatesegura.activity.MainActivity;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in of stubs/backend for each test class, and puts the device at a known position. */
public abstract class PruebaConServidor {

	static final double LATITUD = 14.6349, LONGITUD = -90.5069;
	private static Process servidor;

	@BeforeClass
	public static void iniciarServidor() throws Exception {
		// Runs the server's source file with the tests' own JDK; its per-request log in
		// target/servidor.log is read by tests.
		servidor = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/backend/ServidorReportes.java")
				.redirectErrorStream(true).redirectOutput(new File("target/servidor.log")).start();
		// Up to 60 s, retried every 100 ms; a process that has died fails at once.
		long fin = System.currentTimeMillis() + 60000;
		while (true) {
			try (Socket s = new Socket("127.0.0.1", 443)) {
				return;
			} catch (Exception e) {
				if (!servidor.isAlive() || System.currentTimeMillis() > fin)
					fail("el servidor de prueba no arrancó: ver target/servidor.log");
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void detenerServidor() throws Exception {
		// Waiting for the exit frees ports 80 and 443 before the next class starts another server.
		servidor.destroy();
		servidor.waitFor();
	}

	static LocationManager ubicacion() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	static Location gps(double latitud, double longitud) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(latitud);
		l.setLongitude(longitud);
		return l;
	}

	/** The GPS has a fix; the network provider is on but has none yet. */
	@Before
	public void ubicarDispositivo() {
		shadowOf(ubicacion()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(ubicacion()).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps(LATITUD, LONGITUD));
		shadowOf(ubicacion()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
	}

	/** Destroys the screen, as the system does once it is left, and tells whether it still listens to the location. */
	static boolean sigueEscuchandoUbicacion(Activity pantalla) {
		// Runs onDestroy; a location listener still registered afterwards was never removed by the
		// screen.
		new Instrumentation().callActivityOnDestroy(pantalla);
		return !shadowOf(ubicacion()).getLocationUpdateListeners().isEmpty();
	}

	/** Opens the menu and taps its row, as a user does. */
	static <T extends Activity> T abrirDesdeMenu(int opcion, Class<T> pantalla) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView menu = (ListView) main.findViewById(R.id.List);
		// Rows exist as views only after populateItems, so the click has a row to hit.
		shadowOf(menu).populateItems();
		shadowOf(menu).performItemClick(opcion);
		// Built from the intent the menu started, so the screen gets its extras.
		return Robolectric.buildActivity(pantalla, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static String texto(View vista, int id) {
		return ((TextView) vista.findViewById(id)).getText().toString();
	}

	/** The thumbnail that a report's row or info window shows. */
	static Bitmap miniatura(View vista) {
		return ((BitmapDrawable) ((ImageView) vista.findViewById(R.id.imgCargadaReporte)).getDrawable()).getBitmap();
	}

	static void sinConexion() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo then returns null, as on a device with no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until the condition holds, as the background tasks end. */
	static void esperar(BooleanSupplier condicion) {
		long fin = System.currentTimeMillis() + 30000;
		while (true) {
			// Runs work posted to the main thread; the sleep lets background threads advance.
			shadowOf(Looper.getMainLooper()).idle();
			if (condicion.getAsBoolean())
				return;
			if (System.currentTimeMillis() > fin)
				fail("la condición no se cumplió a tiempo");
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
