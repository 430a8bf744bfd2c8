/*
 * Shows a directory of emergency contacts filtered by agency, and dials a contact's phone number
 * when its row is tapped. With a connection at startup, it loads the full list (filter 0) through
 * SrvObtenerDirectorio and reloads it with the chosen key whenever the spinner selection changes.
 * A row listing several comma-separated numbers opens a chooser dialog; a row with one number goes
 * straight to the dialer.
 */
package app.gt.guatesegura.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.adapter.ItemSpinner;
import app.gt.guatesegura.adapter.SpinnerAdapter;
import app.gt.guatesegura.srv.SrvObtenerDirectorio;
import app.gt.guatesegura.util.ConexionUtil;

public class DirectorioActivity extends Activity {
	
	protected static final String TAG = "ReporteActivity";
	/**
	 * Each hidden key is a numeric filter code, with "0" meaning all agencies; onItemSelected
	 * parses it as an int.
	 */
	public ItemSpinner[] item_spinner;
	private ListView listDirectorio;
	private ConexionUtil cnx;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_directorio);
		
		item_spinner = new ItemSpinner[]{
				new ItemSpinner(R.drawable.ic_action_expand, "Todos", "0"),
				new ItemSpinner(R.drawable.ic_pnc, "PNC", "1"),
                new ItemSpinner(R.drawable.ic_bombero_voluntario, "Bomberos Voluntarios", "2"),
                new ItemSpinner(R.drawable.ic_bombero_municipal, "Bomberos Municipales", "3"),
                new ItemSpinner(R.drawable.ic_conred, "CONRED", "4")
        };
		
		// Connectivity is checked once here; with no connection, the list, spinner and click
		// listeners are never set up.
		this.cnx = new ConexionUtil(getApplicationContext());

        if (!cnx.existeConexion()) {
            Toast.makeText(getApplicationContext(), "No tienes conexión a Internet", Toast.LENGTH_LONG).show();
        } else {
        	listDirectorio = (ListView) findViewById(R.id.ListDirectorio);
    		
    		//Crear la llamada al servicio
    		final SrvObtenerDirectorio srvDirectorio = new SrvObtenerDirectorio(this, listDirectorio, 0);
    		srvDirectorio.execute();

    		SpinnerAdapter adapter = new SpinnerAdapter(this, R.layout.tipo_delito_row, item_spinner);
    		Spinner customSpinner = (Spinner) findViewById(R.id.spEntidad);
    		customSpinner.setAdapter(adapter);
    		customSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {
    				if (!cnx.existeConexion()) {
    		            Toast.makeText(getApplicationContext(), "No tienes conexión a Internet", Toast.LENGTH_LONG).show();
    		        } else {
    		        	// For example, selecting position 2 parses "2" and reloads the list with
    		        	// filter 2.
    		        	int tfiltro = Integer.parseInt(item_spinner[pos].getSpinnerHideKey());
    		        	final SrvObtenerDirectorio srvDirectorio = new SrvObtenerDirectorio(DirectorioActivity.this, listDirectorio, tfiltro);
    		    		srvDirectorio.execute();
    		        }
    			}
    			public void onNothingSelected(AdapterView<?> parentView) {
    			}
    		});
    		
    		listDirectorio.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
    			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Depends on the row layout filled by SrvObtenerDirectorio, which must contain
                    // txtDirectorioTelefono.
                    TextView tempTxtTelefono = (TextView)view.findViewById(R.id.txtDirectorioTelefono);
    				String strPhone = (String) tempTxtTelefono.getText();
    				// For example, "1234,5678" gives two entries and opens the chooser, while
    				// "1234" gives one and dials directly. Text around the commas is not trimmed.
    				String[] telefonos = strPhone.split(",");
    				if(telefonos.length > 1) {
    					AlertDialog.Builder alertDialog = new AlertDialog.Builder(DirectorioActivity.this);
    					// Inflated with no parent, since the AlertDialog hosts the view.
    					View convertView = getLayoutInflater().inflate(R.layout.telefono_dialog_row, null);
    					alertDialog.setView(convertView);
    					alertDialog.setTitle("Teléfonos");
    					
    					final ListView lv = (ListView)convertView.findViewById(R.id.lvTelefonos);
    					 
    					// Lista de teléfonos a elegir para marcar
    					ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DirectorioActivity.this, android.R.layout.simple_list_item_1, telefonos);
    					
    					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    						@SuppressWarnings({ "rawtypes", "unchecked" })
    						public void onItemClick(AdapterView parent, View view, int position, long id) {
    							String telefono = (String) lv.getItemAtPosition(position);
    							// ACTION_DIAL opens the dialer with the number filled in; the user
    							// still has to place the call.
    							Intent intent = new Intent(Intent.ACTION_DIAL);
    				 			intent.setData(Uri.parse("tel:" + telefono));
    				 			startActivity(intent);
    						}
    					});
    					 
    					lv.setAdapter(arrayAdapter);
    					alertDialog.show();
    					
    				} else {
    					Intent intent = new Intent(Intent.ACTION_DIAL);
    		 			intent.setData(Uri.parse("tel:" + telefonos[0]));
    		 			startActivity(intent);
    				}
    			}
    		});
        }
	}

}
