/*
 * Builds the widget's RemoteViews from the flight saved in shared preferences and pushes them to
 * the AppWidgetManager. When a flight is saved, its times, airports, gates and status text are
 * filled in, and a status colour and status square are chosen. A SeekBar in a separately inflated
 * layout is tinted, set to the elapsed percentage and painted into a bitmap. getLayout inflates
 * and sizes that detached view, drawToBitmap paints it, and drawableToBitmap turns any drawable
 * into a bitmap. Without saved data only the no-flight container shows, and every instance gets
 * tap targets that open the app's launch activity.
 */
@file:JvmName("FlightDetailWidgetKt")

package com.zalrerio.zalrerio.amwidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.zalrerio.zalrerio.amwidgets.data.FlightModel
import com.zalrerio.zalrerio.amwidgets.data.getFlightStatus
import com.zalrerio.zalrerio.amwidgets.data.FlightStatus
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager

/**
 * The flight is read again on every call, so the widget always shows whatever was stored last.
 */
fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

    val widgetText = context.getString(R.string.appwidget_text)
    var views = RemoteViews(context.packageName, R.layout.a_m_app_widget)
    val flightModel =
        SharedPreferencesManager.createInstante(context).get("FLIGHT_MEDIUM_DATA", FlightModel::class.java)
    if (flightModel != null) {
        // Only the width and height are copied from the real metrics, and only the width is used
        // later, as the bitmap width.
        val displayMetrics = DisplayMetrics()
        context.resources.displayMetrics.apply {
            displayMetrics.heightPixels = heightPixels
            displayMetrics.widthPixels = widthPixels
        }

        // The progress row is rendered at full screen width and a fixed 100 pixels high, for
        // example 1080 x 100 on a 1080-pixel-wide screen.
        val s = Size(displayMetrics.widthPixels, 100)
        var layout = getLayout(context, R.layout.new_app_widget, s.width, s.height)

        // A null info gives the literal text "AM null", because string templates print null.
        views.setTextViewText(R.id.tv_seat, "AM ${flightModel.info?.seat}")
        views.setTextViewText(R.id.tv_departure_time, flightModel.getDepartureTime())
        views.setTextViewText(R.id.tv_departureIata, flightModel.details?.atoDeparture)
        views.setTextViewText(R.id.tv_arrival_time, flightModel.getArrivalTime())
        views.setTextViewText(R.id.tv_arrival_iata, flightModel.details?.atoArrival)
        views.setTextViewText(R.id.tv_arrival_terminal, flightModel.details?.atoArrivalGateName)
        views.setTextViewText(R.id.tv_departure_terminal, flightModel.details?.atoDepartureGateName)

        views.setTextViewText(R.id.tv_status, flightModel.info?.status)
        // The delay views are hidden here whatever the status is.
        views.setViewVisibility(R.id.ly_delay_view, View.GONE)
        views.setViewVisibility(R.id.tv_delay, View.GONE)
        val sharedPrefs: SharedPreferences = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
        val section = sharedPrefs.getInt("value", 1)

        views.setTextViewText(R.id.tv_seat, "AM ${flightModel.info?.seat}")

        // Only ON_TIME and DELAY get their own colour, and every other status falls back to the
        // default colour.
        val colorRes = when (flightModel.getFlightStatus()) {
            FlightStatus.ON_TIME -> R.color.am_status_on_time
            FlightStatus.DELAY -> R.color.am_status_delay
            else -> R.color.am_status_default
        }
        val color = ContextCompat.getColor(context, colorRes)

        // ON_TIME shows the green square; DELAY and every other status get the plain square,
        // tinted below with the status colour.
        val codeRes = when (flightModel.getFlightStatus()) {
            FlightStatus.ON_TIME -> R.drawable.square_green
            FlightStatus.DELAY -> R.drawable.square
            else -> R.drawable.square
        }

        // The progress bar is drawn off-screen and shown in the widget as a bitmap
        val seekBar: SeekBar = layout.findViewById(R.id.sb_Airplane)
        seekBar.thumb.setTint(color)
        seekBar.progressDrawable.setTint(color)
        // toInt truncates, so 72.9 becomes progress 72, and the SeekBar itself clamps values
        // outside its range.
        seekBar.progress = flightModel.getTranscurredPercentage().toInt()
        // These sizes match the ones given to getLayout, so the re-measure inside drawToBitmap
        // keeps the same 100-pixel row.
        val horizontalBitmap = drawToBitmap(context, layout, displayMetrics.widthPixels, 100)

        views.setImageViewBitmap(R.id.iv_seekbar, horizontalBitmap)
        // The !! throws if the square drawable cannot be loaded.
        val statusBitmap = ContextCompat.getDrawable(context, R.drawable.square)!!
            .apply {
                setTint(color)
            }.let {
                drawableToBitmap(it)
            }
        // ON_TIME shows the codeRes resource, and every other status shows the tinted square bitmap.
        if (flightModel.getFlightStatus() == FlightStatus.ON_TIME) {
            views.setImageViewResource(R.id.iv_status, codeRes)
        } else {
            views.setImageViewBitmap(R.id.iv_status, statusBitmap)
        }

        // In either branch exactly one of the two containers is visible.
        views.setViewVisibility(R.id.ly_no_flight_container, View.GONE)
        views.setViewVisibility(R.id.ly_widget_container, View.VISIBLE)
    } else {
        views.setViewVisibility(R.id.ly_no_flight_container, View.VISIBLE)
        views.setViewVisibility(R.id.ly_widget_container, View.GONE)
    }

    try {
        val applicationInfo: ApplicationInfo = (context.getApplicationInfo())

        val pm = context.packageManager
        // The method returns null when the package has no launcher activity, and in that case no
        // tap targets are attached.
        val intent = pm.getLaunchIntentForPackage(applicationInfo.packageName)
        if (intent != null) {
            // With a fixed request code and FLAG_UPDATE_CURRENT, every widget instance shares one
            // PendingIntent, and FLAG_IMMUTABLE stops the host from altering the launch intent.
            val pendingIntent = PendingIntent.getActivity(
                context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Both containers carry a click target, so a tap opens the app whether or not a flight
            // is shown.
            views.setOnClickPendingIntent(R.id.ly_root, pendingIntent)
            views.setOnClickPendingIntent(R.id.btn_add_trip, pendingIntent)
            views.setOnClickPendingIntent(R.id.ly_widget_container, pendingIntent)
        }
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context.applicationContext,
            "There was a problem loading the application: ",
            Toast.LENGTH_SHORT
        ).show()
    }

    // The views are pushed once, after all setters, and replace the instance's previous content.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * The layout is inflated without a parent and measured with EXACTLY specs at the origin, so it can
 * be drawn without being attached to a window.
 */
