package com.welmevia.ui.base

import androidx.appcompat.widget.Toolbar

/**
 * Screen part that owns the toolbar currently shown, if any.
 */
interface ToolbarHolder {
    fun findToolbar(): Toolbar?
}
