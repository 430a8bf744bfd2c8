/*
 * Background task that posts a filter value to the directory service, parses each returned record
 * into a DtoDirectorio, and binds the results to the given ListView. onPreExecute shows a
 * non-cancelable progress dialog, and onPostExecute dismisses it, shows an error toast if parsing
 * failed, and sets the adapter. Each task builds a fresh list, so every run replaces what the
 * ListView shows instead of appending to it.
 */
package app.gt.guatesegura.srv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.adapter.DirectorioAdapter;
import app.gt.guatesegura.dto.DtoDirectorio;
import app.gt.guatesegura.util.JSONParser;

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

public class SrvObtenerDirectorio extends AsyncTask<String, String, String> {

	JSONParser jParser = new JSONParser();
	private ProgressDialog pDialog;
	protected ProgressDialog progressDialog;
	private ListView listView1;
	int filtro;
	
	JSONArray directoriosArray = null;
	/**
	 * This tag has the same value as the one in SrvObtenerDenuncias, so both tasks log under one
	 * tag.
	 */
	protected static final String TAG = "SrvObtenerDenuncias";
	protected Activity activity;
	ArrayList<DtoDirectorio> directorioList;
	/**
	 * Set only on JSONException; network and protocol exceptions are only printed.
	 */
	private boolean errorAlObtener;
	
	
	public SrvObtenerDirectorio(Activity activity,ListView list,int pfiltro) {
		this.activity=activity;
		this.directorioList=new ArrayList<DtoDirectorio>();
		this.listView1=list;
		this.filtro=pfiltro;
	}

	public ArrayList<DtoDirectorio> getDirectorioList()
	{
		return directorioList;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(activity);
		pDialog.setMessage("Obteniendo Información...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();
		
	}
	
	@Override
	protected void onPostExecute(String file_url) {
    
		pDialog.dismiss();
		if (errorAlObtener)
			Toast.makeText(activity.getApplicationContext(), "Error al obtener el directorio", Toast.LENGTH_LONG).show();
		
		
		
			// The adapter is set even after an error or an unsuccessful response, so the list
			// shows whatever was parsed, possibly nothing.
			DirectorioAdapter directorioAdapter= new DirectorioAdapter(	activity,R.layout.directorio_telefono_row, getDirectorioList());
			listView1.setAdapter(directorioAdapter);	
			

        
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String doInBackground(String... arg0) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		

		// The filter is the only parameter this request sends.
		params.add(new BasicNameValuePair("filtro", String.valueOf(filtro)));

		Log.d(TAG, "Obteniendo Directorio");

		JSONObject json = jParser
				.makeHttpRequest(
						"http://www.reportes-ciudad.example/JsonServicios/SrvObtenerDirectorio.php",
						"POST", params);
		try {
			int success = json.getInt("success");

			// A success value of 1 means records are under "registros"; any other value is logged
			// and leaves the list empty.
			if (success == 1) {
				
				directoriosArray = json.getJSONArray("registros");

				for (int i = 0; i < directoriosArray.length(); i++) {
					JSONObject c = directoriosArray.getJSONObject(i);
					
					DtoDirectorio DatoDirectorio = new DtoDirectorio();
					// If parsing throws a caught exception partway through, records added before
					// it stay in the list and are shown.
					DatoDirectorio.obtenerTags(c);

					directorioList.add(DatoDirectorio);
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
		
		return null;
	}
	
}
