/*
 * Converts an InvitationToTeam to and from an Android Parcel and wraps one instance as a
 * Parcelable. write sends an identity key and, the first time an object is seen, its fields. read
 * consumes those fields in the same order to rebuild the object. An IdentityCollection shared
 * across one write or read lets a repeated instance travel as its key alone. Field order must
 * match in both methods, because the parcel carries no names.
 */
package com.welmevia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InvitationToTeam$$Parcelable
    implements Parcelable, ParcelWrapper<com.welmevia.data.model.InvitationToTeam>
{

    private com.welmevia.data.model.InvitationToTeam invitationToTeam$$2;

    public final static Creator<InvitationToTeam$$Parcelable> CREATOR = new Creator<InvitationToTeam$$Parcelable>() {


        @Override
        public InvitationToTeam$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so keys only refer to
            // objects within this one parcel.
            return new InvitationToTeam$$Parcelable(InvitationToTeam$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InvitationToTeam$$Parcelable[] newArray(int size) {
            return new InvitationToTeam$$Parcelable[size] ;
        }

    }
    ;

    public InvitationToTeam$$Parcelable(com.welmevia.data.model.InvitationToTeam invitationToTeam$$2) {
        this.invitationToTeam$$2 = invitationToTeam$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(invitationToTeam$$2, parcel, flags, new IdentityCollection());
    }

    public static void write(com.welmevia.data.model.InvitationToTeam invitationToTeam$$1, Parcel parcel, int flags, IdentityCollection identityCollection$$3) {
        // A key other than -1 means this object was already written into this parcel, so only the
        // key is written and the reader returns the instance it already rebuilt.
        int key$$4 = identityCollection$$3 .getKey(invitationToTeam$$1);
        if (key$$4 != (-1)) {
            parcel.writeInt(key$$4);
        } else {
            parcel.writeInt(identityCollection$$3 .put(invitationToTeam$$1));
            // The string getters turn null into empty text, so null titles and names come back
            // from read as empty strings, not null.
            parcel.writeString(invitationToTeam$$1.getDomainTitle());
            parcel.writeLong(invitationToTeam$$1.getInviterUserExternalId());
            parcel.writeLong(invitationToTeam$$1.getReceiverUserExternalId());
            parcel.writeString(invitationToTeam$$1.getDomainName());
            parcel.writeLong(invitationToTeam$$1.getBusinessId());
            // The nullable id is preceded by a flag int: -1 for null, or 1 followed by the long
            // value.
            if (invitationToTeam$$1.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(((long) invitationToTeam$$1.getId()));
            }
            // The boolean goes as an int, 1 or 0, and read treats only 1 as true.
            parcel.writeInt(invitationToTeam$$1.getIsDeclined()?1 :0);
            parcel.writeString(invitationToTeam$$1.getInviterName());
        }
    }

    @Override
    public com.welmevia.data.model.InvitationToTeam getParcel() {
        return invitationToTeam$$2;
    }

    public static com.welmevia.data.model.InvitationToTeam read(Parcel parcel, IdentityCollection identityCollection$$5) {
        int i$$5= parcel.readInt();
        if (identityCollection$$5.containsKey(i$$5)) {
            // A reserved key has a slot but no finished object yet, so reaching it means a
            // reference back to an object that is still being built.
            if (identityCollection$$5.isReserved(i$$5)) { 
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welmevia.data.model.InvitationToTeam) identityCollection$$5.get(i$$5));
        }
        // The new instance is registered under a reserved key before its fields are read.
        int i$$6= identityCollection$$5.reserve();
        com.welmevia.data.model.InvitationToTeam invitationToTeam$$6=new com.welmevia.data.model.InvitationToTeam();
        identityCollection$$5 .put(i$$6 , invitationToTeam$$6);
        invitationToTeam$$6.setDomainTitle(parcel.readString());
        invitationToTeam$$6.setInviterUserExternalId(parcel.readLong());
        invitationToTeam$$6.setReceiverUserExternalId(parcel.readLong());
        invitationToTeam$$6.setDomainName(parcel.readString());
        invitationToTeam$$6.setBusinessId(parcel.readLong());
        invitationToTeam$$6.setId(((parcel.readInt() <0)?null :((Long) parcel.readLong())));
        invitationToTeam$$6.setIsDeclined(parcel.readInt() == 1);
        invitationToTeam$$6.setInviterName(parcel.readString());
        identityCollection$$5 .put(i$$5, invitationToTeam$$6);
        return invitationToTeam$$6;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
