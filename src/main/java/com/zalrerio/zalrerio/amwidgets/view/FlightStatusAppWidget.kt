/*
 * Builds and pushes the home-screen flight status widget for each placed instance. The provider's
 * onUpdate hands every widget id to updateFlightStatusAppWidget. That function picks a compact or
 * large layout from the reported minimum height and reads a stored FlightModel. It then fills
 * either a no-activity panel or a status panel whose progress bar is drawn offscreen into a
 * bitmap. The click helpers and validationView run before the status-specific branches, because
 * the boarding-pass branch later overrides the container visibility that validationView sets.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import android.widget.SeekBar
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.FlightModel
import com.zalrerio.zalrerio.amwidgets.data.FlightStatus
import com.zalrerio.zalrerio.amwidgets.data.FlightTimeStatus
import com.zalrerio.zalrerio.amwidgets.data.getDelayTime
import com.zalrerio.zalrerio.amwidgets.data.getFlightStatus
import com.zalrerio.zalrerio.amwidgets.data.determineFlightStatus
import com.zalrerio.zalrerio.amwidgets.data.getLayOverDuration
import com.zalrerio.zalrerio.amwidgets.data.getRemainArrivalString
import com.zalrerio.zalrerio.amwidgets.data.getRemainArrivedString
import com.zalrerio.zalrerio.amwidgets.data.getRemainBoardString
import com.zalrerio.zalrerio.amwidgets.data.getRemainString
import com.zalrerio.zalrerio.amwidgets.drawToBitmap
import com.zalrerio.zalrerio.amwidgets.getLayout
import com.zalrerio.zalrerio.amwidgets.utils.Constant.Companion.isEmptyOrNull
import com.zalrerio.zalrerio.amwidgets.utils.Constant.Companion.safeValue
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.fullstory.FS

/** The provider of flight_status_app_widget_info: draws each placed instance with updateFlightStatusAppWidget. */
class FlightStatusAppWidget : AppWidgetProvider() {
    /**
     * The host passes the ids that need redrawing; each id is rebuilt on its own with a fresh
     * RemoteViews, so the size of one instance never affects another.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateFlightStatusAppWidget(context, appWidgetManager, appWidgetId)
        }
    }
}

/**
 * Needs API 31. It decides compact versus large from the widget height, toggles the matching views
 * and loads the stored model. With a model it colours, labels and renders the progress bar for the
 * current FlightStatus and FlightTimeStatus. It ends with a single updateAppWidget call, so
 * nothing reaches the host until every setter has run.
 */
@RequiresApi(Build.VERSION_CODES.S)
@SuppressLint("RemoteViewLayout", "CommitPrefEdits")
fun updateFlightStatusAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

