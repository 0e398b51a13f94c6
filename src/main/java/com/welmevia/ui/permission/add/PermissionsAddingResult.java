/*
 * Immutable pair of the chosen principal's external id and permission level, handed back to the
 * caller of the add flow.
 */
package com.welmevia.ui.permission.add;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PermissionsAddingResult {

    public final String selectedPrincipalExternalId;
    public final int selectedPermissionLevel;

    /**
     * The Parcelable wrapper's read calls this to rebuild the object.
     */
    @ParcelConstructor
    public PermissionsAddingResult(String selectedPrincipalExternalId, int selectedPermissionLevel) {
        this.selectedPrincipalExternalId = selectedPrincipalExternalId;
        this.selectedPermissionLevel = selectedPermissionLevel;
    }

}
