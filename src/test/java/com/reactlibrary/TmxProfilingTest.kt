package com.reactlibrary

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.sun.net.httpserver.HttpServer
import com.tortazo.fpserver.FingerprintServer
import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXEndNotifier
import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXProfilingOptions
import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections
import com.zalrerio.zalrerio.MainActivity
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TmxProfilingTest {
  private val app = RuntimeEnvironment.getApplication()
  private val manager = (app as ReactApplication).reactNativeHost.reactInstanceManager
  private val reactContext: ReactContext = manager.currentReactContext
  private val module = manager.getNativeModule("TmxProfiling") as TmxProfilingModule
  private val server = FingerprintServer(0)
  private val timeZone = TimeZone.getDefault()

  @After
  fun stop() {
    server.stop()
    TimeZone.setDefault(timeZone)
  }

  /** profileDevice as JavaScript calls it; the callback's (error, map), the map as its JSON text. */
  private fun profile(session: String?, fingerprintServer: String? = server.url(), org: String? = "org-1"): Pair<Any?, String> {
    val answers = LinkedBlockingQueue<List<Any?>>()
    module.profileDevice(session, fingerprintServer, org, Callback { answers.add(it.toList()) })
    val answer = answers.poll(10, TimeUnit.SECONDS)!!
    return answer[0] to answer[1].toString()
  }

  @Test
  fun emptyArgumentsAreRefusedWithTheModulesMessages() {
    assertEquals("Invalid String Device is null or empty" to """{"error":"Invalid String Device is null or empty","session_id":null}""", profile(""))
    assertEquals("Invalid Fingerprint Server is null or empty", profile("s1", null).first)
    assertEquals("Invalid Org ID is null or empty", profile("s1", org = "").first)
    assertEquals(emptyMap<String, Any>(), server.profiles)
  }

  @Test
  fun profileReachesTheFingerprintServerWithTheDevicesAttributes() {
    TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
    Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Ana's phone")
    (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_IN_CALL

    assertEquals(null to """{"status":"TMX_OK","session_id":"s1"}""", profile("s1"))
    val sent = server.profiles["s1"]!!
    assertEquals("org-1", sent["org_id"])
    assertEquals(listOf("-300", "60", "America/New_York"), listOf("timezone_gmt_offset", "timezone_dst_diff", "timezone_name").map { sent[it] })
    assertEquals("Ana's phone", sent["device_name"])
    assertEquals("1", sent["in_call_status"])
    assertEquals("en_US", sent["agent_locale"])
    assertEquals(32, sent["device_software_id"]!!.length)
    // the software id is the device's: the next profile sends the same one
    profile("s2")
    assertEquals(sent["device_software_id"], server.profiles["s2"]!!["device_software_id"])
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  fun profileCarriesTheDisplay() {
    profile("s1")
    val sent = server.profiles["s1"]!!
    assertEquals(listOf("720", "1280", "1280x720", "portrait"),
      listOf("device_display_width_in_pixel", "device_display_height_in_pixel", "device_display_resolution", "__orientation").map { sent[it] })
  }

  @Test
  fun aServerThatRefusesOrIsNotThereGivesItsStatus() {
    var requests = 0
    val refusing = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
      createContext("/profile") { requests++; it.sendResponseHeaders(503, -1); it.close() }
      start()
    }
    assertEquals(null to """{"status":"TMX_SERVER_REFUSED","session_id":"s1"}""", profile("s1", "http://localhost:${refusing.address.port}"))
    assertEquals(1, requests) // an answer is not retried
    refusing.stop(0)
    assertEquals(null to """{"status":"TMX_CONNECTION_ERROR","session_id":"s2"}""", profile("s2", "http://localhost:${refusing.address.port}"))
  }

  @Test
  fun aServerNameThatMakesNoUrlTakesTheExceptionPath() {
    val (error, map) = profile("s1", "not a server")
    assertEquals("""{"error":"Exception occurred during profiling","session_id":null}""", map)
    assertEquals(true, (error as String).startsWith("Exception: "))
  }

  @Test
  fun aServerThatDoesNotAnswerEndsAtTheProfileTimeout() {
    ServerSocket(0).use { silent ->
      val config = TMXConfig().setContext(app).setOrgId("org-1").setFPServer("http://localhost:${silent.localPort}")
        .setProfilingConnections(TMXProfilingConnections().setConnectionTimeout(200, TimeUnit.MILLISECONDS).setRetryTimes(50))
        .setProfileTimeout(700, TimeUnit.MILLISECONDS)
      TMXProfiling.getInstance().init(config)
      val results = LinkedBlockingQueue<String>()
      val start = System.currentTimeMillis()
      TMXProfiling.getInstance().profile(TMXProfilingOptions().setSessionID("s1"), TMXEndNotifier { results.add(it.status.name) })
      assertEquals("TMX_NETWORK_TIMEOUT", results.poll(10, TimeUnit.SECONDS))
      assertEquals(true, System.currentTimeMillis() - start < 3000)
    }
  }

  @Test
  fun pageNameGoesWithTheProfileWhileTheActivityIsRegistered() {
    module.setPageName("home") // no activity: nothing registered
    profile("s1")
    assertNull(server.profiles["s1"]!!["page_name"])

    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    reactContext.setCurrentActivity(activity)
    module.setPageName("check-in")
    profile("s2")
    assertEquals("check-in", server.profiles["s2"]!!["page_name"])

    module.clearRegistrations()
    profile("s3")
    assertNull(server.profiles["s3"]!!["page_name"])
  }
}
