package com.welmevia.ui.item.base

/**
 * Told when an expandable list row opens or closes; positions are global adapter positions.
 */
interface OnCollapsedStateChangedListener {
    fun onItemExpanded(globalPosition: Int)
    fun onItemCollapsed(globalPosition: Int)
}
