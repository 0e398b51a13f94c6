/*
 * Parceler collection converter for lists of ItemPermission. It writes each permission as a
 * separately wrapped Parcelable. On reading, it unwraps each one and attaches the DaoSession from
 * the database manager. The Parceler base class loops over the elements and collects them into the
 * ArrayList from createCollection.
 */
package com.welmevia.data.serialization;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmevia.app.Injection;
import com.welmevia.data.model.permission.ItemPermission;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;
import org.parceler.converter.CollectionParcelConverter;

public class ItemPermissionCollectionParcelConverter extends CollectionParcelConverter<ItemPermission, List<ItemPermission>> {

    @Override
    public void itemToParcel(ItemPermission input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public ItemPermission itemFromParcel(Parcel parcel) {
        // The ItemPermission class loader is passed so the wrapped Parcelable's class can be found
        // when reading.
        final Parcelable itemPermissionParcelable = parcel.readParcelable(ItemPermission.class.getClassLoader());
        final ItemPermission permission = Parcels.unwrap(itemPermissionParcelable);
        permission.__setDaoSession(Injection.provideDatabaseManager().getDaoSession());
        return permission;
    }

    @Override
    public List<ItemPermission> createCollection() {
        return new ArrayList<>();
    }
}
