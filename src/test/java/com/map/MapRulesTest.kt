package com.map

import android.graphics.Paint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.model.LatLng
import com.map.components.StatusDetailComponent
import com.map.data.CsmText
import com.map.data.FlightStatus
import com.map.data.Status
import com.map.presentation.CustomBindings
import com.map.utils.MapsUtils
import com.map.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the flight screen rests on: route points, status colours, irops links. */
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun routeHas33PointsInOrderAndTheProgressPicksOne() {
        val start = LatLng(0.0, 0.0)
        val end = LatLng(32.0, 64.0)
        val middle = MapsUtils.getMiddleTrajectoryPoint(start, end)
        val route = MapsUtils.getRoutePoints(start, middle, end)

        assertEquals(LatLng(16.0, 32.0), middle)
        assertEquals((0..32).map { LatLng(it.toDouble(), it * 2.0) }, route)
        assertEquals(start, MapsUtils.getTrajectoryPoint(route, 0))
        assertEquals(route[8], MapsUtils.getTrajectoryPoint(route, 25))
        assertEquals(middle, MapsUtils.getTrajectoryPoint(route, 50))
        assertEquals(route[24], MapsUtils.getTrajectoryPoint(route, 75))
        assertEquals(end, MapsUtils.getTrajectoryPoint(route, 120))
        assertEquals(180f, MapsUtils.calculateAirplaneRotation(FlightStatus(_percentage = 60.0)))
        assertEquals(0f, MapsUtils.calculateAirplaneRotation(FlightStatus(_percentage = 30.0)))
    }

    @Test
    fun statusColoursComeFromTheFlightAndCancelledIsGrayAndStruck() {
        val component = StatusDetailComponent(context)
        component.setStatus(FlightStatus(statusTime = "On time", statusColor = "#FF2E7D32", statusTextColor = "#FFFFFFFF"))
        val status = component.findViewById<TextView>(com.fenlavio.R.id.tvStatus)!!
        assertEquals("On time", status.text.toString())
        assertEquals(0xFF2E7D32.toInt(), status.backgroundTintList!!.defaultColor)
        assertEquals(0xFFFFFFFF.toInt(), status.currentTextColor)

        val time = TextView(context)
        CustomBindings.setStrikeLine(time, true, Status.CANCELLED)
        assertEquals(context.getColor(com.fenlavio.R.color.gray_flight_details), time.currentTextColor)
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, time.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }

    @Test
    fun iropsMarkupBecomesBoldLinksThatHandTheirUrl() {
        val clicked = mutableListOf<CsmText>()
        val text = Utils.getIropsInfoSpannable("Rebook [here|https://a.test] or call [us|tel:123].") { clicked.add(it) }

        assertEquals("Rebook here or call us.", text.toString())
        val links = (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("here", "us"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        links.forEach { it.onClick(TextView(context)) }
        assertEquals(listOf("https://a.test", "tel:123"), clicked.map { it.rightText })
    }
}
