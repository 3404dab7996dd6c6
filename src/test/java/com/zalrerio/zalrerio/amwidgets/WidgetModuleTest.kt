package com.zalrerio.zalrerio.amwidgets

import android.app.Activity
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.PromiseImpl
import com.google.gson.Gson
import com.zalrerio.zalrerio.MainActivity
import com.zalrerio.zalrerio.MainApplication
import com.zalrerio.zalrerio.amwidgets.alarm.ViewFloatingService
import com.zalrerio.zalrerio.amwidgets.data.Flights
import com.zalrerio.zalrerio.amwidgets.data.ListBoardingPass
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidget2Columns
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidgetV2
import com.zalrerio.zalrerio.amwidgets.view.QRViewerActivityV3
import com.zalrerio.zalrerio.amwidgets.view.ReSizeAppWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WidgetModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = (app as MainApplication).reactNativeHost.reactInstanceManager
    private val module = host.getNativeModule("WidgetModule") as WidgetModule
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private val prefs = SharedPreferencesManager.createInstante(app)
    private val events = mutableListOf<Pair<String, String>>()

    @Suppress("UNCHECKED_CAST")
    private fun map(json: String) = Arguments.makeNativeMap(Gson().fromJson(json, Map::class.java) as Map<String, Any>)
    private fun array(json: String) = Arguments.makeNativeArray(Gson().fromJson(json, List::class.java))

    private fun flight(n: String) =
        """{"flightNumber":"$n","airlineName":"ZA","airlineCode":"$n","atoDeparture":"MEX","atoArrival":"CUN","nameUser":"ANA $n","fare":"Basic",
           "backgroundColors":{"fare":"basic","bgColor":"","bgColorElements":"","bgColorActionable":""}}"""
    private val copies = """{"TH_WIDGET_BOARDING_PASS_DATE":"Date","TH_WIDGET_BOARDING_PASS_SEAT":"Seat"}"""

    private fun text(widgetId: Int, viewId: Int) =
        widgets.getViewFor(widgetId).findViewById<TextView>(viewId).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Robolectric hands a broadcast to every receiver whose filter takes its action, even a named one. */
    private fun onlyWidget(provider: Class<*>) {
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is AppWidgetProvider && it.javaClass != provider }.forEach { app.unregisterReceiver(it) }
    }

    @Before
    fun listen() {
        host.currentReactContext.addJSEventListener { _, name, data -> events.add(name to data.toString()) }
    }

    @Test
    fun boardingPassV2WidgetShowsTheFlightsJavaScriptGaveAndPagesThroughThem() {
        onlyWidget(BoardingPassWidgetV2::class.java)
        val id = widgets.createWidget(BoardingPassWidgetV2::class.java, R.layout.widget_boarding_pass_v2_mini)
        module.updateWidgetBoardingPassAndroidV2("boardingPassWidgetV2", map("""{"flights":[${flight("500")},${flight("501")}]}"""), map(copies))
        idle()
        assertEquals("ZA 500", text(id, R.id.tvNFlight))
        assertEquals("Date", text(id, R.id.tvDateLabel))

        for ((action, shown) in listOf("onClickNext" to "ZA 501", "onClickNext" to "ZA 501", "onClickBack" to "ZA 500")) {
            app.sendBroadcast(android.content.Intent(app, BoardingPassWidgetV2::class.java).setAction(action))
            idle()
            assertEquals(shown, text(id, R.id.tvNFlight))
        }
        // "view boarding pass" opens the app's link, which MainActivity takes through its alias
        app.sendBroadcast(android.content.Intent(app, BoardingPassWidgetV2::class.java).setAction("ACTION_BP"))
        idle()
        val link = shadowOf(app).nextStartedActivity
        assertEquals("carrierapp://boardingpass", link.dataString)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.targetActivity)
    }

    @Test
    fun twoColumnsWidgetIsRecolouredByFareAndErased() {
        onlyWidget(BoardingPassWidget2Columns::class.java)
        val id = widgets.createWidget(BoardingPassWidget2Columns::class.java, R.layout.widget_boarding_pass_2columns)
        module.updateWidgetAndroid2Columns("widget2Columns", map("""{"flights":[${flight("700")},${flight("701")}]}"""), map(copies))
        idle()
        assertEquals("ANA 700", text(id, R.id.tvNamePass2))

        module.updateFareWidgetBoarding("700", "Classic", array(
            """[{"backgroundColors":{"fare":"classic","bgColor":"#112233","bgColorElements":"#445566","bgColorActionable":"#778899"}}]"""))
        idle()
        val stored = prefs.get("widget2Columns", Flights::class.java)!!.flights!!
        assertEquals(listOf("Classic", "Basic"), stored.map { it.fare })
        assertEquals(listOf("#112233", ""), stored.map { it.backgroundColors!!.backgroundColor })
        val container = widgets.getViewFor(id).findViewById<android.view.View>(R.id.ly_activity_container)
        assertEquals(0xFF112233.toInt(), (container.background as ColorDrawable).color)

        module.eraseWidgetAndroid2Columns("widget2Columns")
        idle()
        assertEquals(app.getString(R.string.tv_no_activity), text(id, R.id.tvEmpty))
    }

    @Test
    fun reSizeWidgetIsAProviderAndPicksTheLayoutByCellCount() {
        val receivers = app.packageManager.queryBroadcastReceivers(
            android.content.Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA)
        val info = receivers.single { it.activityInfo.name == ReSizeAppWidget::class.java.name }.activityInfo
        assertEquals(R.xml.re_size_widget, info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        val id = widgets.createWidget(ReSizeAppWidget::class.java, R.layout.appwidget_re_size_widget_default)
        assertEquals("default", widgets.getViewFor(id).tag)
        val manager = AppWidgetManager.getInstance(app)
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 320)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110)
        })
        widgets.getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(app, manager, id, manager.getAppWidgetOptions(id))
        assertEquals("2x5", widgets.getViewFor(id).tag)
    }

    private val tomorrow = LocalDate.now().plusDays(1)
    private fun passenger(id: String, name: String) =
        """{"flightId":"$id","airlineName":"ZA","airlineCode":"$id","userName":"$name","fare":"basic","fareFamily":"BASIC",
           "typeQR":"DATA_STRING","imageQR":"M1LOPEZ/ANA $id","backgroundColors":{"bgColor":"#0B2343"}}"""
    private val pill = """{"listBoardingPassSegment":[{"segment":"MEX - CUN","departureDateTime":"${tomorrow}T21:30:00",
        "passengers":[${passenger("900", "ANA")},${passenger("901", "LUIS")}]}]}"""

    private fun frontActivity(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.currentReactContext.setCurrentActivity(activity)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf())
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))
        return activity
    }

    @Test
    fun pillStartsTheBubbleWithTheNextDepartureAndHides() {
        frontActivity()
        ShadowSettings.setCanDrawOverlays(true)
        module.showBoardingPassPill(map(pill), map("""{"CKI_PILL_TIME_TO_DEPARTURE":"Departs at"}"""))
        assertTrue(events.any { it.first == "onCreatedBoardingPassPill" })
        assertEquals(ViewFloatingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val service = Robolectric.buildService(ViewFloatingService::class.java).create().startCommand(0, 1).get()
        val bubble = service.javaClass.getDeclaredField("floatingView").apply { isAccessible = true }.get(service) as android.view.View
        assertEquals("09:30PM", bubble.findViewById<TextView>(R.id.tvHour).text.toString())
        assertEquals("Departs at", bubble.findViewById<TextView>(R.id.tvBoarding).text.toString())
        // a tap on the bubble opens the passes
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        assertEquals(QRViewerActivityV3::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        module.getStatusBoardingPassPill()
        assertEquals("statusBoardingPassPill" to """{"statusBoardingPassPill":true}""", events.last())
        module.hideBoardingPassPill()
        assertEquals(ViewFloatingService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull(prefs.get("PIN_DATA", ListBoardingPass::class.java))
    }

    @Test
    fun pillWithoutOverlayPermissionOpensItsSettings() {
        val activity = frontActivity()
        ShadowSettings.setCanDrawOverlays(false)
        module.showBoardingPassPill(map(pill), map("{}"))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        assertEquals(10101, request.requestCode)
    }

    @Test
    fun pillFareUpdateRecoloursOnlyThatFlightsPassengers() {
        frontActivity()
        module.showBoardingPassPill(map(pill), map("{}"))
        module.updateFareBoardingPill("901", "Classic", array(
            """[{"backgroundColors":{"fare":"classic","bgColor":"#112233","bgColorElements":"#1","bgColorActionable":"#2"}}]"""))
        val passengers = prefs.get("PIN_DATA", ListBoardingPass::class.java)!!.listBPSegment!![0].passengers!!
        assertEquals(listOf("#0B2343", "#112233"), passengers.map { it.backgroundColors!!.backgroundColor })
    }

    @Test
    fun qrViewerShowsThePassengersOfThePill() {
        frontActivity()
        module.showBoardingPassPill(map(pill), map("""{"TH_PILL_FLIGHT":"Flight"}"""))
        // created only, its list laid out by hand
        val viewer = Robolectric.buildActivity(QRViewerActivityV3::class.java).create().get()
        val list = viewer.findViewById<RecyclerView>(R.id.rv_boarding_pass)
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        assertEquals(2, list.adapter!!.itemCount)
        val card = list.getChildAt(0)
        assertEquals("ANA", card.findViewById<TextView>(R.id.tvNameUser).text.toString())
        assertEquals("MEX", card.findViewById<TextView>(R.id.tvDeparture).text.toString())
        assertTrue(card.findViewById<android.widget.ImageView>(R.id.imvQR).drawable != null)
    }

    @Test
    fun removePinBeforeReactStartsStillForgetsThePill() {
        frontActivity()
        module.showBoardingPassPill(map(pill), map("{}"))
        val viewer = Robolectric.buildActivity(QRViewerActivityV3::class.java).create().get()
        // the React context is not made yet
        QRViewerActivityV3::class.java.getDeclaredField("reactContext").apply { isAccessible = true }.set(viewer, null)
        viewer.findViewById<android.view.View>(R.id.tvRemovePinTop).performClick()
        assertNull(prefs.get("PIN_DATA", ListBoardingPass::class.java))
    }

    @Test
    fun stringProviderServesWhatTheModuleStores() {
        val uri = Uri.parse("content://com.zalrerio.zalrerio.amwidgets.stringcontentprovider/strings/greeting")
        app.contentResolver.insert(uri, ContentValues().apply { put("key", "greeting"); put("value", "hola") })
        prefs.setString("BOARDING_PASS_DATA", "{}")
        for ((key, value) in listOf("greeting" to "hola", "BOARDING_PASS_DATA" to "{}")) {
            app.contentResolver.query(Uri.parse("content://com.zalrerio.zalrerio.amwidgets.stringcontentprovider/strings/$key"), null, null, null, null)!!.use {
                it.moveToFirst()
                assertEquals(value, it.getString(it.getColumnIndexOrThrow("value")))
            }
        }
    }

    @Test
    fun toastAndPromise() {
        module.testToast("hola")
        assertEquals("hola", ShadowToast.getTextOfLatestToast())
        var resolved: Any? = null
        module.updatePromise(PromiseImpl({ resolved = it[0] }, { }))
        assertEquals("init", resolved)
    }
}
