package com.welmevia.ui.item.followers;

import androidx.annotation.NonNull;

import com.welmevia.data.model.item.ItemParticipant;

import java.util.List;

/**
 * Callback that receives the edited, non-null list of item participants.
 */
public interface OnFollowersEditedCallback {
    void onParticipantsEdited(@NonNull List<ItemParticipant> participants);
}
