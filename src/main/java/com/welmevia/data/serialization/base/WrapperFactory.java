/*
 * Picks the Wrapper for a model class. It covers the same four classes as UnwrapperFactory and
 * throws IllegalArgumentException for any other.
 */
package com.welmevia.data.serialization.base;

import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemInstance;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.data.serialization.ContactSerializationHelper;
import com.welmevia.data.serialization.ItemInstanceSerializationHelper;
import com.welmevia.data.serialization.ItemParticipantSerializationHelper;

public class WrapperFactory {
    public static <T> Wrapper<T> buildForType(final Class c) {

        // Matching uses Class.equals, so a subclass of Item is not matched.
        if (c.equals(Item.class)) {
            // UnwrapperFactory returns an ItemSerializationHelper, which also implements Wrapper,
            // so this cast holds and Item gets the wrap that returns null for a null item.
            return (Wrapper<T>) UnwrapperFactory.buildForType(Item.class);
        }
        if (c.equals(Contact.class)) {
            return (Wrapper<T>) ContactSerializationHelper.INSTANCE;
        }
        if (c.equals(ItemInstance.class)) {
            return (Wrapper<T>) new ItemInstanceSerializationHelper();
        }
        if (c.equals(ItemParticipant.class)) {
            return (Wrapper<T>) new ItemParticipantSerializationHelper();
        }
        throw new IllegalArgumentException("No wrapper for such type");
    }
}
