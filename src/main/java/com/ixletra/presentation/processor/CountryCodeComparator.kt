/*
 * Orders country distance models by their code in natural ascending order, null codes first if
 * nullable.
 */
package com.ixletra.presentation.processor

import com.ixletra.data.CountryDistanceModel
import kotlin.comparisons.compareValues

class CountryCodeComparator : Comparator<CountryDistanceModel> {
    override fun compare(
        a: CountryDistanceModel,
        b: CountryDistanceModel,
    ): Int {
        return compareValues(a.code, b.code)
    }
}
