/*
 * Results of checking a picked file, which FilePickerActivity turns into a dialog or a successful
 * return.
 */
package com.welmevia.ui.filepicker

enum class FileValidationStatus {
    RESTRICTIONS_SATISFIED,
    MAX_SIZE_EXCEEDED,
    NOT_READABLE,
    NOT_EXISTS
}
