/*
 * Renders each ItemMenu of a fixed array as one list row. getView inflates the row layout only
 * when the list offers no recycled view, and keeps the three child views in an ItemMenuHolder
 * stored as the row's tag. It then binds the item's background, icon and title on every call. The
 * context must be an Activity, because the layout inflater is obtained through a cast.
 */
package app.gt.guatesegura.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gt.guatesegura.R;

public class MenuAdapter extends ArrayAdapter<ItemMenu>
{
	Context context;
	int layoutResourceId;
	/**
	 * The same array is handed to the superclass, and getView reads items from it directly by
	 * position.
	 */
	ItemMenu data[] = null;

	public MenuAdapter(Context context, int layoutResourceId, ItemMenu[] data)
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
		ItemMenuHolder holder = null;

		// A recycled row already carries its holder in its tag, so findViewById runs once for each
		// inflated row rather than once for each bind.
		if (row == null)
		{
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ItemMenuHolder();
			holder.lItem = (LinearLayout) row.findViewById(R.id.lItem);
			holder.imgIcono = (ImageView) row.findViewById(R.id.icon);
			holder.txtTitulo = (TextView) row.findViewById(R.id.label);

			row.setTag(holder);
		}
		else
		{
			holder = (ItemMenuHolder) row.getTag();
		}

		// Binding runs for new and recycled rows alike, so values left over from a reused row are
		// always overwritten.
		ItemMenu item = data[position];
		holder.lItem.setBackgroundResource(item.bgRecurso);
		holder.imgIcono.setImageResource(item.icono);
		holder.txtTitulo.setText(item.titulo);

		return row;
	}

	/**
	 * Per-row cache of child views, attached to the row through setTag.
	 */
	static class ItemMenuHolder
	{
		LinearLayout lItem;
		ImageView imgIcono;
		TextView txtTitulo;
	}
}
