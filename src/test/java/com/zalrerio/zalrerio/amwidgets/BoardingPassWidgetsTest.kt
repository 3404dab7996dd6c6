package com.zalrerio.zalrerio.amwidgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidget2Columns
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidgetV2
import com.zalrerio.zalrerio.amwidgets.view.ReSizeAppWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoardingPassWidgetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private val prefs = SharedPreferencesManager.createInstante(context)

    private fun flight(n: String, colors: String = "") =
        """{"flightNumber":"$n","airlineName":"ZA","airlineCode":"$n","atoDeparture":"MEX","atoArrival":"CUN","nameUser":"ANA $n",
           "reservationCode":"ABC123","legCode":"L1","segmentCode":"S$n","passengerNameNumber":"1.1","lastName":"LOPEZ"$colors}"""

    private fun text(widgetId: Int, viewId: Int) =
        widgets.getViewFor(widgetId).findViewById<TextView>(viewId).text.toString()

    private fun send(provider: Class<*>, action: String) {
        context.sendBroadcast(Intent(context, provider).setAction(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun v2WidgetPagesThroughTheStoredFlights() {
        prefs.setString("boardingPassWidgetV2", """{"flights":[${flight("500")},${flight("501")}]}""")
        val id = widgets.createWidget(BoardingPassWidgetV2::class.java, R.layout.widget_boarding_pass_v2_mini)
        assertEquals("ZA 500", text(id, R.id.tvNFlight))

        send(BoardingPassWidgetV2::class.java, "onClickNext")
        assertEquals("ZA 501", text(id, R.id.tvNFlight))
        send(BoardingPassWidgetV2::class.java, "onClickNext") // already on the last flight
        assertEquals(1, prefs.getInt("positionWidgetV2"))

        send(BoardingPassWidgetV2::class.java, "onClickBack")
        assertEquals("ZA 500", text(id, R.id.tvNFlight))
    }

    @Test
    fun twoColumnsWidgetDrawsItsOwnFlightsAndSurvivesAnEmptyFareColour() {
        prefs.setString("widget2Columns", """{"flights":[${flight("700", ",\"backgroundColors\":{\"bgColor\":\"#112233\"}")}]}""")
        val id = widgets.createWidget(BoardingPassWidget2Columns::class.java, R.layout.widget_boarding_pass_2columns)
        assertEquals("ANA 700", text(id, R.id.tvNamePass2))
        assertEquals("MEX - CUN", text(id, R.id.tvDestination))
    }

    @Test
    fun reSizeWidgetPicksTheLayoutByCellCount() {
        val id = widgets.createWidget(ReSizeAppWidget::class.java, R.layout.appwidget_re_size_widget_default)
        assertEquals("default", widgets.getViewFor(id).tag)
        val manager = AppWidgetManager.getInstance(context)
        manager.updateAppWidgetOptions(id, android.os.Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 320)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110)
        })
        widgets.getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(context, manager, id, manager.getAppWidgetOptions(id))
        assertEquals("2x5", widgets.getViewFor(id).tag)
    }
}
