/*
 * Supplies a floating-menu factory and whether new items may be created.
 */
package com.welmevia.ui.item.fab;

public interface NewItemMenuProvider {

    CreateItemFloatingMenuFactory provideCreateItemViewFactory();

    boolean isNewItemCreationAllowed();
}
