/*
 * Holds a user's preference flags and sharing-permission lists, with every flag false and both
 * lists empty by default.
 */
package com.welmevia.data.model

/**
 * As a data class, equality and copy() cover all six properties, which stay mutable because each
 * is a var.
 */
data class UserPreferences(
        var showItemCompletionConfirmation: Boolean = false,
        var completeParentWithSubitems: Boolean = false,
        var defaultSharingPermissionsForNewItem: List<DefaultPermission> = listOf(),
        var lastUsedSharingPermissionsForItem: List<DefaultPermission> = listOf(),
        var shouldUseLastModifiedPermissionsForNewItem: Boolean = false,
        var showIssueSequenceId: Boolean = false
)
