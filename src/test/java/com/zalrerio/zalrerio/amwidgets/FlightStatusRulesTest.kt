package com.zalrerio.zalrerio.amwidgets

import com.zalrerio.zalrerio.amwidgets.data.DetailFlightInfo
import com.zalrerio.zalrerio.amwidgets.data.FlightTimeStatus
import com.zalrerio.zalrerio.amwidgets.data.TypeDate
import com.zalrerio.zalrerio.amwidgets.network.ApiRepository
import com.zalrerio.zalrerio.amwidgets.network.ApiService
import com.zalrerio.zalrerio.amwidgets.network.provideRetrofit
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.utils.formatDate
import flightstatus.FlightStatusServer
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the flight-status card rests on: its state, the request window, date parsing, the client's errors. */
@RunWith(RobolectricTestRunner::class)
class FlightStatusRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    private fun at(minutes: Long, zone: ZoneId = ZoneId.systemDefault()) =
        ZonedDateTime.now(zone).plusMinutes(minutes).format(iso)

    private fun state(toDeparture: Int?, arrival: Long = 300, status: String = "Scheduled") =
        DetailFlightInfo(atoArrivalDateEstimated = at(arrival), remainingTimeToDeparture = toDeparture, status = status)
            .determineFlightStatus(context)

    @Test
    fun stateFollowsTheMinutesToDepartureAndTheArrival() {
        assertEquals(FlightTimeStatus.EMPTY, state(361))
        assertEquals(FlightTimeStatus.UNTIL_FLIGHT, state(360))
        assertEquals(FlightTimeStatus.UNTIL_FLIGHT, state(60))
        assertEquals(FlightTimeStatus.SEATING, state(59))
        assertEquals(FlightTimeStatus.SEATING, state(1))
        assertEquals(FlightTimeStatus.IN_FLIGHT, state(-30, arrival = 60, status = "InAir"))
        assertEquals(FlightTimeStatus.ARRIVED, state(-200, arrival = -100, status = "Arrived"))
        assertEquals(FlightTimeStatus.EMPTY, state(-300, arrival = -170, status = "Arrived"))
        assertEquals(FlightTimeStatus.CANCELLED, state(90, status = "Cancelled"))
        assertEquals(FlightTimeStatus.EMPTY, state(-300, arrival = -10, status = "Cancelled"))
        assertEquals(FlightTimeStatus.UNKNOWN, state(90, status = "unknown"))
        assertEquals(FlightTimeStatus.EMPTY, state(null))
    }

    @Test
    fun requestWindowRunsFrom72HoursBeforeDepartureTo30MinutesAfterArrival() {
        val here = ZoneId.systemDefault().id
        fun window(departure: Long, arrival: Long, zone: String = here) =
            Utils.isWithinValidFlightWindow(at(departure, ZoneId.of(zone)), zone, at(arrival, ZoneId.of(zone)), zone)
        assertTrue(window(71 * 60L, 74 * 60L))
        assertFalse(window(74 * 60L, 76 * 60L))
        assertTrue(window(-60, 60))
        assertTrue(window(-200, -20))
        assertFalse(window(-200, -40))
        assertTrue(window(120, 300, "Asia/Tokyo"))
    }

    @Test
    fun datesAreReadAsLocalIsoTimes() {
        val flight = DetailFlightInfo(atoDepartureDateOriginal = "2026-12-18T15:05:00", atoArrivalDateOriginal = "not a date")
        assertEquals("03:05p", flight.getTime(TypeDate.DEPARTURE))
        assertEquals("", flight.getTime(TypeDate.ARRIVED))
        assertEquals("", flight.getDate(TypeDate.ARRIVED))
        assertEquals("2026-12-18", formatDate("2026-12-18T23:59:00"))
    }

    @Test
    fun clientReportsTheServersErrorOrTheFailedCall() = runBlocking {
        val flights = File.createTempFile("flights", ".json").apply { writeText("[]") }
        val server = FlightStatusServer(flights).start()
        val repository = ApiRepository(provideRetrofit("https://example.com/").create(ApiService::class.java))
        val unknown = repository.getFlightStatus(server.url, "AM", "2026-12-18", "0001", "L1", "MEX-CUN", null, "UTC")
        server.stop()
        assertNull(unknown.data)
        assertEquals(404, unknown.error?.httpCode)
        assertEquals("flight-status", unknown.error?.channel)
        val down = repository.getFlightStatus(server.url, "AM", "2026-12-18", "0001", "L1", "MEX-CUN", null, "UTC")
        assertNull(down.error?.httpCode)
        assertTrue(down.error?.reason != null)
    }
}
