/*
 * Shows the app's main menu as a five-row list and opens the matching screen when a row is tapped.
 * The rows are built as ItemMenu entries rendered by MenuAdapter, and the click listener maps each
 * row position to an activity.
 */
package app.gt.guatesegura.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.gt.guatesegura.R;
import app.gt.guatesegura.adapter.ItemMenu;
import app.gt.guatesegura.adapter.MenuAdapter;

public class MainActivity extends Activity {
	 
	private ListView listView1;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The array order must match the switch below: positions 0 to 4 open report, reports, map,
		// directory and settings. Only the last row uses selector_list_2.
		ItemMenu[] item_data = new ItemMenu[]{
				new ItemMenu(R.drawable.ic_denunciar, getResources().getString(R.string.lblOpcion1), R.drawable.selector_list_1),
				new ItemMenu(R.drawable.ic_reporte, getResources().getString(R.string.lblOpcion2), R.drawable.selector_list_1),
				new ItemMenu(R.drawable.ic_mapa, getResources().getString(R.string.lblOpcion3), R.drawable.selector_list_1),
				new ItemMenu(R.drawable.ic_telefono, getResources().getString(R.string.lblOpcion4), R.drawable.selector_list_1),
				new ItemMenu(R.drawable.ic_configuracion, getResources().getString(R.string.lblOpcion5), R.drawable.selector_list_2)
		};
		MenuAdapter adapter = new MenuAdapter(this, R.layout.menu_principal_row, item_data);
		
		listView1 = (ListView) findViewById(R.id.List);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	    	{
	    		Intent intent;

	    		// The position is used as an index into the array above; reordering the menu items
	    		// without updating these cases would open the wrong screen.
	    		switch(position) {
				case 0:
					intent = new Intent(getApplicationContext(), DenunciaActivity.class);
					startActivity(intent);
					break;
				case 1:
					intent = new Intent(getApplicationContext(), ReporteActivity.class);
					startActivity(intent);
					break;
				case 2:
					intent = new Intent(getApplicationContext(), MapaActivity.class);
					startActivity(intent);
					break;
				case 3:
					intent = new Intent(getApplicationContext(), DirectorioActivity.class);
					startActivity(intent);
					break;
				case 4:
					intent = new Intent(getApplicationContext(), ConfiguracionActivity.class);
					startActivity(intent);
					break;
				// With five rows, no other position occurs.
				default:
					break;
				}
	    	}
	    });
		listView1.setAdapter(adapter);
	}

}
