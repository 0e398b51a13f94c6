/*
 * Turns a list of Item objects into picker rows that each show a colored icon and a title, with
 * the title struck through when the item is completed. getView inflates a row only when no
 * recycled view is passed in, and caches its child views in a Holder stored as the view tag. The
 * adapter keeps a reference to the caller's list rather than a copy, so changes the caller makes
 * to that list show up here.
 */
package com.welmevia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmevia.R;
import com.welmevia.data.model.item.Item;
import com.welmevia.widget.ProjectIconView;

import java.util.List;

public class ProjectsPickerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Item> mData;

    public ProjectsPickerAdapter(Context context, List<Item> data){
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from getNonNullId, so the "none" entry that isItemNone recognizes reports
        // id 0.
        return mData.get(position).getNonNullId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_project_picker, parent, false);
            holder = new Holder();
            holder.Icon = convertView.findViewById(R.id.li_pp_icon);
            holder.Title = convertView.findViewById(R.id.li_pp_title);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Item item = (Item) getItem(position);
        // Color.parseColor throws IllegalArgumentException if getColorValue returns a string it
        // cannot parse.
        holder.Icon.setColor(Color.parseColor(item.getColorValue()));
        // INVISIBLE rather than GONE keeps the icon's space, so the title of the "none" entry
        // lines up with the others.
        holder.Icon.setVisibility(isItemNone(item) ? View.INVISIBLE : View.VISIBLE);
        setItemTitle(item, holder);
        return convertView;
    }

    private boolean isItemNone(Item item) {
        // Id 0 marks the "none" entry
        return item.getNonNullId() == 0;
    }

    private void setItemTitle(Item item, Holder holder) {
        holder.Title.setText(item.getTitle());
        // The current flags are edited rather than replaced so that other paint flags survive; the
        // else branch clears strike-through that a recycled row may still carry from a completed
        // item.
        int paintFlags = holder.Title.getPaintFlags();

        if (item.getIsCompleted()) {
            paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
        } else {
            paintFlags &= ~Paint.STRIKE_THRU_TEXT_FLAG;
        }

        holder.Title.setPaintFlags(paintFlags);
    }

    private static class Holder {
        public ProjectIconView Icon;
        public TextView Title;
    }
}
