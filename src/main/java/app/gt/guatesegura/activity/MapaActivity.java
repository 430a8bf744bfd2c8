/*
 * Shows crime reports on a map, loaded page by page and narrowed by a filter chosen on a seek bar.
 * When a connection exists, onCreate builds a MapsUtil, loads the map into this activity and hands
 * that MapsUtil to SrvObtenerDenuncias for page 1 with filter 1. The "more" button and the seek
 * bar both share the pagina and filtro fields. The button asks for the next page with the same
 * filter. Releasing the seek bar on a new value restarts at page 1 with a cleared map. onDestroy
 * stops location updates through the same MapsUtil.
 */
package app.gt.guatesegura.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.srv.SrvObtenerDenuncias;
import app.gt.guatesegura.util.ConexionUtil;
import app.gt.guatesegura.util.MapsUtil;

public class MapaActivity extends Activity
{
    private ConexionUtil cnx;
    int pagina;
    int filtro;
    SeekBar seekBarFiltro;
    protected MapsUtil mapa;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa);
        cnx = new ConexionUtil(getApplicationContext());

        // Without a connection only the toast is shown: no map, listeners or MapsUtil are created,
        // so mapa stays null, which onDestroy checks for.
        if (!cnx.existeConexion())
        {
            Toast.makeText(getApplicationContext(), "No tienes conexi\u00f3n a Internet",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            pagina = 1;
            filtro = 1;

             mapa = new MapsUtil();
            mapa.setTituloPin("Mi posicion");
            mapa.cargaGoogleMapReporte(MapaActivity.this);

            SrvObtenerDenuncias srvDenuncia = new SrvObtenerDenuncias(MapaActivity.this, pagina, filtro, mapa);
            srvDenuncia.execute();

            ImageButton btnLoadMore = (ImageButton) findViewById(R.id.btnVerMasMapa);
            btnLoadMore.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (cnx.existeConexion()) {
                        // Incremented before the request so each tap asks for the following page,
                        // e.g. after the first load pagina goes from 1 to 2. The map is not
                        // cleared here, so earlier pins stay.
                        pagina++;
                        SrvObtenerDenuncias srvDenuncia = new SrvObtenerDenuncias(MapaActivity.this, pagina, filtro, mapa);
                        srvDenuncia.execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "No tienes conexi\u00f3n a Internet",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
            seekBarFiltro = (SeekBar) findViewById(R.id.seekBarFiltroMapa);
            seekBarFiltro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                // Holds the last value reported while dragging. It starts at 0, so a release with
                // no progress callback compares 0 against filtro, which starts at 1.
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
                    // A reload happens only when the release lands on a different value. With
                    // filtro 1, releasing at 3 loads page 1 with filter 3, while releasing at 1
                    // does nothing.
                    if (filtro != progressChanged)
                    {
                        if (cnx.existeConexion())
                        {
                            pagina = 1;
                            filtro = progressChanged;
                            // Clearing before the request keeps pins from the old filter out of
                            // the new results. Page also goes back to 1 so paging restarts for the
                            // new filter.
                            mapa.map.clear();
                            SrvObtenerDenuncias srvDenuncia = new SrvObtenerDenuncias(MapaActivity.this, pagina, filtro, mapa);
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
    protected void onDestroy()
    {
        super.onDestroy();
        // mapa is null when onCreate found no connection.
        if (mapa != null)
            mapa.DetenerUbicacion();
    }
}
