/*
 * Converts ContactSubscription values to and from the integer id greenDAO stores in the column,
 * with null mapping to null in both directions.
 */
package com.welmevia.data.db.typeconverter;

import com.welmevia.data.model.contact.ContactSubscription;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ContactSubscriptionConverter implements PropertyConverter<ContactSubscription, Integer> {
    @Override
    public ContactSubscription convertToEntityProperty(Integer id) {
        if (id == null) {
            return null;
        }
        ContactSubscription[] values = ContactSubscription.values();
        for (ContactSubscription value : values) {
            if (value.id == id) {
                return value;
            }
        }
        // A stored id that matches no constant reads back as SELF rather than null, so an unknown
        // value still yields a subscription.
        return ContactSubscription.SELF;
    }

    @Override
    public Integer convertToDatabaseValue(ContactSubscription subscription) {
        return subscription != null ? subscription.id : null;
    }
}
