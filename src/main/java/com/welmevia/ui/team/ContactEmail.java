/*
 * An immutable pair of an email and its type; the annotated constructor is how the parcel reader
 * rebuilds it from both strings.
 */
package com.welmevia.ui.team;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ContactEmail {

    public final String email;
    public final String emailType;

    @ParcelConstructor
    public ContactEmail(String email, String emailType) {
        this.email = email;
        this.emailType = emailType;
    }
}
