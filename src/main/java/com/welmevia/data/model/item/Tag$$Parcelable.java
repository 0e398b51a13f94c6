/*
 * Wraps a Tag so it can travel through an Android Parcel, writing and reading its six bean fields
 * in one fixed order. The static write and read share an IdentityCollection: the first time an
 * instance is seen, it gets a new identity number that is written before its fields, and later
 * references write only that number. That way one instance is rebuilt once per read pass. read
 * reserves a slot before it fills the new object, so a reference back to an instance still being
 * built is caught. The field order in write and read must stay identical, or every later value
 * shifts.
 */
package com.welmevia.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tag$$Parcelable implements Parcelable, ParcelWrapper<com.welmevia.data.model.item.Tag> {

private com.welmevia.data.model.item.Tag tag$$0;

public Tag$$Parcelable(com.welmevia.data.model.item.Tag tag) {
tag$$0 = tag;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
write(tag$$0, parcel, flags, new IdentityCollection());
}

public static void write(com.welmevia.data.model.item.Tag tag, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(tag);
// An identity other than -1 means this Tag was already written in this pass, so only its number
// goes out and the reader resolves it to the shared instance.
if (identity != -1) {
parcel.writeInt(identity);
return;
}
parcel.writeInt(identityMap.put(tag));
parcel.writeInt(tag.getIsRemoval() ? 1 : 0);
parcel.writeString(tag.getName());
// A nullable Long is written as a marker int: -1 for null with nothing after it, or 1 followed by
// the long. read treats any marker below zero as null.
if (tag.getExternalId() == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeLong(tag.getExternalId());
}
parcel.writeInt(tag.getIsPending() ? 1 : 0);
if (tag.getLocalId() == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeLong(tag.getLocalId());
}
parcel.writeInt(tag.getIsShared() ? 1 : 0);
}

@Override
public int describeContents() {
return 0;
}

@Override
public com.welmevia.data.model.item.Tag getParcel() {
return tag$$0;
}

public static com.welmevia.data.model.item.Tag read(android.os.Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// A known identity is either finished, in which case the same instance is returned, or only
// reserved, meaning it is still being built further up the call chain, which is a loop.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.welmevia.data.model.item.Tag) identityMap.get(identity);
}
com.welmevia.data.model.item.Tag tag;
// The reservation is registered before the setters run, so a nested read of this same identity
// sees it as reserved instead of recursing.
int reservation = identityMap.reserve();
tag = new com.welmevia.data.model.item.Tag();
identityMap.put(reservation, tag);
tag.setIsRemoval(parcel.readInt() == 1);
tag.setName(parcel.readString());
tag.setExternalId((Long) (parcel.readInt() < 0 ? null : parcel.readLong()));
tag.setIsPending(parcel.readInt() == 1);
tag.setLocalId((Long) (parcel.readInt() < 0 ? null : parcel.readLong()));
tag.setIsShared(parcel.readInt() == 1);
// Registers the finished Tag under the number read from the parcel, so later back-references in
// the same pass resolve to it.
identityMap.put(identity, tag);
return tag;
}

public static final android.os.Parcelable.Creator<com.welmevia.data.model.item.Tag$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.welmevia.data.model.item.Tag$$Parcelable>() {
@Override
public com.welmevia.data.model.item.Tag$$Parcelable createFromParcel(android.os.Parcel parcel) {
// Each parcel read starts a fresh IdentityCollection, so identities are shared only within one
// read.
return new com.welmevia.data.model.item.Tag$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public com.welmevia.data.model.item.Tag$$Parcelable[] newArray(int size) {
return new com.welmevia.data.model.item.Tag$$Parcelable[size];
}
};
}
