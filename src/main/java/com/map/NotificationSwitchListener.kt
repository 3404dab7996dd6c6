/*
 * Stores each notification switch change on the fragment's flight view model and emits
 * onNotificationsButtonPress unless the value equals the initial one.
 */
package com.map

internal class NotificationSwitchListener(
    private val fragment: FlightDetailsFragment
) : (Boolean) -> Unit {

    override fun invoke(hasNotification: Boolean) {
        fragment.flightViewModel.flight =
            fragment.flightViewModel.flight.apply { this.hasNotification = hasNotification }
        // No event is sent when the value was set during initialisation.
        if (fragment.hasNotificationFromInit != hasNotification) {
            fragment.callback(
                fragment.id,
                "onNotificationsButtonPress",
                fragment.buildWritableMap("onNotificationsButtonPress")
            )
        }
        // After the first call the initial value is null, which never equals a Boolean, so every
        // later change emits the event.
        fragment.hasNotificationFromInit = null
    }
}
