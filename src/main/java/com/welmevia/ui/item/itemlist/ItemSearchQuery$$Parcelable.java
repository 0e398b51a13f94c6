/*
 * Writes an ItemSearchQuery into an Android Parcel and rebuilds it from one, in Parceler's wrapper
 * form. Each object gets an identity number from an IdentityCollection that is shared across one
 * write or one read. An object met again is written as its number only, and reading that number
 * returns the instance already built. The layout is identity, query text, tag count (-1 for a null
 * list), then each tag through Tag$$Parcelable with the same collection. Reading must consume the
 * fields in exactly this order.
 */
package com.welmevia.ui.item.itemlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmevia.data.model.item.Tag$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemSearchQuery$$Parcelable implements Parcelable, ParcelWrapper<com.welmevia.ui.item.itemlist.ItemSearchQuery> {

    private com.welmevia.ui.item.itemlist.ItemSearchQuery itemSearchQuery$$0;

    public ItemSearchQuery$$Parcelable(com.welmevia.ui.item.itemlist.ItemSearchQuery itemSearchQuery$$2) {
        itemSearchQuery$$0 = itemSearchQuery$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh identity collection, so back-references never point
        // into another parcel.
        write(itemSearchQuery$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welmevia.ui.item.itemlist.ItemSearchQuery itemSearchQuery$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(itemSearchQuery$$1);
        // Any key other than -1 means this query was already written in this pass, so only its
        // number is written and nothing follows it.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(itemSearchQuery$$1));
            // This writes the trimmed, lower-cased text from getSearchQueryText rather than the
            // raw field, so a round trip yields the normalized text.
            parcel$$1.writeString(itemSearchQuery$$1.getSearchQueryText());
            if (itemSearchQuery$$1.getTagsToFilter() == null) {
                // The -1 count is the marker that read turns back into a null list.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(itemSearchQuery$$1.getTagsToFilter().size());
                for (com.welmevia.data.model.item.Tag tag$$0 : itemSearchQuery$$1.getTagsToFilter()) {
                    Tag$$Parcelable.write(tag$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
        }
    }

    @Override
    public com.welmevia.ui.item.itemlist.ItemSearchQuery getParcel() {
        return itemSearchQuery$$0;
    }

    public static com.welmevia.ui.item.itemlist.ItemSearchQuery read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known number is a back-reference. A reserved slot means the object is still being
        // built, which is treated as a loop and aborts the read.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.welmevia.ui.item.itemlist.ItemSearchQuery) identityMap$$1.get(identity$$1);
        } else {
            // The key is reserved before the tags are read, so nested reads can see this query as
            // in progress.
            int key$$0 = identityMap$$1.reserve();
            String searchQuery = parcel$$2.readString(); // parameter0
            int tagListSize = parcel$$2.readInt();
            List<com.welmevia.data.model.item.Tag> tagsToFilterList; // parameter1

            // A negative count is the null marker from write, so the list comes back as null, not
            // as an empty list.
            if (tagListSize < 0) {
                tagsToFilterList = null;
            } else {
                tagsToFilterList = new ArrayList<com.welmevia.data.model.item.Tag>(tagListSize);
                for (int countTagsToFilter = 0; countTagsToFilter < tagListSize; countTagsToFilter++) {
                    com.welmevia.data.model.item.Tag tagToFilter = Tag$$Parcelable.read(parcel$$2, identityMap$$1);
                    tagsToFilterList.add(tagToFilter);
                }
            }
            com.welmevia.ui.item.itemlist.ItemSearchQuery itemSearchQuery$$3 = new com.welmevia.ui.item.itemlist.ItemSearchQuery(searchQuery, tagsToFilterList);
            // Stores the finished object under both the reserved key and the identity read from
            // the parcel, so later back-references resolve to it.
            identityMap$$1.put(key$$0, itemSearchQuery$$3);
            identityMap$$1.put(identity$$1, itemSearchQuery$$3);
            return itemSearchQuery$$3;
        }
    }

    @Override
    public int describeContents() { return 0; }

    public static final Parcelable.Creator<ItemSearchQuery$$Parcelable> CREATOR = new Parcelable.Creator<ItemSearchQuery$$Parcelable>() {
        @Override
        public ItemSearchQuery$$Parcelable[] newArray(int size) {
            return new ItemSearchQuery$$Parcelable[size];
        }
        @Override
        public ItemSearchQuery$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Unparcelling starts from a new identity collection, matching the fresh one used in
            // writeToParcel.
            return new ItemSearchQuery$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }
    };
}
