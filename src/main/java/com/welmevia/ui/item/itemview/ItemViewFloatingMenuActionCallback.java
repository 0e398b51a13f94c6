/*
 * Click actions of the item screen's floating menu, one method per menu action.
 */
package com.welmevia.ui.item.itemview;

public interface ItemViewFloatingMenuActionCallback {

    void onAddSubtaskClicked();

    void onAttachDocumentClicked();

    void onLogTimeClicked();

}
