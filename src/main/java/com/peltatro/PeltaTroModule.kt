package com.peltatro

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock

import com.peltatro.data.database.NotificationsDb
import com.peltatro.data.database.dao.AmNotificationsDao
import com.peltatro.data.database.entities.AmChannel
import com.peltatro.data.database.entities.AmNotifications
import com.peltatro.data.model.AmChannelRequest
import com.peltatro.data.model.AmNotificationAuthRequest
import com.peltatro.data.model.AmNotificationRequest
import com.peltatro.receivers.AlarmNotificationReceiver
import com.peltatro.utils.CheckPermissions
import com.peltatro.utils.Utils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PeltaTroModule internal constructor(val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  private var amNotificationRequest: ReadableMap? = null
  private var amNotificationCategory: ReadableMap? = null
  private val scopeReact = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  private var notificationsDao: AmNotificationsDao = NotificationsDb.getDatabase(reactContext).notificationsDao()
  private var promise: Promise? =  null

  init {
    // Initial channel
    val dChannel = AmChannelRequest("channelId",
      "Travel Hub",
      "Channel AM Description")
    this.addChannel(dChannel)
  }

  @ReactMethod
  fun multiply(a: Double, b: Double, promise: Promise) {
    promise.resolve(a * b)
  }
  @ReactMethod
  fun addCategories(amNotificationCategory: ReadableMap, promise: Promise) {
    this.amNotificationCategory = amNotificationCategory

    println("addCategories")
    promise.resolve(true)
  }

  @ReactMethod
  fun checkPermissions(promise: Promise){
    this.promise = promise

    UiThreadUtil.runOnUiThread(Runnable {
      if (currentActivity == null) {
        return@Runnable
      }

      scopeReact.launch {
        CheckPermissions(reactApplicationContext, promise).getPermissions(false)
      }
    })

  }


  @ReactMethod
  fun requestAuthorizations(amPermissionsRequest: ReadableMap, promise: Promise) {
    this.promise = promise

    val dataPermissions = AtomicReference<AmNotificationAuthRequest?>()
    try {
      dataPermissions.set(Gson().fromJson(amPermissionsRequest.toString(), AmNotificationAuthRequest::class.java))

      UiThreadUtil.runOnUiThread(Runnable {
        if (currentActivity == null) {
          return@Runnable
        }

        scopeReact.launch(
          block = RequestAuthorizationsTask(
            dataPermissions, this@PeltaTroModule, promise))
      })
    } catch (e: Exception) {
      println("requestAuthorizations: $e")
      promise.reject(Utils.createThrowable("It is not possible to request the authorizations."))
    }
  }


  @ReactMethod
  fun createChannelRequest(amNotificationChannel: ReadableMap, promise: Promise?) {
    println("createChannelRequest: $amNotificationChannel")

    try {
      val dataChanel = Gson().fromJson(amNotificationChannel.toString(), AmChannelRequest::class.java)
      this.addChannel(dataChanel, promise)
    } catch (e: Exception) {
      println("createChannelRequest: $e")
      promise?.resolve("Your device version does not need to create or update the channel.")
    }
  }

  private fun addChannel(dataChanel: AmChannelRequest, promise: Promise? = null) {
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    val channel = NotificationChannel(dataChanel.idChannel, dataChanel.nameChannel, importance)
    channel.description = dataChanel.descriptionChannel
    val notificationManager = reactContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)

    // INSERTING CHANNELS IN THE DB
    val getChannel = notificationsDao.getIdChannel(dataChanel.idChannel)
    val dataChannel = AmChannel(
      null,
      dataChanel.idChannel,
      dataChanel.nameChannel,
      dataChanel.descriptionChannel
    )
    if (getChannel == null) {
      dataChannel.id = notificationsDao.getAllChannel().size + 1
      println("createNotification: insert: $dataChannel")
      this.notificationsDao.insertChannel(dataChannel)
    }
    println("createNotification: channel: size: " + notificationsDao.getAllChannel().size)
    promise?.resolve(dataChanel.nameChannel)
  }




  @ReactMethod
  fun updateChannel(amNotificationChannel: ReadableMap, promise: Promise? = null) {
    println("updateChannel: $amNotificationChannel")

    try {
      val dataChanel = Gson().fromJson(amNotificationChannel.toString(), AmChannelRequest::class.java)
      this.updateChannel(dataChanel, promise)
    } catch (e: Exception) {
      println("updateChannel: $e")
      promise?.resolve("Your device version does not need to create or update the channel.")
    }
  }

  private fun updateChannel(dataChanel: AmChannelRequest, promise: Promise? = null) {
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    val channel = NotificationChannel(dataChanel.idChannel, dataChanel.nameChannel, importance)
    channel.description = dataChanel.descriptionChannel

    println("updateChannel:  dataChanel.idChannel: ${dataChanel.idChannel}")
    println("updateChannel:  dataChanel.nameChannel: ${dataChanel.nameChannel}")
    println("updateChannel:  dataChanel.descriptionChannel: ${dataChanel.descriptionChannel}")

    val notificationManager = reactContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)

    // UPDATING THE CHANNEL IN THE DB
    val getChannel = notificationsDao.getIdChannel(dataChanel.idChannel)
    println("updateChannel: getIdChannel: $getChannel")

    val dataChannel = AmChannel(
      getChannel?.id,
      dataChanel.idChannel,
      dataChanel.nameChannel,
      dataChanel.descriptionChannel
    )

    if (getChannel != null) {
      this.notificationsDao.updateChannel(dataChannel)
      promise?.resolve(dataChanel.nameChannel)
    }
    else{
      promise?.resolve("Your device version does not need to create or update the channel.")
    }
  }


  /**
   * This method parses a notification request, schedules the notification and resolves the promise with the
   * notification ID.
   *
   * @param amNotificationRequest The notification request data.
   * @param promise The promise to resolve.
   */
  @ReactMethod
  fun addNotificationRequest(amNotificationRequest: ReadableMap, promise: Promise) {
    this.amNotificationRequest = amNotificationRequest

      // DATA RECEIVED FOR THE CONFIGURATION OF NOTIFICATIONS
    var dataNotificationRequest: AmNotificationRequest? = null
    try {
      dataNotificationRequest = Gson().fromJson(
        amNotificationRequest.toString(),
        AmNotificationRequest::class.java)

    } catch (e: java.lang.NumberFormatException) {
      println("addNotificationRequest: $e")
      promise.reject(Utils.createThrowable("It is not possible to schedule the notification."))
      return
    }

    // DATA OF THE NOTIFICATION
    val idNotificationType = dataNotificationRequest?.idNotification
    println("addNotificationRequest id: ${dataNotificationRequest?.idNotification}")
    val datatime = Utils.getTime(
      dataNotificationRequest?.dataNotifications?.typeNotification,
      dataNotificationRequest?.dataNotifications?.amountOfTimeNotification)

    var idNotification: Int
    if(idNotificationType == null){
      println("addNotificationRequest: ID null, create new ID")
      idNotification = Utils.getRandomId()
    }else{
      try {
        idNotification = idNotificationType.toInt()
      }catch (e: java.lang.NumberFormatException){
        println("addNotificationRequest: ID invalid, create new ID")
        idNotification = Utils.getRandomId()
      }
    }

    // CALL THE PUSH NOTIFICATION SCHEDULER METHOD
    dataNotificationRequest?.let { scheduleNotification(idNotification, datatime, it) }

    // RESOLVE PROMISE
    promise.resolve(idNotification.toString())
  }


  /**
   *This function is responsible for scheduling a notification to be sent at a specific time and interval given the notification ID, time, and
   * notification data.
   *
   * @param idNotification The unique identifier for the notification to be scheduled.
   * @param time The time at which the notification should be sent.
   * @param dataNotifications The data associated with the notification to be scheduled.
   */
  private fun scheduleNotification(idNotification: Int, time: Long, dataNotifications: AmNotificationRequest?) {
    println("scheduleNotification...")

    // SERIALIZING THE REQUEST TO JSON
    val jsonData = Gson().toJson(dataNotifications)

    // SCHEDULING THE NOTIFICATION
    val intent = Intent(reactContext, AlarmNotificationReceiver::class.java)
    intent.putExtra("notificationId", idNotification)
    intent.putExtra("notificationData", jsonData.toString())
    val pendingIntent =
      PendingIntent.getBroadcast(reactContext, idNotification, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    // schedule notification
    val alarmManager = reactContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // condition of the repeats notification
    val typeRepeat: Boolean = dataNotifications?.dataNotifications?.repeatsNotification == false
    if (typeRepeat)
      // IS RUNS AT A SPECIFIC TIME AND DATE.
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, pendingIntent)
    else {
      // IS REPEATS EVERY DAY OR WEEK.
      alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, time, pendingIntent)
    }

    // TO SAVE NOTIFICATIONS BELOW API LEVEL 33
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      val dataNoti = AmNotifications(idNotification, idNotification, "")
      this.notificationsDao.insertById(dataNoti)
    }
  }

  /**
   * Cancels a scheduled notification with the given ID.
   *
   * @param idNotification The ID of the notification to cancel.
   */
  private fun cancelAlarm(idNotification: Int) {
    println("cancelAlarm id: $idNotification")
    val intent = Intent(this.reactContext, AlarmNotificationReceiver::class.java)
    intent.putExtra("notificationId", idNotification)
    val pendingIntent = PendingIntent.getBroadcast(
      this.reactContext, idNotification, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    val alarmManager = (this.reactContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    //REMOVE THE SCHEDULED NOTIFICATION.
    alarmManager.cancel(pendingIntent)
    pendingIntent.cancel()
  }

  /**
   * Cancels the scheduled notification with the given ID.
   * If no ID is given, does nothing.
   *
   * @param idNotification The ID of the notification to cancel.
   * @param promise The Promise to resolve with the ID, or to reject if the ID is invalid.
   */
  @ReactMethod
  fun cancelNotifications(idNotification: String? = null, promise: Promise) {
    println("cancelNotifications id: $idNotification")
    // CANCEL THE NOTIFICATION
    if (idNotification != null) {
      try {
        cancelAlarm(idNotification.toInt())
        promise.resolve(idNotification)
      }catch (e: NumberFormatException){
        println ("cancelNotifications: It is not possible to cancel the notification.")
        promise.reject(Utils.createThrowable("It is not possible to cancel the notification."))
      }
    } else {
      promise.resolve(null)
    }
  }


  /**
   * Retrieves the identifiers of all scheduled notifications and resolves the promise with them as JSON.
   *
   * @param promise A promise that resolves with the list of notification identifiers.
   */
  @ReactMethod
  fun getAllNotificationIdentifiers(promise: Promise) {
    var identifiers: List<*>
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      println("getAllNotificationIdentifiers: > Api M")
      identifiers = Utils.getPendingNotificationIds(reactContext)
    }else {
      println("getAllNotificationIdentifiers: < Api M")
      identifiers = this.notificationsDao.getAll()
    }

    if (identifiers.size > 0) {
      println("getAllNotificationIdentifiers: $identifiers")

      // RESOLVE PROMISE
      val gson = GsonBuilder().setPrettyPrinting().create()
      val json = gson.toJson(identifiers)
      println("getAllNotificationIdentifiers: $json")
      promise.resolve(json)
    } else {
      promise.resolve("[]")
    }
  }



  /**
   *
   * This function cancels all scheduled notifications and, below API level 33, removes them from the database.
  
   * @param promise The Promise to resolve once the notifications are cancelled.
   */
  @ReactMethod
  fun removeAllNotifications(promise: Promise) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

      val listAllNoti = Utils.getPendingNotificationIds(reactContext)
      if (listAllNoti.size > 0) {
        // CANCEL ALL NOTIFICATIONS
        for (i in listAllNoti) {
          this.cancelAlarm(i.idNotification.toInt())
        }
      }
    } else {
      val listAllNoti = notificationsDao.getAll()
      // CANCEL ALL NOTIFICATIONS
      for (i in listAllNoti) {
        this.cancelAlarm(i.idNotification)
        // REMOVE THE NOTIFICATION IN THE DATABASE
        this.notificationsDao.delete(i)
      }
    }
    promise.resolve(true)
  }

  override fun getName(): String {
    return NAME
  }


  companion object {
    const val NAME = "PeltaTro"
  }
}
