package com.zalrerio.zalrerio.amwidgets

import android.app.Activity
import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.react.bridge.Arguments
import com.google.gson.Gson
import com.zalrerio.zalrerio.MainApplication
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassAppWidget
import com.zalrerio.zalrerio.amwidgets.view.FlightStatusAppWidget
import com.zalrerio.zalrerio.amwidgets.view.FlightStatusNewAppWidget
import flightstatus.FlightStatusServer
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The flight-status widgets beside the V2 card, each drawing the data its code reads. */
@RunWith(RobolectricTestRunner::class)
class OtherFlightWidgetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private val module = (context as MainApplication).reactNativeHost.reactInstanceManager.getNativeModule("WidgetModule") as WidgetModule

    @Test
    fun deprecatedCardFetchesTheLegFromTheServerAndArmsItsAlarm() {
        val flights = File.createTempFile("flights", ".json")
        flights.writeText(Gson().toJson(listOf(mapOf(
            "marketingCarrier" to "AM", "operatingCarrier" to "AM", "operatingFlightCode" to "0600", "segmentCode" to "GDL-MEX",
            "departureAirport" to "GDL", "arrivalAirport" to "MEX", "originalDepartureTime" to at(-100, mexico), "originalArrivalTime" to at(-10, mexico)
        ), mapOf(
            "marketingCarrier" to "AM", "operatingCarrier" to "AM", "operatingFlightCode" to "0700", "segmentCode" to "MEX-MTY",
            "departureAirport" to "MEX", "arrivalAirport" to "MTY", "arrivalGate" to "A1",
            "originalDepartureTime" to at(150), "originalArrivalTime" to at(240)
        ))))
        val server = FlightStatusServer(flights).start()
        try {
            val zone = ZoneId.systemDefault().id
            // JavaScript's reservation has no reservationIsValid: the module marks it valid as it stores it
            module.updateWidgetFlightStatusAndroid("flightStatus", Arguments.makeNativeMap(mapOf(
                "url" to server.url,
                "reservation" to mapOf(
                    "transactionId" to "tx-2", "passenger" to emptyList<Any>(),
                    // the earlier leg landed 10 minutes ago: the card goes on to the next one once its status is in
                    "legCollection" to listOf(mapOf("legCode" to "L6", "windowLegStatus" to "OPEN", "segments" to listOf(mapOf(
                        "segmentCode" to "GDL-MEX", "operatingCarrier" to "AM", "operatingFlightCode" to "0600",
                        "departureAirport" to "GDL", "arrivalAirport" to "MEX", "departureDateTime" to at(-100, mexico), "arrivalDateTime" to at(-10, mexico),
                        "departureAirportTimeZoneId" to mexico.id, "arrivalAirportTimeZoneId" to mexico.id, "fareFamily" to "BASIC"
                    ))), mapOf("legCode" to "L7", "windowLegStatus" to "OPEN", "segments" to listOf(mapOf(
                        "segmentCode" to "MEX-MTY", "operatingCarrier" to "AM", "operatingFlightCode" to "0700",
                        "departureAirport" to "MEX", "arrivalAirport" to "MTY", "departureDateTime" to at(150), "arrivalDateTime" to at(240),
                        "departureAirportTimeZoneId" to zone, "arrivalAirportTimeZoneId" to zone, "fareFamily" to "BASIC"
                    ))))
                )
            )))
            val id = widgets.createWidget(FlightStatusNewAppWidget::class.java, R.layout.appwidget_flight_status_new_empty_1x5)
            waitFor { text(id, R.id.tv_flight_number) == "AM 700" }
            assertEquals("On time", text(id, R.id.tv_status))
            assertTrue(text(id, R.id.tv_flight_info).startsWith("Boards in 1h"))
            val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
            assertEquals("AUTO_UPDATE_NEW", shadowOf(alarm.operation!!).savedIntent.action)
        } finally {
            server.stop()
        }
    }

    @Test
    fun flightStatusAppWidgetDrawsTheStoredFlightModel() {
        SharedPreferencesManager.createInstante(context).setMap("FLIGHT_MEDIUM_DATA", mapOf(
            "airlineCode" to "AM", "flightNumber" to "0610", "nameUser" to "JANE DOE",
            "details" to mapOf("atoDeparture" to "MEX", "atoArrival" to "GDL", "atoDepartureDate" to at(300), "atoArrivalDate" to at(390),
                "atoArrivalGate" to "7", "atoArrivalTerminal" to "1"),
            "info" to mapOf("status" to "delayed", "seat" to "14C", "delayInMinutes" to 25)
        ))
        val id = widgets.createWidget(FlightStatusAppWidget::class.java, R.layout.appwidget_flight_status_layout)
        assertEquals("AM 0610", text(id, R.id.tv_flight_number))
        assertEquals("Delayed +25m", text(id, R.id.tv_status))
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(R.id.ly_flight_status).visibility)
    }

    @Test
    fun boardingPassAppWidgetDrawsThePassTheModuleGaveUntilItIsErased() {
        val id = widgets.createWidget(BoardingPassAppWidget::class.java, R.layout.appwidget_boarding_pass_layout)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(widgets.getViewFor(id))
        assertTrue(shown(id, R.id.btn_search))
        module.updateWidgetBoardingPassAndroid("boardingPass", Arguments.makeNativeMap(mapOf(
            "airlineCode" to "AM", "flightNumber" to "0420", "nameUser" to "JOHN DOE",
            "details" to mapOf("atoDeparture" to "CUN", "atoArrival" to "MEX", "atoDepartureDate" to at(60), "atoArrivalDate" to at(200),
                "atoDepartureGate" to "12", "typeBadges" to "tsa_pre", "tariff" to "plus"),
            "info" to mapOf("seat" to "3A")
        )))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("AM 0420", text(id, R.id.tvNFlight))
        assertEquals("CUN - MEX", text(id, R.id.tvDestination))
        assertEquals("3A", text(id, R.id.tvSeat))
        assertTrue(listOf(R.id.tvNFlight, R.id.tvNamePass, R.id.tvDestination, R.id.tvSeat, R.id.btnTsaPre).all { shown(id, it) })
        assertFalse(shown(id, R.id.btn_search) || shown(id, R.id.btn_search_small) || shown(id, R.id.btnPriority))

        module.eraseWidgetBoardingPassAndroid("boardingPass")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(id, R.id.btn_search))
        assertFalse(listOf(R.id.tvNFlight, R.id.tvNamePass, R.id.tvDestination, R.id.tvGate, R.id.tvSeat, R.id.btnTsaPre).any { shown(id, it) })
    }

    private fun shown(id: Int, viewId: Int) = widgets.getViewFor(id).findViewById<View>(viewId).isShown

    private fun text(id: Int, viewId: Int) = widgets.getViewFor(id).findViewById<TextView>(viewId)?.text?.toString().orEmpty()

    private val mexico = ZoneId.of("America/Mexico_City")

    private fun at(minutes: Long, zone: ZoneId = ZoneId.systemDefault()) =
        LocalDateTime.now(zone).plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
}
