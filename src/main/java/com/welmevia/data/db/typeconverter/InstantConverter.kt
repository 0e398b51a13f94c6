/*
 * Lets greenDAO store a threeten Instant as a Long of epoch milliseconds and read it back.
 */
package com.welmevia.data.db.typeconverter

import org.greenrobot.greendao.converter.PropertyConverter
import org.threeten.bp.Instant

class InstantConverter : PropertyConverter<Instant, Long> {

    override fun convertToEntityProperty(databaseValue: Long?): Instant? {
        // A null column gives a null Instant. For example, a stored value of 1500 reads back as
        // 1.5 seconds after the epoch.
        if (databaseValue == null) {
            return null
        }
        return Instant.ofEpochMilli(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: Instant): Long {
        // Any precision finer than a millisecond is dropped.
        return entityProperty.toEpochMilli()
    }
}
