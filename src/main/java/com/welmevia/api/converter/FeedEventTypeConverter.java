/*
 * Maps ActivityEventType to and from its position in the enum's declaration order, so the JSON
 * integer is the constant's ordinal.
 */
package com.welmevia.api.converter;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.welmevia.data.model.feed.ActivityEventType;

import java.util.Arrays;

public class FeedEventTypeConverter extends IntBasedTypeConverter<ActivityEventType> {

    @Override
    public ActivityEventType getFromInt(int i) {
        // An integer below 0 or at least values().length throws ArrayIndexOutOfBoundsException.
        return ActivityEventType.values()[i];
    }

    @Override
    public int convertToInt(ActivityEventType item) {
        return Arrays.asList(ActivityEventType.values()).indexOf(item);
    }
}
