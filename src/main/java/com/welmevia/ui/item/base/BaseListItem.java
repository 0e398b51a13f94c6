/*
 * Expandable FastAdapter item base that adds getWrapper, which exposes the value of type D a row
 * represents; group header rows, for example, return their item count.
 */
package com.welmevia.ui.item.base;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IClickable;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem;

public abstract class BaseListItem<D,
        M extends IItem & IExpandable & ISubItem & IClickable,
        VH extends RecyclerView.ViewHolder,
        SubItem extends IItem & ISubItem>
        extends AbstractExpandableItem<M, VH, SubItem> {

    public abstract D getWrapper();

}
