/*
 * Parceler collection converter for lists of Tag. It writes every tag as its own Parceler-wrapped
 * Parcelable. When reading, it unwraps each one and attaches the current DaoSession. The base
 * class fills the ArrayList returned by createCollection.
 */
package com.welmevia.data.serialization;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmevia.app.Injection;
import com.welmevia.data.model.item.Tag;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;
import org.parceler.converter.CollectionParcelConverter;

public class ItemTagCollectionParcelConverter extends CollectionParcelConverter<Tag, List<Tag>> {

    @Override
    public void itemToParcel(Tag input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public Tag itemFromParcel(Parcel parcel) {
        // Tag's class loader resolves the wrapped Parcelable's class during the read.
        final Parcelable itemTagParcelable = parcel.readParcelable(Tag.class.getClassLoader());
        final Tag tag = Parcels.unwrap(itemTagParcelable);
        tag.__setDaoSession(Injection.provideDatabaseManager().getDaoSession());
        return tag;
    }

    @Override
    public List<Tag> createCollection() {
        return new ArrayList<>();
    }
}
