/*
 * A FastAdapter list row for one permission. It shows the principal's name and avatar with the
 * level title, the level icon and a colour that marks the top level. All display values come from
 * the wrapped ItemPermissionWrapper when bindView runs, and the ViewHolder only caches the three
 * views found in the row layout.
 */
package com.welmevia.ui.permission;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.data.model.ItemPermissionWrapper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class PermissionListItem extends AbstractItem<PermissionListItem, PermissionListItem.ViewHolder> {

    protected Context context;
    private ItemPermissionWrapper permissionWrapper;

    public PermissionListItem(@NonNull Context context, @NonNull ItemPermissionWrapper permissionWrapper) {
        this.context = context;
        this.permissionWrapper = permissionWrapper;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);

        // Rows are recycled, so both branches set the typeface and the avatar shape: groups get a
        // bold name and a square avatar, individuals a normal name and an oval one.
        if (permissionWrapper.isGroupPermission()) {
            viewHolder.relatedNameView.setTypeface(viewHolder.relatedNameView.getTypeface(), Typeface.BOLD);
            viewHolder.pictureView.setOval(false);
        } else {
            // Typeface.create derives a non-bold face, since passing NORMAL to setTypeface would
            // keep a bold face left over from a group row.
            viewHolder.relatedNameView.setTypeface(Typeface.create(viewHolder.relatedNameView.getTypeface(), Typeface.NORMAL));
            viewHolder.pictureView.setOval(true);
        }
        viewHolder.pictureView.setImageBitmap(permissionWrapper.getPrincipalAvatar());

        // Level 100 gets its own title colour, and every other level uses the regular colour.
        if (permissionWrapper.getPermissionLevel() == 100) {
            viewHolder.permissionTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_permission_everything));
        } else {
            viewHolder.permissionTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_permission_regular));
        }

        // Text is set through the analytics library's suppress helper rather than by a direct
        // setText call.
        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.relatedNameView, permissionWrapper.getPrincipalTitle());

        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.permissionTitleView, permissionWrapper.getPermissionTitle());
        viewHolder.permissionTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(permissionWrapper.getPermissionIcon(), null, null, null);
    }

    public ItemPermissionWrapper getPermissionWrapper() {
        return permissionWrapper;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_edit_permission_regular;
    }

    /**
     * The id resource serves as the view type that FastAdapter uses to tell this kind of row
     * apart.
     */
    @Override
    public int getType() {
        return R.id.adapter_edit_permissions_item_id;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView relatedNameView;
        TextView permissionTitleView;
        RoundedImageView pictureView;

        public ViewHolder(View view) {
            super(view);

            relatedNameView = (TextView) view.findViewById(R.id.ed_pr_item_title);
            permissionTitleView = (TextView) view.findViewById(R.id.ed_pr_item_description);
            pictureView = (RoundedImageView) view.findViewById(R.id.ed_pr_permission_picture);
        }
    }
}
