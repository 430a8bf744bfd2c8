package app.gt.guatesegura;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in of stubs/backend for each test class, and puts the device at a known position. */
public abstract class PruebaConServidor {

	static final double LATITUD = 14.6349, LONGITUD = -90.5069;
	private static Process servidor;

	@BeforeClass
	public static void iniciarServidor() throws Exception {
		servidor = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/backend/ServidorReportes.java")
				.redirectErrorStream(true).redirectOutput(new File("target/servidor.log")).start();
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
		servidor.destroy();
		servidor.waitFor();
	}

	@Before
	public void ubicarDispositivo() {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(LATITUD);
		l.setLongitude(LONGITUD);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	static void sinConexion() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until the condition holds, as the background tasks end. */
	static void esperar(BooleanSupplier condicion) {
		long fin = System.currentTimeMillis() + 30000;
		while (true) {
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
