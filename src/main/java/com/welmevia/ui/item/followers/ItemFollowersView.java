/*
 * MVVM view contract for the item followers screen: it receives the edited participant list, a
 * not-permitted notice, and a parent permission update request naming a contact.
 */
package com.welmevia.ui.item.followers;

import androidx.annotation.NonNull;

import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.ui.base.BaseMvvmView;

import java.util.List;

public interface ItemFollowersView extends BaseMvvmView<ItemFollowersViewModel> {
    void returnResult(@NonNull List<ItemParticipant> participants);

    void showNotPermittedAction(String place, String permissionType);

    void showRecursiveParentsUpdateRequest(Contact contact, String toString);
}
