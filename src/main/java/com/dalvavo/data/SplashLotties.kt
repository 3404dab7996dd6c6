/*
 * Holds the light and dark Lottie strings that Gson reads from preferences.
 */
package com.dalvavo.data

import com.google.gson.annotations.SerializedName

data class SplashLotties(
    @SerializedName("lottieLight")
    var lottieLight: String? = null,
    @SerializedName("lottieDark")
    var lottieDark: String? = null
) {
}
