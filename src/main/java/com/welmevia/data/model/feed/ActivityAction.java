/*
 * Integer codes for the kind of change an activity feed entry records.
 */
package com.welmevia.data.model.feed;

public @interface ActivityAction {

    int DELETED = 0;
    int MODIFIED = 1;
    int CREATED = 2;
    int NOTIFIED = 4;

}
