/*
 * Converts Item objects to and from Parcelables with Parceler and rebuilds their links after
 * unwrapping. The Item, each of its permissions and each of its participants get the current
 * DaoSession. Each child is also pointed back at the rebuilt Item.
 */
package com.welmevia.data.serialization;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welmevia.app.Injection;
import com.welmevia.data.db.generated.DaoSession;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.serialization.base.Unwrapper;
import com.welmevia.data.serialization.base.Wrapper;

import org.parceler.Parcels;

public class ItemSerializationHelper implements Wrapper<Item>, Unwrapper<Item> {
    @Override
    public Item unwrap(@NonNull final Parcelable parcelable) {
        // A null input returns null without reaching Parcels.unwrap; wrap does the same for a null
        // Item.
        if (parcelable == null) {
            return null;
        }
        final Item item = Parcels.unwrap(parcelable);
        // One session is fetched once and shared by the item and all of its children.
        final DaoSession daoSession = Injection.provideDatabaseManager().getDaoSession();
        item.__setDaoSession(daoSession);
        for (final ItemPermission permission : item.getPermissions()) {
            permission.setItem(item);
            permission.__setDaoSession(daoSession);
        }
        for (final ItemParticipant participant : item.getParticipants()) {
            participant.setItem(item);
            participant.__setDaoSession(daoSession);
        }
        return item;
    }

    @Override
    public Parcelable wrap(@NonNull final Item item) {
        if (item == null) {
            return null;
        }
        return Parcels.wrap(item);
    }
}
