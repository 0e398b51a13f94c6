/*
 * Writes an ItemInstance into an Android Parcel and reads it back. write and read share an
 * IdentityCollection: an instance met again in the same parcel is written only as its identity
 * int, and read returns the object already built for that int. writeLong and readLong encode
 * nullable Longs. writeToParcel and createFromParcel each start with a new identity map, so
 * identities only hold within one parcel.
 */
package com.welmevia.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper of ItemInstance: the column fields only; the item and the session do not
 * travel. The write order must match the read order exactly.
 */
public class ItemInstance$$Parcelable implements Parcelable, ParcelWrapper<ItemInstance> {

private ItemInstance itemInstance$$0;

public ItemInstance$$Parcelable(ItemInstance itemInstance) {
itemInstance$$0 = itemInstance;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(itemInstance$$0, parcel, flags, new IdentityCollection());
}

public static void write(ItemInstance itemInstance, Parcel parcel, int flags, IdentityCollection identityMap) {
// getKey gives -1 for an instance not yet in the map; otherwise only the earlier identity is
// written and no fields follow.
int identity = identityMap.getKey(itemInstance);
if (identity != -1) {
parcel.writeInt(identity);
return;
}
// The identity is written before the fields because read takes it first to decide whether fields
// follow.
parcel.writeInt(identityMap.put(itemInstance));
writeLong(itemInstance.getId(), parcel);
writeLong(itemInstance.getItemId(), parcel);
parcel.writeString(itemInstance.getKey());
// The date travels as epoch milliseconds, and a null date stays null through the marker.
writeLong(itemInstance.getDateInstance() == null ? null : itemInstance.getDateInstance().getTime(), parcel);
// Each flag is written as 1 or 0; read treats only 1 as true.
parcel.writeInt(itemInstance.getIsCompleted() ? 1 : 0);
parcel.writeInt(itemInstance.getIsDeleted() ? 1 : 0);
parcel.writeInt(itemInstance.getIsPending() ? 1 : 0);
}

// A nullable long is a marker int, -1 for null, or 1 followed by the value.
private static void writeLong(Long value, Parcel parcel) {
if (value == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeLong(value);
}
}

private static Long readLong(Parcel parcel) {
// Any negative marker means null and nothing follows; for example -1 reads as null, while 1 then
// 42 reads as 42.
return parcel.readInt() < 0 ? null : parcel.readLong();
}

@Override
public int describeContents() {
return 0;
}

@Override
public ItemInstance getParcel() {
return itemInstance$$0;
}

public static ItemInstance read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (ItemInstance) identityMap.get(identity);
}
// The slot is reserved before the fields are read so that isReserved can catch a reference back to
// an instance that is still being built.
int reservation = identityMap.reserve();
ItemInstance itemInstance = new ItemInstance();
identityMap.put(reservation, itemInstance);
itemInstance.setId(readLong(parcel));
itemInstance.setItemId(readLong(parcel));
itemInstance.setKey(parcel.readString());
Long date = readLong(parcel);
itemInstance.setDateInstance(date == null ? null : new java.util.Date(date));
itemInstance.setIsCompleted(parcel.readInt() == 1);
itemInstance.setIsDeleted(parcel.readInt() == 1);
itemInstance.setIsPending(parcel.readInt() == 1);
// Registers the object under the identity read from the parcel so that later references to it
// resolve to this same object.
identityMap.put(identity, itemInstance);
return itemInstance;
}

public static final Parcelable.Creator<ItemInstance$$Parcelable> CREATOR = new Parcelable.Creator<ItemInstance$$Parcelable>() {
@Override
public ItemInstance$$Parcelable createFromParcel(Parcel parcel) {
// A new identity map per top-level read matches the new map that writeToParcel uses.
return new ItemInstance$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public ItemInstance$$Parcelable[] newArray(int size) {
return new ItemInstance$$Parcelable[size];
}
};
}
