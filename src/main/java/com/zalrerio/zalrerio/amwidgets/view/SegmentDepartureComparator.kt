/*
 * Parses each departureDateTime as an ISO local date-time and compares the results, so no time
 * zone is applied.
 */
package com.zalrerio.zalrerio.amwidgets.view

import com.zalrerio.zalrerio.amwidgets.data.SegmentModel
import java.time.LocalDateTime
import kotlin.comparisons.compareValues

// Orders segments by their departure date and time
class SegmentDepartureComparator: Comparator<SegmentModel> {
    override fun compare(a: SegmentModel, b: SegmentModel): Int {
        // Throws DateTimeParseException if either string is not in ISO local date-time form.
        val dateA = LocalDateTime.parse(a.departureDateTime)
        val dateB = LocalDateTime.parse(b.departureDateTime)
        return compareValues(dateA, dateB)
    }
}
