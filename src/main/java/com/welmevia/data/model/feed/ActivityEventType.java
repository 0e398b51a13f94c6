/*
 * Enumerates the kinds of activity feed events, each with a fixed numeric id, and maps each kind
 * to a localized label and a feed icon. Both lookups switch on the constant itself, so they need
 * no separate table. ActivityFeed holds one of these as its eventType, which its JSON mapper fills
 * in through FeedEventTypeConverter.
 */
package com.welmevia.data.model.feed;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.welmevia.R;

public enum ActivityEventType {

    USER_CREATE(0),
    USER_LOGIN(1),
    USER_LOGOUT(2),
    USER_INVITE(3),
    USER_UPDATE(4),
    USER_CHANGE_PASSWORD(5),
    BUSINESS_ADD_USER(6),
    BUSINESS_REMOVE_USER(7),
    BUSINESS_UPDATE(8),
    ADD_TO_GROUP(9),
    REMOVE_FROM_GROUP(10),
    ITEM_DELETE(11),
    ITEM_MODIFY(12),
    ITEM_COMPLETE(13),
    ITEM_ASSIGN(14),
    ITEM_CREATE(15),
    ITEM_CREATE_FROM_EMAIL(16),
    ITEM_ARCHIVE(17),
    ITEM_RESTORE(18),
    ITEM_RESTORE_COPY(19),
    ACCOUNT_SUBSCRIPTION_BUSINESS(20),
    ACCOUNT_SUBSCRIPTION_PREMIUM(21),
    EMAIL_NOTIFICATION_SENT(22),
    PUSH_NOTIFICATION_SENT(23),
    DESKTOP_NOTIFICATION(24),
    FILE_ATTACHED(25),
    BUSINESS_USER_LEAVE(26),
    ITEM_COMMENT(27),
    FILE_DETACHED(28),
    ITEM_UNCOMPLETE(29),
    ITEM_STARRED(30),
    ITEM_UNSTARRED(31),
    ITEM_DEADLINE_MISSED(32);

    /**
     * Numeric code of the event. The ids run from 0 to 32 without gaps in declaration order, so
     * each one currently equals the constant's ordinal. Inserting a constant mid-list would shift
     * the ordinals but not these ids, so code should read this field rather than ordinal().
     */
    public final int id;

    ActivityEventType(int id) {
        this.id = id;
    }

