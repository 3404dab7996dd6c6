/*
 * Runs a foreground service that keeps a draggable floating window on screen, showing the next
 * upcoming departure hour and a time-to-departure text, both read from shared preferences.
 * onCreate inflates and adds the overlay; onStartCommand then posts the persistent notification
 * and moves the service to the foreground; onDestroy removes the overlay. Tapping the overlay, its
 * QR image or the notification opens QRViewerActivity in a new task. The touch listener shares one
 * layout params object and the initial-position fields across down, move and up events, so drags
 * move the window and short touches count as clicks.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.BoardingPassPill
import com.zalrerio.zalrerio.amwidgets.data.ResourcePill
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.convertTo12HourFormat
import com.zalrerio.zalrerio.amwidgets.utils.filterDatesAfterNow
import com.zalrerio.zalrerio.amwidgets.view.QRViewerActivity
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class PinService : Service() {

    private val CHANNEL_ID = "FloatingViewServiceChannel"
    private val REQUEST_CODE = 101
    private var mWindowManager: WindowManager? = null
    private var mFloatingView: View? = null
    /**
     * Window position and raw screen touch point captured at ACTION_DOWN; each move offsets from
     * these, so the delta stays correct even while the window itself is moving.
     */
    private var initialX: Int = 0
    private var initialY: Int = 0
    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f
    private var reactContext: ReactContext? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundService()
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again, possibly with a null intent, which this method ignores.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        addOverlayViewNew()
        val reactNativeHost = applicationContext.applicationContext as ReactApplication
        val reactInstanceManager = reactNativeHost.reactNativeHost.reactInstanceManager
        reactContext = reactInstanceManager.currentReactContext
    }

    private fun addOverlayViewNew() {

        val context: Context = this
        val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
        // Both values are read once, when the overlay is built, so the shown hour and text stay
        // fixed until the service is created again.
        val hour = getHour(sharedPreferencesManager)
        val pill = sharedPreferencesManager.get("resourceBPPill", ResourcePill::class.java) as ResourcePill?

        mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mFloatingView = LayoutInflater.from(context).inflate(R.layout.floating_view, null)


        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission to be granted before
        // addView; FLAG_NOT_FOCUSABLE keeps key input going to whatever app is underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // With top-start gravity, x and y are pixel offsets from the top-left corner, so the
        // window starts at the left edge, 100 px down.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = 0
        params.y = 100

        mWindowManager?.addView(mFloatingView, params)

        // Lets the user drag the overlay around the screen
        mFloatingView?.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: down at params (0,100) with raw touch (50,300); moving to raw
                    // (80,260) gives x = 0 + 30 = 30 and y = 100 - 40 = 60.
                    params.x = initialX + (event.rawX - initialTouchX).toInt()
                    params.y = initialY + (event.rawY - initialTouchY).toInt()
                    mWindowManager?.updateViewLayout(mFloatingView, params)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // Because every handled event returns true, the view never sees a normal
                    // click; a release within the touch slop on both axes is turned into
                    // performClick so the click listener below still fires.
                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    if (abs(event.rawX - initialTouchX) < slop && abs(event.rawY - initialTouchY) < slop) {
                        mFloatingView?.performClick()
                    }
                    true
                }

                else -> false
            }
        }

        mFloatingView?.let { view ->
            val tvHour = view.findViewById<TextView>(R.id.tvHour)
            val tvBoarding = view.findViewById<TextView>(R.id.tvBoarding)
            val imvQR = view.findViewById<ImageView>(R.id.imvQR)

            tvHour.text = hour
            // When no pill is stored, the text is set to null and the TextView shows nothing.
            tvBoarding.text = pill?.timeToDeparture

            imvQR.setOnClickListener {
                goDetailBoarding()
            }

            view.setOnClickListener {
                goDetailBoarding()
            }
        }
    }

    /**
     * Gathers the non-null departureDateTime of every segment in the stored PIN_DATA pass, keeps
     * the dates filterDatesAfterNow returns, and formats the earliest as a 12-hour time; with no
     * pass, no segments or no future dates, it returns the text_dummy_hour string.
     */
    private fun getHour(sharedManager: SharedPreferencesManager): String {
        val boardingPassPill = sharedManager.get(
            "PIN_DATA",
            BoardingPassPill::class.java
        ) as BoardingPassPill?
        var formattedHour = getResources().getString(R.string.text_dummy_hour)
        val departureDates: MutableList<String> = java.util.ArrayList()

        if (boardingPassPill?.listBPSegment != null) {
            boardingPassPill.listBPSegment?.forEach { segment ->
                segment.departureDateTime?.let { departureDate ->
                    departureDates.add(departureDate)
                }
            }
            val finalDate = departureDates
            if (finalDate.isNotEmpty()) {
                // Sorting compares the raw strings, which gives chronological order only while
                // every date uses the same fixed-width format; the non-null assertion below throws
                // if convertTo12HourFormat returns null.
                val sortedDates = filterDatesAfterNow(finalDate).sortedBy { it }
                if (sortedDates.isNotEmpty()) {
                    formattedHour = convertTo12HourFormat(sortedDates.first())!!
                    System.out.println("DateTime: ${sortedDates.first()}")
                    System.out.println("DateTime: hour -> $formattedHour")
                }
            }
        }
        return formattedHour
    }

    private fun goDetailBoarding() {
        val intent = Intent(applicationContext, QRViewerActivity::class.java)
        // NEW_TASK is required because the activity is started from a service context rather than
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(intent)
    }

    private fun updateCurrentTime(textView: TextView): Job = CoroutineScope(Dispatchers.IO).launch {
        while (true) {
            val currentTime = getCurrentTime()
            withContext(Dispatchers.Main) {
                textView.text = currentTime
            }
            delay(1000)
        }
    }

    private fun getCurrentTime(): String {
        val sdf = SimpleDateFormat("hh:mm aa")
        val currentDate = sdf.format(System.currentTimeMillis())
        return currentDate
    }

    private fun startForegroundService() {

        val context: Context = this
        val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
        val resourcePill = sharedPreferencesManager.get(
            "resourceBPPill",
            ResourcePill::class.java
        ) as ResourcePill?
        val notificationsTitle = resourcePill?.titleNotifications ?: getResources().getString(R.string.title_notifications_service)
        val notificationsDescrip = resourcePill?.descriptionNotifications ?: getResources().getString(R.string.descrip_notifications_service)

        val notificationIntentQR = Intent(context, QRViewerActivity::class.java)
        notificationIntentQR.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent across starts,
        // replacing its intent data; FLAG_IMMUTABLE is required for PendingIntents on Android 12
        // and later.
        val pendingIntentQR = PendingIntent.getActivity(
            context, 0, notificationIntentQR,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The channel has to exist before a notification is posted on it; recreating an existing
        // channel id on each start leaves its current settings in place.
        createNotificationChannel()
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setContentTitle(notificationsTitle)
            .setContentText(notificationsDescrip)
            .setContentIntent(pendingIntentQR)
            .setSmallIcon(R.drawable.ic_caballero_new)
            .build()

        // From Android 14, startForeground must be given a foreground service type, and the
        // special-use type passed here must also be declared for the service in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                1, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            // Both branches use notification id 1, so repeated starts replace the same
            // notification instead of adding new ones.
            startForeground(1, notification)
        }
    }

    private fun createNotificationChannel() {
        val serviceChannel = NotificationChannel(
            CHANNEL_ID,
            "Floating View Service Channel",
            NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(serviceChannel)
    }

    private fun requestOverlayPermission() {
        Toast.makeText(this, "Please grant overlay permission", Toast.LENGTH_SHORT)
            .show()
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeView is only attempted when onCreate got far enough to create both the view and
        // the window manager.
        if (mFloatingView != null && mWindowManager != null) {
            mWindowManager?.removeView(mFloatingView)
        }
    }

}
