/*
 * Lists what the item screen's view must do for its view model. It navigates to other screens for
 * an item, and opens files and the attachment picker. It shows confirmation dialogs, notices,
 * errors and progress, and refreshes participants and permissions. Most methods take the item to
 * act on. The delete and upgrade dialogs accept a null message.
 */
package com.welmevia.ui.item.itemview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemAction;
import com.welmevia.ui.base.BaseMvvmView;

public interface ItemViewView extends BaseMvvmView<ItemViewViewModel> {

    void routeToItemCompletion(@NonNull final Item itemToComplete);

    void routeToItemRestoring(@NonNull final Item archivedItem);

    void startItemFullScreenPreview(@NonNull Item item);

    void startTimeTrackingScreen(Item item);

    void startItemHistory(@NonNull Item item);

    void startItemEditor(@NonNull Item item);

    void exit();

    void openFile(@NonNull Item item);

    void showActionNotPermitted(final Item item, final ItemAction action);

    void updateParticipants(@NonNull Item item);

    /**
     * Apply item's permissions
     *
     * @param item Live Welmevia Item with all metadata to show
     */
    void updatePermissions(@NonNull final Item item);

    void startSubitemView(@NonNull Item item, @NonNull View sharedView);

    void showItemParticipantsDetails(@NonNull Item item);

    void showItemTimeLog(@NonNull Item item);

    void showItemArchiveConfirmationDialog(@NonNull Item item);

    void showItemDuplicateConfirmationDialog(@NonNull Item item);

    /**
     * The message is nullable, so the dialog has to work with no extra text.
     */
    void showItemDeleteConfirmationDialog(@NonNull Item item, @Nullable String message);

    void showScreenNotification(@NonNull String message);

    void openFileAttachmentSelector();

    void showCommentSent();

    /**
     * The message is nullable, so the dialog has to work without one.
     */
    void showUpgradeAccountDialog(@Nullable final String message);

    void showProgress();

    void hideProgress();

    void showError(String message);
}
