/*
 * Holds one crime report read from a JSON object, plus a thumbnail bitmap fetched while parsing
 * and a drawable resource id chosen from the crime type code. obtenerTags fills the fields from
 * the JSON keys, and the getters and setters then expose them for list and map display.
 * SrvObtenerDenuncias calls obtenerTags inside doInBackground, so the image download runs on the
 * background thread.
 */
package app.gt.guatesegura.dto;

import android.graphics.Bitmap;

import app.gt.guatesegura.R;
import app.gt.guatesegura.util.ImageUtil;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class DtoDenuncia {
	
	
	String id_denuncia;
	String fecha;
	String descripcion;
	String tipo_delito;
	String medio;
	String nombre_delito;
	/**
	 * Drawable resource id picked in obtenerTags from tipo_delito; it keeps its default of 0 when
	 * the code is outside "1" to "14".
	 */
	int tipoDelitoImagen;
	/**
	 * Stays null unless the JSON carries an image name other than the text "null".
	 */
	Bitmap imagenCargada;
	double latitud;
	double longitud;
	/**
	 * Starts empty so getNombre_imagen returns "" rather than null when a report has no image.
	 */
	String nombre_imagen = "";
	
	ImageUtil imgUtil= new ImageUtil();
	
	/**
	 * Each key is read with getString, which throws JSONException if the key is absent; because
	 * fields are assigned in order, a failure leaves the earlier fields already set. Coordinates
	 * arrive as strings and are parsed, so "14.6" becomes 14.6, while a non-numeric value throws
	 * NumberFormatException, which is not one of the declared exceptions.
	 */
	public void obtenerTags(JSONObject tags) throws JSONException, ClientProtocolException, URISyntaxException, IOException
	{
		
		this.id_denuncia=tags.getString("denuncia");		
		this.fecha=tags.getString("fecha");
		this.descripcion=tags.getString("descripcion");
		this.tipo_delito=tags.getString("tipo_delito");
		this.medio=tags.getString("medio");
		this.nombre_delito=tags.getString("nombre_delito");
		this.latitud=Double.parseDouble(tags.getString("latitud"));
		this.longitud=Double.parseDouble(tags.getString("longitud"));

		// A JSON null comes back from getString as the four-letter text "null", so that text is
		// treated as "no image".
		if(tags.getString("image_guatesegura")!=null && !tags.getString("image_guatesegura").equals("null"))
		{ 
		   this.nombre_imagen=tags.getString("image_guatesegura");
		   // The thumbnail address is the image name appended to a fixed base path, and the
		   // download blocks the current thread until it finishes.
		   String url= "http://www.reportes-ciudad.example/imagenes/thumb/".concat(tags.getString("image_guatesegura"));
		   this.imagenCargada=imgUtil.getBitmapFromURL(url);
		}
		
		// Maps type codes "1" to "14" to icons; for example "4" selects ic_secuestro. Any other
		// code leaves tipoDelitoImagen unchanged.
		if (tipo_delito.equals("1")) {
			this.tipoDelitoImagen=R.drawable.ic_robo;	
		} else if (tipo_delito.equals("2")) {
			this.tipoDelitoImagen=R.drawable.ic_asesinato;
		} else if (tipo_delito.equals("3")) {
			this.tipoDelitoImagen=R.drawable.ic_ataque;
		} else if (tipo_delito.equals("4")) {
			this.tipoDelitoImagen=R.drawable.ic_secuestro;
		} else if (tipo_delito.equals("5")) {
			this.tipoDelitoImagen=R.drawable.ic_extorsion;
		} else if (tipo_delito.equals("6")) {
			this.tipoDelitoImagen=R.drawable.ic_violacion;
		} else if (tipo_delito.equals("7")) {
			this.tipoDelitoImagen=R.drawable.ic_ventas;
		} else if (tipo_delito.equals("8")) {
			this.tipoDelitoImagen=R.drawable.ic_ebriedad;
		} else if (tipo_delito.equals("9")) {
			this.tipoDelitoImagen=R.drawable.ic_soborno;
		} else if (tipo_delito.equals("10")) {
			this.tipoDelitoImagen=R.drawable.ic_incendio;
		} else if (tipo_delito.equals("11")) {
			this.tipoDelitoImagen=R.drawable.ic_fraude;
		} else if (tipo_delito.equals("12")) {
			this.tipoDelitoImagen=R.drawable.ic_vandalismo;
		}else if (tipo_delito.equals("13")) {
			this.tipoDelitoImagen=R.drawable.ic_accidente_vehiculo;
		}else if (tipo_delito.equals("14")) {
			this.tipoDelitoImagen=R.drawable.ic_precaucion;
		}		
		
	}
	
	

	public String getId_denuncia() {
		return id_denuncia;
	}

	public void setId_denuncia(String id_denuncia) {
		this.id_denuncia = id_denuncia;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}


	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public String getTipo_delito() {
		return tipo_delito;
	}

	public void setTipo_delito(String tipo_delito) {
		this.tipo_delito = tipo_delito;
	}
	
	public String getMedio() {
		return medio;
	}

	public void setMedio(String medio) {
		this.medio = medio;
	}

	public String getNombre_delito() {
		return nombre_delito;
	}

	public void setNombre_delito(String nombre_delito) {
		this.nombre_delito = nombre_delito;
	}
	
	public int getTipoDelitoImagen() {
		return tipoDelitoImagen;
	}

	public void setTipoDelitoImagen(int tipoDelitoImagen) {
		this.tipoDelitoImagen = tipoDelitoImagen;
	}

	public Bitmap getImagenCargada() {
		return imagenCargada;
	}

	public void setImagenCargada(Bitmap imagenCargada) {
		this.imagenCargada = imagenCargada;
	}

	public double getLatitud() {
		return latitud;
	}

	public double getLongitud() {
		return longitud;
	}

	public void setLatitud(double latitud) {
		this.latitud = latitud;
	}

	public void setLongitud(double longitud) {
		this.longitud = longitud;
	}



	public String getNombre_imagen() {
		return nombre_imagen;
	}



	public void setNombre_imagen(String nombre_imagen) {
		this.nombre_imagen = nombre_imagen;
	}
	

	
	
}
