/*
 * Shared string constants: the module name, the intent extra key, language codes, shortcut ids,
 * hosts and path segments for web links, the deep-link URIs that shortcuts and routes open, the
 * query keys the validators read, and the preference key for stored labels.
 */
package com.quadazo

class Constant {
  companion object {

    /**
     * Returned by QuadaZoModule.getName, so this is the name the JavaScript side uses to reach the
     * module.
     */
    const val NAME = "QuadaZo"
    /**
     * Key under which goQuickActivity passes the final deep link to QuickActionActivity.
     */
    const val EXTRA_STRING = "EXTRA_STRING"
    const val LANGUAGE_ES = "es-mx"
    const val LANGUAGE_EN = "en-us"
    /**
     * These double as ShortcutInfoCompat ids, so pushing a shortcut with an existing id replaces
     * it instead of adding another.
     */
    const val ID_SHORTCUT_FLIGHT_TRACKER = "ID_SHORTCUT_FLIGHT_TRACKER"
    const val ID_SHORTCUT_MY_TRIPS = "ID_SHORTCUT_MY_TRIPS"
    const val ID_SHORTCUT_CHECK_IN = "ID_SHORTCUT_CHECK_IN"
    const val ID_SHORTCUT_BOOK_FLIGHT = "ID_SHORTCUT_BOOK_FLIGHT"

    const val URL_CERT = "cert.airline.example"
    const val PACKAGE_APP = "com.zalrerio.zalrerio"
    const val SCHEME_HTTPS = "https"

    const val ROUTE_FLIGHT_STATUS = "flight-status"
    const val ROUTE_CHECK_IN = "check-in"
    const val ROUTE_MANAGE_YOUR_BOOKING = "manage-your-booking"
    const val URL_PROD = "www.airline.example"
    const val FLIGHTS_STATUS_EN = "flight-status"
    const val FLIGHTS_STATUS_ES = "estatus-de-vuelo"

    const val ID_SHORTCUT = "ID_SHORTCUT"
    const val ID_EVENT = "widgetDeepLinkEvent"
    /**
     * The first four are the intents of the flight-status, my-trips, check-in and booking
     * shortcuts in addShortCuts.
     */
    const val DEEP_LINK_FLIGHT_STATUS = "carrierapp://flightstatus/SEARCH"
    const val DEEP_LINK_MY_TRIPS = "carrierapp://mytrips/ADD_TRIP_MODA"
    const val DEEP_LINK_CHECK_IN = "carrierapp://checkin/TRIP_DETAIL"
    const val DEEP_LINK_BOOKING = "carrierapp://booking"
    const val DEEP_LINK_DOCUMENTS = "carrierapp://documents"
    const val DEEP_LINK_CKN = "carrierapp://ckn"
    const val DEEP_LINK_PASSPORT = "carrierapp://passport"
    const val DEEP_LINK_VISA = "carrierapp://visa"
    const val DEEP_LINK_RESIDENCE = "carrierapp://residence"
    const val DEEP_LINK_SPECIAL = "carrierapp://special"
    const val DEEP_LINK_BAGGAGE = "carrierapp://baggage"
    const val DEEP_LINK_SEAT = "carrierapp://seat"

    const val KEY_AIRLINE_CODE = "airlineCode"
    const val KEY_FLIGHT_NUMBER = "flight"
    const val KEY_DEPARTURE_DATE = "departureDate"
    /**
     * CheckInOptionsValidator reads pnr, last-name, seat and baggage; ManageBookingValidator reads
     * pnr, last-name and the document, passport, visa, residence and special keys.
     */
    const val KEY_PNR = "pnr"
    const val KEY_LAST_NAME = "last-name"
    const val KEY_DOCUMENT = "documents"
    const val KEY_PASSPORT = "passport"
    const val KEY_VISA = "visa"
    const val KEY_RESIDENCE = "residence"
    const val KEY_SPECIAL = "special"
    const val KEY_BAGGAGE = "baggage"
    const val KEY_SEAT = "seat"
    const val KEY_DESTINATION = "destination"
    const val DATE_FORMAT = "yyyy-MM-dd"


    /**
     * Preference key where updateResource stores the label map that addShortCuts reads back.
     */
    const val RESOURCE_COPY = "resource_copy"
  }
}
