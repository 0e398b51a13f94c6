package com.welmevia.ui.item.itemedit

/**
 * Ways to attach a file to an item.
 */
enum class AttachFileAction {
    ATTACH_FILE, TAKE_PICTURE
}
