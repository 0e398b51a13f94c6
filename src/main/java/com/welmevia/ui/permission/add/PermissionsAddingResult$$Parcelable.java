/*
 * Carries a PermissionsAddingResult through an Android Parcel for Parceler. write puts out an
 * identity handle and then the two fields; read takes them back in the same order and rebuilds the
 * object with its constructor. An IdentityCollection per parcel operation maps instances to
 * handles, so an object met twice is written once and read back as the same instance.
 */
package com.welmevia.ui.permission.add;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PermissionsAddingResult$$Parcelable implements Parcelable, ParcelWrapper<PermissionsAddingResult> {

    private PermissionsAddingResult permissionsAddingResult$$0;

    public PermissionsAddingResult$$Parcelable(PermissionsAddingResult permissionsAddingResult) {
        permissionsAddingResult$$0= permissionsAddingResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(permissionsAddingResult$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PermissionsAddingResult permissionsAddingResult, Parcel parcel, int flags, IdentityCollection existingIdentities) {
        // If this instance was already written in this pass, only its handle is emitted; writing
        // the same result twice yields the fields once and then a bare handle.
        int existingHandle = existingIdentities.getKey(permissionsAddingResult);
        if (existingHandle != -1) {
            parcel.writeInt(existingHandle);
        } else {
            parcel.writeInt(existingIdentities.put(permissionsAddingResult));
            // Field order here must match read: the string first, then the int.
            parcel.writeString(permissionsAddingResult.selectedPrincipalExternalId);
            parcel.writeInt(permissionsAddingResult.selectedPermissionLevel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PermissionsAddingResult getParcel() {
        return permissionsAddingResult$$0;
    }

    public static final Parcelable.Creator<PermissionsAddingResult$$Parcelable> CREATOR = new Parcelable.Creator<PermissionsAddingResult$$Parcelable>() {
        @Override
        public PermissionsAddingResult$$Parcelable createFromParcel(Parcel parcel) {
            return new PermissionsAddingResult$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PermissionsAddingResult$$Parcelable[] newArray(int size) {
            return new PermissionsAddingResult$$Parcelable[size];
        }
    };

    public static PermissionsAddingResult read(Parcel parcel, IdentityCollection existingIdentities) {
        int existingHandle = parcel.readInt();
        // A handle seen before returns the instance already built; a reserved handle means that
        // object's construction is still under way, which is a cycle.
        if (existingIdentities.containsKey(existingHandle)) {
            if (existingIdentities.isReserved(existingHandle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PermissionsAddingResult) existingIdentities.get(existingHandle);
        } else {
            // The slot is reserved before the fields are read, so a reference back to this object
            // during construction is caught above.
            int reservedKey = existingIdentities.reserve();
            String principalExternalId = parcel.readString();
            int permissionLevel = parcel.readInt();
            PermissionsAddingResult permissionsAddingResult = new PermissionsAddingResult(principalExternalId, permissionLevel);
            // Stored under both keys so later handles in the same parcel resolve to this instance.
            existingIdentities.put(reservedKey, permissionsAddingResult);
            existingIdentities.put(existingHandle, permissionsAddingResult);
            return permissionsAddingResult;
        }
    }

}
