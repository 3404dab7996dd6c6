/*
 * Bridges React Native to Android app shortcuts and universal-link routing. Construction and each
 * updateResource call rebuild four dynamic shortcuts. Their labels come from a stored copy or from
 * string resources, and their intents open deep links inside the package that UtilsUniversalLink
 * reports. The static initUniversalLink validates a web URL through UtilsUniversalLink and runs
 * the validator that UniversalLinkConfig registers for its route. It then builds a deep link and
 * hands it to QuickActionActivity. updateResource must save before it rebuilds, because the
 * shortcuts read their labels back from storage.
 */
package com.quadazo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.net.toUri
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.quadazo.Utils.Companion.orTextDefault

class QuadaZoModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * Shortcuts are pushed as soon as the module is created, before JavaScript sends any labels, so
   * they start with stored or resource text.
   */
  init {
    addShortCuts()
  }
  @ReactMethod
  fun updateResource(resource: ReadableMap? = null) {
    saveResourceCopy(resource)
    addShortCuts()
  }

  private fun sendUniversalLinkManual() {
    val activity = reactContext.currentActivity
    val urlString = "https://www.airline.example/th15/es-mx/check-in/opciones?destination=JFK&last-name=&origin=MEX&pnr=&"

    val url = urlString.toUri()

    println("buildDeepLink -> link init: $url")

    initUniversalLink(activity, url)
  }

  private fun addShortCuts() {
    // Null when nothing was stored; each label is then resolved by orTextDefault against its
    // string resource.
    val resourceCopy = getResourceCopy(reactContext)

    val shortcuts = ArrayList<AmShortcut>()
    val textBookFlight: String? = resourceCopy?.bookFlight.orTextDefault(reactContext, R.string.shortcut_book_flight)
    val textCheckIn: String? = resourceCopy?.checkIn.orTextDefault(reactContext, R.string.shortcut_check_in)
    val textMyTrips: String? = resourceCopy?.myTrips.orTextDefault(reactContext, R.string.shortcut_my_trips)
    val textFlightTracker: String? = resourceCopy?.flightTracker.orTextDefault(reactContext, R.string.shortcut_flight_tracker)

    println("addShortCutsNew: textBookFlight -> $textBookFlight")
    println("addShortCutsNew: textCheckIn -> $textCheckIn")
    println("addShortCutsNew: textMyTrips -> $textMyTrips")
    println("addShortCutsNew: textFlightTracker -> $textFlightTracker")

    // The same text serves as short and long label, and the !! assertions throw if orTextDefault
    // returned null.
    shortcuts.add(
      AmShortcut(
        Constant.ID_SHORTCUT_FLIGHT_TRACKER,
        textFlightTracker!!,
        textFlightTracker,
        Utils.getIcon(Constant.ID_SHORTCUT_FLIGHT_TRACKER),
        Constant.DEEP_LINK_FLIGHT_STATUS
      )
    )
    shortcuts.add(
      AmShortcut(
        Constant.ID_SHORTCUT_MY_TRIPS,
        textMyTrips!!,
        textMyTrips,
        Utils.getIcon(Constant.ID_SHORTCUT_MY_TRIPS),
        Constant.DEEP_LINK_MY_TRIPS
      )
    )
    shortcuts.add(
      AmShortcut(
        Constant.ID_SHORTCUT_CHECK_IN,
        textCheckIn!!,
        textCheckIn,
        Utils.getIcon(Constant.ID_SHORTCUT_CHECK_IN),
        Constant.DEEP_LINK_CHECK_IN
      )
    )
    shortcuts.add(
      AmShortcut(
        Constant.ID_SHORTCUT_BOOK_FLIGHT,
        textBookFlight!!,
        textBookFlight,
        Utils.getIcon(Constant.ID_SHORTCUT_BOOK_FLIGHT),
        Constant.DEEP_LINK_BOOKING
      )
    )

    val packageApp = UtilsUniversalLink.getPackAppName(reactContext)
    println("Package app: $packageApp")


    for (am in shortcuts) {
      // ACTION_VIEW on the deep link, restricted with setPackage to packageApp, so only that
      // package can handle the shortcut.
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(am.intent)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      intent.setPackage(packageApp)

      val shortcut = ShortcutInfoCompat.Builder(reactContext, am.idShortcut)
        .setShortLabel(am.nameShort)
        .setLongLabel(am.nameLong)
        .setIcon(IconCompat.createWithResource(reactContext, am.icon!!))
        .setIntent(intent)
        .build()
      // pushDynamicShortcut updates a shortcut that has the same id, so repeated rebuilds change
      // labels instead of duplicating entries.
      ShortcutManagerCompat.pushDynamicShortcut(reactContext, shortcut)
    }


  }

  private fun getResourceCopy(reactContext: ReactApplicationContext): ResourceQuickAction? {
    return SharedPreferencesManager.createInstante(reactContext)
      .get(Constant.RESOURCE_COPY, ResourceQuickAction::class.java)
  }

  private fun saveResourceCopy(resource: ReadableMap?) {
    // Writes only while an activity is attached; otherwise the call does nothing.
    if (this.currentActivity != null) SharedPreferencesManager.createInstante(reactContext)
      .setMap(
        Constant.RESOURCE_COPY, resource
      )
  }


  override fun getName(): String {
    return Constant.NAME
  }

  companion object {
    @JvmStatic
    fun initUniversalLink(activity: Activity? = null, url: Uri? = null) {
      if (activity == null || url == null) {
        println("initUniversalLink -> Activity or URL is null")
        return
      }

      val urlResult = UtilsUniversalLink.validateUniversalLink(url)

      if (!urlResult.isValid || urlResult.route == null) {
        println("initUniversalLink -> URL validation failed: ${urlResult.error}")
        return
      }

      val validator = UniversalLinkConfig.validators[urlResult.route]

      if (validator != null) {
        val paramResult = validator.validate(urlResult.parameters)

        // On success the validator's returned map goes to buildDeepLink instead of the raw query,
        // so unlisted keys are left out.
        if (paramResult.isValid) {
          val finalUrl = UtilsUniversalLink.buildDeepLink(urlResult.route, paramResult.parameters)
          if (finalUrl != null) goQuickActivity(activity, finalUrl)
        } else {
          println("initUniversalLink -> Parameter validation failed: ${paramResult.error}")
          // Still open the route, just without any parameters
          val finalUrl = UtilsUniversalLink.buildDeepLink(urlResult.route, mapOf())
          if (finalUrl != null) goQuickActivity(activity, finalUrl)
        }
        return
      }

      println("initUniversalLink -> No validator found for route: ${urlResult.route}")
    }

    private fun goQuickActivity(activity: Activity, url: String) {
      println("initUniversalLink -> goQuickActivity: $url ")
      // An explicit intent carries the deep link as the EXTRA_STRING extra and is started from the
      // caller's activity.
      val intent = Intent(activity, QuickActionActivity::class.java)
      intent.putExtra(Constant.EXTRA_STRING, url)
      activity.startActivity(intent)
    }
  }
}
