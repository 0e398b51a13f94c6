/*
 * Flattens an ItemAlert into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an instance met twice in one parcel is written once and afterwards
 * referred to by key. write and read must handle the fields in the same order: repeatTimes,
 * repeatInterval, id, then the nested Time, which is delegated to the Time wrapper with the same
 * identity collection.
 */
package com.welmevia.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemAlert$$Parcelable implements Parcelable, ParcelWrapper<ItemAlert> {

	private ItemAlert itemAlert;

	public static final Parcelable.Creator<ItemAlert$$Parcelable> CREATOR = new Parcelable.Creator<ItemAlert$$Parcelable>() {
		@Override
		public ItemAlert$$Parcelable createFromParcel(Parcel parcel) {
			return new ItemAlert$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ItemAlert$$Parcelable[] newArray(int size) {
			return new ItemAlert$$Parcelable[size];
		}
	};

	public ItemAlert$$Parcelable(ItemAlert itemAlert) {
		this.itemAlert = itemAlert;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(itemAlert, parcel, flags, new IdentityCollection());
	}

	public static void write(ItemAlert item, Parcel parcel, int flags, IdentityCollection identity) {
		// A key other than -1 means this alert was already written into this parcel, so only its
		// key goes out.
		int key = identity.getKey(item);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identity.put(item));

			// This order must match read exactly; swapping two of the longs would silently swap
			// their values.
			parcel.writeLong(item.getRepeatTimes());
			parcel.writeLong(item.getRepeatInterval());
			parcel.writeLong(item.getId());
			ItemAlert$Time$$Parcelable.write(item.getAlertTime(), parcel, flags, identity);
		}
	}

	@Override
	public ItemAlert getParcel() {
		return itemAlert;
	}

	public static ItemAlert read(Parcel parcel, IdentityCollection identity) {
		int id1 = parcel.readInt();
		// A known key returns the instance already built; a key that is still only reserved means
		// the object is being rebuilt inside its own cycle, which cannot be resolved.
		if (identity.containsKey(id1)) {
			if (identity.isReserved(id1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ItemAlert) identity.get(id1);
		}
		int id = identity.reserve();

		// The empty alert is stored under the reserved slot before its fields are read, so a
		// nested reference back to it finds a real entry rather than a reserved one.
		ItemAlert item1 = new ItemAlert();
		identity.put(id, item1);

		item1.setRepeatTimes(parcel.readLong());
		item1.setRepeatInterval(parcel.readLong());
		item1.setId(parcel.readLong());
		item1.setAlertTime(ItemAlert$Time$$Parcelable.read(parcel, identity));

		// Also registers the instance under the key that was written, so later references carrying
		// that key return this same object.
		identity.put(id1, item1);
		return item1;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
