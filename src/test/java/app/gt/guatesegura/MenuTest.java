/*
 * Robolectric tests for the main menu and the settings screen. The first test walks the five menu
 * rows. It checks each label against its string resource and that a click starts the matching
 * screen, in order: complaint, reports, map, directory and settings. The second test saves padded
 * text and checks that a new settings activity shows it trimmed.
 */
package app.gt.guatesegura;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.gt.guatesegura.activity.ConfiguracionActivity;
import app.gt.guatesegura.activity.DenunciaActivity;
import app.gt.guatesegura.activity.DirectorioActivity;
import app.gt.guatesegura.activity.MainActivity;
import app.gt.guatesegura.activity.MapaActivity;
import app.gt.guatesegura.activity.ReporteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void elMenuMuestraCincoOpcionesYAbreCadaPantalla() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView lista = (ListView) main.findViewById(R.id.List);
		shadowOf(lista).populateItems();
		int[] titulos = { R.string.lblOpcion1, R.string.lblOpcion2, R.string.lblOpcion3, R.string.lblOpcion4, R.string.lblOpcion5 };
		Class<?>[] pantallas = { DenunciaActivity.class, ReporteActivity.class, MapaActivity.class,
				DirectorioActivity.class, ConfiguracionActivity.class };
		assertEquals(5, lista.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			TextView label = (TextView) lista.getChildAt(i).findViewById(R.id.label);
			assertEquals(main.getString(titulos[i]), label.getText().toString());
			shadowOf(lista).performItemClick(i);
			// getNextStartedActivity removes the intent it returns, so each loop pass sees only
			// the one its own click started.
			Intent abierta = shadowOf(main).getNextStartedActivity();
			assertEquals(pantallas[i].getName(), abierta.getComponent().getClassName());
		}
	}

	@Test
	public void configuracionGuardaElTextoSinEspaciosExtremos() {
		ConfiguracionActivity config = Robolectric.setupActivity(ConfiguracionActivity.class);
		((EditText) config.findViewById(R.id.textConfigDescripcion)).setText("  Compartido por Ana  ");
		((Button) config.findViewById(R.id.btnGuardarPreferencia)).performClick();
		assertEquals("Datos Guardados", ShadowToast.getTextOfLatestToast());

		// A second instance has to read the saved value back, so the check covers storage and not
		// just the text field.
		ConfiguracionActivity otraVez = Robolectric.setupActivity(ConfiguracionActivity.class);
		assertEquals("Compartido por Ana",
				((EditText) otraVez.findViewById(R.id.textConfigDescripcion)).getText().toString());
	}
}
