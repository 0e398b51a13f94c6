/*
 * Splits a display name at the first space into a first and last name, and never yields null
 * parts. Example: "Ann Lee Smith" gives "Ann" and "Lee Smith", "Ann" gives "Ann" and "", and null
 * or "" gives two empty strings.
 */
package com.welmevia.ui.account;

import androidx.annotation.Nullable;

import com.google.common.base.Strings;

public class FullName {
    private final String firstName;
    private final String lastName;

    public FullName(@Nullable String source) {
        if (Strings.isNullOrEmpty(source)) {
            firstName = "";
            lastName = "";
        } else {
            String[] parts = source.split(" ", 2);
            if (parts.length >= 1) {
                firstName = parts[0];
            } else {
                firstName = "";
            }
            if (parts.length >= 2) {
                lastName = parts[1];
            } else {
                lastName = "";
            }
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
