package com.welmevia.ui.item.alert;

import com.welmevia.data.model.item.ItemAlert;

import java.util.List;

/**
 * Interface for handling changes of list of alerts
 */
public interface OnItemAlertsChangedListener {

    /**
     * AlertsPresenter passes its own list object here after each add, edit or removal.
     */
    void onItemAlertsChanged(List<ItemAlert> newItemAlerts);

}
