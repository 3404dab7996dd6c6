/*
 * Runs a foreground service that draws a draggable overlay bubble on top of other apps, showing
 * the earliest upcoming departure hour and a boarding text read from shared preferences. onCreate
 * inflates the view, adds it through WindowManager, fills its texts, and then starts observing
 * ColorManager.color so the bubble's background follows color changes. onStartCommand promotes the
 * service to foreground with a low-priority notification. Tapping the bubble, its QR icon or the
 * notification opens QRViewerActivityV3. onDestroy removes the observer and the view, and the
 * companion flag reports whether an instance is between onCreate and onDestroy.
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
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.ListBoardingPass
import com.zalrerio.zalrerio.amwidgets.data.ResourcePill
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.utils.convertTo12HourFormat
import com.zalrerio.zalrerio.amwidgets.utils.filterDatesAfterNow
import com.zalrerio.zalrerio.amwidgets.view.QRViewerActivityV3
import com.zalrerio.zalrerio.amwidgets.viewmodel.ColorManager
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import kotlin.math.abs

class ViewFloatingService : Service() {
    /**
     * Stays null when overlay permission is missing; it is set in setupFloatingView and cleared in
     * cleanUpResources.
     */
    private var floatingView: View? = null
    /**
     * Assigned only in setupViewContent; updateFloatingViewColor reads it, so no color may be
     * applied before setupViewContent has run.
     */
    private lateinit var lyMain: ConstraintLayout
    private var windowManager: WindowManager? = null
    private var colorDefault: String? = null
    private var reactContext: ReactContext? = null
    /**
     * Drag anchors: ACTION_DOWN stores the window position and the raw touch point, and
     * ACTION_MOVE adds the finger's offset from that point to the stored position.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f


    companion object {
        /**
         * Static and in memory only, so it is shared by every instance and resets to false when
         * the process dies.
         */
        private var isRunning = false

        fun isServiceRunning(): Boolean = isRunning
    }

    override fun onCreate() {
        super.onCreate()
        // Set here, before the view is built, and read only from this field.
        initializeReactContext()
        setupFloatingView()
        // Set even if setupFloatingView returned early because overlay permission is missing.
        isRunning = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // On Android 12+ the special-use type is passed directly; on older versions
        // startForegroundService makes the call instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Para Android 12+
            startForeground(
                1,
                createNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            // Para versiones anteriores
            startForegroundService()
        }
        // START_STICKY lets the system recreate the service after killing it; onStartCommand then
        // gets a null intent, which is never read here.
        return START_STICKY
    }

    override fun onDestroy() {
        // Detaches the observer and the window before the framework tears the service down.
        cleanUpResources()
        super.onDestroy()
        isRunning = false
    }

    override fun onBind(intent: Intent): IBinder? = null


    private fun initializeReactContext() {
        // If the application is not a ReactApplication, or React has no current context yet,
        // reactContext stays null.
        val application = applicationContext as? ReactApplication
        application?.let {
            reactContext = it.reactNativeHost.reactInstanceManager.currentReactContext
        }
    }

    private fun setupFloatingView() {
        // Without overlay permission no window is added, but the service keeps running and still
        // posts its notification.
        if (!Utils.canDrawOverlay(this)) {
            return
        }

        // Aseguramos que floatingView no sea nulo
        floatingView = createFloatingView()

        // Configuramos windowManager
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Creamos parámetros de la ventana
        val params = createWindowParams()

        // Configuramos el listener de toque
        setupTouchListeners(params)

        // If addView throws, the service stops itself, and both content setup and observer
        // registration are skipped.
        try {
            windowManager?.addView(floatingView, params)
            setupViewContent()
            // observeForever has no lifecycle owner, so the observer must be removed by hand in
            // cleanUpResources; if LiveData already holds a value it is delivered at once, after
            // lyMain is set.
            ColorManager.color.observeForever(colorObserver)
        } catch (e: Exception) {
            Log.e("ViewFloatingService", "Error al añadir vista flotante: ${e.message}")
            stopSelf()
        }
    }

    private fun createFloatingView(): View {
        // Inflated with a null root, so the layout's own root params are ignored and the window's
        // WRAP_CONTENT params size it.
        return LayoutInflater.from(this).inflate(R.layout.floating_view, null).apply {
            setOnClickListener { goToDetailActivity() }
        }
    }

    private fun createWindowParams(): WindowManager.LayoutParams {
        // TYPE_APPLICATION_OVERLAY floats above other apps, FLAG_NOT_FOCUSABLE sends key input to
        // the window below, and TRANSLUCENT keeps the background's transparent parts.
        return WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // With TOP|START gravity, x and y are offsets from the top-left corner, so drag deltas
            // map straight onto them; the bubble starts at (0, 100).
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = 100
        }
    }

    private fun setupTouchListeners(params: WindowManager.LayoutParams) {
        floatingView?.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: window at x=0, y=100, finger down at raw (50, 300) and moved to
                    // (80, 250) gives x=30 and y=50.
                    params.x = initialX + (event.rawX - initialTouchX).toInt()
                    params.y = initialY + (event.rawY - initialTouchY).toInt()
                    windowManager?.updateViewLayout(floatingView, params)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    val slop = ViewConfiguration.get(this).scaledTouchSlop
                    if (abs(event.rawX - initialTouchX) < slop &&
                        abs(event.rawY - initialTouchY) < slop
                    ) {
                        view.performClick()
                    }
                    true
                }

                else -> false
            }
        }
    }

    private fun setupViewContent() {
        floatingView?.let { view ->

            val sharedManger = SharedPreferencesManager.createInstante(this)

            view.findViewById<TextView>(R.id.tvHour).text = getFormattedHour(sharedManger)
            view.findViewById<TextView>(R.id.tvBoarding).text = getBoardingText(sharedManger)
            lyMain = view.findViewById(R.id.lyMain)
            view.findViewById<ImageView>(R.id.imvQR).setOnClickListener { goToDetailActivity() }
            // The stored color is applied before the observer is registered, so the bubble is
            // colored even before ColorManager emits.
            updateFloatingViewColor(getInitialColor())
        }
    }

    private fun getBoardingText(sharedManger: SharedPreferencesManager): String {
        // Uses timeToDeparture from the ResourcePill cached under "resourceBPPill", or the string
        // resource when the object or the field is null.
        return sharedManger.get(
            "resourceBPPill",
            ResourcePill::class.java
        )?.timeToDeparture ?: getString(R.string.boarding_pass_departure)
    }

    private fun getFormattedHour(sharedManger: SharedPreferencesManager): String {
        // Collects the non-null departure times of every segment in PIN_DATA, keeps those after
        // now, sorts them, and formats the first one in 12-hour form. An empty or missing step
        // falls back to the placeholder hour.
        return sharedManger.get("PIN_DATA", ListBoardingPass::class.java)
            ?.listBPSegment
            ?.mapNotNull { it.departureDateTime }
            ?.let(::filterDatesAfterNow)
            ?.sorted()
            ?.firstOrNull()
            ?.let { convertTo12HourFormat(it) }
            ?: resources.getString(R.string.text_dummy_hour)
    }

    /**
     * One stored instance, so removeObserver in cleanUpResources can detach exactly what
     * observeForever attached.
     */
    private val colorObserver = Observer<String> { newColor ->
        updateFloatingViewColor(newColor)
    }

    private fun updateFloatingViewColor(newColor: String) {
        println("updateFloatingViewColor: $newColor")

        // Recolors only when lyMain's background is a GradientDrawable; any other drawable just
        // logs and leaves the color unchanged.
        val drawable = lyMain.background

        (drawable as? GradientDrawable)?.setColor(Utils.getColorHex(newColor))
            ?: println("background no work")
    }

    private fun getInitialColor(): String {
        return Utils.getColorBackground(
            this,
            SharedPreferencesManager.createInstante(this)
        )
    }

    private fun startForegroundService() {
        val notification = createNotification()

        // Android 14+ calls take an explicit foreground service type; earlier versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                1,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(1, notification)
        }
    }

    private fun createNotification(): Notification {
        // Runs before the builder because the channel id below must exist on Android 8+;
        // re-creating an existing channel with the same id does not reset its importance.
        createNotificationChannel()

        val sharedManger = SharedPreferencesManager.createInstante(this)
        // Title and text come from the cached ResourcePill, with string resources used when it or
        // its fields are null.
        val data =
            sharedManger.get("resourceBPPill", ResourcePill::class.java)

        return NotificationCompat.Builder(this, "FloatingViewServiceChannel").apply {
            setContentTitle(
                data?.titleNotifications ?: getString(R.string.title_notifications_service)
            )
            setContentText(
                data?.descriptionNotifications ?: getString(R.string.descrip_notifications_service)
            )
            setSmallIcon(R.drawable.ic_caballero_new)
            setContentIntent(createPendingIntent())
            // Priority applies on versions before channels; on Android 8+ the channel's
            // IMPORTANCE_LOW governs instead.
            setPriority(NotificationCompat.PRIORITY_LOW)
        }.build()
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "FloatingViewServiceChannel",
            "Floating View Service Channel",
            NotificationManager.IMPORTANCE_LOW
        )

        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(channel)
    }


    private fun cleanUpResources() {
        // Removed first so a late color emission cannot reach a view that is being torn down.
        ColorManager.color.removeObserver(colorObserver)
        try {
            // removeView throws when the view was never attached, for example after a failed
            // addView, hence the catch.
            floatingView?.let { windowManager?.removeView(it) }
        } catch (e: Exception) {
            Log.e("ViewFloatingService", "Error al remover vista: ${e.message}")
        }
        windowManager = null
        floatingView = null
        reactContext = null
    }

    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(this, QRViewerActivityV3::class.java).apply {
            // A service is not an activity context, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // FLAG_IMMUTABLE is required for PendingIntents targeting Android 12+; FLAG_UPDATE_CURRENT
        // with request code 0 replaces the extras of the same PendingIntent on each call.
        val mutabilityFlag =
            PendingIntent.FLAG_IMMUTABLE or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }


        return PendingIntent.getActivity(this, 0, intent, mutabilityFlag)
    }

    private fun goToDetailActivity() {
        val intent = Intent(this, QRViewerActivityV3::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Called from both the bubble's and the QR icon's click listeners, with the same target as
        // the notification's PendingIntent.
        startActivity(intent)
    }
}
