/*
 * Checks a picked file in a fixed order (existence, readability, then size) and returns the first
 * status that fails.
 */
package com.welmevia.ui.filepicker

import java.io.File

class FileValidator {

    companion object {
        const val MAX_FILE_SIZE_IN_MEGABYTES = 40L
        /**
         * Computed as a Long: 40 * 1024 * 1024 = 41,943,040 bytes.
         */
        private const val MAX_FILE_SIZE_IN_BYTES = MAX_FILE_SIZE_IN_MEGABYTES * 1024 * 1024
    }

    fun validateUserSelectedFile(selectedFile: File): FileValidationStatus {
        return when {
            selectedFile.exists().not() -> FileValidationStatus.NOT_EXISTS
            selectedFile.canRead().not() -> FileValidationStatus.NOT_READABLE
            // Size is checked only for regular files, so a readable directory passes whatever
            // length() reports.
            selectedFile.isFile && isFileBiggerThanAllowed(selectedFile) -> FileValidationStatus.MAX_SIZE_EXCEEDED
            else -> FileValidationStatus.RESTRICTIONS_SATISFIED
        }
    }

    private fun isFileBiggerThanAllowed(selectedFile: File): Boolean {
        // Strict comparison, so a file of exactly 41,943,040 bytes is accepted.
        return selectedFile.length() > MAX_FILE_SIZE_IN_BYTES
    }

}
