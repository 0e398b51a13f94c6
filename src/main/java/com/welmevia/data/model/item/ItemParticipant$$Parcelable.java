/*
 * Wraps an ItemParticipant as an Android Parcelable. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and delegate to the static write and read. Those two methods must
 * handle fields in exactly the same order: identity int, nullable item id, contact external id,
 * nullable id. The identity map lets an instance already written in the same pass be encoded as
 * just its key, and read then returns the object it already built for that key.
 */
package com.welmevia.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemParticipant$$Parcelable implements Parcelable, ParcelWrapper<com.welmevia.data.model.item.ItemParticipant> {

public static final Parcelable.Creator<ItemParticipant$$Parcelable> CREATOR = new Parcelable.Creator<ItemParticipant$$Parcelable>() {
@Override
public ItemParticipant$$Parcelable createFromParcel(Parcel parcel$$2) {
return new ItemParticipant$$Parcelable(read(parcel$$2, new IdentityCollection()));
}

@Override
public ItemParticipant$$Parcelable[] newArray(int size) {
return new ItemParticipant$$Parcelable[size];
}
};
private com.welmevia.data.model.item.ItemParticipant itemParticipant$$0;

public ItemParticipant$$Parcelable(com.welmevia.data.model.item.ItemParticipant itemParticipant$$2) {
this.itemParticipant$$0 = itemParticipant$$2;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
write(itemParticipant$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.welmevia.data.model.item.ItemParticipant itemParticipant$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
// getKey returns -1 when this instance has not been written in the current pass. Otherwise only
// the known key goes into the parcel and no fields follow.
int identity$$0 = identityMap$$0.getKey(itemParticipant$$1);
if (identity$$0 != -1) {
parcel$$1.writeInt(identity$$0);
} else {
parcel$$1.writeInt(identityMap$$0.put(itemParticipant$$1));
// A nullable Long is encoded as a marker int, -1 for null and 1 for present, followed by the long
// only when present. read tests the marker with < 0, so both sides must keep this two-step layout.
if (itemParticipant$$1.getItemId() == null) {
parcel$$1.writeInt(-1);
} else {
parcel$$1.writeInt(1);
parcel$$1.writeLong(itemParticipant$$1.getItemId().longValue());
}
parcel$$1.writeLong(itemParticipant$$1.getContactParticipantExternalId());
if (itemParticipant$$1.getId() == null) {
parcel$$1.writeInt(-1);
} else {
parcel$$1.writeInt(1);
parcel$$1.writeLong(itemParticipant$$1.getId().longValue());
}
}
}

@Override
public com.welmevia.data.model.item.ItemParticipant getParcel() {
return itemParticipant$$0;
}

public static com.welmevia.data.model.item.ItemParticipant read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
int identity$$1 = parcel$$3.readInt();
if (identityMap$$1.containsKey(identity$$1)) {
if (identityMap$$1.isReserved(identity$$1)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.welmevia.data.model.item.ItemParticipant) identityMap$$1.get(identity$$1);
}
// The slot is reserved before any field is read, so a reference back to an instance that is still
// being built hits the isReserved check above and throws instead of recursing.
int key$$1 = identityMap$$1.reserve();
com.welmevia.data.model.item.ItemParticipant itemParticipant$$3 = new com.welmevia.data.model.item.ItemParticipant();
identityMap$$1.put(key$$1, itemParticipant$$3);
Long itemId$$0 = (parcel$$3.readInt() < 0) ? null : parcel$$3.readLong();
itemParticipant$$3.setItemId(itemId$$0);
itemParticipant$$3.setContactParticipantExternalId(parcel$$3.readLong());
Long id$$0 = (parcel$$3.readInt() < 0) ? null : parcel$$3.readLong();
itemParticipant$$3.setId(id$$0);
// Records the finished instance under the identity read from the parcel, so later back-references
// to that identity resolve to this same object.
identityMap$$1.put(identity$$1, itemParticipant$$3);
return itemParticipant$$3;
}

@Override
public int describeContents() {
return 0;
}
}
