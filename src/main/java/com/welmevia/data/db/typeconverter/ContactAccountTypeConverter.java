/*
 * Converts ContactAccountType values to and from the integer id greenDAO stores in the column,
 * with null mapping to null in both directions.
 */
package com.welmevia.data.db.typeconverter;

import com.welmevia.data.model.contact.ContactAccountType;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ContactAccountTypeConverter implements PropertyConverter<ContactAccountType, Integer> {
    @Override
    public ContactAccountType convertToEntityProperty(Integer id) {
        if (id == null) {
            return null;
        }
        ContactAccountType[] values = ContactAccountType.values();
        for (ContactAccountType value : values) {
            if (value.id == id) {
                return value;
            }
        }
        // A stored id that matches no constant reads back as PersonalFree rather than null, so an
        // unknown value still yields a usable account type.
        return ContactAccountType.PersonalFree;
    }

    @Override
    public Integer convertToDatabaseValue(ContactAccountType accountType) {
        return accountType != null ? accountType.id : null;
    }
}