    // A new RemoteViews is built on every call, so each view starts from the layout's defaults and
    // no visibility or text carries over from an earlier render.
    val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_flight_status_layout)
    val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)

    // AppWidgetManager reports the minimum height in dp, so it is converted here to compare in the
    // same units as the cell thresholds below.
    val minHeightIntensity = Utils.convertDpToPx(widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT).toFloat(), context).toInt()
    val maxHeightIntensity = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

    // Each threshold is the converted height of n 60-unit cells minus 30 per cell. For example, if
    // the conversion multiplied by 2.75, cell1 would be 165 - 30 = 135, and a widget reporting 40
    // dp (110) would count as one cell.
    val cell1 = Utils.convertDpToPx(60f * 1, context).toInt() - 30
    val cell2 = Utils.convertDpToPx(60f * 2, context).toInt() - 60
    val cell3 = Utils.convertDpToPx(60f * 3, context).toInt() - 90
    val cell4 = Utils.convertDpToPx(60f * 4, context).toInt() - 120

    // true only when the widget is one cell tall, which uses the compact layout
    val isNormalMode = when {
        // The when takes the first threshold that is larger than the minimum height. Only this
        // first branch yields true; the other branches differ only in the label they log.
        cell1 > minHeightIntensity -> {
            FS.log_d("FLIGHT STATUS WIDGET", "one cell")
            true
        }

        cell2 > minHeightIntensity -> {
            FS.log_d("FLIGHT STATUS WIDGET", "two cell")
            false
        }

        cell3 > minHeightIntensity -> {
            FS.log_d("FLIGHT STATUS WIDGET", "three cell")
            false
        }

        cell4 > minHeightIntensity -> {
            FS.log_d("FLIGHT STATUS WIDGET", "four cell")
            false
        }

        else -> {
            FS.log_d("FLIGHT STATUS WIDGET", "no height cell")
            false
        }
    }
    // Compact mode shows the small no-activity container and tvNoAvailable, and hides the divider,
    // both dates, the extra-info block and the start and end blocks; the large mode inverts every
    // one of these.
    remoteViews.setViewVisibility(R.id.ly_no_activity_second_container_sm, if (isNormalMode) VISIBLE else GONE)
    remoteViews.setViewVisibility(R.id.ly_no_activity_second_container_lg, if (isNormalMode) GONE else VISIBLE)
    remoteViews.setViewVisibility(R.id.ly_line_divider, if (isNormalMode) GONE else VISIBLE)

    remoteViews.setViewVisibility(R.id.tv_arrival_date, if (isNormalMode) GONE else VISIBLE)
    remoteViews.setViewVisibility(R.id.tv_departure_date, if (isNormalMode) GONE else VISIBLE)
    remoteViews.setViewVisibility(R.id.ly_container_extra_info, if (isNormalMode) GONE else VISIBLE)

    remoteViews.setViewVisibility(R.id.tvNoAvailable, if (isNormalMode) VISIBLE else GONE)
    remoteViews.setViewVisibility(R.id.ly_start, if (isNormalMode) GONE else VISIBLE)
    remoteViews.setViewVisibility(R.id.ly_end, if (isNormalMode) GONE else VISIBLE)

    // The model is read under the fixed key "FLIGHT_MEDIUM_DATA"; a null result takes the
    // no-activity path for the rest of the function.
    val model: FlightModel? = SharedPreferencesManager.createInstante(context).get("FLIGHT_MEDIUM_DATA",FlightModel::class.java)
    // This must run before the FlightTimeStatus branches, because BOARDING_PASS later switches the
    // containers that validationView has just set.
    validationView(model, remoteViews)
    onClickApp(context, remoteViews)
    onClick(context, remoteViews)
    // Without a model, the wallpaper image that is shown follows the same compact or large choice
    // made above.
    if (model == null) {
        if (isNormalMode) {
            remoteViews.setViewVisibility(R.id.img_wallapaper_small, VISIBLE)
            remoteViews.setViewVisibility(R.id.img_wallapaper_big, GONE)
        } else {
            remoteViews.setViewVisibility(R.id.img_wallapaper_small, GONE)
            remoteViews.setViewVisibility(R.id.img_wallapaper_big, VISIBLE)
        }
    }
    if (model != null) {
        val textcolor: Int
        val departurePeopleIcon: Drawable?
        val airlinePeopleIcon: Drawable?

        when (model.getFlightStatus()) {
            FlightStatus.ON_TIME -> {
                textcolor = R.color.am_status_on_time
                airlinePeopleIcon =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_flight_land_on_time, null)
                departurePeopleIcon =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_person_on_time, null)
            }

            FlightStatus.DELAY -> {
                textcolor = R.color.am_status_delay
                airlinePeopleIcon =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_flight_land_delay, null)
                departurePeopleIcon =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_person_delay, null)
            }

            FlightStatus.CANCELED -> {
                textcolor = R.color.am_status_canceled
                airlinePeopleIcon =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_flight_land_cancel, null)
                departurePeopleIcon =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_person_cancel, null)
                // The CANCELED text is written to tv_flight_info early; later branches such as
                // IN_FLIGHT, ARRIVED or UNTIL_FLIGHT write the same view again, and the last write
                // before updateAppWidget is what shows.
                val textStatus = context.getString(
                    if (model.determineFlightStatus() == FlightTimeStatus.CONNECTION) R.string.fligh_status_canceled_connection
                    else R.string.fligh_status_canceled
                )
                remoteViews.setTextViewText(R.id.tv_flight_info, textStatus)
            }

            else -> {
                textcolor = R.color.am_status_default
                airlinePeopleIcon = null
                departurePeopleIcon = null
            }
        }
        // The colour resource is resolved to an ARGB int, because tint calls take a colour value
        // rather than a resource id.
        val styledColor = ContextCompat.getColor(context, textcolor)

        remoteViews.setViewVisibility(
            R.id.tv_cancelled_details,
            if (model.getFlightStatus() == FlightStatus.CANCELED)  VISIBLE else GONE
        )


        // SeekBar is not among the view types a RemoteViews layout can hold. So a separate layout
        // is inflated at screen width and 100 px tall, styled as a normal view and later turned
        // into a bitmap.
        val rootSize = Size(context.resources.displayMetrics.widthPixels, 100)
        val rootView =
            getLayout(context, R.layout.new_app_widget, rootSize.width, rootSize.height)

        // Three bars exist in that layout: sb_empty for a cancelled direct flight, sb_person for a
        // connection and sb_Airplane for everything else. The connection check therefore wins over
        // cancellation.
        val targetSeekbarId = when {
            model.determineFlightStatus() != FlightTimeStatus.CONNECTION && model.getFlightStatus() == FlightStatus.CANCELED -> R.id.sb_empty
            model.determineFlightStatus() == FlightTimeStatus.CONNECTION -> R.id.sb_person
            else -> R.id.sb_Airplane
        }
        val selectedSeekBar = rootView.findViewById<SeekBar>(targetSeekbarId)
        selectedSeekBar.isVisible = true
        selectedSeekBar.progressDrawable.setTint(styledColor)
        // A connection keeps the unfilled track in the default colour, so only the travelled part
        // carries the status colour; other cases tint both parts the same.
        if (model.determineFlightStatus() == FlightTimeStatus.CONNECTION) selectedSeekBar.progressBackgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.am_status_default)
        ) else selectedSeekBar.progressBackgroundTintList =
            ColorStateList.valueOf(styledColor)
        selectedSeekBar.thumb =
            if (model.determineFlightStatus() == FlightTimeStatus.CONNECTION) departurePeopleIcon else airlinePeopleIcon

        model.getTranscurredPercentage()
        // The bar shows fixed positions instead of elapsed time: 50 in flight or at a connection,
        // 95 once arrived, and 5 for every earlier or unknown state.
        val progress = when (model.determineFlightStatus()) {
            FlightTimeStatus.IN_FLIGHT, FlightTimeStatus.CONNECTION -> 50
            FlightTimeStatus.ARRIVED -> 95
            else -> 5
        }
        selectedSeekBar.progress = progress


        // Only the chosen bar may stay visible in the bitmap, so the other two are hidden. A
        // cancelled direct flight also gets a blank thumb parked at the midpoint, replacing the
        // icon and progress set above.
        if (model.determineFlightStatus() != FlightTimeStatus.CONNECTION && model.getFlightStatus() == FlightStatus.CANCELED) {
            selectedSeekBar.thumb =
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_empty, null)
            selectedSeekBar.progress = 50
            rootView.findViewById<SeekBar>(R.id.sb_Airplane).isVisible = false
            rootView.findViewById<SeekBar>(R.id.sb_person).isVisible = false
        } else if (model.determineFlightStatus() == FlightTimeStatus.CONNECTION) {
            rootView.findViewById<SeekBar>(R.id.sb_Airplane).isVisible = false
            rootView.findViewById<SeekBar>(R.id.sb_empty).isVisible = false
            if (model.getFlightStatus() == FlightStatus.CANCELED) selectedSeekBar.progress = 50
        } else {
            rootView.findViewById<SeekBar>(R.id.sb_person).isVisible = false
            rootView.findViewById<SeekBar>(R.id.sb_empty).isVisible = false
        }
        // Drawn at the same width and 100 px height used when inflating, so the bitmap matches the
        // laid-out bar.
        val bmp = drawToBitmap(context,
            rootView,
            context.resources.displayMetrics.widthPixels,
            100)
        remoteViews.setImageViewBitmap(R.id.iv_seekbar, bmp)
        // DELAY and unknown statuses share the same square drawable; only ON_TIME and CANCELED get
        // their own colour.
        val status = when (model.getFlightStatus()) {
            FlightStatus.ON_TIME -> R.drawable.square_green
            FlightStatus.DELAY -> R.drawable.square
            FlightStatus.CANCELED -> R.drawable.square_red
            else -> R.drawable.square
        }
        val textStatus = when (model.getFlightStatus()) {
            FlightStatus.ON_TIME -> context.getString(R.string.fligh_status_on_time)
            // The delay label is followed by a space, a plus sign and getDelayTime().
            FlightStatus.DELAY -> context.getString(R.string.fligh_status_delayed) + " +" + model.getDelayTime()
            FlightStatus.CANCELED -> context.getString(R.string.fligh_status_canceled)
            else -> context.getString(R.string.fligh_status_unknown)
        }

        remoteViews.setViewVisibility(
            R.id.tv_cancelled_details,
            if (model.getFlightStatus() == FlightStatus.CANCELED)  VISIBLE else GONE
        )
        // A cancelled flight hides the extra-info container and shows tv_cancelled_details
        // instead.
        remoteViews.setViewVisibility(
            R.id.ly_extra_info_container,
            if (model.getFlightStatus() == FlightStatus.CANCELED) GONE else VISIBLE
        )
        remoteViews.setImageViewResource(R.id.iv_status, status)
        remoteViews.setTextViewText(R.id.tv_status, textStatus)
        remoteViews.setTextViewText(R.id.tv_flight_number, "${model.airlineCode} ${model.flightNumber}")
        remoteViews.setTextViewText(R.id.tv_departure_time, model.getDepartureTime())
        remoteViews.setTextViewText(R.id.tv_arrival_time, model.getArrivalTime())
        remoteViews.setTextViewText(R.id.tv_departure_date, model.getDepartureDateTime())
        remoteViews.setTextViewText(R.id.tv_arrival_date, model.getArrivalDateTime())

        // Cancelled times are greyed with text_disable_color and struck through; all other
        // statuses use white.
        val colorId = ContextCompat.getColor(
            context,
            if (model.getFlightStatus() == FlightStatus.CANCELED) R.color.text_disable_color else R.color.white
        )

        remoteViews.setTextColor(R.id.tv_departure_time, colorId)
        remoteViews.setTextColor(R.id.tv_arrival_time, colorId)
        // setPaintFlags replaces the whole flag set, which is why ANTI_ALIAS_FLAG is passed
        // together with the strike-through flag.
        remoteViews.setInt(
            R.id.tv_departure_time,
            "setPaintFlags",
            if (model.getFlightStatus() == FlightStatus.CANCELED) Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.LINEAR_TEXT_FLAG
        )
        remoteViews.setInt(
            R.id.tv_arrival_time,
            "setPaintFlags",
            if (model.getFlightStatus() != FlightStatus.CANCELED) Paint.LINEAR_TEXT_FLAG else Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        )
        remoteViews.setTextViewText(R.id.tv_departureIata, model.details?.atoDeparture)
        remoteViews.setTextViewText(R.id.tv_arrival_iata, model.details?.atoArrival)
        remoteViews.setTextViewText(R.id.tv_arrival_terminal, model.details?.atoArrivalGateName)
        remoteViews.setTextViewText(R.id.tv_departure_terminal, model.details?.atoDepartureGateName)
        // The seat icon appears only while seating or in flight, the two states whose value text
        // is a seat number.
        remoteViews.setViewVisibility(
            R.id.iv_seat,
            if (model.determineFlightStatus() == FlightTimeStatus.SEATING || model.determineFlightStatus() == FlightTimeStatus.IN_FLIGHT
            ) VISIBLE else GONE
        )

        // Both views are reset to white here so that only the NEXT_DAY branch turns them yellow.
        val colorWhite = ContextCompat.getColor(context, R.color.white)
        remoteViews.setTextColor(R.id.tv_arrival_date, colorWhite)
        remoteViews.setTextColor(R.id.tv_departure_seat, colorWhite)
        // Inside with(model), details, info, segment and the getRemain helpers resolve against the
        // model without a prefix.
        with(model) {
            // Each branch fills the two label-and-value pairs and tv_flight_info for its
            // FlightTimeStatus.
            when (model.determineFlightStatus()) {
                FlightTimeStatus.IN_FLIGHT -> {
                    remoteViews.setTextViewText(R.id.tv_departure_seat_label, context.getString(R.string.tv_departure_seat_label))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat_label, context.getString(R.string.arrives_at))
                    remoteViews.setTextViewText(R.id.tv_flight_info, context.getString(R.string.arrives_in) + ' ' + getRemainArrivedString())
                    remoteViews.setTextViewText(R.id.tv_departure_seat, context.getString(R.string.seat) + ' ' + safeValue(info?.seat))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat, details?.atoArrivalGate)
                    remoteViews.setTextViewText(R.id.tv_arrival_seat, context.getString(R.string.gate) + ' ' + safeValue(details?.atoArrivalGate) + ", " + safeValue(details?.atoArrivalTerminal))
                }

                FlightTimeStatus.CONNECTION -> {
                    remoteViews.setTextViewText(R.id.tv_departure_seat_label, context.getString(R.string.arrived))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat_label, context.getString(R.string.walk_to))
                    remoteViews.setTextViewText(
                        R.id.tv_departure_seat,
                        context.getString(R.string.gate) + ' ' + safeValue(details?.atoArrivalGate) + ", " + details?.atoArrivalTerminal
                    )
                    // segment is nullable. When it is null, tv_arrival_seat and tv_flight_info
                    // keep whatever earlier code wrote, including the CANCELED text from the
                    // status switch.
                    with(segment) {
                        val textStatus = if (model.getFlightStatus() == FlightStatus.CANCELED) {
                            context.getString(R.string.fligh_status_canceled_connection)
                        } else {
                            "${context.getString(R.string.next_flight_boards_in)} ${getLayOverDuration()}"
                        }
                        if (this != null) {
                            // When a gate exists the text becomes the gate label plus the gate and
                            // a comma, for example gate B12 and terminal T2 give "<gate> B12, T2";
                            // without a gate only the terminal is shown.
                            val departurePrefix = if (isEmptyOrNull(this.atoSegmentGate)) {
                                ""
                            } else {
                                "${context.getString(R.string.gate)} ${safeValue(this.atoSegmentGate)}, "
                            }
                            remoteViews.setTextViewText(R.id.tv_arrival_seat, "${departurePrefix}${safeValue(this.atoSegmentTerminal)}")
                            remoteViews.setTextViewText(R.id.tv_flight_info, textStatus)
                        }
                    }
                }

                FlightTimeStatus.ARRIVED -> {
                    // Show arrival message and terminal
                    remoteViews.setTextViewText(R.id.tv_departure_seat_label, context.getString(R.string.arrival))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat_label, context.getString(R.string.arrived))
                    remoteViews.setTextViewText(R.id.tv_departure_seat, getRemainArrivalString())
                    remoteViews.setTextViewText(
                        R.id.tv_arrival_seat,
                        context.getString(R.string.gate) + ' ' + safeValue(details?.atoArrivalGate) + ", " + details?.atoArrivalTerminal
                    )
                    remoteViews.setTextViewText(
                        R.id.tv_flight_info,
                        context.getString(R.string.welcome_to) + ' ' + details?.atoArrivalCity
                    )
                }

                FlightTimeStatus.UNTIL_FLIGHT -> {
                    // Show departure message and gate
                    val remainTime = getRemainString()
                    val remainTimeWithOutDays = getRemainBoardString()
                    println("Status: UNTIL_FLIGHT remainTime: $remainTime")
                    println("Status: UNTIL_FLIGHT remainTimeWithOutDays: $remainTimeWithOutDays")

                    // UNTIL_FLIGHT shows the full remaining time as the value and a
                    // gate-and-terminal line as the flight info. The values read from
                    // getRemainBoardString are only logged.
                    remoteViews.setTextViewText(R.id.tv_departure_seat_label, context.getString(R.string.departure))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat_label, context.getString(R.string.departs_from))
                    remoteViews.setTextViewText(R.id.tv_departure_seat, remainTime)
                    remoteViews.setTextViewText(R.id.tv_arrival_seat, details?.atoDepartureGate)
                    remoteViews.setTextViewText(
                        R.id.tv_arrival_seat,
                        context.getString(R.string.gate) + ' ' + safeValue(details?.atoDepartureGate) + ", " + details?.atoArrivalTerminal
                    )
                    // A cancelled flight replaces the gate line in tv_flight_info with the
                    // cancelled text.
                    remoteViews.setTextViewText(
                        R.id.tv_flight_info,
                        if (model.getFlightStatus() == FlightStatus.CANCELED) context.getString(R.string.fligh_status_canceled) else {
                            context.getString(R.string.gate) + ' ' + safeValue(details?.atoDepartureGate) + ", " + details?.atoArrivalTerminal
                        }
                    )
                }

                // Boarding shows the remaining time with days as the value and the version without
                // days after the boards_ends label. The terminal label comes from the arrival
                // terminal.
                FlightTimeStatus.BOARDING -> {
                    // Show departure message and gate
                    val remainTime = getRemainString()
                    val remainTimeWithOutDays = getRemainBoardString()
                    val terminal = safeValue(details?.atoArrivalTerminal)
                    println("Status: BOARDING remainTime: $remainTime")
                    println("Status: BOARDING remainTimeWithOutDays: $remainTimeWithOutDays")
                    remoteViews.setTextViewText(R.id.tv_departure_seat_label, context.getString(R.string.departure))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat_label, "${context.getString(R.string.terminal)} $terminal")
                    remoteViews.setTextViewText(R.id.tv_departure_seat, remainTime)
                    remoteViews.setTextViewText(R.id.tv_flight_info, "${context.getString(R.string.boards_ends)} $remainTimeWithOutDays")
                    remoteViews.setTextViewText(R.id.tv_arrival_seat, details?.atoDepartureGate)
                    remoteViews.setTextViewText(R.id.tv_arrival_seat, "${context.getString(R.string.gate)} ${safeValue(details?.atoDepartureGate)}")
                }

                // Seating differs from boarding in two ways: the value shows the seat, and
                // tv_flight_info uses the remaining time with days.
                FlightTimeStatus.SEATING -> {
                    // Show departure message and gate
                    val remainTime = getRemainString()
                    val remainTimeWithOutDays = getRemainBoardString()
                    val terminal = safeValue(details?.atoArrivalTerminal)
                    println("Status: SEATING remainTime: $remainTime")
                    println("Status: SEATING remainTimeWithOutDays: $remainTimeWithOutDays")
                    remoteViews.setTextViewText(R.id.tv_departure_seat_label, context.getString(R.string.tv_departure_seat_label))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat_label, "${context.getString(R.string.terminal)} $terminal")
                    remoteViews.setTextViewText(R.id.tv_flight_info, "${context.getString(R.string.boards_ends)} $remainTime")
                    remoteViews.setTextViewText(R.id.tv_departure_seat, "${context.getString(R.string.seat)} ${safeValue(model.info?.seat)}")
                    remoteViews.setTextViewText(R.id.tv_arrival_seat, safeValue(details?.atoDepartureGate))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat, "${context.getString(R.string.gate)} ${safeValue(details?.atoDepartureGate)}")
                }

                // NEXT_DAY colours the arrival date and the remaining time yellow, overriding the
                // white reset above.
                FlightTimeStatus.NEXT_DAY -> {
                    val remainTime = getRemainString()
                    val remainTimeWithOutDays = getRemainBoardString()
                    val textColor = ContextCompat.getColor(context, R.color.yellow)
                    remoteViews.setTextColor(R.id.tv_arrival_date, textColor)
                    remoteViews.setTextColor(R.id.tv_departure_seat, textColor)
                    remoteViews.setTextViewText(R.id.tv_departure_seat_label, context.getString(R.string.departure))
                    remoteViews.setTextViewText(R.id.tv_arrival_seat_label, context.getString(R.string.departs_from))
                    remoteViews.setTextViewText(R.id.tv_departure_seat, remainTime)
                    remoteViews.setTextViewText(R.id.tv_flight_info, context.getString(R.string.boards) + ' ' + remainTimeWithOutDays)
                    remoteViews.setTextViewText(
                        R.id.tv_arrival_seat,
                        context.getString(R.string.gate) + ' ' + safeValue(details?.atoArrivalGate) + ", " + details?.atoArrivalTerminal
                    )
                }

                FlightTimeStatus.BOARDING_PASS -> {
                    val flight = "${model.airlineCode} ${model.flightNumber}"
                    val boardingPassLocationTexts = details?.atoDeparture + " - " + details?.atoArrival
                    // The QR bitmap comes from Utils.decodeBase64ToBitmap; when imageQR is null no
                    // decoding happens and a null bitmap is passed on.
                    val qrCode = details?.imageQR?.let { Utils.decodeBase64ToBitmap(it) }
                    remoteViews.setTextViewText(R.id.tvNFlight, flight)
                    remoteViews.setTextViewText(R.id.tvNamePass, model.nameUser)
                    remoteViews.setTextViewText(R.id.tvDate, model.getDepartureDateTime())
                    remoteViews.setTextViewText(R.id.tvTime, model.getDepartureTime())
                    remoteViews.setTextViewText(R.id.tvGate, details?.atoDepartureGate)
                    remoteViews.setTextViewText(R.id.tvBoarding, model.getDepartureDateBoarding())
                    remoteViews.setTextViewText(R.id.tvSeat, info?.seat)
                    remoteViews.setTextViewText(R.id.tvDestination, boardingPassLocationTexts)
                    remoteViews.setImageViewBitmap(R.id.imvQR, qrCode)
                    // Swapping the two containers here overrides the visibility that
                    // validationView set, which is why validationView has to run first.
                    remoteViews.setViewVisibility(R.id.ly_boarding_pass, VISIBLE)
                    remoteViews.setViewVisibility(R.id.ly_flight_status, GONE)
                }

                else -> {
                    // Unmatched states only log, so the labels keep their layout defaults while
                    // the colours and bar set above still apply.
                    println("Status: UNDEFINED")
                }
            }
        }
        // btn_search opens a web address in an external viewer. FLAG_IMMUTABLE satisfies the API
        // 31 rule that every PendingIntent must declare its mutability.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://zalrerio.com/"))
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.btn_search, pendingIntent)
        // The app's launch intent may be null, for example when the package has no launcher
        // activity; then these three areas get no click handler. Request code 1 keeps this
        // PendingIntent apart from the one using code 0.
        try {
            val launchIntent =
                context.packageManager.getLaunchIntentForPackage(context.applicationInfo.packageName)
            if (launchIntent != null) {
                val pendingIntentAppWidget = PendingIntent.getActivity(context,
                    1,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                remoteViews.setOnClickPendingIntent(R.id.ly_root, pendingIntentAppWidget)
                remoteViews.setOnClickPendingIntent(R.id.ly_no_activity_container,
                    pendingIntentAppWidget)
                remoteViews.setOnClickPendingIntent(R.id.ly_flight_status, pendingIntentAppWidget)
            }
        } catch (e: ActivityNotFoundException) {
            // On ActivityNotFoundException a short toast is shown and the function still goes on
            // to push the update.
            Toast.makeText(context.applicationContext,
                "There was a problem loading the application",
                Toast.LENGTH_SHORT).show()
        }
    }
    // Sends the fully built RemoteViews to the host, replacing the previous content of this
    // instance.
    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
}

