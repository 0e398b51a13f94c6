/*
 * Base FastAdapter row for a group header that shows a title and an item count. Subclasses supply
 * the title, transition name, text color resource and adapter type. bindView resolves these
 * against the row's context on each bind, tints both title and counter with the same color, and
 * sends root-view clicks to an optional OnGroupClickListener. The count is fixed at construction
 * and is also the row's wrapped value.
 */
package com.welmevia.ui.item.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.widget.ItemCounterView;

import java.util.List;

public abstract class ItemsGroupListItem
        extends BaseListItem<Integer, ItemsGroupListItem, ItemsGroupListItem.ViewHolder, ItemsGroupListItem> {

    private int itemsCount;

    @Nullable
    private OnGroupClickListener clickListener;

    /**
     * One listener object per row reads clickListener at click time, so a listener set later
     * through withOnGroupClickListener works without a rebind, and a null one makes clicks do
     * nothing.
     */
    private View.OnClickListener rootViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    };

    public ItemsGroupListItem(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    @Override
    public Integer getWrapper() {
        return itemsCount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_items_group;
    }

    @Override
    public abstract int getType();

    /**
     * Returns this so the call can be chained onto construction; passing null clears the listener.
     */
    public ItemsGroupListItem withOnGroupClickListener(@Nullable OnGroupClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        Context context = holder.itemView.getContext();

        holder.titleView.setTransitionName(getTitleTransitionName(context));

        int colorId = getTextColorId();
        // The color is resolved with the context's theme, and the same value tints the title and
        // the counter.
        int textColor = ResourcesCompat.getColor(context.getResources(), colorId, context.getTheme());
        holder.titleView.setTextColor(textColor);
        holder.countView.setCounterColor(textColor);

        HeapInternal.suppress_android_widget_TextView_setText(holder.titleView, getTitle(context));
        holder.countView.setCount(itemsCount);

        // Rebinding a recycled view replaces any click listener a previous row set on it.
        holder.itemView.setOnClickListener(rootViewClickListener);
    }

    protected abstract String getTitleTransitionName(Context context);

    protected abstract String getTitle(Context context);
    @ColorRes
    protected abstract int getTextColorId();

    /**
     * Finds the title and counter views once per created holder, and bindView reuses them for each
     * row shown in it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ItemCounterView countView;

        ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.li_i_gr_title);
            countView = itemView.findViewById(R.id.li_i_gr_count);
        }
    }

    public interface OnGroupClickListener {
        void onClick(View view);

    }
}
