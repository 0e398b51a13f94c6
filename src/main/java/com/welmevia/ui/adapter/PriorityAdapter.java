/*
 * Lists every ItemPriority value in declaration order, each row showing the priority's icon and
 * text resources. Rows are recycled through a Holder kept as the view tag, and each bind sets both
 * views.
 */
package com.welmevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmevia.R;
import com.welmevia.data.model.item.ItemPriority;

public class PriorityAdapter extends BaseAdapter
{
	private static class Holder
	{
		public ImageView	Icon;
		public TextView		Text;
	}

	private LayoutInflater mInflater;
	
	public PriorityAdapter(Context context)
	{
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return ItemPriority.values().length;
	}

	@Override
	public Object getItem(int position)
	{
		return ItemPriority.values()[position];
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so the id cannot tell rows apart; use the position or getItem
		// instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holder;
		
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.list_item_priority, parent, false);

			holder = new Holder();
			holder.Icon = convertView.findViewById(R.id.project_list_item_icon);
			holder.Text = convertView.findViewById(R.id.li_p_text);

			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}

		ItemPriority priority = (ItemPriority) getItem(position);

		// Both values are resource ids, so the image and text are resolved from the app's
		// resources on each bind.
		holder.Icon.setImageResource(priority.getIconResId());
		holder.Text.setText(priority.getTextResId());

		return convertView;
	}

}
