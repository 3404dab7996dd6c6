/*
 * Holds a style description that Gson reads from JSON, with no methods or shared state. Each
 * @SerializedName binds one JSON key, spelled exactly as its property, to a property typed by its
 * own class, so the whole object is built in one deserialization pass.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Has seventeen immutable constructor properties. As a data class it generates equals, hashCode,
 * toString and copy over all of them, so two styles are equal only when every nested value's own
 * equals agrees.
 */
data class Style(
 @SerializedName("accentCanceled")  val accentCanceled: AccentCanceled,
 @SerializedName("accentDelayed")  val accentDelayed: AccentDelayed,
 @SerializedName("accentOnTime")  val accentOnTime: AccentOnTime,
 @SerializedName("background")  val background: Background,
 @SerializedName("fightStatusTint")  val fightStatusTint: FightStatusTint,
 @SerializedName("primary")  val primary: Primary,
 @SerializedName("seatBoxClassicBackground")  val seatBoxClassicBackground: SeatBoxClassicBackground,
 @SerializedName("seatBoxClassicTint")  val seatBoxClassicTint: SeatBoxClassicTint,
 @SerializedName("seatBoxPremierBackground")  val seatBoxPremierBackground: SeatBoxPremierBackground,
 @SerializedName("seatBoxPremierLiteBackground")  val seatBoxPremierLiteBackground: SeatBoxPremierLiteBackground,
 @SerializedName("seatBoxPremierLiteTint")  val seatBoxPremierLiteTint: SeatBoxPremierLiteTint,
 @SerializedName("seatBoxPremierOneBackground")  val seatBoxPremierOneBackground: SeatBoxPremierOneBackground,
 @SerializedName("seatBoxPremierOneTint")  val seatBoxPremierOneTint: SeatBoxPremierOneTint,
 @SerializedName("seatBoxPremierTint")  val seatBoxPremierTint: SeatBoxPremierTint,
 @SerializedName("seatBoxUnassignedBackground")  val seatBoxUnassignedBackground: SeatBoxUnassignedBackground,
 @SerializedName("seatBoxUnassignedTint")  val seatBoxUnassignedTint: SeatBoxUnassignedTint,
 @SerializedName("secondary")  val secondary: Secondary
)
