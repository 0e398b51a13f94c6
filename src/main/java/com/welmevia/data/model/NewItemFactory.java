/*
 * Builds Item objects: new top-level items, sub-items and clients, and copies of existing items.
 * Every result gets a fresh random UUID as its guid. New items get a priority one step above the
 * highest existing item in the chosen band, found with a query through the item DAO. Top-level
 * items get one permission for the current user. Sub-items and clients take permissions inherited
 * from a parent through DefaultPermissionsFactory, and copies duplicate the original's permission
 * list.
 */
package com.welmevia.data.model;

import android.database.SQLException;

import androidx.annotation.NonNull;

import com.welmevia.app.Injection;
import com.welmevia.data.db.generated.ItemDao;
import com.welmevia.data.factory.DefaultPermissionsFactory;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemCategory;
import com.welmevia.data.model.item.ItemPriority;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.repository.Repository;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class NewItemFactory {

    /**
     * Starts from Item's defaults, then sets the creation time to now and a Normal-band priority,
     * which costs one database query.
     */
    public static Item instantiateItem(@NonNull final ItemCategory category) {
        final Item item = Item.instantiateWithDefaults();
        item.setGuid(UUID.randomUUID().toString());
        item.setTimeCreate(new Date());
        item.setPriority(calculateNewPriorityInt(ItemPriority.Normal));
        item.setCategory(category);

        List<ItemPermission> permissions = new ArrayList<>();
        Contact currentUser = Injection.provideContactsRepository().query(new CurrentUserQuery());
        // Without a current user the item gets no owner id and an empty permission list.
        if (currentUser != null) {
            item.setUserExternalId(currentUser.getExternalId());
            // Level 100 for the current user, with the principal id holding the user's external id
            // as a decimal string, the form ItemPermissionWrapper parses back.
            permissions.add(new ItemPermission(
                            item,
                            100,
                            String.valueOf(currentUser.getExternalId())
                    )
            );
        }
        item.setPermissions(permissions);
        return item;
    }

    /**
     * Finds the highest priority among non-Project items in the band and adds 10, or adds 10 to
     * the band's base when the band is empty. For example, if the highest Normal item has priority
     * p the result is p + 10; with no Normal items it is NORMAL_MIN + 10.
     */
    public static int calculateNewPriorityInt(final ItemPriority newPriority) {
        int bandBase = ItemPriority.NORMAL_MIN;

        AbstractDao<Item, Long> itemDao = Injection.provideDatabaseManager().getDaoSession().getItemDao();

        Item lastItem = null;

        try {
            final QueryBuilder<Item> queryBuilder = itemDao.queryBuilder();
            final WhereCondition whereCondition;
            // Band bounds are strict, so an item whose priority equals NORMAL_MIN or HIGH_MIN
            // falls in no band.
            switch (newPriority) {
                case Low:
                    whereCondition = ItemDao.Properties.Priority.lt(ItemPriority.NORMAL_MIN);
                    bandBase = ItemPriority.LOW_MIN;
                    break;
                case High:
                    whereCondition = ItemDao.Properties.Priority.gt(ItemPriority.HIGH_MIN);
                    bandBase = ItemPriority.HIGH_MIN;
                    break;
                case Normal:
                default:
                    whereCondition =
                            queryBuilder.and(
                                    ItemDao.Properties.Priority.gt(ItemPriority.NORMAL_MIN),
                                    ItemDao.Properties.Priority.lt(ItemPriority.HIGH_MIN)
                            );
                    break;
            }

            // Descending order with limit 1 leaves at most one row, so unique returns the top
            // item, or null when none match.
            lastItem = queryBuilder
                    .where(queryBuilder.and(whereCondition, ItemDao.Properties.Category.notEq(ItemCategory.Project.code)))
                    .orderDesc(ItemDao.Properties.Priority)
                    .limit(1)
                    .unique();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }

        return (lastItem != null ? lastItem.getPriority() : bandBase) + 10;
    }

    public static Item instantiateSubItem(@NonNull final Item parent, @NonNull final ItemCategory category) {
        final DefaultPermissionsFactory defaultPermissionsFactory = Injection.provideDefaultPermissionsFactory();
        final Repository<Contact> contactRepository = Injection.provideContactsRepository();

        // instantiateItem already added an owner permission; it is replaced below by the inherited
        // list.
        final Item item = NewItemFactory.instantiateItem(category);
        item.setParent(parent);
        item.setParentGuid(parent.getGuid());
        item.setExternalParentId(parent.getExternalId());
        final Date startDate = parent.getStartDate();
        if (startDate != null) {
            item.setStartDate(startDate);
        }
        Contact currentUser = contactRepository.query(new CurrentUserQuery());
        if (currentUser != null) {
            item.setUserExternalId(currentUser.getExternalId());
        }
        // Built last, once the parent links are set on the item passed in.
        item.setPermissions(defaultPermissionsFactory.buildInheritedPermissions(parent, item));

        return item;
    }

    public static Item instantiateClient(@NonNull String title, @NonNull final Item parent) {
        final DefaultPermissionsFactory defaultPermissionsFactory = Injection.provideDefaultPermissionsFactory();
        final Repository<Contact> contactRepository = Injection.provideContactsRepository();

        // The parent only feeds permission inheritance; no parent link is set on the client.
        // Priority is computed a second time here, which costs another query.
        final Item item = NewItemFactory.instantiateItem(ItemCategory.Client);
        item.setTitle(title);
        item.setPriority(calculateNewPriorityInt(ItemPriority.Normal));
        item.setColorValue(Item.COLOR_VALUE_PROJECT_DEFAULT);
        Contact currentUser = contactRepository.query(new CurrentUserQuery());
        if (currentUser != null) {
            item.setUserExternalId(currentUser.getExternalId());
        }
        item.setPermissions(defaultPermissionsFactory.buildInheritedPermissions(parent, item));

        return item;
    }

    public static Item copyItem(@NonNull final Item original, String title) {
        final Item copy = new Item(original, false);
        copy.setGuid(UUID.randomUUID().toString());

        // A new ItemPermission is made for each entry, so the copy shares no permission objects
        // with the original; a null list becomes an empty one.
        final List<ItemPermission> permissionsCopy = new ArrayList<>();
        if (original.getPermissions() != null) {
            for (ItemPermission permission : original.getPermissions()) {
                permissionsCopy.add(new ItemPermission(permission));
            }
        }
        copy.setPermissions(permissionsCopy);

        copy.setTitle(title);
        copy.setIsPending(true);
        copy.updateVersion();

        return copy;
    }

    public static Item copySubItem(@NonNull final Item original, @NonNull final Long parentId, @NonNull final String parentGUID) {
        // Placed under the given parent by id and guid, keeps the original title, and duplicates
        // permissions as copyItem does.
        final Item copy = new Item(original, true);
        copy.setGuid(UUID.randomUUID().toString());
        copy.setParentId(parentId);
        copy.setParentGuid(parentGUID);

        final List<ItemPermission> permissionsCopy = new ArrayList<>();
        if (original.getPermissions() != null) {
            for (ItemPermission permission : original.getPermissions()) {
                permissionsCopy.add(new ItemPermission(permission));
            }
        }
        copy.setPermissions(permissionsCopy);

        copy.setTitle(original.getTitle());
        copy.setIsPending(true);
        copy.updateVersion();

        return copy;
    }
}
