package com.welmevia.ui.item.itemedit

/**
 * Told which way of attaching a file the user picked.
 */
interface OnAttachFileActionListener {
    fun onAttachActionSelected(action: AttachFileAction)
}
