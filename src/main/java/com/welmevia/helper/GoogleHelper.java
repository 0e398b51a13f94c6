package com.welmevia.helper;

public class GoogleHelper {

    /** OAuth scope of the token that signs a Google account in to the server. */
    public static final String SCOPE = "oauth2:email profile";
}
