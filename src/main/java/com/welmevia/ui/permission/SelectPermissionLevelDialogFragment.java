/*
 * Dialog for picking a permission level for a single principal, whose id is set once by
 * newInstance. The choice, or the lack of one, is sent back with that same id to an
 * OnSelectPermissionLevelListener.
 */
package com.welmevia.ui.permission;

import android.os.Bundle;

import com.welmevia.ui.dialog.AbstractListenerDialogFragment;

public class SelectPermissionLevelDialogFragment
        extends AbstractListenerDialogFragment<SelectPermissionLevelDialogFragment.OnSelectPermissionLevelListener> {

    private static final String KEY_PRINCIPAL_ID = "principal_id";

    /**
     * The principal id goes into the fragment's arguments, which Android keeps when the fragment
     * is recreated.
     */
    public static SelectPermissionLevelDialogFragment newInstance(String principalId) {
        SelectPermissionLevelDialogFragment fragment = new SelectPermissionLevelDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PRINCIPAL_ID, principalId);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnSelectPermissionLevelListener {
        void onPermissionLevelSelected(String principalId, int permissionLevel);

        void onNothingSelected(String principalId);
    }
}
