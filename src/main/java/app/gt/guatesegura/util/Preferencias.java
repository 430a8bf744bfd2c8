package app.gt.guatesegura.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores one string in the default SharedPreferences under PREF_TEXTO_COMPARTIR.
 * GuardarPreferencia trims it, throws on null, and commit() writes synchronously.
 */
public class Preferencias 
{
    
	//Actividad para acceder a las preferencias
    private Activity activity;
    
    //Nombre de la preferencia
    private static final String PREF_TEXTO_COMPARTIR = "app.gt.guatesegura";

    public Preferencias(Activity pactivity)
    {
        activity = pactivity;
    }

    /**
     * Agrega la preferencia.
     * @param texto texto de preferencia.
     */
    public void GuardarPreferencia(String texto)
    {
    	//Obtencion de SharedPreferences 
        SharedPreferences.Editor editor = PreferenceManager.
        		getDefaultSharedPreferences(activity).edit();
        
    
        //Agregación del texto recibido sin espacios extremos
        editor.putString(PREF_TEXTO_COMPARTIR, texto.trim());
        
        //Confirmación del cambio a realizar 
        editor.commit();
    }
	
    /**
     * Obtiene la preferencia
     * @return Retorna el texto guardado, o vacío si no existe.
     */
    public String ObtenerPreferencia()
    {
    	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
    	// An empty string means nothing has been saved yet.
    	return pref.getString(PREF_TEXTO_COMPARTIR, "");
    }
   
}
