package com.peltatro

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.peltatro.data.database.NotificationsDb
import com.peltatro.data.database.entities.AmNotifications
import com.peltatro.receivers.AlarmNotificationReceiver
import com.peltatro.receivers.IntentNotificationReceiver
import com.peltatro.ui.DialogComponent
import com.peltatro.utils.Utils
import com.zalrerio.zalrerio.MainActivity
import com.zalrerio.zalrerio.MainApplication
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class PeltaTroTest {
  init { // each test starts on a fresh database, as a fresh app would
    val instance = NotificationsDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as NotificationsDb?)?.close()
    instance.set(null, null)
  }

  private val app = RuntimeEnvironment.getApplication() as MainApplication
  private val manager = app.reactNativeHost.reactInstanceManager
  private val reactContext: ReactContext = manager.currentReactContext
  private val module = manager.getNativeModule("PeltaTro") as PeltaTroModule
  private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
  private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
  private val dao = NotificationsDb.getDatabase(app).notificationsDao()

  /** What JavaScript gets back from a Promise: the value, or the {code, message} of a rejection. */
  private class JsPromise : Promise {
    val values = mutableListOf<Any?>()
    override fun resolve(value: Any?) { values.add(value) }
    override fun reject(code: String?, throwable: Throwable?) { values.add("reject: ${throwable?.message}") }
    override fun reject(throwable: Throwable?) = reject("E", throwable)
  }

  private fun js(json: String): ReadableMap = Arguments.makeNativeMap(Gson().fromJson<Map<String, Any>>(json, Map::class.java))

  private fun View.find(id: Int): TextView = findViewById(id)!!

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun call(block: (Promise) -> Unit): Any? = JsPromise().also { block(it); idle() }.values.single()

  private fun activity() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  /** Schedules from JavaScript and fires the alarm through the receiver; returns the posted notification. */
  private fun scheduleAndFire(request: String): Notification {
    assertEquals("7", call { module.addNotificationRequest(js(request), it) })
    val alarm = alarms.nextScheduledAlarm!!
    AlarmNotificationReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
    repeat(200) {
      notifications.getNotification("notifications_am", 7)?.let { return it }
      Thread.sleep(25)
    }
    throw AssertionError("no notification posted")
  }

  @Before
  fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

  @Test
  fun channelsAreMadeAndStored() {
    assertEquals("Travel Hub", notifications.notificationChannels.single { it.id == "channelId" }.name)
    assertEquals("News", call { module.createChannelRequest(js("""{"idChannel":"news","nameChannel":"News","descriptionChannel":"d"}"""), it) })
    assertEquals("Latest", call { module.updateChannel(js("""{"idChannel":"news","nameChannel":"Latest","descriptionChannel":"d"}"""), it) })
    assertEquals(listOf("channelId:Travel Hub", "news:Latest"), dao.getAllChannel().map { "${it.idChannel}:${it.nameChannel}" })
    assertEquals("Latest", notifications.notificationChannels.single { it.id == "news" }.name)
  }

  @Test
  fun scheduledNotificationIsPostedListedAndCancelled() {
    val before = System.currentTimeMillis()
    val notification = scheduleAndFire(
      """{"id":"7","title":"Flight","body":"Boarding soon","category":"AmDefault",
          "fireDateComponents":{"type":"minute","amountOfTime":5,"repeats":false}}""")
    assertEquals("Flight", notification.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("channelId", notification.channelId)
    assertEquals("Boarding soon", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())

    module.addNotificationRequest(js("""{"id":"7","fireDateComponents":{"type":"hour","amountOfTime":1,"repeats":false}}"""), JsPromise())
    val alarm = alarms.peekNextScheduledAlarm()!!
    assertTrue(alarm.triggerAtTime >= before + 3_600_000 && alarm.triggerAtTime < System.currentTimeMillis() + 3_600_000 + 1000)
    assertTrue(call { module.getAllNotificationIdentifiers(it) }.toString().contains("\"identifier\": \"7\""))
    assertEquals("7", call { module.cancelNotifications("7", it) })
    assertTrue(alarms.scheduledAlarms.isEmpty())
    assertEquals("reject: It is not possible to cancel the notification.", call { module.cancelNotifications("x", it) })
    assertNull(call { module.cancelNotifications(null, it) })
    assertEquals(true, call { module.removeAllNotifications(it) })
  }

  @Test
  fun repeatingNotificationFirstFiresAfterOneInterval() {
    val before = System.currentTimeMillis()
    module.addNotificationRequest(js("""{"id":"8","fireDateComponents":{"type":"hour","amountOfTime":24,"repeats":true}}"""), JsPromise())
    val alarm = alarms.peekNextScheduledAlarm()!!
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
    assertTrue(alarm.triggerAtTime >= before + 86_400_000)
    assertEquals(86_400_000L, alarm.interval)
  }

  @Test
  fun insertAllReplacesAStoredNotification() {
    dao.insertById(AmNotifications(1, 7, "scheduled"))
    dao.insertAll(listOf(AmNotifications(1, 7, "cancelled"), AmNotifications(2, 8, "scheduled")))
    assertEquals(listOf("1:cancelled", "2:scheduled"), dao.getAll().map { "${it.id}:${it.statusNotification}" })
  }

  @Test
  fun emptyListResolves() = assertEquals("[]", call { module.getAllNotificationIdentifiers(it) })

  @Test
  fun imagePreviewDownloadsThePicture() {
    val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/img.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
    server.start()
    try {
      val notification = scheduleAndFire(
        """{"id":"7","title":"Deal","category":"AmImagePreview","userInfo":{"image":"http://127.0.0.1:${server.address.port}/img.png"},
            "fireDateComponents":{"type":"second","amountOfTime":1,"repeats":true}}""")
      assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE))
    } finally {
      server.stop(0)
    }
  }

  @Test
  fun checkInActionOpensTheViewInJavaScript() {
    val events = mutableListOf<String>()
    reactContext.addJSEventListener { _, name, _ -> events.add(name) }
    val notification = scheduleAndFire("""{"id":"7","title":"Check-in","category":"CheckIn"}""")
    IntentNotificationReceiver().onReceive(app, shadowOf(notification.actions.single().actionIntent).savedIntent)
    assertEquals(listOf("MainActivity"), events)
  }

  @Test
  fun resetAppRestartsTheCurrentActivity() {
    val activity = activity()
    IntentNotificationReceiver().onReceive(app, android.content.Intent("RESET_APP"))
    assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    activity.finish()
  }

  @Test
  fun permissionStates() {
    val activity = activity()
    assertEquals("NOT_DETERMINED", call { module.checkPermissions(it) })
    shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
    assertEquals("DENIED", call { module.checkPermissions(it) })
    shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)

    val promise = JsPromise()
    module.requestAuthorizations(js("""{"permissions":["alert"],"openSettings":false}"""), promise)
    idle()
    assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    activity.onRequestPermissionsResult(777, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
    assertEquals(listOf<Any?>("ACCEPTED"), promise.values)
    assertEquals("ACCEPTED", call { module.checkPermissions(it) })
  }

  @Test
  fun openSettingsShowsTheDialogThenTheSettings() {
    val activity = activity()
    val promise = JsPromise()
    module.requestAuthorizations(js(
      """{"permissions":["alert"],"openSettings":true,
          "dialogConfig":{"title":"Notifications","message":"Turn them on","continueBtn":"Go","cancelBtn":"No"}}"""), promise)
    idle()
    val dialog = activity.supportFragmentManager.findFragmentByTag("DialogComponent") as DialogComponent
    val view = dialog.requireView()
    assertEquals("Turn them on", view.find(R.id.tvMsj).text.toString())
    view.find(R.id.btnConfirm).performClick()
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    assertEquals(listOf<Any?>("ACCEPTED"), promise.values)
    assertEquals("NOT_DETERMINED", call { module.requestAuthorizations(js("""{"permissions":["alert"],"openSettings":true}"""), it) })
  }

  @Test
  fun dialogControllerReturnsThePressedButton() {
    val activity = activity()
    val dialogs = manager.getNativeModule("DialogController") as PeltaTroDialogModule
    dialogs.requestParams(js("""{"title":"Leave?","message":"Your changes are lost","btn_cancel":"Stay"}"""))
    val results = mutableListOf<Any?>()
    dialogs.showDialog(Callback { results.addAll(it) })
    idle()
    val view = (activity.supportFragmentManager.fragments.single() as DialogComponent).requireView()
    assertEquals("Leave?", view.find(R.id.tvTitle).text.toString())
    assertEquals("Stay", view.find(R.id.btnCancel).text.toString())
    view.find(R.id.btnCancel).performClick()
    assertEquals("{\"status\":\"DENIED\"}", results.single().toString())
    assertNull(shadowOf(activity).nextStartedActivity)
    assertEquals(true, call { dialogs.checkPermissions(it) })
  }

  @Test
  fun fireTimeByTypeAndAmount() {
    assertEquals(30_000L, Utils.getTime("second", 30))
    assertEquals(120_000L, Utils.getTime("minute", 2))
    assertEquals(7_200_000L, Utils.getTime("hour", 2))
    assertEquals(0L, Utils.getTime(null, 2))
  }
}
