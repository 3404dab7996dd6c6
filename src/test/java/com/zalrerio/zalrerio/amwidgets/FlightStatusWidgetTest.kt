package com.zalrerio.zalrerio.amwidgets

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.Gson
import com.zalrerio.zalrerio.amwidgets.alarm.WidgetUpdateReceiver
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.view.FlightStatusNewAppWidgetV2
import flightstatus.FlightStatusServer
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The V2 flight-status card, driven from WidgetModule as JavaScript does, against the local flight-status server. */
@RunWith(RobolectricTestRunner::class)
class FlightStatusWidgetTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val flights = File.createTempFile("flights", ".json")
    private lateinit var server: FlightStatusServer
    private lateinit var module: WidgetModule
    private var widgetId = 0

    @Before
    fun setUp() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        flights.writeText("[]")
        // Robolectric hands an explicit widget update to every provider that filters the action; a device gives it
        // only to the one it names, so the other providers are taken off here.
        shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .filter { it.intentFilter.hasAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE) && it.broadcastReceiver !is FlightStatusNewAppWidgetV2 }
            .forEach { context.unregisterReceiver(it.broadcastReceiver) }
        server = FlightStatusServer(flights).start()
        module = WidgetModule(ReactApplicationContext(context))
        widgetId = shadowOf(AppWidgetManager.getInstance(context))
            .createWidget(FlightStatusNewAppWidgetV2::class.java, R.layout.appwidget_flight_status_new_empty_1x5)
    }

    @After
    fun tearDown() {
        server.stop()
        flights.delete()
    }

    @Test
    fun delayedFlightShowsItsDelayArmsBothAlarmsAndItsTapsRefreshAndOpenTheApp() {
        serve(flight("0500", departure = 180, delay = 40))
        reserve("0500", departure = 180)
        waitFor { text(R.id.tv_flight_number) == "AM 500" }
        assertEquals("Delayed +40m", text(R.id.tv_status))
        assertTrue(text(R.id.tv_flight_info), text(R.id.tv_flight_info).startsWith("Boards in 2h"))
        assertEquals("Gate B4, T3", text(R.id.tv_arrival_seat))
        val alarms = shadowOf(alarmManager()).scheduledAlarms
            .filter { shadowOf(it.operation!!).savedIntent.component?.className == WidgetUpdateReceiver::class.java.name }
        assertEquals(listOf(60000L, 1200000L), alarms.map { it.interval }.sorted())

        serve(flight("0500", departure = 180, delay = 40, arrivalGate = "D2"))
        view().findViewById<View>(R.id.imv_refresh).performClick()
        waitFor { text(R.id.tv_arrival_seat) == "Gate D2, T3" }
        view().performClick()
        assertEquals(context.packageName, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.`package`)
    }

    @Test
    fun onTimeFlightInTheSeatingWindowShowsTheAssignedSeat() {
        serve(flight("0501", departure = 30))
        reserve("0501", departure = 30)
        waitFor { text(R.id.tv_flight_number) == "AM 501" }
        assertEquals("On time", text(R.id.tv_status))
        assertEquals("Seat 12A", text(R.id.tv_departure_seat))
        assertEquals(R.drawable.bg_seat_classic, shadowOf(view().findViewById<ImageView>(R.id.ly_seat).drawable).createdFromResId)
    }

    @Test
    fun cancelledFlightSaysSo() {
        serve(flight("0502", departure = 120, status = "Cancelled"))
        reserve("0502", departure = 120)
        waitFor { text(R.id.tv_flight_number) == "AM 502" }
        assertEquals("Cancelled", text(R.id.tv_status))
        assertEquals("Cancelled ", text(R.id.tv_flight_info))
    }

    @Test
    fun flightTheServerDoesNotKnowShowsTheUnknownCard() {
        reserve("0999", departure = 120)
        waitFor { view().findViewById<View>(R.id.tv_status_blur) != null }
        assertEquals("AM 999", text(R.id.tv_flight_number))
        assertEquals("unknown", Utils.getDataFlightStatus(context)?.status)
    }

    @Test
    fun reservationWithNoSegmentInTheWindowIsDroppedAndTheEmptyCardShown() {
        serve(flight("0503", departure = 5 * 24 * 60))
        reserve("0503", departure = 5 * 24 * 60)
        waitFor { Utils.getReservation(context) == null }
        assertEquals("No upcoming flights", text(R.id.tvEmpty))
        assertNull(Utils.getDataFlightStatus(context))
    }

    @Test
    fun syncAlarmThroughWidgetUpdateReceiverFetchesAgainAndDeleteCancelsTheAlarms() {
        serve(flight("0504", departure = 200))
        reserve("0504", departure = 200)
        waitFor { text(R.id.tv_flight_number) == "AM 504" }
        serve(flight("0504", departure = 200, arrivalGate = "C9"))
        shadowOf(alarmManager()).scheduledAlarms.first { it.interval == 1200000L }.operation!!.send()
        waitFor { text(R.id.tv_arrival_seat) == "Gate C9, T3" }

        module.deleteWidgetFlightStatusAndroid("flightStatus")
        waitFor { shadowOf(alarmManager()).scheduledAlarms.isEmpty() }
        assertNotNull(view().findViewById<View>(R.id.tvEmpty))
    }

    private fun alarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun view(): View = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId)

    private fun text(id: Int): String = view().findViewById<TextView>(id)?.text?.toString().orEmpty()

    private fun at(minutes: Int) = LocalDateTime.now().plusMinutes(minutes.toLong()).format(ISO)

    private fun flight(number: String, departure: Int, delay: Int = 0, status: String? = null, arrivalGate: String = "B4") = mapOf(
        "marketingCarrier" to "AM", "operatingCarrier" to "AM", "operatingFlightCode" to number, "segmentCode" to "MEX-CUN",
        "departureAirport" to "MEX", "arrivalAirport" to "CUN", "boardingGate" to "52", "arrivalGate" to arrivalGate, "arrivalTerminal" to "3",
        "originalDepartureTime" to at(departure), "originalArrivalTime" to at(departure + 150),
        "estimatedDepartureTime" to at(departure + delay), "estimatedArrivalTime" to at(departure + 150 + delay),
        "status" to status
    )

    private fun serve(vararg flight: Map<String, Any?>) = flights.writeText(Gson().toJson(flight))

    private fun reserve(number: String, departure: Int) {
        val zone = ZoneId.systemDefault().id
        val segment = mapOf(
            "segmentCode" to "MEX-CUN", "operatingCarrier" to "AM", "marketingCarrier" to "AM", "operatingFlightCode" to number,
            "departureAirport" to "MEX", "arrivalAirport" to "CUN", "departureDateTime" to at(departure),
            "arrivalDateTime" to at(departure + 150), "departureAirportTimeZoneId" to zone, "arrivalAirportTimeZoneId" to zone,
            "fareFamily" to "CLASSIC", "arrivalTerminal" to "3"
        )
        val reservation = mapOf(
            "url" to server.url, "deepLinkReservation" to "zalrerio://mytrips/ABC123",
            "reservation" to mapOf(
                "reservationCode" to "ABC123", "lastNameReservation" to "DOE", "transactionId" to "tx-1", "tripType" to "OW",
                "legCollection" to listOf(mapOf("legCode" to "L1", "segments" to listOf(segment), "windowLegStatus" to "OPEN")),
                "passenger" to listOf(mapOf("id" to "P1", "seat" to listOf(mapOf("id" to "S1", "passengerId" to "P1", "seatCode" to "12A", "segmentCode" to "MEX-CUN"))))
            )
        )
        @Suppress("UNCHECKED_CAST")
        val map = Gson().fromJson(Gson().toJson(reservation), Map::class.java) as Map<String, Any>
        module.updateWidgetFlightStatusAndroid("flightStatus", Arguments.makeNativeMap(map))
    }

    companion object {
        private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}

/** Runs the main looper until the condition holds (the widgets fetch on a background thread), for 10 s at most. */
internal fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
