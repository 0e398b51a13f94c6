/*
 * Flattens an ItemAlert.Time into a Parcel and rebuilds it through its three-argument constructor,
 * tracking instances in Parceler's IdentityCollection so a Time shared within one parcel is
 * written once and afterwards by key. The field order, timeUnit then reminderTime then
 * specifiedTime, is the contract between write and read.
 */
package com.welmevia.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemAlert$Time$$Parcelable implements Parcelable, ParcelWrapper<ItemAlert.Time> {

	private ItemAlert.Time time;

	public static final Parcelable.Creator<ItemAlert$Time$$Parcelable> CREATOR = new Parcelable.Creator<ItemAlert$Time$$Parcelable>() {
		@Override
		public ItemAlert$Time$$Parcelable createFromParcel(Parcel parcel) {
			return new ItemAlert$Time$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ItemAlert$Time$$Parcelable[] newArray(int size) {
			return new ItemAlert$Time$$Parcelable[size];
		}
	};

	public ItemAlert$Time$$Parcelable(ItemAlert.Time time) {
		this.time = time;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(time, parcel, flags, new IdentityCollection());
	}

	public static void write(ItemAlert.Time time, Parcel parcel, int flags, IdentityCollection identity) {
		// -1 means not yet written in this parcel; any other key stands for the earlier copy and
		// is written alone.
		int key = identity.getKey(time);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identity.put(time));

			parcel.writeInt(time.getTimeUnit());
			parcel.writeLong(time.getReminderTime());
			// The Date goes through Java serialization, which also carries a null value.
			parcel.writeSerializable(time.getSpecifiedTime());
		}
	}

	@Override
	public ItemAlert.Time getParcel() {
		return time;
	}

	public static ItemAlert.Time read(Parcel parcel, IdentityCollection identity) {
		int id1 = parcel.readInt();
		if (identity.containsKey(id1)) {
			if (identity.isReserved(id1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ItemAlert.Time) identity.get(id1);
		}
		// Unlike ItemAlert, the slot stays reserved while the fields are read, because the object
		// can only be built once all constructor arguments are known; the three fields are an int,
		// a long and a serialized Date, none of which reads another tracked object.
		int id = identity.reserve();

		int timeUnit = parcel.readInt();
		long reminderTime = parcel.readLong();
		Date specifiedTime = (Date) parcel.readSerializable();

		ItemAlert.Time time = new ItemAlert.Time(timeUnit, reminderTime, specifiedTime);
		// Filled under both the reserved slot and the written key, so either lookup returns this
		// instance.
		identity.put(id, time);

		identity.put(id1, time);
		return time;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
