/*
 * Holds the app's fixed strings in one place: HTTPS addresses for images, sharing and the
 * JsonServicios endpoints, key names for JSON fields, a no-connection message and a label text.
 * Every member is a public static final String, so callers read them directly without creating the
 * class.
 */
package app.gt.guatesegura.util;

public class Constantes {

    //Direccionamientos Servicios
    public static final String URL_FOLDER_IMAGEN = "https://www.reportes.example/imagenes_reportes/";
    /**
     * Same base as URL_FOLDER_IMAGEN plus a thumb/ subfolder; both end in a slash, so a file name
     * can be appended without adding a separator.
     */
    public static final String URL_FOLDER_IMAGEN_THUMB = "https://www.reportes.example/imagenes_reportes/thumb/";
    /**
     * Points to a web page under AplicacionWeb rather than to the JsonServicios endpoints listed
     * below.
     */
    public static final String URL_COMPARTIR_REPORTE = "https://reportes.example/AplicacionWeb/Reporte.php";
    public static final String URL_SERVICIO_CREAR_DENUNCIA = "https://www.reportes.example/JsonServicios/SrvCrearDenuncia.php";
    public static final String URL_SERVICIO_CARGA_IMG = "https://www.reportes.example/JsonServicios/SrvCargarImagen.php";
    public static final String URL_SERVICIO_TODAS_DENUNCIAS = "https://www.reportes.example/JsonServicios/SrvObtenerDenuncias.php";
    public static final String URL_SERVICIO_DIRECTORIO = "https://www.reportes.example/JsonServicios/SrvObtenerDirectorio.php";


    //Tags de respuesta Servicios
    public static final String TAG_SUCCESS = "success";

    /*Para la clase DtoDenuncia*/
    public static final String TAG_FECHA = "fecha";
    public static final String TAG_TIPO_DELITO = "tipo_delito";
    public static final String TAG_LATITUD = "latitud";
    public static final String TAG_NOMBRE_DELITO = "nombre_delito";
    public static final String TAG_LONGITUD = "longitud";
    public static final String TAG_DIRECCION = "direccion";
    public static final String TAG_DESCRIPCION = "descripcion";
    public static final String TAG_INFORMACION = "informacion";
    public static final String TAG_PAGINA = "pagina";
    public static final String TAG_MEDIO = "medio";
    public static final String TAG_IMAGEN = "image_guatesegura";
    public static final String TAG_NOMBRE = "nombre";
    /**
     * The key text is denuncia with no id prefix, so code that reads this field must use this
     * constant rather than a name built from the constant's name.
     */
    public static final String TAG_ID_DENUNCIA = "denuncia";
    public static final String TAG_TIPO_ENTIDAD = "tipo_entidad";

    /*Para el JSON General*/
    public static final String TAG_DTO_DENUNCIA = "dtoDenuncia";
    public static final String TAG_TELEFONO = "telefono";
    public static final String TAG_GENERAL_DENUNCIAS = "denuncias";
    public static final String TAG_GENERAL_DIRECTORIO = "registros";
    public static final String TAG_FILTRO = "filtro";

    //Mensajes de error / statuses
    public static final String MSJ_NO_CONEXION = "No tienes conexión a Internet";
    /**
     * This is a value to send or show, not a key name like the TAG_ constants.
     */
    public static final String APP_MEDIO = "via App Reportes.example -Android-";

}
