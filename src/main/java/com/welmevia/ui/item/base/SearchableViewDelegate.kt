package com.welmevia.ui.item.base

/**
 * Marks a screen whose search lives in a toolbar action view; screens take it by delegation
 * from [ActionMenuSearchableViewDelegate].
 */
interface SearchableViewDelegate
