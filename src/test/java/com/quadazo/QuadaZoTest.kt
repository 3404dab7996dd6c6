package com.quadazo

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import com.facebook.react.bridge.Arguments
import com.zalrerio.zalrerio.MainActivity
import com.zalrerio.zalrerio.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuadaZoTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication

  private fun shortcuts() = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.associateBy { it.id }

  /** The deep link that a universal link opens in this app (through QuickActionActivity), or null. */
  private fun open(link: String): String? {
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
    val quick = shadowOf(main).nextStartedActivity ?: return null
    assertEquals(QuickActionActivity::class.java.name, quick.component!!.className)
    val activity = Robolectric.buildActivity(QuickActionActivity::class.java, quick).setup().get()
    val view = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW to app.packageName, view.action to view.`package`)
    assertEquals(true, activity.isFinishing)
    return view.dataString
  }

  @Test
  fun shortcutsArePublishedWithTheStoredCopyOrTheDefaultLabels() {
    val manager = app.reactNativeHost.reactInstanceManager
    assertEquals("My trips", shortcuts()["ID_SHORTCUT_MY_TRIPS"]!!.shortLabel)
    val flightTracker = shortcuts()["ID_SHORTCUT_FLIGHT_TRACKER"]!!.intent!!
    assertEquals(Intent.ACTION_VIEW, flightTracker.action)
    assertEquals(Constant.DEEP_LINK_FLIGHT_STATUS to app.packageName, flightTracker.dataString to flightTracker.`package`)
    // the shortcut's link, opened by QuickActionActivity, reaches MainActivity through the app's link alias
    shadowOf(app).checkActivities(true)
    val quick = Robolectric.buildActivity(QuickActionActivity::class.java,
      Intent(app, QuickActionActivity::class.java).putExtra(Constant.EXTRA_STRING, flightTracker.dataString)).setup().get()
    val opened = app.packageManager.resolveActivity(shadowOf(quick).nextStartedActivity, 0)!!.activityInfo
    assertEquals(MainActivity::class.java.name, opened.targetActivity)

    Robolectric.buildActivity(MainActivity::class.java).setup()
    (manager.getNativeModule("QuadaZo") as QuadaZoModule).updateResource(Arguments.makeNativeMap(mapOf(
      "GENERAL_QUICK_ACTIONS_MY_TRIPS" to "Mis viajes", "GENERAL_QUICK_ACTIONS_CHECK_IN" to "")))
    val labels = shortcuts().mapValues { it.value.shortLabel.toString() }
    assertEquals(mapOf("ID_SHORTCUT_FLIGHT_TRACKER" to "Flight tracker", "ID_SHORTCUT_MY_TRIPS" to "Mis viajes",
      "ID_SHORTCUT_CHECK_IN" to "Check-in", "ID_SHORTCUT_BOOK_FLIGHT" to "Book a flight"), labels)
  }

  @Test
  fun universalLinksOpenTheirRoutesDeepLink() {
    assertEquals("carrierapp://flightstatus/SEARCH/AB/2026-12-24/123",
      open("https://www.carrier-site.example/en-us/flight-status?airlineCode=AB&flight=123&departureDate=2026-12-24"))
    assertEquals("carrierapp://visa/ABC123/Lopez",
      open("https://www.carrier-site.example/th15/es-mx/administra-tu-viaje/trips?pnr=ABC123&last-name=Lopez&visa=1"))
    assertEquals("carrierapp://seat/ABC123/Lopez",
      open("https://qa.carrier-lab.example/th15/en-us/check-in/options?pnr=ABC123&last-name=Lopez&seat=1&origin=MEX"))
    // parameters that fail their route's rules: the route opens without them
    assertEquals("carrierapp://flightstatus/SEARCH",
      open("https://www.carrier-site.example/es-mx/estatus-de-vuelo?airlineCode=ABC&flight=1&departureDate=2026-02-30"))
    assertEquals("carrierapp://documents//", open("https://qa.carrier-lab.example/th15/es-mx/check-in/opciones?origin=MEX"))
  }

  @Test
  fun linksOfOtherHostsSchemesOrPathsAreRefused() {
    assertNull(open("https://www.airline.example/en-us/flight-status?airlineCode=AB&flight=1&departureDate=2026-12-24"))
    assertNull(open("http://www.carrier-site.example/en-us/flight-status"))
    assertNull(open("https://www.carrier-site.example/en-us/baggage"))
  }

  @Test
  fun bookingAndCheckInRulesKeepOnlyTheirMainParameters() {
    val booking = ManageBookingValidator().validate(mapOf("pnr" to "ABC123", "documents" to "", "origin" to "MEX"))
    assertEquals(mapOf("pnr" to "ABC123"), booking.parameters)
    assertFalse(ManageBookingValidator().validate(mapOf("origin" to "MEX", "pnr" to " ")).isValid)
    assertEquals(mapOf("baggage" to "2"), CheckInOptionsValidator().validate(mapOf("baggage" to "2", "visa" to "1")).parameters)
    assertFalse(CheckInOptionsValidator().validate(mapOf("documents" to "1")).isValid)
  }
}
