/*
 * Background task that posts a page, a filter and the device coordinates to the reports service,
 * turns each returned JSON entry into a DtoDenuncia, and then shows the results in a ListView or
 * as map markers. The constructor decides the target: the map constructor sets llenarMapa, and the
 * list constructor sets llenarList and appends to a list the caller supplies. The location is
 * captured once in the constructor and reused for both the request and the map circle.
 * onPreExecute shows a blocking progress dialog, doInBackground does the network and parsing work,
 * and onPostExecute dismisses the dialog and renders the results.
 */
package app.gt.guatesegura.srv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.adapter.ReporteAdapter;
import app.gt.guatesegura.dto.DtoDenuncia;
import app.gt.guatesegura.util.Constantes;
import app.gt.guatesegura.util.JSONParser;
import app.gt.guatesegura.util.MapsUtil;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SrvObtenerDenuncias extends AsyncTask<String, String, String> {

	JSONParser jParser = new JSONParser();
	private ProgressDialog pDialog;
	protected ProgressDialog progressDialog;
	/**
	 * Set only by the list constructor; it stays null in map mode.
	 */
	private ListView listView1;

	LatLng xy;
	int pagina;
	int filtro;

	JSONArray denunciasArray = null;
	protected static final String TAG = "SrvObtenerDenuncias";
	protected Activity activity;
	/**
	 * In list mode this is the caller's list, so each new page is appended after the entries
	 * already loaded.
	 */
	ArrayList<DtoDenuncia> denunciasList;
	private boolean llenarList;
	private boolean llenarMapa;
	/**
	 * Set only on JSONException; network and protocol exceptions are only printed, so they raise
	 * no toast.
	 */
	private boolean errorAlObtener;

	protected MapsUtil mapa;

	/**
	 * Map mode reads the location through the given MapsUtil and, unlike the list constructor,
	 * does not call DetenerUbicacion afterwards.
	 */
	public SrvObtenerDenuncias(Activity activity, int ppagina, int pfiltro, MapsUtil pmapa) {
		this.activity = activity;
		this.denunciasList = new ArrayList<DtoDenuncia>();
		this.llenarMapa = true;
		this.pagina = ppagina;
		this.filtro = pfiltro;
		this.mapa = pmapa;
		this.xy = mapa.getLocation(activity);
	}

	/**
	 * List mode creates its own MapsUtil only to read the location, then calls DetenerUbicacion
	 * once xy is captured.
	 */
	public SrvObtenerDenuncias(Activity activity, ListView list,
			ArrayList<DtoDenuncia> listDatos, int ppagina, int pfiltro) {
		this.activity = activity;
		this.denunciasList = listDatos;
		this.llenarList = true;
		this.listView1 = list;
		this.pagina = ppagina;
		this.filtro = pfiltro;
		this.mapa = new MapsUtil();
		this.xy = mapa.getLocation(activity);
		mapa.DetenerUbicacion();
	}

	public ArrayList<DtoDenuncia> getDenunciasList() {
		return denunciasList;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(activity);
		pDialog.setMessage("Obteniendo Reportes...");
		pDialog.setIndeterminate(false);
		// Not cancelable, so the user cannot dismiss the dialog before onPostExecute runs.
		pDialog.setCancelable(false);
		pDialog.show();

	}

	@Override
	protected void onPostExecute(String file_url) {

		// Dismissal happens on every path, including after an error.
		pDialog.dismiss();
		if (errorAlObtener)
			Toast.makeText(activity.getApplicationContext(), "Error al obtener los reportes", Toast.LENGTH_LONG).show();

		if (llenarList) {
			// The adapter is rebuilt over the whole accumulated list on every page, not only the
			// new entries.
			ReporteAdapter reporteAdapter = new ReporteAdapter(activity,
					R.layout.reporte_delito_row, getDenunciasList());
			listView1.setAdapter(reporteAdapter);

			// Pages hold 5 records; scroll to the last record of the previous page
			if (pagina > 1) {
				// For pagina 3, numeroReg is 10, so if at least 10 entries are loaded the
				// selection moves to index 9.
				int numeroReg = (pagina - 1) * 5;
				int numeroDatos = getDenunciasList().size();
				if (numeroDatos >= numeroReg)
					listView1.setSelection(numeroReg - 1);
			}
		} else if (llenarMapa) {
			// Each parsed report is added to the map as its own marker.
			for (DtoDenuncia datoDenuncia : denunciasList) {
				mapa.agregarDelitoMapa(datoDenuncia);
			}
			
			// Filter 0 draws a circle of radius 5000.0 around the captured location and filter 2
			// one of 10000.0; any other filter draws none.
			if(filtro==0)
			   mapa.CrearCirculo(5000.0, xy.latitude, xy.longitude);
			else if(filtro==2)
		       mapa.CrearCirculo(10000.0, xy.latitude, xy.longitude);				
			else
				return;
			
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String doInBackground(String... arg0) {
		// Form parameters are sent as strings: page, filter, latitude and longitude.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pagina", String.valueOf(pagina)));
		params.add(new BasicNameValuePair("filtro", String.valueOf(filtro)));
		params.add(new BasicNameValuePair("latitud", String.valueOf(xy.latitude)));
		params.add(new BasicNameValuePair("longitud", String.valueOf(xy.longitude)));

		Log.d(TAG, "Obteniendo Denuncias");
		Log.d(TAG, String.valueOf(pagina));
		Log.d(TAG, String.valueOf(filtro));
		Log.d(TAG, String.valueOf(xy.latitude));
		Log.d(TAG, String.valueOf(xy.longitude));

		JSONObject json = jParser
				.makeHttpRequest(
						Constantes.URL_SERVICIO_TODAS_DENUNCIAS,
						"POST", params);
		Log.d(TAG, "url;" + json.toString());
		try {
			// A success value of 1 means entries are under "denuncias"; any other value is only
			// logged and leaves the list unchanged.
			int success = json.getInt("success");

			if (success == 1) {
				Log.d(TAG, "Denuncias Obtenidas");
				denunciasArray = json.getJSONArray("denuncias");

				for (int i = 0; i < denunciasArray.length(); i++) {
					JSONObject c = denunciasArray.getJSONObject(i);
					Log.d(TAG, "Denuncia:" + i);
					DtoDenuncia DatoDenuncia = new DtoDenuncia();
					// obtenerTags also downloads each thumbnail, so run time grows with the number
					// of entries; a failure partway ends the loop, but entries added earlier are
					// kept.
					DatoDenuncia.obtenerTags(c);

					denunciasList.add(DatoDenuncia);
				}

			} else {

				Log.d(TAG, "No existen Denuncias o Error al obtner");

			}
		} catch (JSONException e) {
			errorAlObtener = true;
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The result value is unused; results reach onPostExecute through denunciasList.
		return null;
	}

}
