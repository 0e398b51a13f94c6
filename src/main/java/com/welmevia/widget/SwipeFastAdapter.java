/*
 * Adds swipe-to-reveal rows to a FastItemAdapter list. Every swipe-manager and swipe-adapter call
 * is forwarded to one SwipeItemRecyclerMangerImpl that tracks which rows are open. Binding runs
 * through an internal listener that binds the item and registers SwipeItem rows with that manager.
 * Listeners supplied later are chained after it rather than replacing it.
 */
package com.welmevia.widget;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwipeFastAdapter<Item extends IItem> extends FastItemAdapter<Item> implements SwipeItemMangerInterface, SwipeAdapterInterface {
    protected final Long SUBITEM_IDENTIFIER_INDENTATION = 1_000_000_000_000L;

    /**
     * Holds open/closed state for every row and receives this adapter so it can query it back, for
     * example through getSwipeLayoutResourceId.
     */
    private SwipeItemRecyclerMangerImpl itemManager = new SwipeItemRecyclerMangerImpl(this);

    public SwipeFastAdapter() {
        // The listener field is declared further down, but Java runs all field initializers before
        // the constructor body, so it is already set. Calling super skips the wrapping override
        // below.
        super.withOnBindViewHolderListener(itemManagerOnBindViewHolderListener);
    }

    @Override
    public void openItem(int position) {
        itemManager.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        itemManager.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        itemManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        itemManager.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return itemManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return itemManager.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        itemManager.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return itemManager.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return itemManager.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        itemManager.setMode(mode);
    }

    @Override
    public FastAdapter<Item> withOnBindViewHolderListener(@NonNull final FastAdapter.OnBindViewHolderListener onBindViewHolderListener) {
        // The internal listener binds the item and its swipe state first, then the caller's
        // listener runs with the same holder, position and payloads.
        super.withOnBindViewHolderListener(new OnBindViewHolderListenerImpl() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
                itemManagerOnBindViewHolderListener.onBindViewHolder(holder, position, payloads);
                onBindViewHolderListener.onBindViewHolder(holder, position, payloads);
            }
        });

        return this;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The cast throws ClassCastException unless the item at position implements SwipeItem.
        return ((SwipeItem)getItem(position)).getSwipeLayoutResourceId();
    }

    /**
     * Binds item content for every row, but hands the row view to the swipe manager only for
     * SwipeItem items, so plain items can share the list. The remaining callbacks do nothing.
     */
    private final FastAdapter.OnBindViewHolderListener itemManagerOnBindViewHolderListener = new FastAdapter.OnBindViewHolderListener() {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            Item item = getItem(position);
            item.bindView(holder, payloads);
            if (item instanceof SwipeItem) {
                itemManager.bindView(holder.itemView, position);
            }
        }

        @Override
        public void unBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder, int position) {
            return false;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder, int position) {

        }
    };

    public interface SwipeItem {

        @IdRes
        int getSwipeLayoutResourceId();
    }
}
