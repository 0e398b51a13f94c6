package com.welmevia.ui.item.base

/**
 * The [SearchableViewDelegate] of screens that search through a toolbar menu item.
 */
class ActionMenuSearchableViewDelegate : SearchableViewDelegate
