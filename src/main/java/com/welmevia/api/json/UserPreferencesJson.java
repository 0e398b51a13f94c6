/*
 * Holds user preferences read from JSON: two lists of item permissions and four boolean switches,
 * each tied to the snake_case key in its annotation.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * json wrapper for user preferences.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserPreferencesJson {

    /**
     * Null when the key is missing or its value is not an array.
     */
    @JsonField(name = "default_new_item_sharing_permission")
    public List<ItemJson.ItemPermissionJson> defaultNewItemSharingPermission;

    /**
     * A missing key leaves false, the same value that an explicit false gives.
     */
    @JsonField(name = "default_new_item_use_last")
    public boolean defaultNewItemUseLast;

    @JsonField(name = "default_sharing_permission_last")
    public List<ItemJson.ItemPermissionJson> defaultSharingPermissionLast;

    @JsonField(name = "show_confirmation_complete")
    public boolean showConfirmationComplete;

    @JsonField(name = "show_issue_sequence_id")
    public boolean showIssueSequenceId;

    @JsonField(name = "sub_task_complete_affect_parent")
    public boolean subTaskCompleteAffectParent;

}