fun getLayout(context: Context, layout: Int, width: Int, height: Int): View {
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = layoutInflater.inflate(layout, null)

    // Enabling the drawing cache lets drawToBitmap read drawingCache from this view.
    view.isDrawingCacheEnabled = true
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    return view
}

/**
 * The measure specs come from the canvas size, so w and h override any size the view was given
 * before.
 */
fun drawToBitmap(context: Context, layout: View, w: Int, h: Int): Bitmap {
    val bmp: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    layout.apply {
        isDrawingCacheEnabled = true
        measure(
            View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }
    // drawingCache is filled only because caching was enabled just above, and it is copied onto
    // the new bitmap at the origin.
    canvas.drawBitmap(layout.drawingCache, 0f, 0f, Paint())
    return bmp
}

/**
 * The defaults take the drawable's intrinsic size, and sizes of 0 or -1, as reported by shapes or
 * colours, become 1 pixel.
 */
fun drawableToBitmap(
    drawable: Drawable,
    w: Int = drawable.intrinsicWidth,
    h: Int = drawable.intrinsicHeight
): Bitmap? {
    // A BitmapDrawable returns its own bitmap and ignores w and h.
    if (drawable is BitmapDrawable) return drawable.bitmap
    return Bitmap.createBitmap(
        if (w > 0) w else 1,
        if (h > 0) h else 1,
        Bitmap.Config.ARGB_8888
    ).also { bmp ->
        val canvas = Canvas(bmp)
        // Bounds must be set before draw, or the drawable paints into an empty area.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }
}
