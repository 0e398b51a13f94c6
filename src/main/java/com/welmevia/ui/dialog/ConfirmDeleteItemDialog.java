/*
 * Picks which delete confirmation to show for an item. If the item has no recurring instance, or
 * that instance is flagged deleted, it opens the generic delete dialog with the item's id and a
 * marker string; otherwise it opens the recurring-delete dialog for that instance. The three
 * overloads differ only in where the instance comes from and whether the host is an activity or a
 * fragment. The instance is either recomputed by an item controller or read straight from the
 * item.
 */
package com.welmevia.ui.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welmevia.R;
import com.welmevia.data.controller.ItemControllerFactory;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemInstance;

public class ConfirmDeleteItemDialog {
    /**
     * Tag handed to the generic delete dialog with the item id; all three overloads pass the same
     * value.
     */
    private static final String MARKER_ITEM = "markerItem";

    public static void show(FragmentActivity activity, @NonNull Item item,
            boolean calculateInstance) {
        ItemInstance instance;
        // True forces a fresh calculation through the controller, with a null argument. False
        // trusts the instance already stored on the item.
        if (calculateInstance) {
            instance = new ItemControllerFactory().buildForItem(item)
                    .calculateRecurringItemInstance(null);
        } else {
            instance = item.getRecurringItemInstance();
        }
        // A null instance or one already marked deleted gives a plain item delete, with no
        // single-or-all choice.
        if (instance == null || instance.getIsDeleted()) {
            ConfirmDeleteDialog.Companion.show(activity,
                    activity.getString(R.string.dialog_delete_item_title),
                    item.getNonNullId(), MARKER_ITEM);
        } else {
            ConfirmDeleteRecurringDialog.show(activity, instance);
        }
    }

    public static void show(Fragment fragment, @NonNull Item item, boolean calculateInstance) {
        ItemInstance instance;
        if (calculateInstance) {
            instance = new ItemControllerFactory().buildForItem(item)
                    .calculateRecurringItemInstance(null);
        } else {
            instance = item.getRecurringItemInstance();
        }

        if (instance == null || instance.getIsDeleted()) {
            // The fragment variant of the generic dialog takes one extra argument, passed as null
            // here.
            ConfirmDeleteDialog.Companion.show(fragment,
                    fragment.getString(R.string.dialog_delete_item_title),
                    item.getNonNullId(), null, MARKER_ITEM);
        } else {
            ConfirmDeleteRecurringDialog.show(fragment, instance);
        }
    }

    public static void show(Fragment fragment, @NonNull Item item, String dateMarker) {
        // Always recomputes, passing the caller's date marker instead of null, so the instance
        // found depends on that marker.
        ItemInstance instance = new ItemControllerFactory().buildForItem(item)
                .calculateRecurringItemInstance(dateMarker);

        if (instance == null || instance.getIsDeleted()) {
            ConfirmDeleteDialog.Companion.show(fragment,
                    fragment.getString(R.string.dialog_delete_item_title),
                    item.getNonNullId(), null, MARKER_ITEM);
        } else {
            ConfirmDeleteRecurringDialog.show(fragment, instance);
        }
    }
}
