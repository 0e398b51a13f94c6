/*
 * Callbacks from the permission level screen to its host: add, remove, or leave.
 */
package com.welmevia.ui.permission.add;

public interface SelectPermissionLevelContainerListener {

    void onPermissionAddingResult(String principalExternalId, int permissionLevel);

    void onPermissionRemovedResult(String principalExternalId);

    void onPermissionAddingExit();
}
