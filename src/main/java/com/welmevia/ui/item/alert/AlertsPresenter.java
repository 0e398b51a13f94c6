/*
 * Holds the working list of an item's alerts and drives the alerts view. Add and edit requests
 * clear or set currentEditingItemAlert before a picker opens. onAlertTimeChosen then updates that
 * alert in place or appends a new one, and a null time removes it instead. Each change goes to the
 * optional listener with the same list and is redrawn. The list and the alert under edit survive
 * recreation through the Bundle save and restore methods.
 */
package com.welmevia.ui.item.alert;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.data.mapper.AlertListParcelableMapper;
import com.welmevia.data.model.item.ItemAlert;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AlertsPresenter implements AlertsContract.Presenter {

    private final AlertsContract.View view;
    /**
     * The constructor stores the caller's list rather than a copy, so additions and removals also
     * change that list until a state restore replaces it with an unmarshalled one.
     */
    private List<ItemAlert> itemAlerts;
    private OnItemAlertsChangedListener itemAlertsChangedListener;
    private boolean relativeAlertsAllowed;
    /**
     * The alert whose picker is open, or null while a new alert is being added; it decides whether
     * a chosen time edits an alert or appends one.
     */
    private ItemAlert currentEditingItemAlert;

    private static final String SAVED_EXTRA_CURRENT_EDITING_ALERT
            = "com.welmevia.current_editing_alert";
    private static final String SAVED_EXTRA_ALL_ALERTS = "com.welmevia.all_alerts";

    public AlertsPresenter(@NonNull AlertsContract.View view,
                           @NonNull List<ItemAlert> itemAlerts,
                           @Nullable OnItemAlertsChangedListener itemAlertsChangedListener,
                           boolean relativeAlertsAllowed) {
        this.view = view;
        this.itemAlerts = itemAlerts;
        this.itemAlertsChangedListener = itemAlertsChangedListener;
        this.relativeAlertsAllowed = relativeAlertsAllowed;

        currentEditingItemAlert = null;
    }

    @Override
    public void start() {
        view.showAlerts(itemAlerts);
    }

    @Nullable
    @Override
    public Bundle onSaveState(@Nullable Bundle outState) {
        if (outState != null) {
            if (currentEditingItemAlert != null) {
                // This is written only when an edit is in progress, and restore detects it by the
                // presence of the key.
                outState.putParcelable(SAVED_EXTRA_CURRENT_EDITING_ALERT,
                        Parcels.wrap(currentEditingItemAlert));
            }

            //We need to use special ParcelableMapper, in order to save properly list of alerts
            ArrayList<Parcelable> parcelableAlerts =
                    new AlertListParcelableMapper().marshal(itemAlerts);
            outState.putParcelableArrayList(SAVED_EXTRA_ALL_ALERTS, parcelableAlerts);
        }
        return outState;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        if (savedState != null) {

            if (savedState.containsKey(SAVED_EXTRA_CURRENT_EDITING_ALERT)) {
                currentEditingItemAlert = Parcels.unwrap(
                        savedState.getParcelable(SAVED_EXTRA_CURRENT_EDITING_ALERT));
            }
            if (savedState.containsKey(SAVED_EXTRA_ALL_ALERTS)) {
                ArrayList<Parcelable> parcelableAlerts =
                        savedState.getParcelableArrayList(SAVED_EXTRA_ALL_ALERTS);
                itemAlerts = new AlertListParcelableMapper().unmarshal(parcelableAlerts);
            }
            // Re-links the restored editing alert to the list element with an equal time, so later
            // edits and removal act on an entry of the restored list; if nothing matches, the
            // unwrapped alert is kept.
            if (currentEditingItemAlert != null) {
                ItemAlert restoredAlert =
                        findAlertWithSelectedTime(currentEditingItemAlert.getAlertTime());
                if (restoredAlert != null) {
                    currentEditingItemAlert = restoredAlert;
                }
            }

        }
    }

    @Override
    public void onAddAlertRequested() {
        //Set currentEditingItemAlert to null
        currentEditingItemAlert = null;
        // The field is cleared before the picker opens, so the next chosen time is appended as a
        // new alert instead of being written into the previously edited one.
        view.showNewAlertTimePicker(relativeAlertsAllowed);
    }

    @Override
    public void onEditAlertTimeRequested(ItemAlert.Time alertTimeUnderEditing) {
        // Matching is by time equality; a time with no matching alert is ignored, and no picker
        // opens.
        ItemAlert correspondingAlert = findAlertWithSelectedTime(alertTimeUnderEditing);

        if (correspondingAlert == null) {
            return;
        }

        currentEditingItemAlert = correspondingAlert;
        view.showAlertTimeEditingPicker(correspondingAlert.getAlertTime(), relativeAlertsAllowed);
    }

    /**
     *
     * @param newAlertTime time alert, selected by user, or null if the alert should be removed
     */
    @Override
    public void onAlertTimeChosen(ItemAlert.Time newAlertTime) {
        //User selected "Remove" option in edit dialog
        if (newAlertTime == null) {
            // Removal does nothing when no alert is under edit; the final showAlerts still redraws
            // the list.
            onSelectedAlertRemoved();
        } else {
            if (currentEditingItemAlert != null) {
                //Means that alert is edited
                currentEditingItemAlert.setAlertTime(newAlertTime);
            } else {
                // A fresh alert gets only its time set, and since the field stays null, another
                // choice without an edit request appends again.
                itemAlerts.add(createAlertWithSelectedTime(newAlertTime));
            }

            if (itemAlertsChangedListener != null) {
                itemAlertsChangedListener.onItemAlertsChanged(itemAlerts);
            }
        }

        view.showAlerts(itemAlerts);
    }

    private ItemAlert createAlertWithSelectedTime(ItemAlert.Time newAlertTime) {
        ItemAlert correspondingAlert = new ItemAlert();
        correspondingAlert.setAlertTime(newAlertTime);
        return correspondingAlert;
    }

    @Nullable
    private ItemAlert findAlertWithSelectedTime(ItemAlert.Time newAlertTime) {
        for (ItemAlert alert : itemAlerts) {
            // Alerts with equal times can't be told apart here; the first one in list order is
            // returned.
            if (alert.getAlertTime().equals(newAlertTime)) {
                return alert;
            }
        }

        return null;
    }

    @Override
    public void onSelectedAlertRemoved() {
        //Remove alert from the list, if it is in edit state currently
        if (currentEditingItemAlert != null) {
            // List removal uses ItemAlert equality, and the field keeps pointing to the removed
            // alert until the next add or edit request resets it.
            itemAlerts.remove(currentEditingItemAlert);

            if (itemAlertsChangedListener != null) {
                itemAlertsChangedListener.onItemAlertsChanged(itemAlerts);
            }

            view.showAlerts(itemAlerts);
        }
    }
}
