/*
 * Helpers for a home-screen flight-status widget and its boarding-pass pill: they pick layouts,
 * render views and codes to bitmaps, map fare-family codes to labels, colours and icons, check
 * time windows and network state, and send events and deep links to a React Native host. Most
 * state lives in named entries of the store returned by SharedPreferencesManager.createInstante.
 * These entries include "flightStatusReservation", "FLIGHT_STATUS_DATA_NEW" and
 * "FLIGHT_STATUS_DATA", "DATA_FLIGHT_MODEL" and its connection twin, and "PIN_DATA". Save and
 * clear functions write these entries, and the getters, validators and layout pickers read them
 * back on each call rather than caching anything. saveStatusFlight must run before getLastFlight
 * can return anything, because the only write to the last-flight entry shown here is the rotation
 * inside it.
 */
package com.zalrerio.zalrerio.amwidgets.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.AmWidgetLanguage
import com.zalrerio.zalrerio.amwidgets.data.AmWidgetLocalizables
import com.zalrerio.zalrerio.amwidgets.data.DetailFlightInfo
import com.zalrerio.zalrerio.amwidgets.data.FlightModelNew
import com.zalrerio.zalrerio.amwidgets.data.FlightStatusCollection
import com.zalrerio.zalrerio.amwidgets.data.FlightTimeStatus
import com.zalrerio.zalrerio.amwidgets.data.ItemPassenger
import com.zalrerio.zalrerio.amwidgets.data.LegCollection
import com.zalrerio.zalrerio.amwidgets.data.ListBoardingPass
import com.zalrerio.zalrerio.amwidgets.data.PassengerModel
import com.zalrerio.zalrerio.amwidgets.data.ReservationModel
import com.zalrerio.zalrerio.amwidgets.data.ResourcePill
import com.zalrerio.zalrerio.amwidgets.data.Seat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import java.math.BigDecimal
import java.math.MathContext
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Holds no instance state: every function sits in the companion object, so callers use Utils.name
 * directly and each call reads fresh values from the store.
 */
class Utils {


    companion object {

        /**
         * The value is read as density-independent pixels because of COMPLEX_UNIT_DIP, whatever
         * the parameter name. On a screen with density 2.0, an input of 10f returns 20f.
         */
        fun convertDpToPx(sp: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, sp, context.resources.displayMetrics
            )
        }

        /**
         * The 500 by 500 request is a target size for the writer. The bitmap takes the matrix's
         * own width and height, so it matches whatever the encoder returns. Every module is
         * written pixel by pixel as opaque black or white, which is about 250,000 setPixel calls
         * at this size. Encoding failures propagate from the writer to the caller.
         */
        fun generateQRCode(data: String): Bitmap {
            val qrCodeWriter = QRCodeWriter()
            val bitMatrix = qrCodeWriter.encode(data, BarcodeFormat.QR_CODE, 500, 500)

            val width = bitMatrix.width
            val height = bitMatrix.height

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }

