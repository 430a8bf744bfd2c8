package app.gt.guatesegura.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Keeps the paths of added images. Check existeImagen before Obtener, which throws for an index
 * outside the list.
 */
public class ImageUtil
{
	protected static final String TAG = "ImageUtil";

	/*Rutas de las imágenes agregadas*/
	private ArrayList<String> urls = new ArrayList<String>();

	public void AgregarUrl(String url)
	{
		urls.add(url);
	}

	public String Obtener(int indice)
	{
		return urls.get(indice);
	}

	public boolean existeImagen()
	{
		return !urls.isEmpty();
	}

	public void borrarImagen()
	{
		urls.clear();
	}

	/**
	 * Obtiene la ruta del archivo de una imagen de la galería.
	 * @param context -Contexto de la aplicación
	 * @param contentUri -Uri de la imagen elegida
	 * @return Ruta del archivo, null si no se obtiene
	 */
	public String getRealPathFromURI(Context context, Uri contentUri)
	{
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		// Some providers return no cursor at all.
		if (cursor == null)
			return null;
		try {
			int columna = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			// The path is null when the provider lacks the DATA column or returns no rows.
			if (columna == -1 || !cursor.moveToFirst())
				return null;
			return cursor.getString(columna);
		} finally {
			// Also runs on the early returns, so the cursor is always closed.
			cursor.close();
		}
	}

	/**
	 * Descarga una imagen.
	 * @param src -Dirección de la imagen
	 * @return Bitmap -La imagen, null si no se obtuvo
	 */
	public Bitmap getBitmapFromURL(String src)
	{
		HttpURLConnection conexion = null;
		try {
			conexion = (HttpURLConnection) new URL(src).openConnection();
			conexion.setDoInput(true);
			conexion.connect();
			InputStream input = conexion.getInputStream();
			// decodeStream gives null for data it cannot decode, so a null result can also mean an
			// unreadable body.
			Bitmap imagen = BitmapFactory.decodeStream(input);
			input.close();
			return imagen;
		} catch (Exception e) {
			Log.e(TAG, "No se obtuvo la imagen " + src, e);
			return null;
		} finally {
			if (conexion != null)
				conexion.disconnect();
		}
	}
}
