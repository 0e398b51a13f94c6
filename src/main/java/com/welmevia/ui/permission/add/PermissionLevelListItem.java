/*
 * List row for one permission level. Its icon, title and subtitle all come from
 * ItemPermissionResourcesHelper keyed by the level, and the title color sets one level apart. The
 * Context given at construction is kept for those lookups at bind time.
 */
package com.welmevia.ui.permission.add;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.ui.permission.ItemPermissionResourcesHelper;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class PermissionLevelListItem extends AbstractItem<PermissionLevelListItem, PermissionLevelListItem.ViewHolder> {

    /**
     * Kept for as long as the row lives, because every bind resolves drawables, strings and colors
     * through it.
     */
    private Context context;
    private int permissionLevel;

    public PermissionLevelListItem(@NonNull Context context, int permissionLevel) {
        this.context = context;
        this.permissionLevel = permissionLevel;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        holder.iconView.setImageDrawable(ItemPermissionResourcesHelper.getLevelIconDrawable(context, permissionLevel));
        holder.titleView.setText(ItemPermissionResourcesHelper.getTitle(context, permissionLevel));

        // Level 100 alone gets the distinct color; every other value, including unknown ones,
        // falls back to the regular color.
        if (permissionLevel == 100) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_permission_everything));
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_permission_regular));
        }

        holder.descriptionView.setText(ItemPermissionResourcesHelper.getSubtitle(context, permissionLevel));
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Setting a null bitmap also drops the drawable set by bindView, so recycled rows start
        // empty.
        holder.iconView.setImageBitmap(null);
        holder.titleView.setText(null);
        holder.descriptionView.setText(null);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_permission_level;
    }

    @Override
    public int getType() {
        // Distinct from the contact row's type id, so one adapter can tell the two kinds apart.
        return R.id.adapter_add_permissions_item_id;
    }

    /**
     * Looks up the three views once, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView titleView;
        TextView descriptionView;

        public ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.add_per_permission_icon);
            titleView = view.findViewById(R.id.add_per_permission_title);
            descriptionView = view.findViewById(R.id.add_per_permission_description);
        }
    }
}
