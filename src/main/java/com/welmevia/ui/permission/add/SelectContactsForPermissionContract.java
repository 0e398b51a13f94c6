package com.welmevia.ui.permission.add;

import com.welmevia.data.model.contact.Contact;
import com.welmevia.ui.base.BaseMvpView;
import com.welmevia.ui.base.BasePresenter;

import java.util.List;

/**
 * MVP contract for the contact picker. The presenter owns the selection state, and the view
 * forwards the chosen contact or the everyone group to its container.
 */
public interface SelectContactsForPermissionContract {

    interface View extends BaseMvpView<Presenter> {

        /**
         * Set list of contacts that user will be selecting from.
         * @param contacts           list of the current user's team members
         * @param everyoneSelected   {@code true} if everyone group was selected previously
         */
        void showContacts(List<ContactItemModel> contacts, boolean everyoneSelected);

        /**
         * Set result to parent listener as a single selected {@link Contact}.
         * @param selectedContact {@link Contact} selected by user
         */
        void setContactSelectedResult(Contact selectedContact);

        /**
         * Set result to parent listener as selected everyone group.
         */
        void setEveryoneSelectedResult();

        /**
         * Control visibility of everyone group.
         * @param visible {@code true} if user can select everyone group
         */
        void showEveryone(boolean visible);
    }

    /**
     * Each selection callback replaces the previous choice. A contact and the everyone group are
     * never selected together.
     */
    interface Presenter extends BasePresenter {

        /**
         * Called when a contact was selected.
         */
        void onContactSelected(ContactItemModel contactModel);

        /**
         * Called when the everyone group was selected.
         */
        void onEveryoneGroupSelected();

    }
}
