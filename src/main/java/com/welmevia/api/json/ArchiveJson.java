/*
 * JSON shape with a boolean is_last, a size count and a list of ItemJson; items starts empty and
 * becomes null only when the JSON gives a non-array value.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ArchiveJson {

    @JsonField(name = "is_last")
    public boolean isLast;

    @JsonField(name = "size")
    public int totalSize;

    @JsonField
    public List<ItemJson> items = new ArrayList<>();
}
