/*
 * Picks the Unwrapper for a model class by exact class match. Item, ItemInstance and
 * ItemParticipant each get a new helper on every call. Contact gets the shared
 * ContactSerializationHelper.INSTANCE.
 */
package com.welmevia.data.serialization.base;

import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemInstance;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.data.serialization.ContactSerializationHelper;
import com.welmevia.data.serialization.ItemInstanceSerializationHelper;
import com.welmevia.data.serialization.ItemParticipantSerializationHelper;
import com.welmevia.data.serialization.ItemSerializationHelper;

public class UnwrapperFactory {
    /**
     * The cast to Unwrapper<T> is unchecked, so the caller's T must match c; for example,
     * buildForType(Item.class) returns an ItemSerializationHelper.
     */
    public static <T> Unwrapper<T> buildForType(final Class c) {

        if (c.equals(Item.class)) {
            return (Unwrapper<T>) new ItemSerializationHelper();
        }
        if (c.equals(Contact.class)) {
            return (Unwrapper<T>) ContactSerializationHelper.INSTANCE;
        }
        if (c.equals(ItemInstance.class)) {
            return (Unwrapper<T>) new ItemInstanceSerializationHelper();
        }
        if (c.equals(ItemParticipant.class)) {
            return (Unwrapper<T>) new ItemParticipantSerializationHelper();
        }
        // Any other class, such as Tag or InvitationToTeam, ends here with
        // IllegalArgumentException.
        throw new IllegalArgumentException("No unwrapper for such type");
    }
}
