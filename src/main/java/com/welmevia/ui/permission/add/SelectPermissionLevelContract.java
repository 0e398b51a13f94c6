/*
 * Defines the two sides of the permission-level picker: the presenter pushes the offered levels,
 * the target's name and the delete option's visibility into the view and reports results and exit
 * back through it, while the view forwards level taps and delete requests to the presenter.
 */
package com.welmevia.ui.permission.add;

import androidx.annotation.NonNull;

import com.welmevia.ui.base.BaseMvpView;
import com.welmevia.ui.base.BasePresenter;

import java.util.List;

public interface SelectPermissionLevelContract {
    interface View extends BaseMvpView<Presenter> {
        void showDeletePermission();

        void hideDeletePermission();

        void showPermissionLevels(@NonNull List<Integer> levels);

        void showSelectedContactName(@NonNull ContactItemModel contact);

        void showEveryoneSelectedName();

        void setPermissionLevelResult(@NonNull String selectedContactId, int selectedLevel);

        void setPermissionRemovedResult(@NonNull String selectedContactId);

        void exit();
    }

    interface Presenter extends BasePresenter {
        void onPermissionLevelSelected(int level);

        void onPermissionDeleteSelected();
    }
}
