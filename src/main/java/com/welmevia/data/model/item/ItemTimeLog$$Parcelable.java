/*
 * Wraps an ItemTimeLog as an Android Parcelable. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and call the static write and read. Their field order must match exactly:
 * identity, date, pendingRemoval, itemExternalId, userExternalId, description, logId,
 * pendingCreated, id, loggerId, timeSpentInMinutes. Adding or moving a field in only one of the
 * two shifts every later read. An instance already written in the same pass is stored only as its
 * identity key.
 */
package com.welmevia.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemTimeLog$$Parcelable implements Parcelable, ParcelWrapper<com.welmevia.data.model.item.ItemTimeLog> {

public static final Parcelable.Creator<ItemTimeLog$$Parcelable> CREATOR = new Parcelable.Creator<ItemTimeLog$$Parcelable>() {
@Override
public ItemTimeLog$$Parcelable createFromParcel(Parcel parcel$$2) {
return new ItemTimeLog$$Parcelable(read(parcel$$2, new IdentityCollection()));
}

@Override
public ItemTimeLog$$Parcelable[] newArray(int size) {
return new ItemTimeLog$$Parcelable[size];
}
};
private com.welmevia.data.model.item.ItemTimeLog itemTimeLog$$0;

public ItemTimeLog$$Parcelable(com.welmevia.data.model.item.ItemTimeLog itemTimeLog$$2) {
this.itemTimeLog$$0 = itemTimeLog$$2;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
write(itemTimeLog$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.welmevia.data.model.item.ItemTimeLog itemTimeLog$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
int identity$$0 = identityMap$$0.getKey(itemTimeLog$$1);
// -1 means this instance has not been written in this pass; any other value is its existing key,
// written alone.
if (identity$$0 != -1) {
parcel$$1.writeInt(identity$$0);
} else {
parcel$$1.writeInt(identityMap$$0.put(itemTimeLog$$1));
// The Date is sent through Java serialization, which also records null, so read can cast the
// result straight back to Date.
parcel$$1.writeSerializable(itemTimeLog$$1.getDate());
// Booleans are written as 1 or 0, and read treats only 1 as true.
parcel$$1.writeInt(itemTimeLog$$1.getPendingRemoval() ? 1 : 0);
parcel$$1.writeLong(itemTimeLog$$1.getItemExternalId());
parcel$$1.writeLong(itemTimeLog$$1.getUserExternalId());
parcel$$1.writeString(itemTimeLog$$1.getDescription());
// Each nullable Long gets a marker, -1 for null or 1 followed by the value. read checks the marker
// with < 0 before reading the long.
if (itemTimeLog$$1.getLogId() == null) {
parcel$$1.writeInt(-1);
} else {
parcel$$1.writeInt(1);
parcel$$1.writeLong(itemTimeLog$$1.getLogId().longValue());
}
parcel$$1.writeInt(itemTimeLog$$1.getPendingCreated() ? 1 : 0);
if (itemTimeLog$$1.getId() == null) {
parcel$$1.writeInt(-1);
} else {
parcel$$1.writeInt(1);
parcel$$1.writeLong(itemTimeLog$$1.getId().longValue());
}
if (itemTimeLog$$1.getLoggerId() == null) {
parcel$$1.writeInt(-1);
} else {
parcel$$1.writeInt(1);
parcel$$1.writeLong(itemTimeLog$$1.getLoggerId().longValue());
}
parcel$$1.writeLong(itemTimeLog$$1.getTimeSpentInMinutes());
}
}

@Override
public com.welmevia.data.model.item.ItemTimeLog getParcel() {
return itemTimeLog$$0;
}

public static com.welmevia.data.model.item.ItemTimeLog read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
int identity$$1 = parcel$$3.readInt();
if (identityMap$$1.containsKey(identity$$1)) {
if (identityMap$$1.isReserved(identity$$1)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.welmevia.data.model.item.ItemTimeLog) identityMap$$1.get(identity$$1);
}
// Reserving the slot first lets a reference back to this still-unfinished instance trip the loop
// check above.
int key$$1 = identityMap$$1.reserve();
com.welmevia.data.model.item.ItemTimeLog itemTimeLog$$3 = new com.welmevia.data.model.item.ItemTimeLog();
identityMap$$1.put(key$$1, itemTimeLog$$3);
// Fields are read in the order write produced them. Reading pendingRemoval before the date, for
// example, would misread every field that follows.
itemTimeLog$$3.setDate((java.util.Date) parcel$$3.readSerializable());
itemTimeLog$$3.setPendingRemoval(parcel$$3.readInt() == 1);
itemTimeLog$$3.setItemExternalId(parcel$$3.readLong());
itemTimeLog$$3.setUserExternalId(parcel$$3.readLong());
itemTimeLog$$3.setDescription(parcel$$3.readString());
Long logId$$0 = (parcel$$3.readInt() < 0) ? null : parcel$$3.readLong();
itemTimeLog$$3.setLogId(logId$$0);
itemTimeLog$$3.setPendingCreated(parcel$$3.readInt() == 1);
Long id$$0 = (parcel$$3.readInt() < 0) ? null : parcel$$3.readLong();
itemTimeLog$$3.setId(id$$0);
Long loggerId$$0 = (parcel$$3.readInt() < 0) ? null : parcel$$3.readLong();
itemTimeLog$$3.setLoggerId(loggerId$$0);
itemTimeLog$$3.setTimeSpentInMinutes(parcel$$3.readLong());
// Stores the finished object under the parcel's identity so later references to it return this
// same instance.
identityMap$$1.put(identity$$1, itemTimeLog$$3);
return itemTimeLog$$3;
}

@Override
public int describeContents() {
return 0;
}
}
