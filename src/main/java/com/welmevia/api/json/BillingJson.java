/*
 * Billing details: provider and status strings plus a nested plan object. The nested class holds
 * the plan's interval, currency, team, license count, amount and expiration date, all mapped under
 * their Java names.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

@JsonObject
public class BillingJson {

    @JsonField
    public String status;

    @JsonField
    public String provider;

    @JsonField
    public SubscriptionPlanJson subscriptionPlan;

    /**
     * Static nested class mapped by its own mapper.
     */
    @JsonObject
    public static class SubscriptionPlanJson {

        @JsonField
        public String interval;

        @JsonField
        public String currency;

        @JsonField
        public String team;

        @JsonField
        public int userLicenses;

        @JsonField
        public double amount;

        @JsonField
        public Date expirationDate;
    }

}
