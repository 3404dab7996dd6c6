/*
 * Orders country distance models by value ascending; shifting both values by 1.0 keeps their
 * relative order.
 */
package com.ixletra.presentation.processor

import com.ixletra.data.CountryDistanceModel
import kotlin.comparisons.compareValues

class CountryDistanceComparator : Comparator<CountryDistanceModel> {
    override fun compare(
        a: CountryDistanceModel,
        b: CountryDistanceModel,
    ): Int {
        return compareValues(a.value - 1.0, b.value - 1.0)
    }
}
