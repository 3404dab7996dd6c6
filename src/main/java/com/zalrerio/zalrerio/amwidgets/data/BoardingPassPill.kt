/*
 * Gson model that maps the JSON key "listBoardingPassSegment" to a nullable list of segments.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class BoardingPassPill (

    @SerializedName("listBoardingPassSegment")
    var listBPSegment : List<BoardingPassSegment>? = null

)
