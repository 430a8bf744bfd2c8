/*
 * Sends a complaint to the server off the main thread. onPreExecute shows a progress dialog that
 * cannot be cancelled. doInBackground optionally uploads a Base64 image and then posts the
 * complaint form. onPostExecute closes the dialog and either returns to MainActivity or makes the
 * send button usable again. The caller sets the public fields before execute, and the outcome
 * reaches onPostExecute only through the enviada flag; the String result is always null.
 */
package app.gt.guatesegura.srv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.activity.MainActivity;
import app.gt.guatesegura.util.Constantes;
import app.gt.guatesegura.util.JSONParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SrvCrearDenuncia extends AsyncTask<String, String, String> {

	JSONParser jParser = new JSONParser();
	private ProgressDialog pDialog;
	protected static final String TAG = "SrvCrearDenuncia";
	protected Activity activity;

	public String descripcion;
	public String tipo_delito;
	public String latitud;
	public String longitud;
	/*Ruta de la imagen a cargar, vacía si no hay*/
	public String url;

	/**
	 * Set in the background thread and read in onPostExecute. It stays false after any failed step
	 * or caught exception, which sends onPostExecute down the failure branch.
	 */
	private boolean enviada;

	public SrvCrearDenuncia(Activity activity) {
		this.activity=activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(activity);
		pDialog.setMessage("Enviando Denuncia...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected void onPostExecute(String file_url) {

		pDialog.dismiss();

		// On success MainActivity is started and this activity finished, so the filled form is
		// closed.
		if (enviada) {
			Toast.makeText(activity.getApplicationContext(), "Denuncia enviada", Toast.LENGTH_LONG).show();
			Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
			activity.startActivity(i);
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(), "No se pudo enviar la denuncia", Toast.LENGTH_LONG).show();
			// Restores the send button as enabled, clickable and visible, so the user can try
			// again after a failure.
			Button tempBtnDenunciar = (Button) activity.findViewById(R.id.btnDenunciar);
			tempBtnDenunciar.setEnabled(true);
			tempBtnDenunciar.setClickable(true);
			tempBtnDenunciar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected String doInBackground(String... arg0) {
		try {
			String nombreImagen = "";
			// url must not be null. An empty string skips the upload, and the complaint is then
			// sent with an empty image name.
			if (!url.isEmpty()) {
				// Primero se carga la imagen, el servicio devuelve su nombre
				List<NameValuePair> paramsImagen = new ArrayList<NameValuePair>();
				paramsImagen.add(new BasicNameValuePair(Constantes.TAG_IMAGEN, leerImagenBase64(url)));

				Log.d(TAG, "Cargando Imagen");
				JSONObject json = jParser.makeHttpRequest(Constantes.URL_SERVICIO_CARGA_IMG, "POST", paramsImagen);
				// If the upload does not report success 1, the complaint is not sent and enviada
				// stays false. A response without the success key makes getInt throw
				// JSONException, which is caught below.
				if (json.getInt(Constantes.TAG_SUCCESS) != 1)
					return null;
				nombreImagen = json.getString(Constantes.TAG_NOMBRE);
			}

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(Constantes.TAG_TIPO_DELITO, tipo_delito));
			params.add(new BasicNameValuePair(Constantes.TAG_DESCRIPCION, descripcion));
			params.add(new BasicNameValuePair(Constantes.TAG_LATITUD, latitud));
			params.add(new BasicNameValuePair(Constantes.TAG_LONGITUD, longitud));
			params.add(new BasicNameValuePair(Constantes.TAG_MEDIO, Constantes.APP_MEDIO));
			// Carries the name returned by the upload, or an empty string when there was no image,
			// so the complaint refers to the stored picture.
			params.add(new BasicNameValuePair(Constantes.TAG_IMAGEN, nombreImagen));

			Log.d(TAG, "Creando Denuncia");
			JSONObject json = jParser.makeHttpRequest(Constantes.URL_SERVICIO_CREAR_DENUNCIA, "POST", params);
			// Only a success value of exactly 1 counts as sent.
			enviada = json.getInt(Constantes.TAG_SUCCESS) == 1;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	private String leerImagenBase64(String ruta) throws IOException {
		File archivo = new File(ruta);
		// Reads the whole file into one array sized by its length. The loop is needed because a
		// single read may return fewer bytes than requested. NO_WRAP keeps the Base64 text on a
		// single line for the form field.
		byte[] datos = new byte[(int) archivo.length()];
		FileInputStream fis = new FileInputStream(archivo);
		int leidos = 0;
		while (leidos < datos.length)
			leidos += fis.read(datos, leidos, datos.length - leidos);
		fis.close();
		return Base64.encodeToString(datos, Base64.NO_WRAP);
	}
}
