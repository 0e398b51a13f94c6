/*
 * Converts ItemRecurringPeriod values to and from the integer code greenDAO stores in the column,
 * with null mapping to null in both directions.
 */
package com.welmevia.data.db.typeconverter;

import com.welmevia.data.model.item.ItemRecurringPeriod;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ItemRecurringPeriodConverter implements PropertyConverter<ItemRecurringPeriod, Integer> {
    @Override
    public ItemRecurringPeriod convertToEntityProperty(Integer code) {
        if (code == null) {
            return null;
        }
        ItemRecurringPeriod[] values = ItemRecurringPeriod.values();
        for (ItemRecurringPeriod value : values) {
            if (value.code == code) {
                return value;
            }
        }
        // A stored code that matches no constant reads back as No rather than null, so an unknown
        // value is treated as a non-recurring period.
        return ItemRecurringPeriod.No;
    }

    @Override
    public Integer convertToDatabaseValue(ItemRecurringPeriod recurringPeriod) {
        return recurringPeriod != null ? recurringPeriod.code : null;
    }
}
