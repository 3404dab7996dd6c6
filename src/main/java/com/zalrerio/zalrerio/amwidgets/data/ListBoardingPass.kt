/*
 * Gson wrapper: the JSON key listBoardingPassSegment fills listBPSegment.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class ListBoardingPass (
    @SerializedName("listBoardingPassSegment") var listBPSegment: List<ListSegments> ?= null
)
