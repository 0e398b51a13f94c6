/*
 * Lists a contact's email addresses, each row showing the address and its type label. A Holder
 * kept on the row tag lets recycled rows rebind without new view lookups.
 */
package com.welmevia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmevia.R;
import com.welmevia.ui.team.ContactEmail;

import java.util.List;

public final class ContactEmailsAdapter extends ArrayAdapter<ContactEmail>
{
	private static final class Holder
	{
		public TextView	Email;
		public TextView	Type;
	}
	
	public ContactEmailsAdapter(Context context, List<ContactEmail> list)
	{
		// Layout resource 0 because getView is overridden and inflates its own row layout.
		super(context, 0, list);
	}
	
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent)
	{
		Holder holder;
		
		if (convertView == null)
		{
			convertView = View.inflate(getContext(), R.layout.list_item_contact_email, null);
			
			holder = new Holder();
			holder.Email = convertView.findViewById(R.id.li_ce_email);
			holder.Type = convertView.findViewById(R.id.li_ce_type);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}
		
		// getItem reads from the list given to the constructor, and the row shows that entry's
		// email and emailType fields as they are.
		ContactEmail contactEmail = getItem(position);
		
		holder.Email.setText(contactEmail.email);
		holder.Type.setText(contactEmail.emailType);
		
		return convertView;
	}
}
