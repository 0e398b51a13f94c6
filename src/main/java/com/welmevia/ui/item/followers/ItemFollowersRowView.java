/*
 * MVVM view contract for one row of the item followers list.
 */
package com.welmevia.ui.item.followers;

import com.welmevia.ui.base.BaseMvvmView;

public interface ItemFollowersRowView extends BaseMvvmView<ItemFollowersRowViewModel>{
}
