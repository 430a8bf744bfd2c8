/*
 * Shows each ItemSpinner as an image, a text and the string from getSpinnerHideKey. This happens
 * both in the closed spinner and in its drop-down list, since getDropDownView delegates to
 * getView. Rows are inflated from one layout id and reused through an ItemSpinnerHolder kept in
 * each row's tag. The context must be an Activity for the inflater cast to succeed.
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

public class SpinnerAdapter extends ArrayAdapter<ItemSpinner>
{
	Context context;
	int layoutResourceId;
	ItemSpinner data[] = null;

	public SpinnerAdapter(Context context, int layoutResourceId, ItemSpinner[] data)
	{
		super(context, layoutResourceId, data);

		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		// The closed spinner and the open drop-down share one layout and holder type, so a
		// recycled view from either path carries an ItemSpinnerHolder tag.
		return getView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		ItemSpinnerHolder holder = null;

		// Only a freshly inflated row needs its child views looked up; a reused row gets its
		// holder back from the tag.
		if (row == null)
		{
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ItemSpinnerHolder();
			holder.spinnerImage = (ImageView) row.findViewById(R.id.spinnerImage);
			holder.spinnerTexto = (TextView) row.findViewById(R.id.spinnerTexto);
			holder.spinnerHideKey = (TextView) row.findViewById(R.id.spinnerHideKey);

			row.setTag(holder);
		}
		else
		{
			holder = (ItemSpinnerHolder) row.getTag();
		}

		// All three views are rebound on every call, so a reused row never shows the previous
		// item's image, text or key.
		ItemSpinner item = data[position];
		holder.spinnerImage.setImageResource(item.getSpinnerImage());
		holder.spinnerTexto.setText(item.getSpinnerTexto());
		holder.spinnerHideKey.setText(item.getSpinnerHideKey());

		return row;
	}

	static class ItemSpinnerHolder
	{
		ImageView spinnerImage;
		TextView spinnerTexto;
		TextView spinnerHideKey;
	}
}
