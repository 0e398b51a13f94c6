/*
 * Lists the sort orders for items. Each has a fixed numeric id, a localized label taken from App
 * string resources in toString, and the key string sent to the server by toServerValue.
 */
package com.welmevia.data.model.item.sorting;

import com.welmevia.R;
import com.welmevia.app.App;

public enum SortingOrder {

    PRIORITY(0),
    TITLE(1),
    START_DATE(2),
    END_DATE(3),
    MODIFIED(4);

    /**
     * Set explicitly for each constant, 0 through 4 in declaration order.
     */
    public final int id;

    SortingOrder(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        switch (this) {
            case PRIORITY: return App.get().getString(R.string.preference_order_priority);
            case TITLE: return App.get().getString(R.string.preference_order_title);
            case START_DATE: return App.get().getString(R.string.preference_order_date);
            case END_DATE: return App.get().getString(R.string.preference_order_end_date);
            case MODIFIED: return App.get().getString(R.string.preference_order_modified);
            // Never reached, since all five constants have their own case.
            default: return "";
        }
    }

    public String toServerValue() {
        switch (this) {
            case PRIORITY: return "-priority";
            case TITLE: return "title";
            case START_DATE: return "startDate";
            case END_DATE: return "endDate";
            // Only MODIFIED reaches this default, so it maps to "-timeLastUpdate".
            default: return "-timeLastUpdate";
        }
    }
}
