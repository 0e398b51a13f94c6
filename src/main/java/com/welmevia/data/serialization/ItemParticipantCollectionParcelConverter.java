/*
 * Parceler collection converter for lists of ItemParticipant. Each element is written as its own
 * Parceler-wrapped Parcelable. On reading, each element is unwrapped and given the current
 * DaoSession. The Parceler base class drives the per-element loop and fills the ArrayList that
 * createCollection supplies.
 */
package com.welmevia.data.serialization;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmevia.app.Injection;
import com.welmevia.data.model.item.ItemParticipant;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;
import org.parceler.converter.CollectionParcelConverter;

public class ItemParticipantCollectionParcelConverter extends CollectionParcelConverter<ItemParticipant, List<ItemParticipant>> {

    @Override
    public void itemToParcel(ItemParticipant input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public ItemParticipant itemFromParcel(Parcel parcel) {
        // The model class's loader is used to resolve the class of the wrapped Parcelable being
        // read.
        final Parcelable itemParticipantParcelable = parcel.readParcelable(ItemParticipant.class.getClassLoader());
        final ItemParticipant participant = Parcels.unwrap(itemParticipantParcelable);
        participant.__setDaoSession(Injection.provideDatabaseManager().getDaoSession());
        return participant;
    }

    @Override
    public List<ItemParticipant> createCollection() {
        return new ArrayList<>();
    }
}
