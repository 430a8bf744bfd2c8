/*
 * Lets the user edit one stored text value. On open, the field is filled from Preferencias; the
 * save button writes the field's current text back and confirms with a toast.
 */
package app.gt.guatesegura.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.util.Preferencias;

public class ConfiguracionActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_configuracion);
	    // Used only to prefill the field when the screen opens.
	    final Preferencias prfTemp = new Preferencias(this); 
	    
	    Button tempBtnGuardar = (Button) findViewById(R.id.btnGuardarPreferencia);	    
	    tempBtnGuardar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Saves whatever the field holds when tapped, including an empty string.
				Preferencias prf = new Preferencias(ConfiguracionActivity.this);
				EditText tempTxt = (EditText) findViewById(R.id.textConfigDescripcion);
				String texto = tempTxt.getText().toString();
				prf.GuardarPreferencia(texto);
				Toast.makeText(getApplicationContext(), "Datos Guardados", Toast.LENGTH_LONG).show();		
			}
		});
	    
	    EditText tempTxt = (EditText)findViewById(R.id.textConfigDescripcion);	    
	    tempTxt.setText(prfTemp.ObtenerPreferencia());
	    
	}
}
