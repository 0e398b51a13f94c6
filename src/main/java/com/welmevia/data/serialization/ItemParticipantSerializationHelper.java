/*
 * Wraps and unwraps single ItemParticipant objects with Parceler. Unwrap also attaches the
 * DaoSession from the database manager, which is the same step
 * ItemParticipantCollectionParcelConverter takes for each list element.
 */
package com.welmevia.data.serialization;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welmevia.app.Injection;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.data.serialization.base.Unwrapper;
import com.welmevia.data.serialization.base.Wrapper;

import org.parceler.Parcels;

public class ItemParticipantSerializationHelper implements Wrapper<ItemParticipant>, Unwrapper<ItemParticipant> {
    @Override
    public ItemParticipant unwrap(@NonNull final Parcelable parcelable) {
        final ItemParticipant participant = Parcels.unwrap(parcelable);
        // The unwrapped participant is a fresh object, so the session is set here before it is
        // handed back.
        participant.__setDaoSession(Injection.provideDatabaseManager().getDaoSession());
        return participant;
    }

    @Override
    public Parcelable wrap(@NonNull final ItemParticipant item) {
        return Parcels.wrap(item);
    }
}
