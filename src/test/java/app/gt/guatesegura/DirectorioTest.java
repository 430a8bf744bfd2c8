/*
 * Robolectric tests for the directory screen, opened from menu position 3. The list loads five
 * entries, each with the icon its entity type selects, and a spinner filters them. Tapping an
 * entry either dials its only number or first offers a dialog listing its numbers. Without a
 * connection, the screen shows a toast and sets no adapter on the list.
 */
package app.gt.guatesegura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import app.gt.guatesegura.activity.DirectorioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectorioTest extends PruebaConServidor {

	@Test
	public void listaFiltraYMarcaLosTelefonos() {
		DirectorioActivity directorio = abrirDesdeMenu(3, DirectorioActivity.class);
		ListView lista = (ListView) directorio.findViewById(R.id.ListDirectorio);
		// The list fills asynchronously, so the test waits until the adapter reports five entries.
		esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 5);
		shadowOf(lista).populateItems();
		assertEquals("Estación PNC Zona 1", texto(lista.getChildAt(0), R.id.txtEstacion));
		// Expected icons follow DtoDirectorio's type codes: two entries of type "1", then one each
		// of types "2", "3" and "4".
		int[] iconos = { R.drawable.ic_pnc, R.drawable.ic_pnc, R.drawable.ic_bombero_voluntario,
				R.drawable.ic_bombero_municipal, R.drawable.ic_conred };
		for (int i = 0; i < 5; i++) {
			ImageView icono = (ImageView) lista.getChildAt(i).findViewById(R.id.iconDirectorio);
			assertEquals(iconos[i], shadowOf(icono.getDrawable()).getCreatedFromResId());
		}

		Spinner entidad = (Spinner) directorio.findViewById(R.id.spEntidad);
		// Spinner position 1 narrows the list to two entries; position 0 restores all five.
		entidad.setSelection(1);
		esperar(() -> lista.getAdapter().getCount() == 2);
		shadowOf(lista).populateItems();
		assertEquals("Subestación PNC Zona 10", texto(lista.getChildAt(1), R.id.txtEstacion));
		entidad.setSelection(0);
		esperar(() -> lista.getAdapter().getCount() == 5);

		// one number: dials it
		shadowOf(lista).populateItems();
		// Entry 0 has a single number, so a tap starts ACTION_DIAL with it right away.
		shadowOf(lista).performItemClick(0);
		Intent marcar = shadowOf(directorio).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, marcar.getAction());
		assertEquals("tel:110", marcar.getDataString());

		// two numbers: a dialog to choose one
		shadowOf(lista).performItemClick(1);
		// Entry 1 has two numbers, so the tap shows a dialog whose lvTelefonos list holds both.
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		ListView telefonos = (ListView) dialogo.findViewById(R.id.lvTelefonos);
		shadowOf(telefonos).populateItems();
		assertEquals(2, telefonos.getAdapter().getCount());
		// Picking the second number in the dialog dials that one.
		shadowOf(telefonos).performItemClick(1);
		assertEquals("tel:22857777", shadowOf(directorio).getNextStartedActivity().getDataString());
	}

	@Test
	public void sinConexionNoConsultaAlServidor() {
		sinConexion();
		DirectorioActivity directorio = abrirDesdeMenu(3, DirectorioActivity.class);
		assertEquals("No tienes conexión a Internet", ShadowToast.getTextOfLatestToast());
		// No adapter at all shows that the list was never filled from the server.
		assertNull(((ListView) directorio.findViewById(R.id.ListDirectorio)).getAdapter());
	}
}
