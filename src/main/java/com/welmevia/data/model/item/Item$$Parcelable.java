/*
 * Copies an Item into an Android Parcel and rebuilds it, field by field, behind a Parcelable
 * wrapper. write and read visit the same fields in the same order, and only that order fixes the
 * layout, so a change on one side without the other shifts every later field. Within one write or
 * read call, an IdentityCollection records the objects already handled. An Item or nested object
 * met a second time is stored only as its identity number. Nullable numbers, lists and arrays each
 * carry an int marker before them, and -1 in that marker means null.
 */
package com.welmevia.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmevia.data.serialization.ItemDateParcelConverter;
import com.welmevia.data.serialization.ItemParticipantCollectionParcelConverter;
import com.welmevia.data.serialization.ItemPermissionCollectionParcelConverter;
import com.welmevia.data.serialization.ItemTagCollectionParcelConverter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Item$$Parcelable implements Parcelable, ParcelWrapper<Item> {

  /**
   * The wrapped instance, set once by the constructor and handed back unchanged by getParcel.
   */
  private Item item;

  /**
   * Android calls CREATOR to rebuild wrappers. Each createFromParcel starts a new identity map, so
   * identity numbers never carry over from one parcel to another.
   */
  public static final Parcelable.Creator<Item$$Parcelable> CREATOR = new Creator<Item$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public Item$$Parcelable createFromParcel(Parcel parcel) {
      return new Item$$Parcelable(Item$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Item$$Parcelable[] newArray(int size) {
      return new Item$$Parcelable[size];
    }
  };

  public Item$$Parcelable(Item item) {
    this.item = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write also starts a new identity map, which matches the new map used by
    // createFromParcel.
    write(item, parcel, flags, new IdentityCollection());
  }

  /**
   * The identity number always comes first. An item already in the map writes only that number,
   * and a new one is registered and then followed by all its fields. Several getters used here
   * (recurring instances, permissions, tags, participants) query the database when their cached
   * list is null. They throw DaoException if the item has no DAO session, so an item being written
   * needs either a session or those lists already set.
   */
  public static void write(Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(item));
      new ItemDateParcelConverter().toParcel(item.getEndDate(), parcel);
      // Count-prefixed list: -1 for null, otherwise the size and then each element. The elements
      // share this identity map, so an instance seen before is written as its number only.
      if(item.getRecurringInstances() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.getRecurringInstances().size());
        for (ItemInstance obj : item.getRecurringInstances()) {
          ItemInstance$$Parcelable.write(obj, parcel, flags, identityMap);
        }
      }
      new ItemDateParcelConverter().toParcel(item.getRecurringEndTime(), parcel);
      // Nullable Long: a flag of 1 comes before the value, and -1 alone marks null. The reader
      // checks only the sign of the flag.
      if(item.getLastCommentId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
      }
      if (item.getLastCommentId() != null) {
        parcel.writeLong(item.getLastCommentId());
      }
      new ItemPermissionCollectionParcelConverter().toParcel(item.getPermissions(), parcel);
      parcel.writeString(item.getColorValue());
      new ItemDateParcelConverter().toParcel(item.getTimeLastUpdate(), parcel);
      parcel.writeString(item.getLastComment());
      if(item.getId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
      }
      if (item.getId() != null) {
        parcel.writeLong(item.getId());
      }
      parcel.writeLong(item.getUnreadStatus());
      new ItemDateParcelConverter().toParcel(item.getExternalTimeLastUpdate(), parcel);
      parcel.writeLong(item.getTimeSpent());
      // Enums are written by name, with a null string for null. They are restored with valueOf,
      // which throws for a name with no matching constant.
      parcel.writeString(item.getRecurring() == null ? null : item.getRecurring().name());
      // Booleans are stored as 1 or 0, and the reader treats only 1 as true.
      parcel.writeInt(item.getIsStarred() ? 1 : 0);
      if(item.getPriority() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
      }
      if (item.getPriority() != null) {
        parcel.writeInt(item.getPriority());
      }
      // getAlerts returns an array parsed from alertsJson and never null. The alerts therefore
      // enter the parcel twice: as objects here and as raw JSON further down.
      if(item.getAlerts() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.getAlerts().length);
      }
      if (item.getAlerts() != null) {
        for(ItemAlert obj : item.getAlerts()) {
          ItemAlert$$Parcelable.write(obj, parcel, flags, identityMap);
        }
      }
      new ItemDateParcelConverter().toParcel(item.getLastCommentDateTime(), parcel);
      parcel.writeLong(item.getTimeEstimated());
      parcel.writeString(item.getParentGuid());
      if(item.getPreviews() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.getPreviews().length);
      }
      if (item.getPreviews() != null) {
        for(ItemPreview obj : item.getPreviews()) {
          ItemPreview$$Parcelable.write(obj, parcel, flags, identityMap);
        }
      }
      parcel.writeString(item.getGuid());
      parcel.writeString(item.getShortName());
      new ItemDateParcelConverter().toParcel(item.getStartDate(), parcel);
      // The single recurring instance goes through the same identity map. If it also appeared in
      // the recurring list above, only its identity number is written here.
      ItemInstance$$Parcelable.write(item.getRecurringItemInstance(), parcel, flags, identityMap);
      parcel.writeLong(item.getExternalParentId());
      parcel.writeString(item.getColor() == null ? null : item.getColor().name());
      parcel.writeString(item.getDescription());
      parcel.writeInt(item.getIsPending() ? 1 : 0);
      parcel.writeString(item.getTitle());
      parcel.writeInt(item.getIsAllDay() ? 1 : 0);
      new ItemTagCollectionParcelConverter().toParcel(item.getTagsWithThisItem(), parcel);
      parcel.writeInt(item.getIsTimeTrackingEnabled() ? 1 : 0);
      if(item.getExternalAssigneeId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
      }
      if (item.getExternalAssigneeId() != null) {
        parcel.writeLong(item.getExternalAssigneeId());
      }
      if(item.getUserExternalId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
      }
      if (item.getUserExternalId() != null) {
        parcel.writeLong(item.getUserExternalId());
      }
      parcel.writeInt(item.getRecurringInterval());
      new ItemParticipantCollectionParcelConverter().toParcel(item.getParticipants(), parcel);
      parcel.writeInt(item.getIsCompleted() ? 1 : 0);
      parcel.writeString(item.getIssueId());
      // The raw alert JSON is written after the parsed alerts. On read it overwrites the JSON that
      // setAlerts produced.
      parcel.writeString(item.getAlertsJson());
      parcel.writeInt(item.getIsRemoval() ? 1 : 0);
      parcel.writeLong(item.getExternalId());
      parcel.writeInt(item.getPermission());
      if(item.getParentId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
      }
      if (item.getParentId() != null) {
        parcel.writeLong(item.getParentId());
      }
      new ItemDateParcelConverter().toParcel(item.getTimeCreate(), parcel);
      if(item.getLastCommentUserExternalId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
      }
      if (item.getLastCommentUserExternalId() != null) {
        parcel.writeLong(item.getLastCommentUserExternalId());
      }
      parcel.writeInt(item.getProgress());
      parcel.writeString(item.getCategory() == null ? null : item.getCategory().name());
      // As with alerts, the raw preview JSON comes last so that on read it wins over the value
      // built by setPreviews.
      parcel.writeString(item.getPreviewsJson());
    }
  }

  @Override
  public int describeContents() {
    // The parcel holds no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public Item getParcel() {
    return item;
  }

  /**
   * Reads fields in exactly the order write produced them. A known identity returns the instance
   * already built during this read. An identity that is reserved but has no finished instance
   * means an object refers back to itself, so reading stops with ParcelerRuntimeException.
   * Otherwise a key is reserved and an empty Item is stored under it before any field is read. The
   * finished item is stored again under the identity taken from the parcel.
   */
  public static Item read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (Item) identityMap.get(identity);
      } else {
        int key = identityMap.reserve();
        Item item = new Item();
        identityMap.put(key, item);
        // The Item is built with the no-argument constructor and gets no DAO session, so every
        // value comes only from the parcel.
        item.setEndDate(new ItemDateParcelConverter().fromParcel(parcel));
        int recurringInstancesCount = parcel.readInt();
        ArrayList<ItemInstance> recurringInstancesList;
        // A negative count restores null rather than an empty list, which keeps the writer's
        // difference between null and empty.
        if(recurringInstancesCount < 0) {
          recurringInstancesList = null;
        } else {
          recurringInstancesList = new ArrayList<ItemInstance>(recurringInstancesCount);
          for (int recurringInstancesIndex = 0; recurringInstancesIndex < recurringInstancesCount; ++recurringInstancesIndex) {
            recurringInstancesList.add((ItemInstance) ItemInstance$$Parcelable.read(parcel, identityMap));
          }
        }
        item.setRecurringInstances(recurringInstancesList);
        item.setRecurringEndTime(new ItemDateParcelConverter().fromParcel(parcel));
        // Only the sign of the flag matters: a negative flag means null, and no long follows it.
        if(parcel.readInt() < 0) {
          item.setLastCommentId(null);
        } else {
          item.setLastCommentId(parcel.readLong());
        }
        item.setPermissions((List) new ItemPermissionCollectionParcelConverter().fromParcel(parcel));
        item.setColorValue(parcel.readString());
        item.setTimeLastUpdate(new ItemDateParcelConverter().fromParcel(parcel));
        item.setLastComment(parcel.readString());
        if(parcel.readInt() < 0) {
          item.setId(null);
        } else {
          item.setId(parcel.readLong());
        }
        item.setUnreadStatus(parcel.readLong());
        item.setExternalTimeLastUpdate(new ItemDateParcelConverter().fromParcel(parcel));
        item.setTimeSpent(parcel.readLong());
        String recurringName = parcel.readString();
        item.setRecurring(recurringName == null ? null : ItemRecurringPeriod.valueOf(recurringName));
        item.setIsStarred(parcel.readInt() == 1);
        if(parcel.readInt() < 0) {
          item.setPriority(null);
        } else {
          item.setPriority(parcel.readInt());
        }
        int alertsCount = parcel.readInt();
        ItemAlert[] alertsArray;
        if(alertsCount < 0) {
          alertsArray = null;
        } else {
          alertsArray = new ItemAlert[alertsCount];
          for (int alertsIndex = 0; alertsIndex < alertsCount; ++alertsIndex) {
            alertsArray[alertsIndex] = (ItemAlert) ItemAlert$$Parcelable.read(parcel, identityMap);
          }
        }
        // setAlerts serialises this array into alertsJson. That value is replaced when alertsJson
        // itself is read further down.
        item.setAlerts(alertsArray);
        item.setLastCommentDateTime(new ItemDateParcelConverter().fromParcel(parcel));
        item.setTimeEstimated(parcel.readLong());
        item.setParentGuid(parcel.readString());
        int previewsCount = parcel.readInt();
        ItemPreview[] previewsArray;
        if(previewsCount < 0) {
          previewsArray = null;
        } else {
          previewsArray = new ItemPreview[previewsCount];
          for (int previewsIndex = 0; previewsIndex < previewsCount; ++previewsIndex) {
            previewsArray[previewsIndex] = (ItemPreview) ItemPreview$$Parcelable.read(parcel, identityMap);
          }
        }
        // setPreviews turns this array into previewsJson, with an empty array giving an empty
        // string. The previewsJson read at the end replaces it.
        item.setPreviews(previewsArray);
        item.setGuid(parcel.readString());
        item.setShortName(parcel.readString());
        item.setStartDate(new ItemDateParcelConverter().fromParcel(parcel));
        item.setRecurringItemInstance((ItemInstance) ItemInstance$$Parcelable.read(parcel, identityMap));
        item.setExternalParentId(parcel.readLong());
        String colorName = parcel.readString();
        // setColor maps null to COL_NO, so an item written with no color is read back with COL_NO.
        item.setColor(colorName == null ? null : ItemColorCode.valueOf(colorName));
        item.setDescription(parcel.readString());
        item.setIsPending(parcel.readInt() == 1);
        item.setTitle(parcel.readString());
        item.setIsAllDay(parcel.readInt() == 1);
        item.setTagsWithThisItem((List) new ItemTagCollectionParcelConverter().fromParcel(parcel));
        item.setIsTimeTrackingEnabled(parcel.readInt() == 1);
        if(parcel.readInt() < 0) {
          item.setExternalAssigneeId(null);
        } else {
          item.setExternalAssigneeId(parcel.readLong());
        }
        if(parcel.readInt() < 0) {
          item.setUserExternalId(null);
        } else {
          item.setUserExternalId(parcel.readLong());
        }
        item.setRecurringInterval(parcel.readInt());
        item.setParticipants((List) new ItemParticipantCollectionParcelConverter().fromParcel(parcel));
        item.setIsCompleted(parcel.readInt() == 1);
        item.setIssueId(parcel.readString());
        item.setAlertsJson(parcel.readString());
        item.setIsRemoval(parcel.readInt() == 1);
        item.setExternalId(parcel.readLong());
        item.setPermission(parcel.readInt());
        if(parcel.readInt() < 0) {
          item.setParentId(null);
        } else {
          item.setParentId(parcel.readLong());
        }
        item.setTimeCreate(new ItemDateParcelConverter().fromParcel(parcel));
        if(parcel.readInt() < 0) {
          item.setLastCommentUserExternalId(null);
        } else {
          item.setLastCommentUserExternalId(parcel.readLong());
        }
        item.setProgress(parcel.readInt());
        String categoryName = parcel.readString();
        item.setCategory(categoryName == null ? null : ItemCategory.valueOf(categoryName));
        item.setPreviewsJson(parcel.readString());
        // Stored under the writer's identity number, so later references to that number within
        // this read return this instance.
        identityMap.put(identity, item);
        return item;
      }
  }
}
