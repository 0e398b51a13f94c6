/*
 * Integer codes for the kind of object an activity feed entry targets.
 */
package com.welmevia.data.model.feed;

public @interface ActivityTargetObjectType {

    int ITEM = 0;
    int USER = 1;
    int BUSINESS = 2;

}
