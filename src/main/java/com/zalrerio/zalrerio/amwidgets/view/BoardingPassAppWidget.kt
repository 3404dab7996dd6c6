/*
 * Renders the boarding-pass home screen widget. updateStatusBoardingPassWidget queries the
 * provider at strings/BOARDING_PASS_DATA, parses the "value" column into a FlightModel with Gson,
 * and fills a RemoteViews. If there is a model, the text, QR image, badge and background come from
 * its fields; if not, the no-activity container is shown instead. Click handlers are attached on
 * every pass before updateAppWidget pushes the views, and onReceive turns any non-framework
 * broadcast into a redraw of every placed instance.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.FlightModel
import com.zalrerio.zalrerio.amwidgets.data.Tariff
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The provider of boarding_pass_widget_info: draws each placed instance from the boarding pass the
 * string content provider holds. WidgetModule names the stored data in the action of its broadcast.
 */
class BoardingPassAppWidget : AppWidgetProvider() {
    /**
     * Every id is redrawn from the same stored data, and each call queries the provider again.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateStatusBoardingPassWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A null action gives null rather than false, so it is skipped too. Actions with the
        // framework prefix are left to super.onReceive, which routes an update to onUpdate itself,
        // so they are not redrawn twice.
        if (intent.action?.startsWith("android.appwidget.action.") == false) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // getAppWidgetIds lists every placed instance of this provider. If none are placed,
            // the array is empty and nothing is drawn.
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(ComponentName(context, BoardingPassAppWidget::class.java)))
        }
    }
}

fun updateStatusBoardingPassWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val uri = getUriProvider(context)
    println("updateStatusBoardingPassWidget: $uri")
    val contentResolver = context.contentResolver
    // The cursor is null when the provider has no value stored under the key.
    val cursor = contentResolver.query(uri, null, null, null, null)

    // use closes the cursor. A missing cursor, an empty cursor or a null value each leave
    // flightModel null, which selects the no-activity branch below. Malformed JSON makes fromJson
    // throw, and nothing here catches it.
    val flightModel: FlightModel? = cursor?.use {
        if (it.moveToFirst()) {
            val columnIndex = it.getColumnIndexOrThrow("value")
            val jsonListString = it.getString(columnIndex)

            jsonListString?.let {
                val gson = Gson()
                GsonInstrumentation.fromJson(gson, it, FlightModel::class.java)
            }
        } else {
            null
        }
    }


    val views = RemoteViews(context.packageName, R.layout.appwidget_boarding_pass_layout)

    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
    val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

    val minHeightOneCell = Utils.convertDpToPx((1 * 50).toFloat(), context).toInt() - 30

    val minHeightTwoCell = Utils.convertDpToPx((2 * 50).toFloat(), context).toInt() - 60

    val minHeightThreeCell = Utils.convertDpToPx((3 * 50).toFloat(), context).toInt() - 90

    val minHeightFourCell = Utils.convertDpToPx((4 * 50).toFloat(), context).toInt()


    //Aqui se aplica el evento clik
    onClick(context, views)
    //aqui se oculta todas las insignias
    resetBadges(views)

    // resetBadges has already hidden all four badges, so the when below only shows the one that
    // matches. A null or unrecognised typeBadges leaves every badge hidden.
    if (flightModel != null) {
        setupColor(views, flightModel)
        views.setViewVisibility(R.id.ly_no_activity_container, View.GONE)
        views.setViewVisibility(R.id.ly_boarding_pass, View.VISIBLE)
        views.setViewVisibility(R.id.bgRoot, View.VISIBLE)
        // For example, airlineCode "XX" and flightNumber "123" give "XX 123".
        val tvFlightNumber = "${flightModel.airlineCode} ${flightModel.flightNumber}"
        val tvDestination =
            "${flightModel.details?.atoDeparture} - ${flightModel.details?.atoArrival}"


        views.setTextViewText(R.id.tvNFlight, tvFlightNumber)
        views.setTextViewText(R.id.tvNamePass, flightModel.nameUser)
        views.setTextViewText(R.id.tvDate, flightModel.getDepartureDateTime())
        views.setTextViewText(R.id.tvTime, flightModel.getDepartureTime())
        views.setTextViewText(R.id.tvGate, flightModel.details?.atoDepartureGate)
        views.setTextViewText(R.id.tvBoarding, flightModel.getDepartureDateBoarding())
        views.setTextViewText(R.id.tvSeat, flightModel.info?.seat)
        views.setTextViewText(R.id.tvDestination, tvDestination)
        // A null imageQR passes a null bitmap, which leaves the QR view empty.
        views.setImageViewBitmap(
            R.id.imvQR, flightModel.details?.imageQR?.let {
                Utils.decodeBase64ToBitmap(it)
            }
        )
        // Matching is exact and case-sensitive, so "Priority" would show no badge.
        when (flightModel.details?.typeBadges) {
            "skyclear" -> {
                views.setViewVisibility(R.id.btnSkyCleared, View.VISIBLE)
            }

            "priority" -> {
                views.setViewVisibility(R.id.btnPriority, View.VISIBLE)
            }

            "tsa_pre" -> {
                views.setViewVisibility(R.id.btnTsaPre, View.VISIBLE)
            }

            "declarado" -> {
                views.setViewVisibility(R.id.btnDeclarado, View.VISIBLE)
            }

            else -> {
                views.setViewVisibility(R.id.btnPriority, View.GONE)
            }
        }
    } else {
        // Without data, both the pass layout and its tariff background are hidden, and only the
        // placeholder remains.
        views.setViewVisibility(R.id.ly_no_activity_container, View.VISIBLE)
        views.setViewVisibility(R.id.ly_boarding_pass, View.GONE)
        views.setViewVisibility(R.id.bgRoot, View.GONE)
    }

    // getLaunchIntentForPackage returns null when there is no launcher activity; the let then
    // attaches no handler. Request code 1 keeps this PendingIntent separate from the code-0
    // intents set up in onClick.
    try {
        val application: ApplicationInfo = context.applicationInfo
        val focusIntent: Intent? =
            context.packageManager.getLaunchIntentForPackage(application.packageName)
        focusIntent?.let {
            val pendingIntent = PendingIntent.getActivity(
                context,
                1,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.ly_root, pendingIntent)
        }
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context.applicationContext,
            "There was a problem loading the application",
            Toast.LENGTH_SHORT
        ).show()
    }

    // updateAppWidget replaces this instance's whole view state, so every visibility and click
    // handler has to be set earlier in this call.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}


private fun getUriProvider(context: Context): Uri {

    val uriProvider = "content://${context.getString(R.string.authorityBuild)}com.zalrerio.zalrerio.amwidgets.stringcontentprovider/strings/"
    return Uri.parse("${uriProvider}BOARDING_PASS_DATA")
}

private fun getDataService() {
    CoroutineScope(Dispatchers.IO).launch {}
}

private fun onClick(context: Context, views: RemoteViews) {
    //click ir a web
    val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://airline.example/"))
    // FLAG_IMMUTABLE is required when targeting Android 12 or later. Both search buttons share
    // this single intent.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        urlIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    views.setOnClickPendingIntent(R.id.btn_search, pendingIntent)
    views.setOnClickPendingIntent(R.id.btn_search_small, pendingIntent)


    // Both the web intent and the app intent use request code 0, but their Intents differ in
    // action and data, so the system keeps them as two separate PendingIntents.
    val packageName = Utils.getPackageName(context)
    // Intent para obtener el paquete de tu app
    var appPendingIntent: PendingIntent? = null
    val appIntent = context.packageManager.getLaunchIntentForPackage(packageName)
    if (appIntent != null) {
        appPendingIntent = PendingIntent.getActivity(
            context,
            0,
            appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        System.out.println("onClickApp: == null")
    }

    if (appPendingIntent != null) {
        // Both refresh icons open the app through its launch intent; they do not reload the widget
        // directly. If there is no launch intent, they get no click handler.
        views.setOnClickPendingIntent(R.id.imv_refresh_no_activity, appPendingIntent)
        views.setOnClickPendingIntent(R.id.imv_refresh, appPendingIntent)
    }
}

fun resetBadges(views: RemoteViews) {
    views.setViewVisibility(R.id.btnPriority, View.GONE)
    views.setViewVisibility(R.id.btnTsaPre, View.GONE)
    views.setViewVisibility(R.id.btnSkyCleared, View.GONE)
    views.setViewVisibility(R.id.btnDeclarado, View.GONE)
}

/**
 * Any getTariff result not listed, including the else case, falls back to the basic background, so
 * bgRoot always gets a drawable whenever a model is present.
 */
fun setupColor(views: RemoteViews, model: FlightModel) {
    val resId = when (model.getTariff()) {

        Tariff.PREMIER -> R.drawable.bg_boarding_pass_premier
        Tariff.PLUS -> R.drawable.bg_boarding_pass_plus
        Tariff.CLASSIC -> R.drawable.bg_boarding_pass_classic
        Tariff.BASIC -> R.drawable.bg_boarding_pass_basic
        Tariff.NON_REVENUE -> R.drawable.bg_boarding_pass_non_revenue
        else -> R.drawable.bg_boarding_pass_basic
    }
    views.setImageViewResource(R.id.bgRoot, resId)
}
