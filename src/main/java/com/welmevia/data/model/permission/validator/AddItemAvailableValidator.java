package com.welmevia.data.model.permission.validator;

import com.welmevia.app.Injection;
import com.welmevia.data.model.BusinessInfo;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactExtentionsKt;
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery;

/**
 * Account limit for new items: a free account (personal or team, not premium) may hold at most
 * FREE_ACCOUNT_ITEMS_LIMIT items, counted by the server (business info's number of items).
 */
public class AddItemAvailableValidator extends Validator {

    static final int FREE_ACCOUNT_ITEMS_LIMIT = 100;

    @Override
    public boolean isPermitted() {
        BusinessInfo businessInfo = Injection.provideBusinessInfoStore().getBusinessInfo();
        if (businessInfo.getIsPremium()) {
            return true;
        }
        Contact currentUser = new CurrentUserQuery().query();
        if (currentUser != null && !ContactExtentionsKt.isAccountTypeFree(currentUser)) {
            return true;
        }
        return businessInfo.getNumberOfItems() < FREE_ACCOUNT_ITEMS_LIMIT;
    }
}
