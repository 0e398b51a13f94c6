/*
 * Formats a project's optional start and end dates into one display string, as a single date or an
 * arrowed range.
 */
package com.welmevia.ui.project

import com.welmevia.app.DateFormattingUtils
import com.welmevia.helper.time.TimeIgnoringComparator
import java.util.Date

class ProjectUiExtensions {

    private val dateFormatter = DateFormattingUtils()

    fun formatDate(startDate: Date?, endDate: Date?): String {
        return when {
            startDate != null && endDate != null -> {
                // Time of day is ignored, so 09:00 and 17:00 on the same day compare equal and
                // yield one date instead of a range.
                if (TimeIgnoringComparator().compare(startDate, endDate) == 0) {
                    return dateFormatter.buildDate(startDate)
                }

                dateFormatter.buildDate(startDate) + " → " + dateFormatter.buildDate(endDate)
            }

            // With only one date present, it is shown on its own; with neither, the result is an
            // empty string.
            startDate != null -> {
                dateFormatter.buildDate(startDate)
            }

            endDate != null -> {
                dateFormatter.buildDate(endDate)
            }

            else -> {
                ""
            }
        }
    }
}