    /**
     * Resolves the label through the given Context's string resources. Each of the 33 constants
     * has its own case, so the empty-string default is reached only by a constant added without a
     * matching case.
     */
    public String toLocaleString(Context context) {
        switch (this) {
            case USER_CREATE:
                return context.getString(R.string.label_feed_event_user_create);
            case USER_LOGIN:
                return context.getString(R.string.label_feed_event_user_login);
            case USER_LOGOUT:
                return context.getString(R.string.label_feed_event_user_logout);
            case USER_INVITE:
                return context.getString(R.string.label_feed_event_user_invite);
            case USER_UPDATE:
                return context.getString(R.string.label_feed_event_user_update);
            case USER_CHANGE_PASSWORD:
                return context.getString(R.string.label_feed_event_user_change_password);
            case BUSINESS_ADD_USER:
                return context.getString(R.string.label_feed_event_business_add_user);
            case BUSINESS_REMOVE_USER:
                return context.getString(R.string.label_feed_event_business_remove_user);
            case BUSINESS_UPDATE:
                return context.getString(R.string.label_feed_event_business_update);
            case ADD_TO_GROUP:
                return context.getString(R.string.label_feed_event_add_to_group);
            case REMOVE_FROM_GROUP:
                return context.getString(R.string.label_feed_event_remove_from_group);
            case ITEM_DELETE:
                return context.getString(R.string.label_feed_event_item_delete);
            case ITEM_MODIFY:
                return context.getString(R.string.label_feed_event_item_modify);
            case ITEM_COMPLETE:
                return context.getString(R.string.label_feed_event_item_complete);
            case ITEM_ASSIGN:
                return context.getString(R.string.label_feed_event_item_assign);
            case ITEM_CREATE:
                return context.getString(R.string.label_feed_event_item_create);
            case ITEM_CREATE_FROM_EMAIL:
                return context.getString(R.string.label_feed_event_item_create_from_email);
            case ITEM_ARCHIVE:
                return context.getString(R.string.label_feed_event_item_archive);
            case ITEM_RESTORE:
                return context.getString(R.string.label_feed_event_item_restore);
            case ITEM_RESTORE_COPY:
                return context.getString(R.string.label_feed_event_item_restore_copy);
            case ACCOUNT_SUBSCRIPTION_BUSINESS:
                return context.getString(R.string.label_feed_event_account_subscription_business);
            case ACCOUNT_SUBSCRIPTION_PREMIUM:
                return context.getString(R.string.label_feed_event_account_subscription_premium);
            case EMAIL_NOTIFICATION_SENT:
                return context.getString(R.string.label_feed_event_email_notification_sent);
            case PUSH_NOTIFICATION_SENT:
                return context.getString(R.string.label_feed_event_push_notification_sent);
            case DESKTOP_NOTIFICATION:
                return context.getString(R.string.label_feed_event_desktop_notification);
            case FILE_ATTACHED:
                return context.getString(R.string.label_feed_event_file_attached);
            case BUSINESS_USER_LEAVE:
                return context.getString(R.string.label_feed_event_business_user_leave);
            case ITEM_COMMENT:
                return context.getString(R.string.label_feed_event_item_comment);
            case FILE_DETACHED:
                return context.getString(R.string.label_feed_event_file_detached);
            case ITEM_UNCOMPLETE:
                return context.getString(R.string.label_feed_event_item_uncomplete);
            case ITEM_STARRED:
                return context.getString(R.string.label_feed_event_item_starred);
            case ITEM_UNSTARRED:
                return context.getString(R.string.label_feed_event_item_unstarred);
            // The resource key's word order (missed_deadline) differs from the constant name, so
            // search by key when renaming.
            case ITEM_DEADLINE_MISSED:
                return context.getString(R.string.label_feed_event_item_missed_deadline);
            default:
                return "";
        }
    }

    /**
     * Picks one of four icons. Completion and uncompletion share the completed icon and comments
     * get their own. Creation, invite, group add, restore, missed deadline, subscription,
     * notification and attachment events get the new icon, and item deletion and group removal get
     * the delete icon.
     */
    @DrawableRes
    public int getEventDrawable() {
        switch (this) {
            case ITEM_COMPLETE:
            case ITEM_UNCOMPLETE:
                return R.drawable.ic_feed_completed;
            case ITEM_COMMENT:
                return R.drawable.ic_feed_comment;

            case ADD_TO_GROUP:
            case USER_CREATE:
            case USER_INVITE:
            case ITEM_CREATE:
            case ITEM_CREATE_FROM_EMAIL:
            case ITEM_DEADLINE_MISSED:
            case ITEM_RESTORE:
            case ITEM_RESTORE_COPY:
            case ACCOUNT_SUBSCRIPTION_BUSINESS:
            case ACCOUNT_SUBSCRIPTION_PREMIUM:
            case EMAIL_NOTIFICATION_SENT:
            case PUSH_NOTIFICATION_SENT:
            case DESKTOP_NOTIFICATION:
            case FILE_ATTACHED:
                return R.drawable.ic_feed_new;

            case ITEM_DELETE:
            case REMOVE_FROM_GROUP:
                return R.drawable.ic_feed_delete;

            // The remaining 14 constants land here and show the edit icon. They include logins,
            // logouts, user and business updates, BUSINESS_REMOVE_USER, assignment, archive,
            // starring and FILE_DETACHED. A new constant without a case also lands here.
            default:
                return R.drawable.ic_feed_edit;
        }
    }

}
