/*
 * Maps each subscription provider constant to the fixed string kept in providerName.
 */
package com.welmevia.data.model;

public enum SubscriptionProvider {
    Google("PLAY_STORE"),
    Stripe("STRIPE_SUBSCRIPTIONS"),
    Legacy("STRIPE");

    public final String providerName;

    SubscriptionProvider(String providerName) {
        this.providerName = providerName;
    }
}
