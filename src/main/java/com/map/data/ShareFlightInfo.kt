/*
 * Holds an image, title and description, each null until set; all three fields stay mutable.
 */
package com.map.data

data class ShareFlightInfo(
    var image: String? = null,
    var title: String? = null,
    var description: String? = null
)
