/*
 * Offers every ItemColorCode value as a selectable swatch, in the enum's declaration order. Each
 * row's background is the value's color code. Only the COL_NO entry also shows a text label, which
 * is read from resources when the adapter is created.
 */
package com.welmevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmevia.R;
import com.welmevia.data.model.item.ItemColorCode;

public class ItemColorsAdapter extends BaseAdapter
{
	private static class ColorHolder
	{
		public TextView Color;
	}

	/**
	 * Static, so all instances share it and it holds the label from the most recently constructed
	 * adapter.
	 */
	private static String sTextNoColor = "";

	private LayoutInflater mInflater;

	public ItemColorsAdapter(Context context)
	{
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		sTextNoColor = context.getString(R.string.label_no_color);
	}

	public ItemColorCode getColor(int position)
	{
		return (ItemColorCode) getItem(position);
	}

	@Override
	public int getCount()
	{
        return ItemColorCode.values().length;
	}

	@Override
	public Object getItem(int position)
	{
        return ItemColorCode.values()[position];
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is the color code's own id, not its position.
		return getColor(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ColorHolder holder;

		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.list_item_color, parent, false);

			holder = new ColorHolder();

			holder.Color = convertView.findViewById(R.id.li_c_color);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ColorHolder) convertView.getTag();
		}

		ItemColorCode itemColorCode = getColor(position);

		int color = itemColorCode.getCode();
		
		// The text is cleared to null for other colors because a recycled row could still carry
		// the no-color label.
		holder.Color.setText(itemColorCode == ItemColorCode.COL_NO ? sTextNoColor : null);
		holder.Color.setBackgroundColor(color);

		return convertView;
	}
}
