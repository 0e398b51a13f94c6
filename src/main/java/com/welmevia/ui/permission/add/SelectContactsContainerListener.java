/*
 * Callbacks by which the contact picker hands its choice to the hosting activity.
 */
package com.welmevia.ui.permission.add;

import com.welmevia.data.model.contact.Contact;

public interface SelectContactsContainerListener {

    void onContactSelectionResult(Contact contact);

    void onEveryoneSelectionResult();

}
