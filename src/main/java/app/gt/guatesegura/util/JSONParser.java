package app.gt.guatesegura.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

public class JSONParser {

	protected static final String TAG = "JSONParser";

	/**
	 * Envía los parámetros al servicio y lee su respuesta JSON.
	 * @param url -Dirección del servicio
	 * @param method -"POST" o "GET"
	 * @param params -Parámetros del formulario
	 * @return JSONObject -Respuesta del servicio, vacío si no se obtuvo
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		// Form encoding of the parameters. For example, a=1 and b=2 give "a=1&b=2".
		String parametros = URLEncodedUtils.format(params, "utf-8");
		HttpURLConnection conexion = null;
		try {
			// GET sends the parameters in the query string. Only POST writes a body, so any other
			// method sends none.
			if (method.equals("GET"))
				url = url.concat("?").concat(parametros);

			conexion = (HttpURLConnection) new URL(url).openConnection();
			conexion.setRequestMethod(method);
			if (method.equals("POST")) {
				conexion.setDoOutput(true);
				conexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream os = conexion.getOutputStream();
				os.write(parametros.getBytes("utf-8"));
				os.close();
			}

			InputStream is = conexion.getInputStream();
			ByteArrayOutputStream json = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int leidos;
			while ((leidos = is.read(buffer)) != -1)
				json.write(buffer, 0, leidos);
			is.close();

			// The body is decoded only once, at the end, so UTF-8 characters split between
			// 4096-byte reads stay intact.
			return new JSONObject(json.toString("utf-8"));
		} catch (Exception e) {
			Log.e(TAG, "Error en la solicitud " + url, e);
		} finally {
			if (conexion != null)
				conexion.disconnect();
		}
		return new JSONObject();
	}
}
