/*
 * MVP contract for editing an item's alerts. The presenter receives add, edit, choose and remove
 * requests from the view. The view shows the alert list and a time picker for a new or an existing
 * alert, passing along whether relative alerts are allowed.
 */
package com.welmevia.ui.item.alert;

import com.welmevia.data.model.item.ItemAlert;
import com.welmevia.ui.base.BaseMvpView;
import com.welmevia.ui.base.BasePresenter;

import java.util.List;

public interface AlertsContract {

    interface View extends BaseMvpView<Presenter> {

        void showNewAlertTimePicker(boolean relativeAlertsAllowed);

        void showAlertTimeEditingPicker(ItemAlert.Time currentEditingAlertTime,
                                        boolean relativeAlertsAllowed);

        void showAlerts(List<ItemAlert> itemAlerts);
    }

    interface Presenter extends BasePresenter {

        void onAddAlertRequested();

        void onEditAlertTimeRequested(ItemAlert.Time alertTimeUnderEditing);

        void onAlertTimeChosen(ItemAlert.Time newAlertTime);

        void onSelectedAlertRemoved();
    }

}
