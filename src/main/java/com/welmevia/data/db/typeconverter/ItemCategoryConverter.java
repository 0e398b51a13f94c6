/*
 * Converts ItemCategory values to and from the integer code greenDAO stores in the column, with
 * null mapping to null in both directions.
 */
package com.welmevia.data.db.typeconverter;

import com.welmevia.data.model.item.ItemCategory;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ItemCategoryConverter implements PropertyConverter<ItemCategory, Integer> {

    @Override
    public ItemCategory convertToEntityProperty(Integer code) {
        if (code == null) {
            return null;
        }
        ItemCategory[] values = ItemCategory.values();
        for (ItemCategory value : values) {
            if (value.code == code) {
                return value;
            }
        }
        // Unlike the neighbouring enum converters, an unknown code yields null, the same result as
        // a null column.
        return null;
    }

    @Override
    public Integer convertToDatabaseValue(ItemCategory category) {
        return category != null ? category.code : null;
    }
}
