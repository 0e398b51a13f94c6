/*
 * Wraps an ItemPermission for an Android Parcel, writing six bean values in one fixed order. That
 * order is the project-default flag, itemId, permission level, principal id, id, then the
 * item-default flag. The shared IdentityCollection gives each instance a number on first write, so
 * repeats in one pass are written as that number alone and rebuilt as the same object. The Item
 * object and the DAO session are not written. A read permission therefore keeps only itemId and is
 * detached, so getItem throws until a session is attached. read must consume values in exactly the
 * order write emits them.
 */
package com.welmevia.data.model.permission;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemPermission$$Parcelable implements Parcelable, ParcelWrapper<com.welmevia.data.model.permission.ItemPermission> {

private com.welmevia.data.model.permission.ItemPermission itemPermission$$0;

public ItemPermission$$Parcelable(com.welmevia.data.model.permission.ItemPermission permission) {
itemPermission$$0 = permission;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
write(itemPermission$$0, parcel, flags, new IdentityCollection());
}

public static void write(com.welmevia.data.model.permission.ItemPermission permission, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(permission);
// An identity other than -1 means this permission was already written in this pass, so only its
// number is emitted.
if (identity != -1) {
parcel.writeInt(identity);
return;
}
parcel.writeInt(identityMap.put(permission));
parcel.writeInt(permission.getIsDefaultProjectPermission() ? 1 : 0);
// Null itemId becomes marker -1. Otherwise marker 1 is written and the long follows. id at the
// later step uses the same encoding.
if (permission.getItemId() == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeLong(permission.getItemId());
}
// The level is written as a plain int with no marker, because it is a primitive and cannot be
// null.
parcel.writeInt(permission.getPermissionLevel());
parcel.writeString(permission.getPrincipalId());
if (permission.getId() == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeLong(permission.getId());
}
parcel.writeInt(permission.getIsDefaultItemPermission() ? 1 : 0);
}

@Override
public int describeContents() {
return 0;
}

@Override
public com.welmevia.data.model.permission.ItemPermission getParcel() {
return itemPermission$$0;
}

public static com.welmevia.data.model.permission.ItemPermission read(android.os.Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// A known identity returns the shared instance unless it is only reserved, which means a loop back
// to a permission still being read.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.welmevia.data.model.permission.ItemPermission) identityMap.get(identity);
}
// The slot is reserved before any field is read, so a nested reference to this identity is seen as
// reserved instead of read again.
int reservation = identityMap.reserve();
com.welmevia.data.model.permission.ItemPermission permission = new com.welmevia.data.model.permission.ItemPermission();
identityMap.put(reservation, permission);
permission.setIsDefaultProjectPermission(parcel.readInt() == 1);
permission.setItemId((Long) (parcel.readInt() < 0 ? null : parcel.readLong()));
permission.setPermissionLevel(parcel.readInt());
permission.setPrincipalId(parcel.readString());
permission.setId((Long) (parcel.readInt() < 0 ? null : parcel.readLong()));
permission.setIsDefaultItemPermission(parcel.readInt() == 1);
// Registers the completed permission under the parcel's identity number for later back-references.
identityMap.put(identity, permission);
return permission;
}

public static final android.os.Parcelable.Creator<com.welmevia.data.model.permission.ItemPermission$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.welmevia.data.model.permission.ItemPermission$$Parcelable>() {
@Override
public com.welmevia.data.model.permission.ItemPermission$$Parcelable createFromParcel(android.os.Parcel parcel) {
// Uses a fresh IdentityCollection per parcel, so identities are only shared within one read.
return new com.welmevia.data.model.permission.ItemPermission$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public com.welmevia.data.model.permission.ItemPermission$$Parcelable[] newArray(int size) {
return new com.welmevia.data.model.permission.ItemPermission$$Parcelable[size];
}
};
}
