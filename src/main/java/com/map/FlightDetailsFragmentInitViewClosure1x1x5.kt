package com.map

internal class FlightDetailsFragmentInitViewClosure1x1x5(
    private val fragment: FlightDetailsFragment
) : (Boolean) -> Unit {

    override fun invoke(hasNotification: Boolean) {
        fragment.flightViewModel.flight =
            fragment.flightViewModel.flight.apply { this.hasNotification = hasNotification }
        // No event is sent when the value was set during initialisation.
        if (fragment.hasNotificationFromInit != true) {
            fragment.callback(
                fragment.id,
                "onNotificationsButtonPress",
                fragment.buildWritableMap("onNotificationsButtonPress")
            )
        }
        fragment.hasNotificationFromInit = false
    }
}
