/*
 * Sign-in methods whose toString gives the label stored as the sign-up method preference.
 */
package com.welmevia.ui.account;

public enum LoginMethod {
    USERNAME_AND_PASSWORD {
        @Override
        public String toString() {
            return "email";
        }
    },
    GOOGLE {
        @Override
        public String toString() {
            return "google";
        }
    };
}
