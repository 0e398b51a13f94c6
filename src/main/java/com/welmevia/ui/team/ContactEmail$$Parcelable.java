/*
 * Lets a ContactEmail travel inside a Parcel, using Parceler's identity scheme. write records each
 * instance once: it writes a fresh integer key followed by both strings, and a later appearance of
 * the same instance writes only its key. read mirrors this. It reserves a slot before reading the
 * fields, so an instance that refers back to itself is caught, then stores the built object under
 * both the reserved key and the written one.
 */
package com.welmevia.ui.team;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactEmail$$Parcelable
    implements Parcelable, ParcelWrapper<ContactEmail>
{

  private ContactEmail contactEmail$$0;
  public static final Parcelable.Creator<ContactEmail$$Parcelable> CREATOR = new Parcelable.Creator<ContactEmail$$Parcelable>() {


    public ContactEmail$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A new IdentityCollection for each top-level read, so keys are matched only within one
      // parcel.
      return new ContactEmail$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public ContactEmail$$Parcelable[] newArray(int size) {
      return new ContactEmail$$Parcelable[size] ;
    }

  }
  ;

  public ContactEmail$$Parcelable(ContactEmail contactEmail$$3) {
    contactEmail$$0 = contactEmail$$3;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Also starts a new IdentityCollection, matching the one createFromParcel uses when reading.
    write(contactEmail$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ContactEmail contactEmail$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written in this parcel.
    int identity$$0 = identityMap$$0 .getKey(contactEmail$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put assigns the key, and the key goes before the fields because read takes the key first
      // to decide whether fields follow.
      parcel$$1 .writeInt(identityMap$$0 .put(contactEmail$$1));
      // The order, email then emailType, must match the two readString calls in read.
      parcel$$1 .writeString(contactEmail$$1 .email);
      parcel$$1 .writeString(contactEmail$$1 .emailType);
    }
  }

  public ContactEmail getParcel() {
    return contactEmail$$0;
  }

  public static ContactEmail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    // A key already in the map means the object was fully read earlier in this parcel, or is still
    // being built.
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved but unfilled slot means the object is still under construction, so returning it
      // would hand out an object that is not finished.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ContactEmail) identityMap$$1 .get(identity$$1));
    } else {
      int key$$1 = identityMap$$1 .reserve();
      String email$$0 = parcel$$3 .readString();
      String emailType$$0 = parcel$$3 .readString();
      ContactEmail contactEmail$$2 = new ContactEmail(email$$0, emailType$$0);
      identityMap$$1 .put(key$$1, contactEmail$$2);
      // Mapping the written identity lets a later key-only entry for the same contact resolve to
      // this object.
      identityMap$$1 .put(identity$$1, contactEmail$$2);
      return contactEmail$$2;
    }
  }

}
