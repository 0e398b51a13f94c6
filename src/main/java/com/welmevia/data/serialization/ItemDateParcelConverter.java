/*
 * Parceler converter that stores a nullable Date in a Parcel as a single long of epoch
 * milliseconds and reads it back.
 */
package com.welmevia.data.serialization;

import android.os.Parcel;

import java.util.Date;

import org.parceler.ParcelConverter;

public class ItemDateParcelConverter implements ParcelConverter<Date> {
    @Override
    public void toParcel(final Date date, final Parcel dest) {
        if (date == null) {
            dest.writeLong(-1);
        } else {
            dest.writeLong(date.getTime());
        }
    }

    @Override
    public Date fromParcel(final Parcel parcel) {
        final long date = parcel.readLong();
        // Any negative long reads back as null, including the -1 that toParcel writes for a null
        // date.
        if (date < 0) {
            return null;
        }
        return new Date(date);
    }
}
