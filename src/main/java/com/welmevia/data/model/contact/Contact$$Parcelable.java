/*
 * Wraps a Contact so it can travel through an Android Parcel, writing and reading its fields one
 * by one in a fixed order. write and read share an IdentityCollection. The first time an instance
 * is seen, it gets an identity number followed by its fields; a repeat is written as that number
 * alone, so shared references come back as one object. CREATOR reads with a fresh collection and
 * writeToParcel writes with one, so identities only mean something within a single parcel pass.
 * Any change to the field order in write must be mirrored exactly in read.
 */
package com.welmevia.data.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Contact$$Parcelable
    implements Parcelable, ParcelWrapper<Contact>
{

    private Contact contact;
    /**
     * CREATOR is the static field Android looks up to rebuild the wrapper from a Parcel; newArray
     * only allocates an empty array.
     */
    public final static Creator<Contact$$Parcelable> CREATOR = new Creator<Contact$$Parcelable>() {


        @Override
        public Contact$$Parcelable createFromParcel(Parcel parcel) {
            return new Contact$$Parcelable(Contact$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Contact$$Parcelable[] newArray(int size) {
            return new Contact$$Parcelable[size] ;
        }

    } ;

    public Contact$$Parcelable(Contact contact) {
        this.contact = contact;
    }

    public static void write(Contact contact, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this contact has not yet been written through this identity map.
        int  identity = identityMap.getKey(contact);
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the contact and returns its new identity, which goes before the field
            // data so read can register the instance under the same key.
            parcel.writeInt(identityMap.put(contact));
            parcel.writeString(contact.getLastName());
            parcel.writeString(contact.getEmailConfirmed());
            parcel.writeInt(contact.getLevel());
            ContactAccountType contactAccountType = contact.getAccountType();
            // Enums travel as their name() string or null, and read turns the name back with
            // Enum.valueOf, so both sides need the same constant names.
            parcel.writeString((contactAccountType == null)?null:contactAccountType.name());
            // Booleans are written as 1 or 0; read treats only 1 as true.
            parcel.writeInt((contact.getIsRemoval()? 1 : 0));
            parcel.writeInt(contact.getBusinessId());
            parcel.writeLong(contact.getExternalId());
            parcel.writeInt((contact.getIsOnline()? 1 : 0));
            parcel.writeInt(contact.getAvatarType());
            ContactSubscription contactSubscription = contact.getSubscription();
            parcel.writeString((contactSubscription == null)?null:contactSubscription.name());
            parcel.writeString(contact.getLogin());
            parcel.writeInt((contact.getIsPending()? 1 : 0));
            parcel.writeByteArray(contact.getPicture());
            parcel.writeString(contact.getFirstName());
            parcel.writeString(contact.getPictureHash());
            // The nullable Long id is preceded by a marker: -1 for null, or 1 with a long after
            // it. For id 42 the stream holds 1 then 42; for null it holds only -1.
            if (contact.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(contact.getId());
            }
            parcel.writeString(contact.getEmail());
            parcel.writeInt(contact.getBusinessLevel());
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contact, parcel, flags, new IdentityCollection());
    }

    @Override
    public Contact getParcel() {
        return contact;
    }

    public static Contact read(Parcel parcel, IdentityCollection identityMap) {
        Contact contact;
        // The first int is the identity written by write: either a reference to an instance
        // already read, or a new one whose fields follow.
        int  identity = parcel.readInt();
        // A known identity returns the instance already read for it, so repeated references
        // resolve to one object; if that identity is only reserved, reading stops with
        // ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            contact = ((Contact) identityMap.get(identity));
        } else {
            // The new Contact is put under a reservation before its fields are read, and under the
            // incoming identity once all of them are set.
            int reservation = identityMap.reserve();
            contact = new Contact();
            identityMap.put(reservation, contact);
            Contact contact$$0 = contact;
            // Reads must follow exactly the order of the writes in write, since each value is
            // consumed from the current parcel position.
            contact$$0 .setLastName(parcel.readString());
            contact$$0 .setEmailConfirmed(parcel.readString());
            contact$$0 .setLevel(parcel.readInt());
            String string = parcel.readString();
            contact$$0 .setAccountType(((string == null)?null:Enum.valueOf(ContactAccountType.class, string)));
            contact$$0 .setIsRemoval((parcel.readInt() == 1));
            contact$$0 .setBusinessId(parcel.readInt());
            contact$$0 .setExternalId(parcel.readLong());
            contact$$0 .setIsOnline((parcel.readInt() == 1));
            contact$$0 .setAvatarType(parcel.readInt());
            String string$$0 = parcel.readString();
            contact$$0 .setSubscription(((string$$0 == null)?null:Enum.valueOf(ContactSubscription.class, string$$0)));
            contact$$0 .setLogin(parcel.readString());
            contact$$0 .setIsPending((parcel.readInt() == 1));
            contact$$0 .setPicture(parcel.createByteArray());
            contact$$0 .setFirstName(parcel.readString());
            contact$$0 .setPictureHash(parcel.readString());
            // The marker decides whether a long follows: a negative marker means a null id, and
            // nothing more is read for it.
            contact$$0 .setId(((parcel.readInt() < 0)?null:parcel.readLong()));
            contact$$0 .setEmail(parcel.readString());
            contact$$0 .setBusinessLevel(parcel.readInt());
            identityMap.put(identity, contact);
        }
        return contact;
    }

}
