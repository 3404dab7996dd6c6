/*
 * Maps a JSON asset configuration through Gson, binding each property to a snake_case key by its
 * SerializedName annotation. Nine entries are nested AssetAttributes objects, and seven are
 * nullable strings that default to resource-style names.
 */
package com.map.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses.
 * Keys missing from the JSON keep these defaults, while a key given as JSON null sets the field to
 * null. Some Kotlin property names differ from their keys, so any JSON must use the annotated
 * names.
 */
data class Assets(
    @SerializedName("icon_amx")
    val iconAmx: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),
    @SerializedName("icon_back")
    val iconBack: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),
    @SerializedName("icon_notification")
    val iconNotification: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),
    @SerializedName("icon_plane")
    val iconPlane: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),
    @SerializedName("icon_share")
    val iconShare: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),
    @SerializedName("icon_marker_airport")
    val iconMarkerAirport: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),
    @SerializedName("icon_current_location")
    val iconCurrentLocation: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),
    @SerializedName("icon_flight_land")
    val iconFlightLand: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),
    @SerializedName("icon_vertical_airplane")
    val iconVerticalAirplane: com.map.data.AssetAttributes = com.map.data.AssetAttributes(),

    @SerializedName("icon_back_default")
    val iconBackDefault: String? = "ic_back_default",
    @SerializedName("icon_share_default")
    val iconShareDefault: String? = "ic_share_default",
    @SerializedName("icon_current_location_default")
    val iconCurrentLocationDefault: String? = "ic_current_location_default",
    @SerializedName("model_airplane")
    val modelAirplane: String? = "model_airplane",
    @SerializedName("icon_airline")
    val iconAirline: String? = "icon_airline",
    @SerializedName("icon_airline_horizontal")
    val iconAirlineSHorizontal: String? = "ic_airplane_seekbar_h",
    @SerializedName("icon_amx_default")
    val iconAmxDefault: String? = "ic_amx_logo",

)
