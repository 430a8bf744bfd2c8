/*
 * Lists crime reports in a ListView, loaded page by page and narrowed by a seek-bar filter the
 * same way as the map screen. SrvObtenerDenuncias gets the list view, the shared denunciasList,
 * and the current pagina and filtro on each request. A row tap or long press opens a context menu
 * with two actions. "Compartir" builds share text from the row's title, a stored preference and a
 * report link. "Ver Imagen" opens VisorImagenActivity. Both actions read the hidden key that
 * ReporteAdapter writes into each row.
 */
package app.gt.guatesegura.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.dto.DtoDenuncia;
import app.gt.guatesegura.srv.SrvObtenerDenuncias;
import app.gt.guatesegura.util.ConexionUtil;
import app.gt.guatesegura.util.Preferencias;

import java.util.ArrayList;

public class ReporteActivity extends Activity
{
	protected static final String TAG = "ReporteActivity";
	private ListView listDenuncias;
	private ConexionUtil cnx;
	/**
	 * The same list object goes to every request and is emptied when the filter changes, so it
	 * keeps the reports for the current filter.
	 */
	ArrayList<DtoDenuncia> denunciasList;
	int pagina;
	int filtro;
	protected String keySelected;
	SeekBar seekBarFiltro;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_reporte);
		cnx = new ConexionUtil(getApplicationContext());
		
		// Without a connection only the toast is shown and no list, footer or listeners are set
		// up.
		if (!cnx.existeConexion()) 
		{
			Toast.makeText(getApplicationContext(), "No tienes conexi\u00f3n a Internet", Toast.LENGTH_LONG).show();			
		}
		else
		{
			denunciasList = new ArrayList<DtoDenuncia>();			
			pagina = 1;
			filtro = 1;
			
			listDenuncias = (ListView) findViewById(R.id.ListDenuncias);
			
			SrvObtenerDenuncias srvDenuncia = new SrvObtenerDenuncias(ReporteActivity.this, listDenuncias, denunciasList, pagina, filtro);			
			srvDenuncia.execute();
			
			// Registering the list makes long presses open the menu built in onCreateContextMenu.
			registerForContextMenu(listDenuncias);	
			
			listDenuncias.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					// A short tap opens the same context menu as a long press, so both gestures
					// lead to onContextItemSelected.
					v.showContextMenu();					
				}});
			
			// The button is built in code and added as a list footer, so it appears after the last
			// loaded report. The label under it is added as a non-selectable footer.
			ImageButton btnLoadMore = new ImageButton(this);			
			btnLoadMore.setImageResource(R.drawable.ic_action_import_export);			
			btnLoadMore.setBackgroundResource(R.drawable.selector_skyblue_bg);
			
			listDenuncias.addFooterView(btnLoadMore);
			TextView lblLoadMore = new TextView(this);
			lblLoadMore.setText("Ver m\u00e1s");
			lblLoadMore.setGravity(Gravity.CENTER);
			listDenuncias.addFooterView(lblLoadMore, null, false);
			
			btnLoadMore.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (cnx.existeConexion()) {					
						listDenuncias = (ListView) findViewById(R.id.ListDenuncias);							
						// Next page with the current filter. denunciasList is not cleared here.
						pagina++;
						SrvObtenerDenuncias srvDenuncia = new SrvObtenerDenuncias(ReporteActivity.this,listDenuncias, denunciasList, pagina, filtro);
						srvDenuncia.execute();							
					}else {
						Toast.makeText(getApplicationContext(), "No tienes conexi\u00f3n a Internet", Toast.LENGTH_LONG).show();
					}
			    }
			});	
			
			seekBarFiltro = (SeekBar) findViewById(R.id.seekBarFiltro);
			
			seekBarFiltro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{
				// Holds the last value reported while dragging. A release with no progress
				// callback leaves it at 0.
				int progressChanged = 0;

				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
				{
					progressChanged = progress;
				}

				public void onStartTrackingTouch(SeekBar seekBar)
				{

				}

				public void onStopTrackingTouch(SeekBar seekBar)
				{
					if(filtro != progressChanged)
					{
						if (cnx.existeConexion()) 
						{
							listDenuncias = (ListView) findViewById(R.id.ListDenuncias);
							pagina = 1;
							filtro = progressChanged;
							// The list is emptied so the new filter's page 1 is not mixed with
							// reports from the previous filter.
							denunciasList.clear();
							SrvObtenerDenuncias srvDenuncia = new SrvObtenerDenuncias(ReporteActivity.this,listDenuncias, denunciasList, pagina, filtro);							
							srvDenuncia.execute();							
						}
						else 
						{							
							Toast.makeText(getApplicationContext(), "No tienes conexión a Internet", Toast.LENGTH_LONG).show();
						}
					}
				}
			});	
		}
	}	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		  super.onCreateContextMenu(menu, v, menuInfo);   
		  menu.setHeaderTitle("Opciones");  
		  menu.setHeaderIcon(R.drawable.ic_context_menu);
		  // Both items share the same group, id and order, so onContextItemSelected can only tell
		  // them apart by title.
		  menu.add(0, v.getId(), 0, "Compartir");
		  menu.add(0, v.getId(), 0, "Ver Imagen");
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{		
	    // targetView is the row the menu was opened on. The menu info comes from the ListView
	    // registered in onCreate.
	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	    
	    // txtKey holds either "0" or the report id, as written by ReporteAdapter.
	    TextView txtKey = (TextView) info.targetView.findViewById(R.id.txtKey);
	    String txtKey2 = (String) txtKey.getText();
	    
	    TextView txtTitulo = (TextView) info.targetView.findViewById(R.id.txtTituloReporte);
	    String txtTitulo2 = (String) txtTitulo.getText();
	    	    
	    if (item.getTitle() == "Compartir") 
	    {	    	
    		Preferencias prf = new Preferencias(this);
    			    		
    		String txt = "";
    		
    		txt = txt.concat(txtTitulo2).concat("-");
    		// Share text is the title, "-", the stored preference, a space, then the report page
    		// link with the key as parameter r. For example, title "Robo", preference "Mira" and
    		// key "57" give "Robo-Mira <link>?r=57". A row without an image puts "0" into the
    		// link.
    		txt = txt.concat(prf.ObtenerPreferencia()).concat(" ").concat("http://app-host.example/AplicacionWeb/Reporte.php").concat("?r=").concat(txtKey2);
    		   
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, txt);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, "");
            startActivity(Intent.createChooser(sharingIntent,"Comparte usando"));
	    } 
	    else if (item.getTitle() == "Ver Imagen") 
	    {	    	
	    	// "0" is ReporteAdapter's value for a report without an image, so the viewer is not
	    	// opened.
	    	if(txtKey2.equals("0"))
			{
				Toast.makeText(getApplicationContext(), "No existe imagen", Toast.LENGTH_LONG).show();
			}  
			else 
			{	
				if (!cnx.existeConexion()) 
				{
					Toast.makeText(getApplicationContext(), "No tienes conexi\u00f3n a Internet", Toast.LENGTH_LONG).show();				
					// Returning true marks the item as handled even though nothing was opened.
					return true;
				}		
				
				Intent i = new Intent(getApplicationContext(), VisorImagenActivity.class);
				// The key travels under the extra name "key", which VisorImagenActivity reads.
				i.putExtra("key", txtKey2);
				startActivity(i);	
			}
	    }
	    else 
	    {	 	        
	        // Any other item is left unhandled so default menu processing can continue.
	        return false;
	    }
	    return true;
	}
}