            return bitmap
        }

        /**
         * Base64.decode throws IllegalArgumentException on malformed input.
         * BitmapFactory.decodeByteArray returns null when the bytes are valid Base64 but not a
         * decodable image, which is why the result is nullable.
         */
        fun decodeBase64ToBitmap(base64String: String): Bitmap? {
            val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }

        fun getPackageName(context: Context): String {
            return context.packageName
        }

        /**
         * Valida que los parámetros necesarios para realizar una petición de estado de vuelo no sean nulos ni vacíos.
         *
         * @param item El objeto `LegCollection` que contiene los datos del vuelo. Debe tener al menos un segmento.
         * @param transactionId El ID de transacción opcional que se valida.
         * @return `true` si todos los parámetros requeridos están presentes y no son nulos/vacíos, de lo contrario `false`.
         */
        fun validaRequestFlightStatusNew(item: LegCollection, transactionId: String? = null): Boolean {
            // Only the first segment is checked. A leg with no segments skips the block, and the
            // elvis operator turns that into false. Because transactionId defaults to null, a call
            // without it can never return true. The departure date counts only after formatDate
            // has been applied to it.
            val res = item.segments.firstOrNull()?.let { segment ->
                val legCode = item.legCode
                val airlineName = segment.operatingCarrier
                val airlineFlightCode = segment.operatingFlightCode
                val departureDate = formatDate(segment.departureDateTime)
                val segmentCode = segment.segmentCode

                println("validaRequest airlineName: $airlineName")
                println("validaRequest departureDate: $departureDate")
                println("validaRequest airlineFlightCode: $airlineFlightCode")
                println("validaRequest legCode: $legCode")
                println("validaRequest segmentCode: $segmentCode")
                println("validaRequest transactionId: $transactionId")

                // All six values must be non-null and non-empty. The chain short-circuits at the
                // first missing one, so a blank carrier yields false without evaluating the rest.
                airlineName.isNullOrEmpty().not() &&
                        departureDate.isNullOrEmpty().not() &&
                        airlineFlightCode.isNullOrEmpty().not() &&
                        legCode.isNullOrEmpty().not() &&
                        segmentCode.isNullOrEmpty().not() &&
                        transactionId.isNullOrEmpty().not()
            } ?: false

            return res
        }

        /**
         * The steps must run in this order: measure with EXACTLY specs equal to the bitmap size,
         * then lay out at the origin, then read drawingCache. Reading the cache before measure and
         * layout would give a view with no size. Enabling the drawing cache first is what makes
         * drawingCache build a bitmap of the laid-out view, which is then copied onto the new
         * canvas.
         */
        fun drawToBitmap(context: Context, layout: View, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            layout.isDrawingCacheEnabled = true
            layout.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY)
            )
            layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
            canvas.drawBitmap(layout.drawingCache, 0F, 0F, Paint())
            return bitmap
        }

        /**
         * Convierte un Drawable en un Bitmap con las dimensiones indicadas.
         * Compatible con VectorDrawable, ShapeDrawable, BitmapDrawable, etc.
         *
         * @param drawable El Drawable a convertir.
         * @param width Ancho deseado del Bitmap resultante. Por defecto usa el intrinsicWidth.
         * @param height Alto deseado del Bitmap resultante. Por defecto usa el intrinsicHeight.
         * @return Un Bitmap con el contenido del Drawable.
         */
        fun drawableToBitmap(
            drawable: Drawable,
            width: Int = drawable.intrinsicWidth,
            height: Int = drawable.intrinsicHeight
        ): Bitmap? {
            // A BitmapDrawable hands back its own bitmap, so width and height are ignored in that
            // case. No new bitmap is created for it.
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }

            // Non-positive sizes are clamped to 1. A drawable whose intrinsic width is -1, as for
            // plain colour drawables, therefore yields a 1-pixel-wide bitmap instead of making
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(
                if (width > 0) width else 1,
                if (height > 0) height else 1,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Setting the bounds to the full canvas makes the drawable scale to the requested size
            // rather than its intrinsic one.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Inflar el layout y obtener el ancho calculado y el alto calculado
         *
         */
        fun getLayout(context: Context, layoutResId: Int, width: Int, height: Int): View {
            // Inflating with a null parent means the root's XML layout_ attributes have no parent
            // to apply to. The explicit EXACTLY measure and the layout call then fix the view at
            // width by height. The caller can fill the returned view's children and draw it
            // without attaching it to a window.
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rootView = inflater.inflate(layoutResId, null)
            rootView.isDrawingCacheEnabled = true
            rootView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
            return rootView
        }

        /**
         * Obtener ID de layout dependiendo el getMinWidth y getMinHeight
         *
         */
        fun getIdLayout(
            context: Context,
            limitedNumCols: Int,
            limitedNumRows: Int,
            isFirstTime: Boolean
        ): Int {
            // Flight layouts are chosen only when a reservation is stored, its validity flag is
            // not explicitly false, and the stored new flight exists with a status other than
            // EMPTY. UNKNOWN selects the unknown family; every other status selects the new
            // family. Size follows the same rules as the final fallback below.
            val associateFlight = getNewFlight(context)
            val getDataReservation = getDataReservation(context)
            if (getDataReservation != null) {
                // A null reservation or a null validity flag passes this test, because only an
                // explicit false fails the comparison.
                if (getDataReservation.reservation?.reservationIsValid != false) {

                    // The status is evaluated again on the next line to choose between the unknown
                    // and new families.
                    if (associateFlight != null && associateFlight.determineFlightStatus(context) != FlightTimeStatus.EMPTY) {
                        return if (associateFlight.determineFlightStatus(context) == FlightTimeStatus.UNKNOWN) {
                            if (isFirstTime) {
                                R.layout.appwidget_flight_status_unknown_1x5
                            } else if (limitedNumCols == 5 && limitedNumRows > 2) {
                                R.layout.appwidget_flight_status_unknown_2x5
                            } else if (limitedNumCols == 5 && limitedNumRows <= 2) {
                                R.layout.appwidget_flight_status_unknown_1x5
                            } else {
                                R.layout.appwidget_flight_status_unknown_2x5
                            }
                        } else {
                            if (isFirstTime) {
                                R.layout.appwidget_flight_status_new_1x5
                            } else if (limitedNumCols == 5 && limitedNumRows > 2) {
                                R.layout.appwidget_flight_status_new_2x5
                            } else if (limitedNumCols == 5 && limitedNumRows <= 2) {
                                R.layout.appwidget_flight_status_new_1x5
                            } else {
                                R.layout.appwidget_flight_status_new_2x5
                            }
                        }
                    }
                }
            }
            // Size rules: isFirstTime forces 1x5. With 5 columns, more than 2 rows gives 2x5 and 2
            // rows or fewer gives 1x5. Any other column count gives 2x5, so 4 columns by 1 row
            // returns the 2x5 empty layout.
            return if (isFirstTime) {
                R.layout.appwidget_flight_status_new_empty_1x5
            } else if (limitedNumCols == 5 && limitedNumRows > 2) {
                R.layout.appwidget_flight_status_new_empty_2x5
            } else if (limitedNumCols == 5 && limitedNumRows <= 2) {
                R.layout.appwidget_flight_status_new_empty_1x5
            } else {
                R.layout.appwidget_flight_status_new_empty_2x5
            }
        }

        /**
         * This check is stricter than getIdLayout: it returns true only when the stored flag is
         * exactly true. A missing reservation or a null flag gives false.
         */
        fun validaDataReservation(context: Context): Boolean{

            val dataReservation = SharedPreferencesManager.createInstante(context).get("flightStatusReservation", ReservationModel::class.java)
            println("getData: $dataReservation")
            return dataReservation?.reservation?.reservationIsValid == true

        }

        /**
         * Reads the same "flightStatusReservation" entry as getReservation and
         * validaDataReservation.
         */
        fun getDataReservation(context: Context): ReservationModel? {
            return SharedPreferencesManager.createInstante(context).get("flightStatusReservation", ReservationModel::class.java)

        }

        /**
         * Returns false for the exact, case-sensitive statuses "InGate" and "Arrived", and true
         * for everything else, including other spellings.
         */
        fun validateFlightArrived(item: FlightStatusCollection): Boolean {
            if (item.status == "InGate" || item.status == "Arrived") {
                return false
            }
            return true
        }

        /**
         * Keeps input order and keeps legs whose first-segment departure gives an hour value below
         * 72 from getWindowOperationHour. Indexing segments[0] requires every leg to have at least
         * one segment.
         */
        fun windowOperationRule(sortedCollection: List<LegCollection>): List<LegCollection> {
            val filterCollectionHour: MutableList<LegCollection> = mutableListOf()

            sortedCollection.forEachIndexed { index, legCollection ->

                val departureDate = legCollection.segments[0].departureDateTime

                val currentHour = getWindowOperationHour(departureDate)
                if (currentHour < 72) {
                    filterCollectionHour.add(legCollection)
                }
            }
            return filterCollectionHour
        }

        /**
         * Uses the raw status string of the stored new flight. A missing flight gives false.
         */
        fun isValidFlight(context: Context): Boolean {
            val currentValue = getNewFlight(context)
            return currentValue != null && currentValue.status != "InGate" && currentValue.status != "Arrived"
        }

        /**
         * Unlike isValidFlight, a missing flight gives true here: with nothing stored, the safe
         * call yields null, and null != ARRIVED holds.
         */
        fun isValidFlightNew(context: Context): Boolean {
            val currentValue = getNewFlight(context)
            println("INIT APP -> isValidFlightNew")
            println("isValidFlightNew -> ${currentValue?.flightNumber}")
            println("isValidFlightNew getFlightTimeStatus -> ${currentValue?.determineFlightStatus(context)}")
            return currentValue?.determineFlightStatus(context) != FlightTimeStatus.ARRIVED
        }

        /**
         * The previous "new" flight is copied into the last-flight entry before the incoming model
         * overwrites it. If the order were reversed, both entries would hold the incoming model.
         * When nothing was stored yet, the last-flight entry is left as it was. For example,
         * saving A and then B leaves new=B and last=A.
         */
        fun saveStatusFlight(context: Context, modelNew: FlightModelNew) {
            val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
            val newFlight = sharedPreferencesManager.get("FLIGHT_STATUS_DATA_NEW", FlightModelNew::class.java)
            if (newFlight != null) {
                sharedPreferencesManager.setMap("FLIGHT_STATUS_DATA", newFlight)
            }
            sharedPreferencesManager.setMap("FLIGHT_STATUS_DATA_NEW", modelNew)
        }

        /**
         * Passes null to setMap for both flight entries and sets the "onCreatedWidgetLayout" flag
         * to true. The reservation and detail-flight entries are not touched here.
         */
        fun deleteStatusFlight(context: Context) {
            val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
            sharedPreferencesManager.setMap("FLIGHT_STATUS_DATA", null)
            sharedPreferencesManager.setMap("FLIGHT_STATUS_DATA_NEW", null)
            sharedPreferencesManager.setBoolean("onCreatedWidgetLayout", true)
        }

        /**
         * Returns the flight that saveStatusFlight moved aside on its most recent call.
         */
        fun getLastFlight(context: Context): FlightModelNew? {
            val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
            return sharedPreferencesManager.get("FLIGHT_STATUS_DATA", FlightModelNew::class.java)
        }

        /**
         * The flight stored by the latest saveStatusFlight call. getIdLayout, getSeat,
         * getFareFamily and the isValidFlight checks all read it.
         */
        fun getNewFlight(context: Context): FlightModelNew? {
            val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
            return sharedPreferencesManager.get("FLIGHT_STATUS_DATA_NEW", FlightModelNew::class.java)
        }

        /**
         * Only the first passenger's seats are searched, for the segment code of the stored new
         * flight. With no flight stored, the target is null, so only a seat whose segmentCode is
         * also null can match. In every other miss the seat_default string is returned.
         * getSeatSegment, by contrast, searches all passengers.
         */
        fun getSeat(context: Context): String {
            val dataReservation = getDataReservation(context)
            val associateFlight = getNewFlight(context)

            val passengers = dataReservation?.reservation?.passenger
            val segmentCodeSelected = associateFlight?.segmentCode
            return if (passengers.isNullOrEmpty().not()) {
                val seats = passengers!![0].seat
                val foundSeats: Seat? = seats.find { it.segmentCode == segmentCodeSelected }
                println("getSeat: segmentCode -> $segmentCodeSelected")
                println("getSeat: seats -> $seats")
                println("getSeat: foundSeats -> $foundSeats")
                foundSeats?.seatCode ?: context.getString(R.string.seat_default)
            } else {
                context.getString(R.string.seat_default)
            }
        }

        /**
         * Each leg is mapped to the non-empty fareFamily of its segment matching the selected
         * code, or to the seat string. The first value that differs from the seat string wins. For
         * example, legs [no match, match with "PREMIER"] map to [seat, "PREMIER"] and return
         * "PREMIER". When a segment code is stored and Constant.isEmptyOrNull accepts it, the seat
         * string is returned without reading the reservation. A real fare family equal to the seat
         * string is treated as a miss.
         */
        fun getFareFamily(context: Context): String {
            var fareFamily = ""
            val data = getDataReservation(context)
            val associateFlight = getNewFlight(context)

            val legCollections = data?.reservation?.legCollection
            val segmentCodeSelected = associateFlight?.segmentCode

            fareFamily = if (segmentCodeSelected != null && Constant.isEmptyOrNull(segmentCodeSelected)) {
                context.getString(R.string.seat)
            } else if (data != null) {
                if(legCollections.isNullOrEmpty().not()){
                    // Se conserva el valor del tramo que contiene el segmento seleccionado
                    legCollections!!.map { collection ->
                        if (collection.segments.isNotEmpty()) {
                            // Buscar el segmento que coincida con segmentCode
                            val matchingSegment = collection.segments.find { segment ->
                                segment.segmentCode == segmentCodeSelected
                            }

                            // Intentar obtener el fareFamily del segmento, y si no existe, usar el texto por defecto
                            matchingSegment?.fareFamily?.takeIf { it.isNotEmpty() } ?: ( context.getString(R.string.seat) )
                        } else {
                            // No hay segmentos, usar el texto por defecto
                            context.getString(R.string.seat)
                        }
                    }.firstOrNull { it != context.getString(R.string.seat) } ?: context.getString(R.string.seat)
                }else{
                    context.getString(R.string.seat)
                }

            } else {
                context.getString(R.string.seat)
            }

            println("getFareFamily fareFamily: $fareFamily")
            return fareFamily
        }

        /**
         * Matching is exact and case-sensitive. PREMIER_REWARDS and PREMIER share one label, seven
         * classic and non-revenue style codes share fare_famly_seat, and any unlisted code falls
         * back to R.string.seat.
         */
        fun getFareFamilyString(context: Context, fareFamily: String): String {
            return when (fareFamily) {
                "AMPLUS_FLEX" -> context.getString(R.string.fare_famly_amplus_flex)
                "PREMIER_REWARDS" -> context.getString(R.string.fare_famly_premier)
                "PREMIERLIGHT" -> context.getString(R.string.fare_famly_premier_light)
                "PREMIER_FLEX" -> context.getString(R.string.fare_famly_premier_flex)
                "PREMIER" -> context.getString(R.string.fare_famly_premier)
                "PREMIERONE" -> context.getString(R.string.fare_famly_premier_one)
                "AMPLUS" -> context.getString(R.string.fare_famly_amplus)
                "PREMIERLIGHT_FLEX" -> context.getString(R.string.fare_famly_premier_light_flex)
                "PREMIERONE_FLEX" -> context.getString(R.string.fare_famly_premier_one_flex)
                "CLASSIC_FLEX", "NON_REVENUE", "BASIC", "UNKNOWN", "NON REVENUE", "CLASSIC_REWARDS", "CLASSIC" -> context.getString(
                    R.string.fare_famly_seat
                )
                else -> context.getString(R.string.seat)
            }
        }

        /**
         * Obtiene el ícono del asiento según la familia de tarifa proporcionada y el estado de transmisión (nSeat).
         * @param context Contexto actual para acceder a los recursos.
         * @param fareFamily La familia de tarifa del asiento.
         * @param nSeat Indica si el asiento está transmitido (true) o no (false).
         * @return Un par que contiene el icono y el color.
         */
        fun getIconSeat(context: Context, fareFamily: String? = "UNKNOWN", nSeat: Boolean? = false): Pair<Int, Int> {
            // The icon follows the fare family, and the background follows it only when nSeat is
            // not false. For example, ("PREMIER", true) gives the premier icon and premier
            // background, while ("PREMIER", false) keeps the premier icon with the disabled
            // background. A null fare family reaches else, giving classic and disabled. PREMIERONE
            // codes reuse the premier background.
            var icon = R.drawable.ic_seat_classic
            var color = R.drawable.bg_seat_disabled
            when (fareFamily) {
                "AMPLUS_FLEX", "AMPLUS" -> {
                    icon = R.drawable.ic_seat_amplus
                    color = R.drawable.bg_seat_amplus
                }
                "PREMIER_REWARDS", "PREMIER_FLEX", "PREMIER" -> {
                    icon = R.drawable.ic_seat_premier
                    color = R.drawable.bg_seat_premier
                }
                "NON_REVENUE", "NON REVENUE" -> {
                    icon = R.drawable.ic_seat_classic
                    color = R.drawable.bg_seat_non_revenue
                }
                "PREMIERLIGHT", "PREMIERLIGHT_FLEX" -> {
                    icon = R.drawable.ic_seat_premier_light
                    color = R.drawable.bg_seat_premier_light
                }
                "BASIC" -> {
                    icon = R.drawable.ic_seat_basic
                    color = R.drawable.bg_seat_basic
                }
                "UNKNOWN" -> {
                    icon = R.drawable.ic_seat_classic
                    color = R.drawable.bg_seat_disabled
                }
                "PREMIERONE", "PREMIERONE_FLEX" -> {
                    icon = R.drawable.ic_seat_premier_one
                    color = R.drawable.bg_seat_premier
                }
                "CLASSIC_FLEX", "CLASSIC_REWARDS", "CLASSIC" -> {
                    icon = R.drawable.ic_seat_classic
                    color = R.drawable.bg_seat_classic
                }
                else -> {
                    icon = R.drawable.ic_seat_classic
                    color = R.drawable.bg_seat_disabled
                }
            }

            // Only an explicit false disables the background. A null nSeat keeps the fare colour,
            // because null == false is false.
            if(nSeat == false){
                color = R.drawable.bg_seat_disabled
            }

            println("getIconSeat icon: $icon")
            println("getIconSeat color: $color")

            return Pair(icon, color)
        }



        /**
         * The id is only logged. The params map is emitted under eventName through
         * RCTDeviceEventEmitter to JavaScript listeners in the given React context.
         */
        fun sendEvent(reactContext: ReactContext, id: Int, eventName: String, params: WritableMap) {
            println("updateAppWidget RCTEventEmitter id: $id eventName: $eventName param: $params")
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
        }


        /**
         * With a status, returns the created map holding the single boolean key
         * "statusBoardingPassPill". With null, returns a fresh WritableNativeMap with no entries.
         */
        fun buildWritableMap(status: Boolean? = null): WritableMap {
            val map = Arguments.createMap()
            return status?.let {
                map.apply {
                    putBoolean("statusBoardingPassPill", status)
                }.also {
                    println("buildWritableMap => $it")
                }
            } ?: WritableNativeMap().also {
                println("buildWritableMap => $map")
            }
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context such
         * as a widget or service. CLEAR_TASK, which takes effect only together with NEW_TASK,
         * clears the target task before the view intent launches. startActivity throws
         * ActivityNotFoundException when no app handles the URL.
         */
        fun sendDeepLink(url: String, context: Context) {
            println("sendDeepLink url: $url")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /**
         * With request code 0 and FLAG_CANCEL_CURRENT, a new call with the same action and URL
         * cancels the earlier PendingIntent, so older copies already handed out stop working.
         * Different URLs make different intents and coexist. FLAG_IMMUTABLE is required when
         * targeting Android 12 and later.
         */
        fun getPendingIntent(url: String, context: Context): PendingIntent {
            println("getPendingIntent url: $url")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            return PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Clears exactly the three entries that getResourceBoardingPass reads, leaving the status
         * flag false rather than absent.
         */
        fun clearSharedPreferencesBoardingPassPill(context: Context) {
            val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
            sharedPreferencesManager.setMap("PIN_DATA", null)
            sharedPreferencesManager.setMap("resourceBPPill", null)
            sharedPreferencesManager.setBoolean("statusBoardingPassPill", false)
        }

        /**
         * Declared inside the companion, so callers need it in scope, for example by importing it
         * from Utils.Companion. Null or empty input yields the resource string, while
         * whitespace-only text is returned unchanged.
         */
        fun String?.orTextDefault(context: Context, defaultResId: Int): String {
            return if (this.isNullOrEmpty()) context.getString(defaultResId) else this
        }

        /**
         * Returns true for 8 or more characters. "abcdefgh" gives true, a 7-character string gives
         * false, and null or empty gives false.
         */
        fun stringIsBiggerThanX(txt: String?): Boolean{
            if(txt.isNullOrEmpty()){
                return false
            } else {
                if(txt.length >= 8 ) return true
                else return false
            }
        }

        /**
         * Reports whether the app holds the draw-over-other-apps permission;
         * Settings.canDrawOverlays exists from API 23.
         */
        fun canDrawOverlay(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

        /**
         * Si el origen o el destino tienen más de un segmento divide por medio de un "-".
         * @param completeSegment Cadena que separa por origen - destino.
         * @return List<String> (origen, destino)
         */
        fun getSegments(completeSegment: String): List<String> {
            // Only the first two pieces of the split are kept, each trimmed. "MEX - CUN" gives
            // [MEX, CUN], "A-B-C" gives [A, B], and "-X" gives ["", X]. Input without a dash comes
            // back as a single untrimmed element. The [1] access works whenever a dash is present,
            // because splitting on a present dash always yields at least two pieces.
            val segments = mutableListOf<String>()
            if(completeSegment.contains("-")){
                val originCities = completeSegment.split("-", limit = 0)[0].trim()
                val destinationCities = completeSegment.split("-", limit = 0)[1].trim()
                segments.add(originCities)
                segments.add(destinationCities)
            }else{
                segments.add((completeSegment))
            }
            return segments
        }

        /**
         * This overload returns the raw fare-family code of the first passenger in the first
         * boarding-pass segment stored under "PIN_DATA", not a localized label. It returns "" when
         * any link in that chain is missing.
         */
        fun getFareFamilyString(context: Context, sharedManager: SharedPreferencesManager): String {
            val infoBP = sharedManager.get("PIN_DATA", ListBoardingPass::class.java)
            ContextCompat.getColor(context, R.color.bg_non_revenue)
            val fareFamily = infoBP?.listBPSegment?.let {
                infoBP?.listBPSegment?.firstOrNull()?.passengers?.firstOrNull()?.fareFamily ?: ""
            } ?: ""
            println("getFareFamily fareFamily: $fareFamily")
            return fareFamily
        }

        /**
         * Returns the backgroundColor string of the same first passenger, or "" when missing. The
         * result is meant for setBackgroundColorHex or getColorHex.
         */
        fun getColorBackground(context: Context, sharedManager: SharedPreferencesManager ): String{
            val infoBP = sharedManager.get("PIN_DATA", ListBoardingPass::class.java)
            ContextCompat.getColor(context, R.color.bg_non_revenue)
            val itemPassenger: ItemPassenger? = infoBP?.listBPSegment?.firstOrNull()?.passengers?.firstOrNull()
            itemPassenger?.fare
            val colorBackground = itemPassenger?.backgroundColors?.backgroundColor ?: ""
            return colorBackground

        }

        /**
         * When Constant.isEmptyOrNull accepts the input, the view's background is left unchanged.
         * Strings that Color.parseColor rejects with IllegalArgumentException fall back to a fixed
         * colour instead of throwing.
         */
        fun View.setBackgroundColorHex(hexColor: String) {
            if (Constant.isEmptyOrNull(hexColor)) return

            val color = try {
                Color.parseColor(hexColor)
            } catch (e: IllegalArgumentException) {
                Color.parseColor("#0000E3")
            }

            this.setBackgroundColor(color)
        }

        /**
         * Same parsing as setBackgroundColorHex, but the empty case returns 0, which as an ARGB
         * int is fully transparent.
         */
        fun getColorHex(hexColor: String): Int{
            if (Constant.isEmptyOrNull(hexColor)) return 0

            val color = try {
                Color.parseColor(hexColor)
            } catch (e: IllegalArgumentException) {
                Color.parseColor("#0000E3")
            }

            return color
        }

        /**
         * Returns a resolved ARGB colour, not a resource id. Both the "CKI_FARE_FAMILY_" forms and
         * the bare codes are accepted. Among the bare codes, "premier" is the only lowercase one.
         * Anything unlisted, including null and bare "PREMIERONE", keeps bg_non_revenue.
         */
        fun setColorBackgroundFareFamily(context: Context, fareFamily: String? = null): Int {
            var colorRes = R.color.bg_non_revenue

            println("setColorBackground fareFamily: $fareFamily")

            when (fareFamily) {
                "CKI_FARE_FAMILY_CLASSIC_FLEX_FARE",
                "CKI_FARE_FAMILY_CLASSIC_FARE",
                "CKI_FARE_FAMILY_CLASSIC_REWARDS",
                "CLASSIC_FLEX",
                "CLASSIC_REWARDS",
                "CLASSIC" -> colorRes = R.color.bg_classic

                "CKI_FARE_FAMILY_PREMIERONE_FLEX_FARE",
                "CKI_FARE_FAMILY_PREMIERONE_FARE",
                "CKI_FARE_FAMILY_PREMIER_FLEX_FARE",
                "CKI_FARE_FAMILY_PREMIER_REWARDS",
                "CKI_FARE_FAMILY_PREMIER_FARE",
                "PREMIER",
                "premier" -> colorRes = R.color.bg_premier

                "CKI_FARE_FAMILY_AMPLUS_FARE",
                "CKI_FARE_FAMILY_AMPLUS_FLEX_FARE",
                "AMPLUS",
                "AMPLUS_FLEX" -> colorRes = R.color.bg_plus

                "CKI_FARE_FAMILY_BASIC_FARE",
                "BASIC" -> colorRes = R.color.bg_basic
            }

            return ContextCompat.getColor(context, colorRes)
        }

        /**
         * Bundles, in this order, the stored boarding-pass list, the pill resource and the pill
         * status flag. These are the entries cleared by clearSharedPreferencesBoardingPassPill.
         */
        fun getResourceBoardingPass(context: Context): Triple<ListBoardingPass?,ResourcePill?, Boolean> {
            val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)

            val infoBP = sharedPreferencesManager.get("PIN_DATA", ListBoardingPass::class.java)
            val resourceBPPill = sharedPreferencesManager.get("resourceBPPill", ResourcePill::class.java)
            val statusBoardingPassPill= sharedPreferencesManager.getBoolean("statusBoardingPassPill")

            return Triple(infoBP,resourceBPPill, statusBoardingPassPill)
        }

        /**
         * Buckets the smallest screen width in dp the way Android's sw qualifiers do. For example,
         * 380 gives "layout-sw360dp" and 411 gives "layout-sw400dp".
         */
        fun getCurrentLayoutQualifier(context: Context): String {
            val configuration = context.resources.configuration
            val smallestScreenWidth = configuration.smallestScreenWidthDp

            return when {
                smallestScreenWidth < 360 -> "default"
                smallestScreenWidth in 360..399 -> "layout-sw360dp"
                smallestScreenWidth >= 400 -> "layout-sw400dp"
                else -> "default"
            }
        }

        /**
         * Revisa si la fecha y hora de vuelo está dentro de la vigencia del widget:
         *
         * - Hasta 72hr anterior
         * - En vuelo
         * - Hasta 30 minutos despues del arribo
         *
         * @param dateDeparture Fecha de partida del vuelo por consultar
         * @param departureTimeZoneId Formato de fecha en Zone Id del aeropuerto de origen
         * @param dateArrival Fecha de llegada del vuelo por consultar
         * @param arrivalTimeZoneId Formato de fecha en Zone Id del aeropuerto de destino
         * @return bolean verdadero si la fecha y hora se encuentra en vuelo es decir con 72hr antes del despegue, en vuelo y hasta 30min despues del arribo
         */
        fun isWithinValidFlightWindow(dateDeparture: String, departureTimeZoneId: String, dateArrival: String, arrivalTimeZoneId: String ): Boolean {
            // Both times are read as local wall-clock times in their airport zones and converted
            // to the device zone before comparison. Duration.toHours truncates toward zero: 72h59m
            // before departure still counts, and 30 minutes after departure gives 0, which also
            // passes the first test. Parse errors and unknown zone ids propagate as exceptions.
            val formatter = DateTimeFormatter.ISO_DATE_TIME
            val departureString = java.time.LocalDateTime.parse(dateDeparture, formatter).atZone(
                ZoneId.of(departureTimeZoneId))
            val arrivalString = java.time.LocalDateTime.parse(dateArrival, formatter).atZone(ZoneId.of(arrivalTimeZoneId))

            val departureDate = departureString.withZoneSameInstant(ZoneId.systemDefault())
            val arrivalDate = arrivalString.withZoneSameInstant(ZoneId.systemDefault())

            val now = ZonedDateTime.now(ZoneId.systemDefault())

            val isLessOrEqual72HoursAway = Duration.between(now, departureDate).toHours() in 0..72
            val isBetweenDepartureAndArrival = now.isAfter(departureDate) && now.isBefore(arrivalDate)
            // Minutes also truncate, so an arrival 30m59s ago still counts and 31 minutes ago does
            // not.
            val isWithin30MinutesAfterArrival = if (now.isAfter(arrivalDate)) {
                Duration.between(arrivalDate, now).toMinutes() in 0..30
            } else false

            return isLessOrEqual72HoursAway || isBetweenDepartureAndArrival || isWithin30MinutesAfterArrival
        }

        /**
         * Writes the same entry that getDataReservation, getReservation and validaDataReservation
         * read.
         */
        fun saveDataReservation(context: Context, model: ReservationModel){
            SharedPreferencesManager.createInstante(context).setMap("flightStatusReservation", model)
        }
        fun getReservation(context: Context): ReservationModel? {
            return SharedPreferencesManager.createInstante(context).get("flightStatusReservation", ReservationModel::class.java)

        }

        /**
         * The nullable model is passed straight to setMap, matching the null-passing pattern the
         * clear helpers use.
         */
        fun saveDataLocalizables(context: Context, model: AmWidgetLocalizables?){
            SharedPreferencesManager.createInstante(context).setMap("flightStatusLocalizables", model)
        }

        fun getDataLocalizables(context: Context): AmWidgetLocalizables? {
            return SharedPreferencesManager.createInstante(context).get("flightStatusLocalizables", AmWidgetLocalizables::class.java)
        }

        /**
         * This is the detail flight that getIdLayoutWidget, validaProcessFlight and getSeatSegment
         * read.
         */
        fun saveDataFlightStatus(context: Context, modelNew: DetailFlightInfo){
            SharedPreferencesManager.createInstante(context).setMap("DATA_FLIGHT_MODEL", modelNew)
        }

        /**
         * Kept in a separate entry, so saving a connection flight never replaces the primary
         * detail flight.
         */
        fun saveDataFlightStatusConnexion(context: Context, modelNew: DetailFlightInfo){
            SharedPreferencesManager.createInstante(context).setMap("DATA_FLIGHT_MODEL_CONNEXION", modelNew)
        }

        fun getDataFlightStatus(context: Context): DetailFlightInfo? {

            return SharedPreferencesManager.createInstante(context).get("DATA_FLIGHT_MODEL", DetailFlightInfo::class.java)

        }

        fun getDataFlightStatusConnexion(context: Context): DetailFlightInfo? {

            return SharedPreferencesManager.createInstante(context).get("DATA_FLIGHT_MODEL_CONNEXION", DetailFlightInfo::class.java)

        }

        /**
         * A null value leaves the stored flag as it was; omitting the argument stores false.
         */
        fun saveIsConnection(context: Context, value: Boolean?= false){
            val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
            if(value != null){
                sharedPreferencesManager.setBoolean("IS_CONNEXION", value)

            }
        }
        fun getIsConnexion(context: Context): Boolean? {
            return SharedPreferencesManager.createInstante(context).getBoolean("IS_CONNEXION")

        }

        private fun clearDataFlightStatus(context: Context) {
            SharedPreferencesManager.createInstante(context).setMap("DATA_FLIGHT_MODEL", null)
        }

        private fun clearDataFlightStatusConnexion(context: Context) {
            SharedPreferencesManager.createInstante(context).setMap("DATA_FLIGHT_MODEL_CONNEXION", null)
        }
        private fun clearAllDataReservation(context: Context) {
            SharedPreferencesManager.createInstante(context).setMap("flightStatusReservation", null)
        }

        /**
         * Clears the reservation and both detail-flight entries. The FLIGHT_STATUS_DATA entries,
         * IS_CONNEXION, the localizables and the pill entries are not touched here.
         */
        fun clearAllDataFlightStatus(context: Context){
            clearAllDataReservation(context)
            clearDataFlightStatus(context)
            clearDataFlightStatusConnexion(context)
        }

        /**
         * The caller must pass a date already run through formatDate, because each candidate's
         * original departure time is formatted the same way before the string comparison. Returns
         * the first match, or null when none matches.
         */
        fun getFlightStatusByDepartureTime(collections: List<FlightStatusCollection>, departureDate: String): FlightStatusCollection? {
            return collections.firstOrNull { item ->
                departureDate == formatDate(item.originalDepartureTime)
            }
        }

        /**
         * Follows getIdLayout but reads the detail flight, skips the reservation-validity flag,
         * and uses the v2 family for known statuses. The size rules are identical.
         */
        fun getIdLayoutWidget(
            context: Context,
            limitedNumCols: Int,
            limitedNumRows: Int,
            isFirstTime: Boolean
        ): Int {
            val associateFlight = getDataFlightStatus(context)
            val getDataReservation = getDataReservation(context)
            if (getDataReservation != null && associateFlight != null && associateFlight.determineFlightStatus(context) != FlightTimeStatus.EMPTY) {
                return if (associateFlight.determineFlightStatus(context) == FlightTimeStatus.UNKNOWN) {
                    println("getIdLayout -> STATUS_IN_UNKNOWN")
                    if(isFirstTime){
                        R.layout.appwidget_flight_status_unknown_1x5
                    } else if (limitedNumCols == 5 && limitedNumRows > 2) {
                        R.layout.appwidget_flight_status_unknown_2x5
                    } else if (limitedNumCols == 5 && limitedNumRows <= 2) {
                        R.layout.appwidget_flight_status_unknown_1x5
                    } else {
                        R.layout.appwidget_flight_status_unknown_2x5
                    }
                } else {
                    println("getIdLayout -> INFO")
                    if(isFirstTime){
                        R.layout.appwidget_flight_status_v2_1x5
                    } else if (limitedNumCols == 5 && limitedNumRows > 2) {
                        R.layout.appwidget_flight_status_v2_2x5
                    } else if (limitedNumCols == 5 && limitedNumRows <= 2) {
                        R.layout.appwidget_flight_status_v2_1x5
                    } else {
                        R.layout.appwidget_flight_status_v2_2x5
                    }
                }

            }

            println("getIdLayout -> STATUS_IN_EMPTY")
            return  if(isFirstTime){
                R.layout.appwidget_flight_status_new_empty_1x5
            } else if (limitedNumCols == 5 && limitedNumRows > 2) {
                R.layout.appwidget_flight_status_new_empty_2x5
            } else if (limitedNumCols == 5 && limitedNumRows <= 2) {
                R.layout.appwidget_flight_status_new_empty_1x5
            } else {
                R.layout.appwidget_flight_status_new_empty_2x5
            }
        }

        /**
         * True only when a detail flight is stored and its status is ARRIVED. A missing flight
         * gives false, the opposite of isValidFlightNew's null case.
         */
        fun validaProcessFlight(context: Context): Boolean {
            val dataDetailFlight = getDataFlightStatus(context)
            println("validaProcessFlight -> dataDetailFlight: $dataDetailFlight")
            println("validaProcessFlight -> determineFlightStatus: ${dataDetailFlight?.determineFlightStatus(context)}")
            return dataDetailFlight != null && dataDetailFlight.determineFlightStatus(context) == FlightTimeStatus.ARRIVED
        }

        /**
         * Evalua si faltan 30 minutos o menos para una fecha-hora, contando desde ahora.
         *
         * @param dateStr La fecha y hora del vuelo en formato ISO (ej. "2025-06-21T15:00:00")
         * @return `true` si faltan 30 minutos o menos (incluye fechas ya pasadas), `false` en caso contrario o si la fecha no es válida.
         */
        fun isDepartureConnection(dateStr: String?): Boolean {
            // The string is parsed with no zone and compared against the device's local time. A
            // departure 45 minutes ahead gives 45 and false. Past departures give negative minutes
            // and true, and truncation lets 30m59s count as 30. Only DateTimeParseException is
            // caught.
            if (dateStr.isNullOrBlank()) return false
            return try {
                val departureDate = LocalDateTime.parse(dateStr, DateTimeFormatter.ISO_DATE_TIME)
                val now = LocalDateTime.now()
                val minutesUntilDeparture = Duration.between(now, departureDate).toMinutes()
                println("isDepartureConnection -> minutesUntilDeparture: $minutesUntilDeparture")
                minutesUntilDeparture <= 30
            } catch (e: DateTimeParseException) {
                false
            }
        }

        fun applyStrikethroughText(text: String): CharSequence {
            val spannable: Spannable = SpannableString(text)
            // The span covers the whole text. EXCLUSIVE_EXCLUSIVE keeps it from growing if text is
            // later inserted at either end.
            spannable.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        /**
         * Both the passenger list and the detail flight's segment code must be present, otherwise
         * the default seat text is returned. The result can still be null, because a matching
         * seat's seatCode is returned as is.
         */
        fun getSeatSegment(context: Context):String? {
            val dataReservation = getReservation(context)
            val dataDetailFlight = getDataFlightStatus(context)

            val default = context.getString(R.string.seat_default)

            if (dataReservation != null || dataDetailFlight != null) {
                val passengerList = dataReservation?.reservation?.passenger
                val segmentCodeSelect = dataDetailFlight?.segmentCode
                println("getSeatSegment -> passenger: $passengerList")
                println("getSeatSegment -> segmentCode: $segmentCodeSelect")
                if (passengerList != null && segmentCodeSelect != null) {

                    return findSeatCode(passengerList, segmentCodeSelect, default)

                } else {
                    return default
                }
            } else {
                return default
            }
        }

        private fun findSeatCode(
            passengerList: List<PassengerModel>,
            targetSegmentCode: String,
            defaultSeat: String
        ): String? {
            // forEach is inline, so the return inside the lambda leaves findSeatCode itself.
            // Passengers and seats are scanned in list order, and the first seat whose segment
            // code matches wins.
            passengerList.forEach { passenger ->
                passenger.seat.forEach { seat ->
                    println("findSegmentCode seatId: ${seat.id}, seatCode: ${seat.seatCode}, seatSegmentCode: ${seat.segmentCode}")
                    if (seat.segmentCode == targetSegmentCode) {
                        return seat.seatCode  // Encontramos el primer asiento que coincide
                    }
                }
            }
            // Si no encontramos ningún segmentCode que coincida en todos los pasajeros
            return defaultSeat
        }

        fun convertMinToShortCustomDate(minutes: Int? = 0): String {
            // A null or default value counts as 0 minutes.
            val totalMinutesBD = BigDecimal.valueOf(minutes?.toLong() ?: 0L)
            val divisor = BigDecimal.valueOf(24L * 60L)
            // DECIMAL128 gives 34 significant digits. Without a MathContext, non-terminating
            // quotients such as 100/1440 = 0.06944... would throw ArithmeticException; 90 minutes
            // gives exactly 0.0625 days.
            val fractionalDays = totalMinutesBD.divide(divisor, MathContext.DECIMAL128)

            return formatTime(fractionalDays)
        }

        /**
         * Devuelve el paquete base de la app seguido del sufijo de entorno detectado en el paquete actual.
         */
        fun getPackAppName(context: Context): String {
            // The suffixes are tried in list order and the first match is used. A package ending
            // in ".dev" returns the fixed base package plus ".dev", while an unlisted ending
            // returns the base package alone.
            val packageName = context.packageName

            // Lista ordenada de sufijos conocidos
            val knownSuffixes = listOf(".app", ".dev", ".cert", ".preprod", ".prod")

            // Detectar sufijo conocido
            val environmentSuffix = knownSuffixes.firstOrNull { packageName.endsWith(it) } ?: ""

            println("getPackAppName -> $packageName")
            println("getPackAppName -> environmentSuffix: $environmentSuffix")
            val basePackage = "com.zalrerio.zalrerio"
            println("getPackAppName -> result: $basePackage$environmentSuffix")

            return basePackage + environmentSuffix
        }

        /**
         * NET_CAPABILITY_INTERNET means the active network claims internet access, not that access
         * has been validated. Missing network or capability data returns false, and the call needs
         * the ACCESS_NETWORK_STATE permission.
         */
        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        fun isDeviceInEnglish(): Boolean {
            // Reads the system's first locale, not any locale set for this app. Every English
            // region, such as en-GB or en-US, matches "en".
            val locale = Resources.getSystem().getConfiguration().locales.get(0)
            val lang = locale.getLanguage()
            return lang == "en"
        }

        /**
         * English devices get en and all other languages get es. A null object, or a null or blank
         * translation, falls back to the resource string.
         */
        fun getLocalizedText(textData: AmWidgetLanguage?, context: Context, defaultResId: Int): String {
            return when {
                textData == null -> context.getString(defaultResId)
                isDeviceInEnglish() -> textData.en?.takeIf { it.isNotBlank() }
                    ?: context.getString(defaultResId)
                else -> textData.es?.takeIf { it.isNotBlank() }
                    ?: context.getString(defaultResId)
            }
        }
    }
}
