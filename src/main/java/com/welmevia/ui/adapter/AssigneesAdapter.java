/*
 * Feeds a list of Contacts to a list view, one row per contact with a name and a picture. Rows are
 * recycled through a Holder stored as the view tag, so each getView call rebinds every field. Row
 * ids come from each contact's external id. The current user's name takes the currentUserTextName
 * theme color, and the ContactNone placeholder row hides its picture.
 */
package com.welmevia.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmevia.R;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactExtentionsKt;
import com.welmevia.helper.ViewExtentionsKt;
import com.welmevia.ui.dialog.AssigneePickerDialogFragment;

import java.util.List;

public class AssigneesAdapter extends BaseAdapter
{
	/**
	 * Caches a row's child views so recycled rows skip findViewById.
	 */
	private static class Holder
	{
		public ImageView	image;
		public TextView		name;
	}

	private List<Contact>	data;
	private LayoutInflater	inflater;
	private Context context;

	public AssigneesAdapter(Context context, List<Contact> data)
	{
		this.data = data;
		// context is kept because getView resolves theme colors against it.
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		return data.size();
	}

	public Object getItem(int position)
	{
		return data.get(position);
	}
	
	public long getItemId(int position)
	{
		// Uses the contact's external id, not its position, as the row id.
		return data.get(position).getExternalId();
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holder;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_item_assignee, parent, false);

			holder = new Holder();
			holder.name = convertView.findViewById(R.id.li_a_name);
			holder.image = convertView.findViewById(R.id.li_a_image);

			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}

		Contact contact = data.get(position);

		holder.name.setText(contact.toString());
		// Both choices are theme attributes, and the next line resolves the chosen one to an
		// actual color.
		int resolveAttribute = contact.isCurrentUser() ? R.attr.currentUserTextName : android.R.attr.textColorPrimary;
		holder.name.setTextColor(ViewExtentionsKt.getColorFromAttr(context, resolveAttribute, new TypedValue(), true));

		holder.image.setVisibility(contact instanceof AssigneePickerDialogFragment.ContactNone ? View.GONE : View.VISIBLE);
		// Reset to the default icon on every bind, so a recycled row never keeps the previous
		// contact's picture when this contact has no bitmap.
		holder.image.setImageResource(R.drawable.ic_contact);
		Bitmap bitmap = ContactExtentionsKt.getPictureBitmap(contact);
		if (bitmap != null) {
			holder.image.setImageBitmap(bitmap);
		}

		return convertView;
	}
}
