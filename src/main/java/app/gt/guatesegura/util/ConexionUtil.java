package app.gt.guatesegura.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConexionUtil
{
	private Context context;

	public ConexionUtil(Context pcontext)
	{
		context = pcontext;
	}

	/**
	 * Indica si el dispositivo tiene una red conectada.
	 * @return true si existe conexión
	 */
	public boolean existeConexion()
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when no network is active, and that counts as no
		// connection.
		return info != null && info.isConnected();
	}
}
