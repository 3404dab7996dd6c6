/*
 * Static helpers for notifications: converting an amount in a named unit to milliseconds, picking
 * a random id, wrapping a message in a Throwable, listing the ids of this app's notifications
 * still on screen, and downloading an image as a Bitmap. getTime matches the unit against TypeTime
 * values and delegates to the private converters.
 */
package com.peltatro.utils

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.NetworkOnMainThreadException
import com.peltatro.data.database.entities.AmNotificationInCenterType
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class Utils {
  companion object {
    private fun hoursToMillis(hours: Long): Long {
      return hours * 60 * 60 * 1000
    }

    private fun minutesToMillis(minutes: Long): Long {
      return minutes * 60 * 1000
    }

    private fun secondsToMillis(seconds: Long): Long {
      return seconds * 1000
    }

    /**
     * For example, ("minute", 5) gives 5 * 60 * 1000 = 300000. An unrecognised unit gives 0, but a
     * recognised unit with a null time leaves responseTime null and the !! throws.
     */
    fun getTime(typeNotification: String?, time: Int?): Long {
      println("getTime ${typeNotification}")
      val responseTime: Long? = if (typeNotification == TypeTime.SECOND.value) {
        time?.let { secondsToMillis(it.toLong()) }
      } else if (typeNotification == TypeTime.MINUTE.value) {
        time?.let { minutesToMillis(it.toLong()) }
      } else if (typeNotification == TypeTime.HOUR.value) {
        time?.let { hoursToMillis(it.toLong()) }
      } else {
        0
      }
      println("getTime ${responseTime}")

      return responseTime!!.toLong()
    }

    /**
     * Both bounds are inclusive, so the defaults give 0 to 100. A null bound throws, and nStart
     * above nEnd makes the range empty, so random() throws.
     */
    fun getRandomId(nStart: Int? = 0, nEnd: Int? = 100): Int {
      return (nStart!!..nEnd!!).random()
    }

    fun createThrowable(message: String): Throwable {
      return Throwable(message)
    }

    fun getPendingNotificationIds(context: Context): ArrayList<AmNotificationInCenterType> {
      var notificationItemList: ArrayList<AmNotificationInCenterType> = arrayListOf()
      val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // activeNotifications holds only this app's notifications still shown.
      val activeNotifications = notificationManager.activeNotifications.toList()

      activeNotifications.map {
        // Each id is stored as a string with an empty second field.
        notificationItemList.add(AmNotificationInCenterType(it.id.toString(), ""))
      }

      return notificationItemList
    }


    /**
     * Downloads on the IO dispatcher and suspends until done. An IOException, which includes a
     * null or malformed URL, returns null, as does NetworkOnMainThreadException.
     */
    suspend fun getImageUrlToBitmap(urlImage: String?): Bitmap? {
      return GlobalScope.async(Dispatchers.IO) {
        try {

          val url = URL(urlImage)
          val connection = url.openConnection() as HttpURLConnection
          try {
            connection.doInput = true
            connection.connect()

            val inputStream = connection.inputStream
            inputStream.use { BitmapFactoryInstrumentation.decodeStream(it) }
          } finally {
            // Runs even when decoding throws, so the connection is always released.
            connection.disconnect()
          }
        } catch (e: IOException) {
          e.printStackTrace()
          null
        } catch (e: NetworkOnMainThreadException) {
          null
        }
      }.await()
    }
  }
}
