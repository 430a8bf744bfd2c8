/*
 * Binds DtoDenuncia reports to list rows: a crime-type icon, the uploaded image or a blank
 * placeholder, title, date, description, medium, and a hidden key. It uses the view-holder
 * pattern, caching child views in the row's tag when the row is first inflated. The key is "0" for
 * reports with no image name and the report id otherwise. ReporteActivity's context menu reads it
 * from txtKey to decide between sharing and opening the image viewer.
 */
package app.gt.guatesegura.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.gt.guatesegura.R;
import app.gt.guatesegura.dto.DtoDenuncia;

import java.util.ArrayList;

public class ReporteAdapter extends ArrayAdapter<DtoDenuncia>
{
	Context context;
	int layoutResourceId;
	ArrayList<DtoDenuncia> data = null;

	public ReporteAdapter(Context context, int layoutResourceId, ArrayList<DtoDenuncia> data)
	{
		super(context, layoutResourceId, data);
		
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		ItemReporteHolder holder = null;
		
		if (row == null)
		{
			// The context is cast to Activity to get its inflater, so any other Context fails here
			// with ClassCastException.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new ItemReporteHolder();
			holder.imgIcono = (ImageView)row.findViewById(R.id.iconReporte);
			holder.txtTituloReporte = (TextView)row.findViewById(R.id.txtTituloReporte);
			holder.txtFechaReporte = (TextView)row.findViewById(R.id.txtFechaReporte);			
			holder.txtDescripcionReporte = (TextView)row.findViewById(R.id.txtDescripcionReporte);
			holder.imgCargada = (ImageView)row.findViewById(R.id.imgCargadaReporte);
			holder.txtMedioReporte = (TextView)row.findViewById(R.id.txtMedioReporte);	
			holder.txtKey = (TextView)row.findViewById(R.id.txtKey);
			
			row.setTag(holder);
		}
		else 
		{
			// A recycled row reuses the holder saved in its tag instead of repeating the lookups.
			holder = (ItemReporteHolder)row.getTag();
		}
		
		DtoDenuncia item = data.get(position);
		holder.imgIcono.setImageResource(item.getTipoDelitoImagen());
		
		// Without an uploaded bitmap, a 1x1 bitmap filled with color value 0 replaces the image. A
		// recycled row therefore does not keep showing the previous report's picture.
		if(item.getImagenCargada() != null)
        {
            holder.imgCargada.setImageBitmap(item.getImagenCargada());
        }
        else 
        {
			Bitmap tmpBmp = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
			tmpBmp.eraseColor(0);
	    	holder.imgCargada.setImageBitmap(tmpBmp);
		}
		
		// Title, date, description and medium are set on every bind, so recycled rows are fully
		// overwritten.
		holder.txtTituloReporte.setText(item.getNombre_delito());		
		holder.txtFechaReporte.setText(item.getFecha());		
		holder.txtDescripcionReporte.setText(item.getDescripcion());		
		holder.txtMedioReporte.setText(item.getMedio());
		
		// "0" marks a report without an image
		if(item.getNombre_imagen().isEmpty())		
		    holder.txtKey.setText("0");
		else
			holder.txtKey.setText(item.getId_denuncia());
		
		return row;
	}

	static class ItemReporteHolder
	{
		ImageView imgIcono;
		ImageView imgCargada;
		TextView txtTituloReporte;
		TextView txtFechaReporte;
		TextView txtDescripcionReporte;
		TextView txtMedioReporte;
		TextView txtKey;
	}
}
