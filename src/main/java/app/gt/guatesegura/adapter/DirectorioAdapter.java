/*
 * Binds DtoDirectorio entries to list rows showing an icon, station name, address, extra
 * information and phone number. It uses the view-holder pattern. A newly inflated row has its
 * child views looked up once and stored in its tag. A recycled row takes them back from the tag,
 * and only the texts and icon are reset for the new position.
 */
package app.gt.guatesegura.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.gt.guatesegura.R;
import app.gt.guatesegura.dto.DtoDirectorio;

import java.util.ArrayList;

public class DirectorioAdapter extends ArrayAdapter<DtoDirectorio>
{
	Context context;
	int layoutResourceId;
	/**
	 * The list given to the constructor, also passed to ArrayAdapter. getView indexes it by
	 * position.
	 */
	ArrayList<DtoDirectorio> data = null;

	public DirectorioAdapter(Context context, int layoutResourceId, ArrayList<DtoDirectorio> data)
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
		ItemDirectorioHolder holder = null;
		
		if (row == null)
		{
			// The context is cast to Activity to get its inflater, so building this adapter with
			// any other Context fails here with ClassCastException.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new ItemDirectorioHolder();
			holder.iconDirectorio = (ImageView) row.findViewById(R.id.iconDirectorio);
			holder.txtEstacion = (TextView)row.findViewById(R.id.txtEstacion);
			holder.txtDireccionEstacion = (TextView)row.findViewById(R.id.txtDireccionEstacion);			
			holder.txtInfoExtra = (TextView)row.findViewById(R.id.txtInfoExtra);
			holder.txtDirectorioTelefono = (TextView)row.findViewById(R.id.txtDirectorioTelefono);			
			
			// Storing the holder in the tag lets recycled rows skip the findViewById lookups.
			row.setTag(holder);
		}
		else 
		{
			holder = (ItemDirectorioHolder)row.getTag();
		}
		
		// Every field is set on every call, so a recycled row never shows values left from its
		// previous item.
		DtoDirectorio item = data.get(position);
		holder.iconDirectorio.setImageResource(item.getIconDirectorio());
		holder.txtEstacion.setText(item.getNombre());
		holder.txtDireccionEstacion.setText(item.getDireccion());
		holder.txtInfoExtra.setText(item.getInformacion());
		holder.txtDirectorioTelefono.setText(item.getTelefono());
		
		return row;
	}

	static class ItemDirectorioHolder
	{
		ImageView iconDirectorio;
		TextView txtEstacion;
		TextView txtDireccionEstacion;
		TextView txtInfoExtra;
		TextView txtDirectorioTelefono;
	}
}
