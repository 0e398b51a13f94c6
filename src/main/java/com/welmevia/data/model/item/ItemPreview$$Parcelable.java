/*
 * Wraps an ItemPreview as an Android Parcelable. The CREATOR and writeToParcel each open a new
 * IdentityCollection and call the static read and write. Those two methods must agree on field
 * order: identity int, size, type, url. An instance already written in the same pass is stored
 * only as its identity key, and read hands back the object already built for that key.
 */
package com.welmevia.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemPreview$$Parcelable implements Parcelable, ParcelWrapper<com.welmevia.data.model.item.ItemPreview> {

public static final Parcelable.Creator<ItemPreview$$Parcelable> CREATOR = new Parcelable.Creator<ItemPreview$$Parcelable>() {
@Override
public ItemPreview$$Parcelable createFromParcel(Parcel parcel$$2) {
return new ItemPreview$$Parcelable(read(parcel$$2, new IdentityCollection()));
}

@Override
public ItemPreview$$Parcelable[] newArray(int size) {
return new ItemPreview$$Parcelable[size];
}
};
private com.welmevia.data.model.item.ItemPreview itemPreview$$0;

public ItemPreview$$Parcelable(com.welmevia.data.model.item.ItemPreview itemPreview$$2) {
this.itemPreview$$0 = itemPreview$$2;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
write(itemPreview$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.welmevia.data.model.item.ItemPreview itemPreview$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
// -1 means this instance has not been seen in the current pass, so the full field set follows the
// freshly assigned key.
int identity$$0 = identityMap$$0.getKey(itemPreview$$1);
if (identity$$0 != -1) {
parcel$$1.writeInt(identity$$0);
} else {
parcel$$1.writeInt(identityMap$$0.put(itemPreview$$1));
parcel$$1.writeInt(itemPreview$$1.getSize());
// Strings go through writeString, which carries null by itself, so unlike the nullable Longs in
// the other wrappers no marker int is needed.
parcel$$1.writeString(itemPreview$$1.getType());
parcel$$1.writeString(itemPreview$$1.getUrl());
}
}

@Override
public com.welmevia.data.model.item.ItemPreview getParcel() {
return itemPreview$$0;
}

public static com.welmevia.data.model.item.ItemPreview read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
int identity$$1 = parcel$$3.readInt();
if (identityMap$$1.containsKey(identity$$1)) {
if (identityMap$$1.isReserved(identity$$1)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.welmevia.data.model.item.ItemPreview) identityMap$$1.get(identity$$1);
}
// Reserving the slot before filling fields makes a reference back to this instance during its own
// read hit the loop check above.
int key$$1 = identityMap$$1.reserve();
com.welmevia.data.model.item.ItemPreview itemPreview$$3 = new com.welmevia.data.model.item.ItemPreview();
identityMap$$1.put(key$$1, itemPreview$$3);
itemPreview$$3.setSize(parcel$$3.readInt());
itemPreview$$3.setType(parcel$$3.readString());
itemPreview$$3.setUrl(parcel$$3.readString());
// Stores the finished object under the parcel's identity so that later back-references resolve to
// it.
identityMap$$1.put(identity$$1, itemPreview$$3);
return itemPreview$$3;
}

@Override
public int describeContents() {
return 0;
}
}
