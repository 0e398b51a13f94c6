/*
 * Wraps ItemInstance objects into Parcelables with Parceler and, when unwrapping, attaches the
 * DaoSession from the database manager to the rebuilt object before returning it.
 */
package com.welmevia.data.serialization;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welmevia.app.Injection;
import com.welmevia.data.model.item.ItemInstance;
import com.welmevia.data.serialization.base.Unwrapper;
import com.welmevia.data.serialization.base.Wrapper;

import org.parceler.Parcels;

public class ItemInstanceSerializationHelper implements Wrapper<ItemInstance>, Unwrapper<ItemInstance> {
    @Override
    public ItemInstance unwrap(@NonNull final Parcelable parcelable) {
        final ItemInstance instance = Parcels.unwrap(parcelable);
        // Parcels.unwrap yields a new object, so the session is attached here before the caller
        // gets it.
        instance.__setDaoSession(Injection.provideDatabaseManager().getDaoSession());
        return instance;
    }

    @Override
    @NonNull
    public Parcelable wrap(@NonNull final ItemInstance item) {
        return Parcels.wrap(item);
    }
}