/**
 * Binds the same web-view PendingIntent to both the large and the small search button, so the
 * search action works in both compact and large modes.
 */
private fun onClick(context: Context, remoteViews: RemoteViews) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://zalrerio.com/"))
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    remoteViews.setOnClickPendingIntent(R.id.btn_search, pendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.btn_search_small, pendingIntent)
}

/**
 * Binds a launch of the package returned by Utils.getPackageName to both refresh icons. When no
 * launch intent resolves, neither icon gets a click handler.
 */
private fun onClickApp(context: Context, remoteViews: RemoteViews) {
    val packageName = Utils.getPackageName(context)
    val launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName)
    val pendingIntent = launchIntent?.let { appActivity ->
        println("onClickApp: != null -> $appActivity")
        PendingIntent.getActivity(context, 0, appActivity, PendingIntent.FLAG_UPDATE_CURRENT or  PendingIntent.FLAG_IMMUTABLE)
    } ?:  run {
        println("onClickApp: == null")
        null
    }

    pendingIntent?.let {
        remoteViews.setOnClickPendingIntent(R.id.imv_refresh_no_activity, it)
        remoteViews.setOnClickPendingIntent(R.id.imv_refresh, it)
    }
}

/**
 * With a model the status container is shown; with null the no-activity container is shown
 * instead. The model is logged through its toString before switching.
 */
fun validationView(model: FlightModel?, views: RemoteViews){
    model?.let {
        println("validationView: $it")
        FS.log_w("validationView:", it.toString())
        viewStatus(views)
    } ?: viewNoActivity(views)
}

/**
 * Shows only the no-activity container; both the boarding pass and the status panel are hidden.
 */
private fun viewNoActivity(remoteViews: RemoteViews){
    remoteViews.setViewVisibility(R.id.ly_no_activity_container, VISIBLE)
    remoteViews.setViewVisibility(R.id.ly_boarding_pass, GONE)
    remoteViews.setViewVisibility(R.id.ly_flight_status, GONE)
}

/**
 * Shows only the status panel. The boarding pass stays hidden until the BOARDING_PASS branch turns
 * it on.
 */
private fun viewStatus(remoteViews: RemoteViews){
    remoteViews.setViewVisibility(R.id.ly_no_activity_container, GONE)
    remoteViews.setViewVisibility(R.id.ly_boarding_pass, GONE)
    remoteViews.setViewVisibility(R.id.ly_flight_status, VISIBLE)

}
