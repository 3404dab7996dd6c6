/*
 * Holds the string keys and numbers that the native map and permission code share with the JS
 * side. These cover prop names, event names, keys of the result maps and the permission request
 * code. Everything is a compile-time constant in a companion object, so values are inlined where
 * used.
 */
package com.map.utils

class Constants {
    companion object{
        const val FLIGHT_DETAILS_PROP = "flightDetails"
        const val DELEGATE_SHARE_PROP = "onShareButtonPress"
        const val DELEGATE_WATCH_LIST_PROP = "onWatchlistButtonPress"
        const val DELEGATE_TRACK_PROP = "onTrackButtonPress"
        const val DELEGATE_NOTIFICATION_PROP = "onNotificationsButtonPress"
        const val DELEGATE_LINK_PROP = "onLinkPress"
        const val DELEGATE_BACK_PROP = "onBackButtonPress"
        /**
         * Event names such as this one and DELEGATE_PERMISSIONS must match the handler names the
         * JS side registers, or events are not delivered.
         */
        const val DELEGATE_GEOLOCATION = "onGetGeolocation"
        const val CURRENT_THEME_PROP = "currentTheme"
        const val ASSETS_PROP = "assets"
        const val SHARE_FLIGHT_INFO_PROP = "shareFlightInfo"
        const val ERROR = "error"
        const val DATA = "data"
        const val BUBBLED = "bubbled"
        const val AIRPORT_PROP = "airport"
        const val RESOURCE_PROP = "resource"
        const val DELEGATE_PERMISSIONS = "onValidatePermissions"
        const val ITEM_SELECTED = "itemSelected"
        const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
        const val REACT_MAP_CLASS = "MapController"
        const val REACT_SMALL_MAP_CLASS = "SmallMapController"
        const val REACT_FULL_MAP_CLASS = "FullMapController"
        const val REACT_PERMISSIONS_MODULE = "PermissionsModule"

        const val IATA_ORIGIN = "iataOrigin"
        const val IATA_DESTINATION = "iataDestination"
        /**
         * Used as the key for the country code in the success map that buildOnGetLocation builds.
         */
        const val COUNTRY_CODE = "countryCode"
        const val COUNTRY_NAME = "countryName"
        const val AIRLINE_CODE = "airlineCode"
        const val FLIGHT_NUMBER = "flightNumber"
        const val SCHEDULED_ARRIVAL_DATE = "scheduledArrivalDate"
        const val SCHEDULED_ARRIVAL_TIME = "scheduledArrivalTime"
        const val OPERATING_CARRIER = "operatingCarrier"
        const val OPERATING_FLIGHT_CODE = "operatingFlightCode"
        /**
         * Holds either a StatusPermissions name or the literal "ACCEPTED" or "DENIED" written by
         * the location builders.
         */
        const val STATUS = "status"
        const val TEXT = "text"
        /**
         * Stored under TEXT in the location success map only.
         */
        const val SUCCESS_MESSAGE = "Permissions successful"
        const val ERROR_PERMISSIONS_MESSAGE = "Permissions failed"
        const val ERROR_PERMISSIONS = "Don't have permissions"
        const val ERROR_GET_LOCATION = "Get location failed"
        const val COMMAND_CREATE = 1
        const val WIDTH_PROP = "width"
        const val HEIGHT_PROP = "height"
        /**
         * Passed to requestPermissions and compared in onRequestPermissionsResult, so any other
         * code answers NOT_DETERMINED.
         */
        const val REQUEST_CODE_LOCATION = 777
        /**
         * The values stored under these keys are strings rather than numbers.
         */
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        /**
         * Ends with "=", so a flight value can be appended directly to form the query.
         */
        const val PARAMS_APPLINK_SHARE = "flightStatus?flight="

        const val TEXT_PLAIN = "text/plain"

        //LOCATION A and B
        const val LOCATION_A = "punto_a"
        const val LOCATION_B = "punto_b"
        const val DATE = "date"

        //FLIGHTS
        const val TH_FLIGHTSTATUS_788 = "TH_FLIGHTSTATUS_788"
        const val TH_FLIGHTSTATUS_7M8_7M7= "TH_FLIGHTSTATUS_7M8_7M7"
        const val TH_FLIGHTSTATUS_E90= "TH_FLIGHTSTATUS_E90"
        const val TH_FLIGHTSTATUS_789= "TH_FLIGHTSTATUS_789"
        const val TH_FLIGHTSTATUS_738_7S8= "TH_FLIGHTSTATUS_738_7S8"
        const val TH_FLIGHTSTATUS_7M9= "TH_FLIGHTSTATUS_7M9"

    }
}
