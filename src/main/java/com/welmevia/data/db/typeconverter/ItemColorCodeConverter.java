/*
 * Converts ItemColorCode values to and from the integer id greenDAO stores in the column, with
 * null mapping to null in both directions.
 */
package com.welmevia.data.db.typeconverter;

import com.welmevia.data.model.item.ItemColorCode;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ItemColorCodeConverter implements PropertyConverter<ItemColorCode, Integer> {
    @Override
    public ItemColorCode convertToEntityProperty(Integer id) {
        if (id == null) {
            return null;
        }
        ItemColorCode[] values = ItemColorCode.values();
        for (ItemColorCode value : values) {
            if (value.id == id) {
                return value;
            }
        }
        // A stored id that matches no constant reads back as COL_NO rather than null, so an
        // unknown value still yields a colour code.
        return ItemColorCode.COL_NO;
    }

    @Override
    public Integer convertToDatabaseValue(ItemColorCode colorCode) {
        return colorCode != null ? colorCode.id : null;
    }
}
