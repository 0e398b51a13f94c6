/*
 * Describes a preview image by size, type and url. LoganSquare reads it from JSON and Parceler
 * passes it between components, both through its accessors. type is expected to hold one of the
 * strings in Type, which isProportional and isSquare test.
 */
package com.welmevia.data.model.item;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.common.base.Strings;

import java.util.Objects;

import org.parceler.Parcel;

@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
@Parcel(Parcel.Serialization.BEAN)
public class ItemPreview {

    /**
     * Annotation used as a holder for the allowed type strings. setType marks its parameter with
     * it.
     */
    public @interface Type {
        String PROPORTIONAL = "PROPORTIONAL";
        String SQUARE = "SQUARE";
    }

    @JsonField
    public int size;

    @JsonField
    public String type;

    @JsonField
    public String url;

    public ItemPreview() { }

    public ItemPreview(int size, String type, String url) {
        this.size = size;
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(@Type String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Nullable
    public Uri getUri() {
        // A null url and an empty url both give null instead of parsing an empty Uri.
        return Strings.isNullOrEmpty(url) ? null : Uri.parse(url);
    }

    public boolean isProportional() {
        // Objects.equals accepts a null type, so both checks return false when type is unset.
        return Objects.equals(Type.PROPORTIONAL, type);
    }

    public boolean isSquare() {
        return Objects.equals(Type.SQUARE, type);
    }
}
