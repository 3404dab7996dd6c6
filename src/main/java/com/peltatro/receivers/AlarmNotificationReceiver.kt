/*
 * Builds and posts a local notification when its broadcast arrives. onReceive reads an id and a
 * JSON payload from the intent, parses the payload with Gson into AmNotificationRequest, and hands
 * both to createNotification. That method defers the work with goAsync, then on an IO coroutine
 * turns the image link into a bitmap, picks a channel from the notifications database, sets a
 * style by category and posts the result. The broadcast is finished when the coroutine completes,
 * including after an early return.
 */
package com.peltatro.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.peltatro.data.database.NotificationsDb
import com.peltatro.data.database.entities.AmChannel
import com.peltatro.data.model.AmNotificationRequest
import com.peltatro.utils.CategoryNotification
import com.peltatro.utils.Utils
import com.google.gson.Gson

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlarmNotificationReceiver : BroadcastReceiver() {
  /**
   * One Job is shared by every coroutine this receiver instance launches; the scope is built once
   * and runs them on Dispatchers.IO.
   */
  private val parentJob = Job()

  private val coroutineContext: CoroutineContext
    get() = parentJob + Dispatchers.IO

  private val scope = CoroutineScope(coroutineContext)


  override fun onReceive(context: Context, intent: Intent?) {
    // A missing extra gives id 0; id is null only when the intent itself is null, and then nothing
    // is posted.
    val id = intent?.getIntExtra("notificationId", 0)
    val data = intent?.getStringExtra("notificationData")

    // A null payload string parses to null, and the later safe calls then leave the title, text
    // and category empty.
    val dataParse = Gson().fromJson(data, AmNotificationRequest::class.java)
    println("AlarmNotification: $id")

    createNotification(context,id,dataParse)
  }


  private fun createNotification(context: Context,id: Int?, data: AmNotificationRequest?){

    val amount = data?.dataNotifications?.amountOfTimeNotification

    println("createNotification: $amount ")

    // A tap on the check-in action goes to IntentNotificationReceiver, which emits "MainActivity"
    // as a JS event name.
    val regresarIntent = Intent(context, IntentNotificationReceiver::class.java).apply {
      action = "OPEN_VIEW"
      putExtra("VIEW","MainActivity")
    }
    // Crea un PendingIntent basado en el Intent
    val regresarPendingIntent = PendingIntent.getBroadcast(
      context, 0, regresarIntent,  PendingIntent.FLAG_IMMUTABLE
    )

    // goAsync keeps the broadcast alive past onReceive until finish runs in invokeOnCompletion, so
    // the coroutine can still post.
    val pendingResult: PendingResult? = goAsync()
    scope.launch {
      val linkImage = data?.userInfoNotification?.imageNotification
      val bitmap = Utils.getImageUrlToBitmap(linkImage)

      val notificationsDao = NotificationsDb.getDatabase(context).notificationsDao()

      // The builder needs a channel id, so with no channel from getChannelByOrder nothing is
      // posted.
      val dao: AmChannel = notificationsDao.getChannelByOrder() ?: return@launch
      val channel = notificationsDao.getAllChannel()
      val size = channel.size
      channel.forEach {
        println("createNotification: channel: $it")
      }
      println("createNotification: channelItem: $dao")
      println("createNotification: size: $size")
      val builder = NotificationCompat.Builder(context, dao.idChannel)
        .setSmallIcon(android.R.drawable.ic_delete)
        .setContentTitle(data?.titleNotification)
        .setContentText(data?.bodyNotification)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)

      // A DEFAULT category expands the body text, IMAGE shows the bitmap, CHECK_IN adds one action
      // button, and any other value or null leaves a plain notification.
      when (data?.categoryNotification) {
        CategoryNotification.DEFAULT.value -> {
          builder.setStyle(
            NotificationCompat.BigTextStyle()
              .bigText(data?.bodyNotification)
          )
        }

        CategoryNotification.IMAGE.value   -> {
          builder.setStyle(
            NotificationCompat.BigPictureStyle()
              .bigPicture(bitmap)
          )
        }
        CategoryNotification.CHECK_IN.value   -> {
          builder.addAction(android.R.drawable.stat_notify_error, "Action", regresarPendingIntent)

        }
      }


      val notification = builder.build()
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // The tag and id together identify the notification, so a later post with the same id
      // replaces this one.
      if (id != null) {
        notificationManager.notify("notifications_am", id, notification)
      }
    }.invokeOnCompletion { pendingResult?.finish() }
  }



}
