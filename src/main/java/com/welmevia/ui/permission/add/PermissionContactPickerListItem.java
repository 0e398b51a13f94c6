/*
 * List row that shows one ContactItemModel's name and avatar in the contact picker, binding
 * through a nested holder that looks up its two views once.
 */
package com.welmevia.ui.permission.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.welmevia.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class PermissionContactPickerListItem
        extends AbstractItem<PermissionContactPickerListItem, PermissionContactPickerListItem.ViewHolder> {

    @NonNull
    private ContactItemModel contactModel;

    public PermissionContactPickerListItem(@NonNull ContactItemModel contactModel) {
        // A null model fails here at construction rather than later while binding.
        this.contactModel = Preconditions.checkNotNull(contactModel);
    }

    @NonNull
    public ContactItemModel getContactModel() {
        return contactModel;
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        // Both values are asked of the model again on each bind; the row caches nothing.
        holder.nameView.setText(contactModel.getContactName());
        holder.avatarView.setImageBitmap(contactModel.getUserAvatar());
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clearing both views on unbind keeps a recycled holder from showing the previous contact.
        holder.nameView.setText(null);
        holder.avatarView.setImageBitmap(null);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_permissions_contact_picker;
    }

    @Override
    public int getType() {
        // Resource id that lets the adapter tell this row type apart from others.
        return R.id.adapter_permissions_contact_item_id;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nameView;

        public ViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.add_per_ct_avatar);
            nameView = view.findViewById(R.id.add_per_ct_name);
        }
    }
}
