/*
 * Holds one directory entry read from a JSON object. obtenerTags copies five string fields by
 * their Constantes keys, then maps the entity type code to a drawable id used as the entry's icon,
 * which the getters expose. Call obtenerTags before the getters, which otherwise return null or 0.
 */
package app.gt.guatesegura.dto;

import app.gt.guatesegura.R;
import app.gt.guatesegura.util.Constantes;

import java.io.IOException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class DtoDirectorio {

	String nombre;
	String direccion;
	String informacion;
	String telefono;
	String tipo_entidad;
	int iconDirectorio;

	public void obtenerTags(JSONObject tags) throws JSONException, URISyntaxException, IOException
	{
		this.nombre=tags.getString(Constantes.TAG_NOMBRE);
		this.direccion=tags.getString(Constantes.TAG_DIRECCION);
		this.informacion=tags.getString(Constantes.TAG_INFORMACION);
		this.telefono=tags.getString(Constantes.TAG_TELEFONO);
		this.tipo_entidad=tags.getString(Constantes.TAG_TIPO_ENTIDAD);

		// Codes "1" to "4" each pick one icon. Any other code leaves iconDirectorio unchanged,
		// which is 0 on a fresh object. A missing key throws JSONException from getString before
		// this point.
		if (tipo_entidad.equals("1")) {
			this.iconDirectorio=R.drawable.ic_pnc;
		} else if (tipo_entidad.equals("2")) {
			this.iconDirectorio=R.drawable.ic_bombero_voluntario;
		} else if (tipo_entidad.equals("3")) {
			this.iconDirectorio=R.drawable.ic_bombero_municipal;
		} else if (tipo_entidad.equals("4")) {
			this.iconDirectorio=R.drawable.ic_conred;
		}
	}

	public String getNombre() {
		return nombre;
	}

	public String getDireccion() {
		return direccion;
	}

	public String getInformacion() {
		return informacion;
	}

	public String getTelefono() {
		return telefono;
	}

	public int getIconDirectorio() {
		return iconDirectorio;
	}
}
