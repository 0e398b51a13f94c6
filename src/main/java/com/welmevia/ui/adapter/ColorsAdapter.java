/*
 * Shows color swatches from an array of color strings, painting each row's background with its
 * parsed color and recycling rows by keeping the swatch TextView as the view tag.
 */
package com.welmevia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welmevia.R;

public class ColorsAdapter extends ArrayAdapter<String> {
    public ColorsAdapter(Context context, String[] colors) {
        // The resource and text-view ids are 0 because getView below builds its own rows.
        super(context, 0, 0, colors);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView color;

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_item_color, null);

            color = (TextView) convertView.findViewById(R.id.li_c_color);

            convertView.setTag(color);
        } else {
            color = (TextView) convertView.getTag();
        }

        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on a string it cannot parse.
        color.setBackgroundColor(Color.parseColor(getItem(position)));

        return convertView;
    }

}
