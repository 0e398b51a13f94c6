/*
 * Lists subscription states; toLocaleString turns CANCELED and EXPIRED into localized resource
 * strings and returns an empty string for ACTIVE and UNPAID.
 */
package com.welmevia.data.model;

import android.content.Context;

import com.welmevia.R;

public enum SubscriptionStatus {
    ACTIVE, UNPAID, CANCELED, EXPIRED;

    public String toLocaleString(Context context) {
        switch (this) {
            case CANCELED:
                return context.getString(R.string.subscription_status_canceled);
            case EXPIRED:
                return context.getString(R.string.subscription_status_expired);
            case ACTIVE:
            case UNPAID:
            default:
                return "";
        }
    }
}
