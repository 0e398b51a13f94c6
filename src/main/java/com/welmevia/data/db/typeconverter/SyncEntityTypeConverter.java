package com.welmevia.data.db.typeconverter;

import com.welmevia.data.sync.SyncEntityType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores SyncEntityType as its id column. Null stays null both ways; an unknown id reads as null.
 */
public class SyncEntityTypeConverter implements PropertyConverter<SyncEntityType, Integer> {
    @Override
    public SyncEntityType convertToEntityProperty(Integer id) {
        if (id == null) {
            return null;
        }
        for (SyncEntityType value : SyncEntityType.values()) {
            if (value.getId() == id) {
                return value;
            }
        }
        return null;
    }

    @Override
    public Integer convertToDatabaseValue(SyncEntityType entityType) {
        return entityType != null ? entityType.getId() : null;
    }
}
