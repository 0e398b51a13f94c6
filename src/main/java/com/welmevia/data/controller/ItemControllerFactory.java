package com.welmevia.data.controller;

import com.welmevia.app.Injection;
import com.welmevia.data.model.item.Item;

/**
 * Factory that creates ItemController for certain item.
 */
public class ItemControllerFactory {

    /**
     * Builds controller for passed item.
     *
     * @param item item to create controller
     * @return controller
     */
    public ItemController buildForItem(Item item) {
        // A new controller is built on every call, wired to the shared repositories and stores
        // from Injection rather than to ones passed in.
        return new ItemController(item,
                Injection.provideItemsRepository(),
                Injection.provideContactsRepository(),
                Injection.provideUserPreferencesStore(),
                Injection.provideBusinessInfoStore()
        );
    }
}
