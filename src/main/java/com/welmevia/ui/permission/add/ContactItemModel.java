/*
 * Wraps one Contact for the contact picker list, giving its display name from the contact's
 * toString and its avatar bitmap through the contact extension helper.
 */
package com.welmevia.ui.permission.add;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactExtentionsKt;

public class ContactItemModel {

    private Contact contact;

    public ContactItemModel(@NonNull Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }

    public String getContactName() {
        return contact.toString();
    }

    /**
     * Nothing is cached: each call asks the helper again, and the list row calls this on every
     * bind.
     */
    public Bitmap getUserAvatar() {
        return ContactExtentionsKt.getPictureBitmap(contact);
    }
}
