package com.welmevia.api

/**
 * API status codes (response_status of an ApiError) that the app reacts to itself, so they are not
 * reported as crashes.
 */
object ApiErrorCodes {
    /** With HTTP 403: the item's permissions deny the change (ItemsSync, SendInvitesAsyncTask). */
    const val PERMISSION_DENIED = 3

    /** The account's limit of items is reached (ItemsSync). */
    const val LIMIT_EXCEEDED = 20

    /** The item already exists on the server (ItemsSync). */
    const val ITEM_ALREADY_EXISTS = 115

    fun isErrorHandledByApp(code: Int): Boolean =
        code == PERMISSION_DENIED || code == LIMIT_EXCEEDED || code == ITEM_ALREADY_EXISTS
}
