/*
 * Enumerates subscription states with explicit ids 0 to 8. Contact treats SELF as the current
 * user, and parcels carry the constant name rather than the id.
 */
package com.welmevia.data.model.contact;

public enum ContactSubscription {
    BIS(0),
    BIS_DEC(1),
    BIS_WAIT(2),
    FROM(3),
    TO(4),
    BOTH(5),
    FR_D(6),
    TO_D(7),
    SELF(8);
    public final int id;
    ContactSubscription(int id) {
        this.id = id;
    }
}
