/*
 * Wraps a BusinessInfo so it can travel in an Android Parcel. Its fields are written and read
 * through an org.parceler IdentityCollection that tracks instances already seen. writeToParcel and
 * CREATOR each start a fresh collection and call the static write or read. Those methods can also
 * take a shared collection when BusinessInfo sits inside a larger object graph. An instance seen
 * before is written as its identity number alone; a new one is written as its identity followed by
 * all fields.
 */
package com.welmevia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BusinessInfo$$Parcelable implements Parcelable, ParcelWrapper<BusinessInfo> {

    private BusinessInfo businessInfo$$0;

    public BusinessInfo$$Parcelable(BusinessInfo businessInfo$$2) {
        businessInfo$$0 = businessInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(businessInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BusinessInfo businessInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written in this pass; any other value means
        // the same object was written earlier, so only its identity is emitted.
        int identity$$0 = identityMap$$0.getKey(businessInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            int identity$$1 = identityMap$$0.put(businessInfo$$1);
            parcel$$1.writeInt(identity$$1);
            // The field order here is the wire format, and read consumes exactly this sequence, so
            // adding or moving a field needs the same change in both methods.
            parcel$$1.writeInt(businessInfo$$1.getNumberOfProjects());
            parcel$$1.writeInt(businessInfo$$1.getLevel());
            parcel$$1.writeInt(businessInfo$$1.getLicensesUsed());
            parcel$$1.writeString(businessInfo$$1.getEmailInbox());
            parcel$$1.writeString(businessInfo$$1.getTitle());
            parcel$$1.writeInt(businessInfo$$1.getDomainId());
            parcel$$1.writeString(businessInfo$$1.getInvitationLink());
            parcel$$1.writeInt(businessInfo$$1.getLicensesNumber());
            parcel$$1.writeString(businessInfo$$1.getEveryoneGroupId());
            parcel$$1.writeInt(businessInfo$$1.getNumberOfItems());
            parcel$$1.writeString(businessInfo$$1.getDomainName());
            parcel$$1.writeInt(businessInfo$$1.getNumberOfArchived());
            parcel$$1.writeLong(businessInfo$$1.getId());
            // The boolean is stored as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel$$1.writeInt(businessInfo$$1.getIsPremium() ? 1 : 0);
        }
    }

    @Override
    public BusinessInfo getParcel() {
        return businessInfo$$0;
    }

    public static final Parcelable.Creator<BusinessInfo$$Parcelable> CREATOR = new Parcelable.Creator<BusinessInfo$$Parcelable>() {
        @Override
        public BusinessInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BusinessInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public BusinessInfo$$Parcelable[] newArray(int size) {
            return new BusinessInfo$$Parcelable[size];
        }
    };

    public static BusinessInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$2 = parcel$$3.readInt();
        // A known identity that is still reserved means the object is still being built and refers
        // back to itself, which the exception reports; otherwise the earlier instance is returned.
        if (identityMap$$1.containsKey(identity$$2)) {
            if (identityMap$$1.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BusinessInfo) identityMap$$1.get(identity$$2);
        } else {
            // The instance is registered under a reserved key before any field is read, so the
            // identity is claimed while construction is in progress.
            int key$$0 = identityMap$$1.reserve();
            BusinessInfo businessInfo$$3 = new BusinessInfo();
            identityMap$$1.put(key$$0, businessInfo$$3);
            businessInfo$$3.setNumberOfProjects(parcel$$3.readInt());
            businessInfo$$3.setLevel(parcel$$3.readInt());
            businessInfo$$3.setLicensesUsed(parcel$$3.readInt());
            businessInfo$$3.setEmailInbox(parcel$$3.readString());
            businessInfo$$3.setTitle(parcel$$3.readString());
            businessInfo$$3.setDomainId(parcel$$3.readInt());
            businessInfo$$3.setInvitationLink(parcel$$3.readString());
            businessInfo$$3.setLicensesNumber(parcel$$3.readInt());
            businessInfo$$3.setEveryoneGroupId(parcel$$3.readString());
            businessInfo$$3.setNumberOfItems(parcel$$3.readInt());
            businessInfo$$3.setDomainName(parcel$$3.readString());
            businessInfo$$3.setNumberOfArchived(parcel$$3.readInt());
            businessInfo$$3.setId(parcel$$3.readLong());
            businessInfo$$3.setIsPremium(parcel$$3.readInt() == 1);
            // The finished object is also stored under the identity read from the parcel, so a
            // later reference written as that number alone returns this same instance.
            identityMap$$1.put(identity$$2, businessInfo$$3);
            return businessInfo$$3;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints, longs and strings and no file descriptors.
        return 0;
    }
}
