package com.map

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.lorvatec.LorvaTec
import com.zalrerio.zalrerio.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import java.util.Locale

/** Drives the LorvaTec view managers as React Native does: a view with a tag, its props, then command "create". */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [FakeMap.ShadowSupportMapFragment::class, FakeMap.ShadowLocationServices::class, FakeMap.ShadowFixedGeocoder::class],
    instrumentedPackages = ["com.google.android.gms.maps.SupportMapFragment", "com.google.android.gms.location.LocationServices"]
)
class MapControllerTest {
    private lateinit var activity: MainActivity
    private lateinit var context: ReactApplicationContext
    private val events = mutableListOf<Triple<Int?, String, String>>()

    @Before
    fun setUp() {
        FakeMap.install()
        // a frame each 16 ms, as on a device: the managers lay their view out again at every frame
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        context = ReactApplicationContext(activity.application)
        context.setCurrentActivity(activity)
        context.addJSEventListener { tag, name, data -> events.add(Triple(tag, name, data.toString())) }
    }

    /** Creates the manager's view with React tag 7 in the activity, sets the props and sends "create". */
    private fun create(name: String, props: Map<String, Any?>): View {
        @Suppress("UNCHECKED_CAST")
        val manager = LorvaTec().createViewManagers(context).first { it.name == name } as ViewManager<View, *>
        val view = manager.createView(7, ThemedReactContext(context, activity))
        activity.setContentView(view)
        props.forEach { (key, value) -> manager.updateProperty(view, key, value) }
        manager.dispatchCommand(view, "create", Arguments.makeNativeArray(listOf(7)))
        return view
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun icon(): Map<String, Any?> {
        val file = File.createTempFile("icon", ".png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return mapOf("uri" to file.toURI().toString())
    }

    private val flight = mapOf(
        "percentage" to 25.0, "airlineCode" to "AM", "flightNumber" to "400", "status" to "InAir", "date" to "2026-12-18", "departureTime" to "10:00", "hasNotification" to true,
        "airportOrigin" to mapOf("iata" to "MEX", "latitude" to 19.4, "longitude" to -99.0),
        "airportDestination" to mapOf("iata" to "JFK", "latitude" to 40.6, "longitude" to -73.8),
        "previousFlight" to mapOf("operatingCarrier" to "AM", "operatingFlightCode" to "401"),
        "iropsInfo" to mapOf("text" to "See [details|https://example.test/irops] now")
    )

    @Test
    fun flightDetailsDrawsRouteAndPlaneAndSendsEvents() {
        create("MapController", mapOf("flightDetails" to flight, "assets" to mapOf("icon_plane" to icon()), "currentTheme" to "dark"))
        runUntil { FakeMap.calls("addPolyline").size >= 65 }

        val polylines = FakeMap.calls("addPolyline").map { it[0] as PolylineOptions }
        // 32 route segments, each an outer and an inner line, then the plane's line
        assertEquals(65, polylines.size)
        assertEquals(LatLng(19.4, -99.0), polylines.first().points.first())
        assertEquals(LatLng(40.6, -73.8), polylines[63].points.last())
        // 25 % of the way: the route point halfway between the origin and the route's middle
        val plane = polylines.last()
        assertEquals(LatLng(19.4, -99.0), plane.points[0])
        assertEquals(19.4 + (40.6 - 19.4) / 4, plane.points[1].latitude, 1e-6)
        assertEquals(-99.0 + (-73.8 + 99.0) / 4, plane.points[1].longitude, 1e-6)

        val fragment = activity.supportFragmentManager.findFragmentByTag("7") as FlightDetailsFragment
        val root = fragment.requireView()
        root.findViewById<View>(com.fenlavio.R.id.btn_back)!!.performClick()
        root.findViewById<View>(com.fenlavio.R.id.viewAddToWatchlist)!!.performClick()
        root.findViewById<View>(com.fenlavio.R.id.swWatchFlight)!!.performClick()
        (root.findViewById<android.widget.TextView>(com.fenlavio.R.id.tvTextIropsInfo)!!.text as android.text.Spanned)
            .getSpans(0, 100, android.text.style.ClickableSpan::class.java).single().onClick(root)
        assertEquals(
            listOf(
                Triple(7, "onBackButtonPress", "{}"),
                Triple(7, "onWatchlistButtonPress",
                    """{"airlineCode":"AM","flightNumber":"400","iataOrigin":"MEX","iataDestination":"JFK","date":"2026-12-18"}"""),
                Triple(7, "onNotificationsButtonPress",
                    """{"status":false,"airlineCode":"AM","flightNumber":"400","iataOrigin":"MEX","iataDestination":"JFK","date":"2026-12-18"}"""),
                Triple(7, "onLinkPress", """{"itemSelected":"https:\/\/example.test\/irops"}""")
            ), events
        )
        assertEquals(true, fragment.flightViewModel.flight.isInWatchlist)
    }

    @Test
    fun smallMapPlacesTheAirportMarker() {
        val airport = mapOf("iata" to "MEX", "name" to "Mexico City", "latitude" to 19.43, "longitude" to -99.07)
        create("SmallMapController", mapOf("width" to 200, "height" to 150, "airport" to airport,
            "assets" to mapOf("icon_marker_airport" to icon())))
        runUntil { FakeMap.calls("animateCamera").isNotEmpty() }

        assertEquals(listOf(false), FakeMap.calls("setAllGesturesEnabled").single())
        assertEquals(LatLng(19.43, -99.07), (FakeMap.calls("addMarker").single()[0] as MarkerOptions).position)
        val camera = FakeMap.unwrap(FakeMap.calls("animateCamera").single()[0] as IObjectWrapper)
        assertEquals(listOf(LatLng(19.43, -99.07), 13f), (camera[1] as Array<*>).toList())
    }

    @Test
    fun fullMapAsksForLocationAndReportsTheAnswer() {
        create("FullMapController", mapOf("currentTheme" to "light"))
        runUntil { shadowOf(activity).lastRequestedPermission != null }
        val camera = FakeMap.unwrap(FakeMap.calls("animateCamera").single()[0] as IObjectWrapper)
        assertEquals(listOf(LatLng(22.14982, -100.97916), 5f), (camera[1] as Array<*>).toList())

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(777, request.requestCode)
        activity.onRequestPermissionsResult(777, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(Triple(7, "onValidatePermissions", """{"status":"DENIED"}""")), events)
    }

    @Test
    fun permissionsModuleAnswersByPermissionAndLocation() {
        val module = LorvaTec().createNativeModules(context).single { it.name == "PermissionsModule" } as AmPermissionsMapModule
        val answers = mutableListOf<String>()
        val callback = Callback { values -> answers.add(values[0].toString()) }

        module.getPermissions(callback)
        runUntil { answers.size == 1 }
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        module.getPermissions(callback)
        runUntil { answers.size == 2 }
        FakeMap.lastLocation = Location("fused").apply { latitude = 19.43; longitude = -99.07 }
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        FakeMap.ShadowFixedGeocoder.addresses = listOf(Address(Locale.US).apply { countryCode = "MX" })
        module.getPermissionsUI(callback)
        runUntil { answers.size == 3 }

        assertEquals(
            listOf("""{"status":"NOT_DETERMINED"}""", """{"status":"ACCEPTED"}""",
                """{"text":"Permissions successful","status":"ACCEPTED","latitude":"19.43","longitude":"-99.07","countryCode":"MX"}"""),
            answers
        )
    }
}
