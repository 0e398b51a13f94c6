/*
 * Drops item permissions whose principal is neither a contact that is not pending removal nor the
 * everyone group. The allowed principal ids are read once in the constructor from the contact
 * repository and the business info. filter then checks each permission against that list.
 */
package com.welmevia.ui.permission;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.AllNonRemovalContactsQuery;

import java.util.ArrayList;
import java.util.List;

public class PermissionsBelongsToPendingRemovalPrincipalsFilter {

    private BusinessInfoStore businessInfoStore;
    private DaoRepository<Contact> contactRepository;
    private final List<String> nonRemovalPrincipalIds = new ArrayList<>();

    public PermissionsBelongsToPendingRemovalPrincipalsFilter(DaoRepository<Contact> contactRepository,
                                                              BusinessInfoStore businessInfoStore) {
        this.contactRepository = contactRepository;
        this.businessInfoStore = businessInfoStore;
        // A null contact maps to an empty id. Contacts that change later are not seen by this
        // instance.
        this.nonRemovalPrincipalIds.addAll(Lists.transform(
                this.contactRepository.query(new AllNonRemovalContactsQuery()),
                permissionWithContact -> permissionWithContact == null ? "" : String.valueOf(permissionWithContact.getExternalId())
        ));
        this.nonRemovalPrincipalIds.add(businessInfoStore.getBusinessInfo().getEveryoneGroupId());
    }

    public List<ItemPermission> filter(List<ItemPermission> permissions) {
        // Null permissions are dropped and order is kept. The result is a new modifiable list,
        // separate from the input.
        return new ArrayList<>(Collections2.filter(permissions, permission -> permission != null &&
                nonRemovalPrincipalIds.contains(permission.getPrincipalId())));
    }

}
