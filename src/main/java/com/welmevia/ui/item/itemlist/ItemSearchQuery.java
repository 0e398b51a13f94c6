/*
 * Holds the search text and the tags to filter an item list by. It is parcelable in bean form,
 * with a converter for the tag list. The text is normalized on every read by trimming and
 * lower-casing with the default locale, and both blank checks use that normalized text.
 */
package com.welmevia.ui.item.itemlist;

import androidx.annotation.NonNull;

import com.welmevia.data.model.item.Tag;
import com.welmevia.data.serialization.ItemTagCollectionParcelConverter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelPropertyConverter;

@Parcel(Parcel.Serialization.BEAN)
public class ItemSearchQuery {

    private @NonNull String searchQuery; // guarantee non-null
    @ParcelPropertyConverter(ItemTagCollectionParcelConverter.class)
    private @NonNull List<Tag> tagsToFilter;

    public ItemSearchQuery(@NonNull String searchQuery) {
        // Defaults to an immutable empty tag list, so callers must not add tags to it.
        this(searchQuery, Collections.emptyList());
    }

    @ParcelConstructor
    public ItemSearchQuery(@NonNull String searchQuery, @NonNull List<Tag> tagsToFilter) {
        this.searchQuery = searchQuery;
        this.tagsToFilter = tagsToFilter;
    }

    public static ItemSearchQuery empty() {
        return new ItemSearchQuery("");
    }

    public String getSearchQueryText() {
        // Example: "  Foo " gives "foo". A query made only of spaces reads as empty and so counts
        // as blank.
        return searchQuery.trim().toLowerCase(Locale.getDefault());
    }

    public @NonNull List<Tag> getTagsToFilter() {
        return tagsToFilter;
    }

    public boolean isBlank() {
        return getSearchQueryText().isEmpty() && getTagsToFilter().isEmpty();
    }

    public boolean isNotBlank() {
        // Always the exact negation of isBlank, by De Morgan's law.
        return !getSearchQueryText().isEmpty() || !getTagsToFilter().isEmpty();
    }
}
