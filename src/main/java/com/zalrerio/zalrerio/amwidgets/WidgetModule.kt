/*
 * Lets React Native JavaScript drive several home-screen widgets and a floating boarding-pass
 * pill. Each bridge method turns the incoming ReadableMap or ReadableArray into stored data,
 * either through SharedPreferencesManager or Utils, and then sends an explicit broadcast whose
 * action tells the matching widget provider class to reload. Fare and colour updates read a stored
 * Flights or pill model back, change the matching entries, write it back under the same key and
 * broadcast again. Colour settings are first reduced to a lookup map keyed by lowercase fare. The
 * pill depends on the keys PIN_DATA, resourceBPPill and PIN_VALIDATE, and ViewFloatingService
 * starts only when several checks pass, with one retry on the next activity resume if the platform
 * refuses the start.
 */
package com.zalrerio.zalrerio.amwidgets

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalrerio.zalrerio.amwidgets.alarm.ViewFloatingService
import com.zalrerio.zalrerio.amwidgets.data.AmWidgetLocalizables
import com.zalrerio.zalrerio.amwidgets.data.FareColorConfig
import com.zalrerio.zalrerio.amwidgets.data.FlightModel
import com.zalrerio.zalrerio.amwidgets.data.Flights
import com.zalrerio.zalrerio.amwidgets.data.ListSegments
import com.zalrerio.zalrerio.amwidgets.data.ReservationModel
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassAppWidget
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidget2Columns
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidgetV2
import com.zalrerio.zalrerio.amwidgets.view.FlightStatusNewAppWidgetV2
import com.zalrerio.zalrerio.amwidgets.viewmodel.ColorManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson

/*
 * WidgetModule
 *
 * This class handles the Boarding Pass module.
 */

class WidgetModule(val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    /**
     * JavaScript reaches this module through this exact string in NativeModules, so renaming it
     * breaks every call from the JS side.
     */
    override fun getName(): String {
        return "WidgetModule"
    }
    /**
     * Shows the given text as a short Android toast on the application context.
     */
    @ReactMethod
    fun testToast(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show() // Toast message.
    }

    //Flight Status
    @ReactMethod
    fun updateWidgetFlightStatusAndroid(name: String, data: ReadableMap? = null) {
        // Only forwards the call; the default null for data means a call without a map does
        // nothing.
        updateWidgetFlightStatus(name, data)
    }

    /**
     * Stores a reservation for the flight-status widget and asks it to refresh. A null map returns
     * before anything is stored or broadcast. The name argument is only logged.
     */
    private fun updateWidgetFlightStatus(name: String, data: ReadableMap? = null) {
        if(data == null) return
        println("updateWidgetFlightStatus -> $name $data")

        val gson = Gson()
        // ReadableMap.toString() yields the map's JSON text, which Gson maps onto ReservationModel
        // fields by name.
        val jsonObject = data.toString()
        val newModel = gson.fromJson(jsonObject, ReservationModel::class.java)
        println("updateWidgetFlightStatus -> $newModel")
        // Marks the incoming reservation as valid before saving. If the parsed model has no
        // reservation object, the safe call skips this step and the model is saved as it is.
        newModel.reservation?.reservationIsValid = true
        Utils.saveDataReservation(context, newModel!!)

        // The broadcast is explicit (it targets the FlightStatusNewAppWidgetV2 class), so only
        // that provider receives this action string.
        val intent = Intent(context, FlightStatusNewAppWidgetV2::class.java)
        intent.action = "ACTION_AUTO_UPDATE_FLIGHT_STATUS"
        context.sendBroadcast(intent)
    }

    /**
     * Resolves the promise with the fixed string "init". The catch rejects with code "ERROR" if
     * the resolve call throws.
     */
    @ReactMethod
    fun updatePromise(promise: Promise) {
        try {
            val result = "init"
            promise.resolve(result)
        } catch (e: Exception) {
            promise.reject("ERROR", e)
        }
    }

    /**
     * Reuses the update path with a null map, so the boarding-pass widget gets null stored under
     * BOARDING_PASS_DATA and a broadcast whose action is name.
     */
    @ReactMethod
    fun eraseWidgetBoardingPassAndroid(name: String) {
        updateWidgetBoardingPassAndroid(name, null)
    }

    @ReactMethod
    fun updateWidgetBoardingPassAndroid(name: String, data: ReadableMap?) {
        processWidgetBoardingPass(name, data)
    }

    /**
     * Clears all flight-status data and tells the widget to show its deleted state; see
     * deleteDataV2.
     */
    @ReactMethod
    fun deleteWidgetFlightStatusAndroid(name: String) {
        deleteDataV2()

    }

    /**
     * Saves widget text strings sent from JavaScript. A null map stays null through the let block,
     * and that null is passed to Utils.saveDataLocalizables and broadcast the same way as a real
     * model.
     */
    @ReactMethod
    fun setLocalizables(data: ReadableMap? = null) {

        println("setLocalizables: $data")
        val newModel = data?.let {
            val gson = Gson()
            val jsonObject = it.toString() // Convertir el ReadableMap a un JSON en formato String
            gson.fromJson(jsonObject, AmWidgetLocalizables::class.java) // Convertir el JSON a un objeto

        }

        println("setLocalizables: $newModel")

        Utils.saveDataLocalizables(context, newModel)//Guardar

        val intent = Intent(context, FlightStatusNewAppWidgetV2::class.java)
        // The widget provider reloads its text in response to this action, so it must match the
        // action string the provider checks for.
        intent.action = "ACTION_AUTO_WIDGET_UPDATE_LIGHT"
        context.sendBroadcast(intent)
    }
    /**
     * Clears flight-status storage first and broadcasts afterwards, so the widget reloads from
     * data that is already empty.
     */
    private fun deleteDataV2() {
        Utils.clearAllDataFlightStatus(context)

        val intent = Intent(context, FlightStatusNewAppWidgetV2::class.java)
        intent.action = "ACTION_AUTO_DELETE_FLIGHT_STATUS"
        context.sendBroadcast(intent)
    }

    /**
     * Stores the raw map for BoardingPassAppWidget and broadcasts to it. The caller's name becomes
     * the intent action, so JavaScript decides which action the widget handles.
     */
    private fun processWidgetBoardingPass(name: String, model: ReadableMap?) {
        val gson = Gson()
        // With a null map, Kotlin's nullable toString gives the text "null". The parsed model is
        // used only for the two logs below, which is why they use safe calls.
        val jsonObject = model.toString()
        val newModel = gson.fromJson(jsonObject, FlightModel::class.java)
        println("processWidgetBoardingPass: ${newModel?.details?.atoDepartureDate}")
        println("processWidgetBoardingPass: ${newModel?.details?.atoArrivalDate}")
        val intent = Intent(context, BoardingPassAppWidget::class.java)
        val sharedManager = SharedPreferencesManager.createInstante(context)
        intent.action = name
        // The raw ReadableMap is stored, not the parsed FlightModel, so the widget reads whatever
        // fields JavaScript sent.
        sharedManager.setMap("BOARDING_PASS_DATA", model)
        context.sendBroadcast(intent)
    }

    /**
     * Inserts one key/value row through the content resolver. The key appears twice: as the last
     * segment of the content URI and as the "key" column.
     */
    private fun saveDataProvider(key: String, value: String) {
        val uri = Uri.parse("content://com.zalrerio.zalrerio.amwidgets.stringcontentprovider/strings/$key")
        val values = ContentValues()
        values.put("key", key)
        values.put("value", value)
        context.contentResolver.insert(uri, values)
    }

    /**
     * Keeps a reservation for the flight-status widget. A null map stores an empty
     * ReservationModel and deletes the flight status. A non-null map is compared with the
     * reservation already stored under flightStatusReservation.
     */
    private fun processDataWidgetFlightStatus(name: String, data: ReadableMap? = null) {
        val sharedManager = SharedPreferencesManager.createInstante(context)
        val newModel: ReservationModel
        if (data == null) {
            newModel = ReservationModel()
            // This safe call only takes effect if a new ReservationModel already holds a
            // reservation object; otherwise the flag is not set at all.
            newModel.reservation?.reservationIsValid = false
            Utils.deleteStatusFlight(context)
        } else {
            val gson = Gson()
            val jsonObject = data.toString()
            newModel = gson.fromJson(jsonObject, ReservationModel::class.java)
            newModel.reservation?.reservationIsValid = true
            // Reads the previous reservation before it is overwritten on the setMap call below. It
            // is null when nothing has been stored yet.
            val modelReservation: ReservationModel? =
                sharedManager.get("flightStatusReservation", ReservationModel::class.java)
            println("modelReservation.reservation.reservationCode shared: ${modelReservation?.reservation?.reservationCode}")
            println("newModel.reservation?.reservationCode: ${newModel.reservation?.reservationCode}")
            println("modelReservation.reservation.lastNameReservation shared: ${modelReservation?.reservation?.lastNameReservation}")
            println("newModel.reservation?.lastNameReservation: ${newModel.reservation?.lastNameReservation}")
            println("newModel.reservation?.legCollection SIZE: ${newModel.reservation?.legCollection?.size}")
            // Si cambia la reservación guardada se borra el estatus del vuelo anterior
            if (newModel.reservation?.reservationCode != modelReservation?.reservation?.reservationCode &&
                newModel.reservation?.lastNameReservation != modelReservation?.reservation?.lastNameReservation
            ) {
                // Runs only when both the reservation code and the last name differ. Example:
                // stored code A with last name L, new code B with last name L: the last names
                // match, so the old flight status is kept.
                Utils.deleteStatusFlight(context)
            }
        }
        // Both branches end here, so the stored reservation is replaced, even by the empty model,
        // before the widget is told to update.
        sharedManager.setMap("flightStatusReservation", newModel)
        val intent = Intent(context, FlightStatusNewAppWidgetV2::class.java)
        intent.action = "AUTO_UPDATE_NEW"
        context.sendBroadcast(intent)
    }


    /**
     * @param name: widget2Columns | boardingPassWidgetV2
     * @param model: model
     * @param resource: copies
     * Stores the model and copies of the given widget, resets its position
     * and sends it an update broadcast. Other names are ignored.
     */

    private fun updateWidgetV2(name: String, model: ReadableMap? = null, resource: ReadableMap? = null){
            println("updateAppWidget module: $name")
            println("updateAppWidget copies: $resource")
            println("updateAppWidget model: $model")

        // The Flights parse is used only for the log line. The stored values below are the raw
        // ReadableMaps.
        if(model != null){
            val gson = Gson()
            val jsonObject = model.toString() // Convertir el ReadableMap a un JSON en formato String
            val modelNew = gson.fromJson(jsonObject, Flights::class.java) // Convertir el JSON a un objeto
            println("updateAppWidget modelNew: $modelNew")
        }

        when (name) {
            "widget2Columns" -> {
                println("updateAppWidget WIDGET_2COLUMNS")
                val sharedManager = SharedPreferencesManager.createInstante(context)
                // The model and its copies are stored under the widget's own keys. A call without
                // data, as from eraseWidgetAndroid2Columns, stores null for both.
                sharedManager.setMap("widget2Columns", model)
                sharedManager.setMap("resource2Columns", resource)
                // The position is reset to 0 so the widget starts again from its first entry
                // whenever new data arrives.
                sharedManager.setInt("position2Columns", 0)
                val intent = Intent(context, BoardingPassWidget2Columns::class.java)
                intent.action = "AUTO_UPDATE_BOARDING_PASS_2_COLUMNS"
                context.sendBroadcast(intent)

            }
            "boardingPassWidgetV2" -> {
                println("updateAppWidget BOARDING_PASS_WIDGET_V2")
                val sharedManager = SharedPreferencesManager.createInstante(context)
                // Same steps as the two-column branch, but with the V2 keys and action, so each
                // widget keeps its own model, copies and position.
                sharedManager.setMap("boardingPassWidgetV2", model)
                sharedManager.setMap("resourceBPWidgetV2", resource)
                sharedManager.setInt("positionWidgetV2", 0)
                val intent = Intent(context, BoardingPassWidgetV2::class.java)
                intent.action = "AUTO_UPDATE_BOARDING_PASS_V2"
                context.sendBroadcast(intent)
            }
        }

    }

    /**
     * Forwards to updateWidgetV2, which picks the widget from name, so any name it matches works
     * here too.
     */
    @ReactMethod
    fun updateWidgetBoardingPassAndroidV2(name: String, data: ReadableMap? = null, resource: ReadableMap? = null) {
        updateWidgetV2(name, data, resource)
    }

    /**
     * Same target as updateWidgetBoardingPassAndroidV2; only the name decides which widget is
     * written.
     */
    @ReactMethod
    fun updateWidgetAndroid2Columns(name: String, data: ReadableMap? = null, resource: ReadableMap? = null) {
        updateWidgetV2(name, data, resource)
    }

    /**
     * Calls updateWidgetV2 with name only, so both maps default to null and the chosen widget's
     * stored data and position are reset.
     */
    @ReactMethod
    fun eraseWidgetAndroid2Columns(name: String) {
        updateWidgetV2(name)
    }

    /**
     * Forwards to updateColorWidgetsBP, which accepts widget2Columns, boardingPassWidgetV2 or
     * BOARDING_PASS_ALL.
     */
    @ReactMethod
    fun updateColorWidgetBoarding(name: String, dataArray: ReadableArray? = null) {
        updateColorWidgetsBP(name, dataArray)
    }

    /**
     * Forwards to updateFareWidgetsBP, which changes the fare of one flight in both boarding-pass
     * widgets and then recolours them.
     */
    @ReactMethod
    fun updateFareWidgetBoarding(idFlights: String, fare: String, dataArray: ReadableArray? = null) {
        updateFareWidgetsBP(idFlights, fare, dataArray)
    }

    // Actualiza el fare de un solo vuelo (flightNumber) en todos los widgets y SharedPreferences
   private fun updateFareWidgetsBP(idFlights: String, newFare: String, dataArray: ReadableArray?) {
       // An empty flight id or fare returns before any stored model is touched.
       if(idFlights.isEmpty() || newFare.isEmpty()){
           println("updateFareBoardingPill: idFlights, fare is empty")
           return
       }
       val sharedPrefs = SharedPreferencesManager.createInstante(context)

       // 1. Actualizar widget2Columns en SharedPreferences
       sharedPrefs.get("widget2Columns", Flights::class.java)?.let { flights ->
           flights.flights?.forEach { flight ->
               if (flight.flightNumber == idFlights) {
                   // Every stored flight whose flightNumber equals idFlights gets the new fare, so
                   // duplicate flight numbers are all changed.
                   flight.fare = newFare// solo este vuelo
               }
           }
           // The edited model is written back and the widget is notified only if a model was
           // stored under this key; otherwise the let block is skipped.
           sharedPrefs.setMap("widget2Columns", flights)
           context.sendBroadcast(Intent(context, BoardingPassWidget2Columns::class.java).setAction("AUTO_UPDATE_BOARDING_PASS_2_COLUMNS"))
       }

       // 2. Actualizar boardingPassWidgetV2 en SharedPreferences
       sharedPrefs.get("boardingPassWidgetV2", Flights::class.java)?.let { flights ->
           flights.flights?.forEach { flight ->
               if (flight.flightNumber == idFlights) {
                   flight.fare = newFare // solo este vuelo
               }
           }
           // Written back under the same key it was read from, so the V2 widget reloads the
           // changed fare.
           sharedPrefs.setMap("boardingPassWidgetV2", flights)
           context.sendBroadcast(Intent(context, BoardingPassWidgetV2::class.java).setAction("AUTO_UPDATE_BOARDING_PASS_V2"))
       }
       // 3. Actualizar los colores de ambos widgets
       updateColorWidgetsBP("BOARDING_PASS_ALL", dataArray)

   }
   // Actualiza los colores en los modelos Flights de los widgets
   private fun updateColorWidgetsBP(name: String, dataArray: ReadableArray?) {
       // Applies fare colours to one or both stored boarding-pass widget models, chosen by name.
       // Nothing is read or written when the array is empty or yields no valid entries.
       println("updateArrayColorWidgetBoarding: $name")
       println("updateArrayColorWidgetBoarding: $dataArray")
       // --- Verificación de entrada ---
       if (dataArray == null || dataArray.size() == 0) {
           println("updateArrayColorWidgetBoarding: Array de configuración de colores vacío o nulo.")
           return
       }
       val sharedPrefs = SharedPreferencesManager.createInstante(context)
       // Entries missing any of the four colour strings are dropped here, so an array that is not
       // empty can still produce an empty map.
       val newColorsMap: Map<String, FareColorConfig> = createColorLookupMap(dataArray)
       if (newColorsMap.isEmpty()) {
           println("updateArrayColorWidgetBoarding: El array de entrada no contiene datos válidos de color.")
           return
       }

       // BOARDING_PASS_ALL updates both widgets. Any other unknown name only logs, after the
       // lookup map has already been built.
       when (name) {
           "widget2Columns" -> {
               updateAndSendBroadcastV2(
                   sharedPrefs,
                   "widget2Columns",
                   BoardingPassWidget2Columns::class.java,
                   "AUTO_UPDATE_BOARDING_PASS_2_COLUMNS",
                   newColorsMap
               )

            }
           "boardingPassWidgetV2" -> {
               updateAndSendBroadcastV2(
                   sharedPrefs,
                   "boardingPassWidgetV2",
                   BoardingPassWidgetV2::class.java,
                   "AUTO_UPDATE_BOARDING_PASS_V2",
                   newColorsMap
               )
           }
           "BOARDING_PASS_ALL" -> {
               // Handles the two-column widget first and then V2, each as its own read, modify,
               // write and broadcast step.
               updateAndSendBroadcastV2(
                   sharedPrefs,
                   "widget2Columns",
                   BoardingPassWidget2Columns::class.java,
                   "AUTO_UPDATE_BOARDING_PASS_2_COLUMNS",
                   newColorsMap
               )

               updateAndSendBroadcastV2(
                   sharedPrefs,
                   "boardingPassWidgetV2",
                   BoardingPassWidgetV2::class.java,
                   "AUTO_UPDATE_BOARDING_PASS_V2",
                   newColorsMap
               )
           }
           else -> {
               // Nothing is stored or broadcast for an unrecognised name.
               println("Nombre de widget no reconocido: $name")
           }
       }
   }

   // Función genérica para actualizar y enviar un Broadcast
   private fun updateAndSendBroadcastV2(
       sharedManager: SharedPreferencesManager,
       widgetName: String,
       viewClass: Class<*>, // Clase del widget
       actionUpdate: String,
       newColorsMap: Map<String, FareColorConfig>
   ) {
       // --- Lógica de acceso y modificación de datos ---
       sharedManager.get(widgetName, Flights::class.java)?.let { flights ->
           flights.flights?.forEach { v ->
               v.fare?.lowercase()?.let { key ->

                   newColorsMap[key]?.let { config ->
                       // 1. bgColor en 'v.backgroundColors'
                       v.backgroundColors?.backgroundColor = config.bgColor

                       // 2. bgColorElements y bgColorActionable en 'v.backgroundColors'
                       v.backgroundColors?.let { bgColor ->
                           bgColor.bgColorElements = config.bgColorElements
                           bgColor.bgColorActionable = config.bgColorActionable
                       }
                   }
               }
           }
           // The whole model is written back, including flights that did not match, so their
           // existing colours stay as they were.
           sharedManager.setMap(widgetName, flights)

           // --- Lógica de envío de Broadcast ---

           val intent = Intent(context, viewClass)
           intent.action = actionUpdate
           // Broadcast after the write, so the widget provider sees the new colours when it
           // reloads.
           context.sendBroadcast(intent)
       }
   }

    /**
     * @param dataArray configuraciones de color por fare
     * Modifica los colores del escenario local
     * Hace una actualización de los colores del pin
     */
    @ReactMethod
    fun updateColorBoardingPill(dataArray: ReadableArray? = null) {
        // Forwards to updateColorPill, which recolours passengers in the stored pill model.
        updateColorPill(dataArray)
    }

    /**
     * @param idFlights string id del vuelo
     * @param fare string fare actualizado
     * @param dataArray configuraciones de color por fare
     * Actualiza el fare de los pasajeros de un solo vuelo (flightId) en el pin y sus colores
     */
    @ReactMethod
    fun updateFareBoardingPill(idFlights:String, fare: String,dataArray: ReadableArray? = null) {
        // Forwards to updateFarePill, which changes passenger fares for one flight and then
        // recolours the pill.
        updateFarePill(idFlights, fare, dataArray)
    }

    /**
     * Empty arguments return at once. Otherwise the pill model and copies come from
     * Utils.getResourceBoardingPass, and the third value of the Triple is ignored here.
     */
    private fun updateFarePill(idFlights: String, newFare: String, dataArray: ReadableArray?){
        if(idFlights.isEmpty() || newFare.isEmpty()){
            println("updateFareBoardingPill: idFlights, fare is empty")
            return
        }
        val (model, resourceBPPill ,_) = Utils.getResourceBoardingPass(context)
        if (model != null && resourceBPPill != null) {
            // A model without a segment list stops here, before anything is written.
            val listSegments = model.listBPSegment ?: run {
                println("updateColorBoardingPill: Model is null")
                return
            }
            val sharedManager = SharedPreferencesManager.createInstante(context)
            println("updateFareBoardingPill: listSegments: $listSegments")
            listSegments.forEach { segment ->
                segment.passengers?.forEach { passenger ->
                    if(passenger.flightId == idFlights){
                        // Matches passengers by flightId against idFlights, not by flight number,
                        // and changes every passenger on that flight.
                        passenger.fare = newFare
                    }
                }
            }
            // The model with the new fares is saved before updateColorPill runs, because that
            // method loads its own copy through Utils.getResourceBoardingPass instead of receiving
            // this one.
            sharedManager.setMap("PIN_DATA", model)
            updateColorPill(dataArray)

        }else{
            println("updateFareBoardingPill: Model, Copies is null")
        }
    }


    /**
     * Recolours pill passengers by fare and, when colour updates for the pill are enabled and an
     * activity is present, pushes the resulting colour to ColorManager.
     */
    private fun updateColorPill(dataArray: ReadableArray?) {
        // Utils.getResourceBoardingPass(context) devuelve un Triple
        val (model, resourceBPPill, isEnableColorPill) = Utils.getResourceBoardingPass(context)
        if (model != null && resourceBPPill != null) {
            // The model and copies are checked before the colour array, so a missing model is
            // reported even when the array is valid.
            val listSegments: List<ListSegments> = model.listBPSegment ?: run {
                println("updateColorBoardingPill: Model is null")
                // No hay objeto de array, detenemos la ejecución
                return
            }
            // --- Verificación de entrada ---
            if (dataArray == null || dataArray.size() == 0) {
                println("updateColorBoardingPill: Array de configuración de colores vacío o nulo.")
                return
            }
            //MARK: Lógica de negocio
            val sharedManager = SharedPreferencesManager.createInstante(context)
            // Convertir el ReadableArray de React Native al mapa optimizado
            val newColorsMap: Map<String, FareColorConfig> = createColorLookupMap(dataArray)
            // Example: an entry with fare "Basic" produces the key "basic", and a passenger with
            // fare "BASIC" lowercases to "basic" and matches it.
            println("updateColorBoardingPill: newColorsMap $newColorsMap")
            if (newColorsMap.isEmpty()) {
                println("updateColorBoardingPill: El array de entrada no contiene datos válidos de color.")
                return
            }
            // --- Lógica de actualización usando el mapa ---
            println("updateColorBoardingPill: model: $model")
            // Only backgroundColor is set for passengers; the elements and actionable colours in
            // the config are not applied to the pill.
            listSegments.forEach { segment ->
                segment.passengers?.forEach { passenger ->
                    // Crea la clave de búsqueda: 'fare' de 'passenger'

                    passenger.fare?.lowercase()?.let { key ->
                        newColorsMap[key]?.let { config ->
                            // Si se encuentra la configuración, actualizamos los colores:
                            passenger.backgroundColors?.let {
                                it.backgroundColor = config.bgColor
                            }
                        }
                    }
                }
            }
            // Passenger colours are saved whether or not the live colour update below runs.
            sharedManager.setMap("PIN_DATA", model)
            // The colour comes from Utils.getColorBackground using the same preferences manager,
            // and it is read after the save above.
            val color =  Utils.getColorBackground(context , sharedManager)
            println("updateColorBoardingPill: color: $color")
            // Both the stored enable flag and a current activity are needed. Without them the new
            // colours are saved but the showing pill is not updated.
            if(isEnableColorPill == true && currentActivity != null){
                sharedManager.setMap("PIN_DATA", model)
                sharedManager.setMap("resourceBPPill", resourceBPPill)
                sharedManager.setBoolean("PIN_VALIDATE", true)
                // ColorManager.updateColor is posted to the activity's UI thread, since React
                // methods do not run on the main thread.
                currentActivity?.runOnUiThread {
                    ColorManager.updateColor(color)
                }
            }
        }else{
            println("updateColorBoardingPill: Model, Copies is null")
        }
    }

    /**
     * El 'fare' se usa como clave para la búsqueda (case-insensitive).
     */
    private fun createColorLookupMap(colorArray: ReadableArray): Map<String, FareColorConfig> {
        val map = mutableMapOf<String, FareColorConfig>()

        // Iterar sobre el array de React Native una sola vez
        for (i in 0 until colorArray.size()) {
            val fareMap = colorArray.getMap(i)

            fareMap?.let {
                // Obtener la sub-mapa 'backgroundColors'
                val backgroundColorsMap = it.getMap("backgroundColors")

                backgroundColorsMap?.let { bg ->
                    val fare = bg.getString("fare")
                    val bgColor = bg.getString("bgColor")
                    val bgColorElements = bg.getString("bgColorElements")
                    val bgColorActionable = bg.getString("bgColorActionable")

                    if (!fare.isNullOrEmpty() && !bgColor.isNullOrEmpty() && !bgColorElements.isNullOrEmpty() && !bgColorActionable.isNullOrEmpty()) {
                        map[fare.lowercase()] = FareColorConfig(fare, bgColor, bgColorElements, bgColorActionable)
                    }
                }
            }
        }
        return map
    }


    /**
     * Hides the pill only while an activity is present. Without one the call does nothing, and
     * PIN_VALIDATE and the service stay as they are.
     */
    @ReactMethod
    fun hideBoardingPassPill() {
        println("hideBoardingPassPill")
        if (currentActivity != null) {
            hidePassPill()
        }
    }

    /**
     * PIN_VALIDATE is set to false, then the pill's stored data is cleared and the service
     * stopped, so nothing can show the pill again from the old data.
     */
    private fun hidePassPill() {
        val sharedPrefs = SharedPreferencesManager.createInstante(context)
        sharedPrefs.setBoolean("PIN_VALIDATE", false)//cuando se llama la funcion de hide, se setea el pin a false

        Utils.clearSharedPreferencesBoardingPassPill(context)

        // stopService also sends CLOSE_OTHER_ACTIVITY through LocalBroadcastManager, so only
        // receivers inside this app get the close signal.
        stopService(reactApplicationContext)// Detiene el servicio flotante
    }

    /**
     * Without a current activity nothing is stored and no service starts. With one, the model,
     * copies and PIN_VALIDATE are written before launchService, which reads that data back.
     */
    @ReactMethod
    fun showBoardingPassPill(model: ReadableMap? = null,  resource: ReadableMap? = null) {
        println("showBoardingPassPill -> model: $model")

        currentActivity?.let { activity ->
            val sharedPrefs = SharedPreferencesManager.createInstante(context)
            sharedPrefs.setMap("PIN_DATA", model)//se setea el modelo PIN_DATA
            sharedPrefs.setMap("resourceBPPill", resource)//se setea el copies resourceBPPill
            sharedPrefs.setBoolean("PIN_VALIDATE", true)//cuando se llama la funcion de show, se setea el pin a true

            launchService(activity)
        }
    }

    /**
     * Emits the statusBoardingPassPill event with the stored flag, but only while an activity is
     * present.
     */
    @ReactMethod
    fun getStatusBoardingPassPill() {
        println("getStatusBoardingPassPill")
        currentActivity?.let { activity ->
            val sharedPrefs = SharedPreferencesManager.createInstante(context)
            val statusBoardingPassPill = sharedPrefs.getBoolean("statusBoardingPassPill")
            val isServiceRunning = ViewFloatingService.isServiceRunning()

            // Restarts the service only when the stored flag says the pill should be showing and
            // ViewFloatingService reports that it is not running.
            if(statusBoardingPassPill && !isServiceRunning){
                println("getStatusBoardingPassPill start service")
                launchService(activity)
            }else{

                println("getStatusBoardingPassPill $statusBoardingPassPill")
            }
            // The event is sent on both branches, so JavaScript learns the stored flag whether or
            // not a restart was tried.
            Utils.sendEvent(
                context ,
                0,
                "statusBoardingPassPill",
                Utils.buildWritableMap(statusBoardingPassPill)
            )
        }
    }

    /**
     * Without overlay permission the method only opens the settings screen. The status flag is not
     * set and the service is not started, so the caller must call again after permission is
     * granted.
     */
    private fun launchService(activity: Activity) {
        val currentContext = activity

        // Check if the app has permission to draw overlays
        if (Utils.canDrawOverlay(currentContext)) {

            println("showBoardingPassPill canDrawOverlay")
            val sharedPrefs = SharedPreferencesManager.createInstante(context)
            // The flag is set before startService checks the stored model, foreground state and
            // segments, so it can be true even when the service does not start.
            sharedPrefs.setBoolean("statusBoardingPassPill", true)

            if (context != null) {
                Utils.sendEvent(
                    context ,
                    0,
                    "onCreatedBoardingPassPill",
                    Utils.buildWritableMap()
                )
            }

            // The activity, not the application context, is handed on as the context for starting
            // the service.
            launchMainService(currentContext)
        } else {
            println("showBoardingPassPill can't DrawOverlay")
            checkDrawOverlayPermission(activity)
        }
    }

    /**
     * The parameter context shadows the class property, so startService gets the activity passed
     * in by launchService.
     */
    private fun launchMainService(context: Context) {
        println("showBoardingPassPill launchMainService")
        startService(context)
    }

    /**
     * Starts the floating service only when a model with copies and a non-empty segment list is
     * stored and the app is in the foreground. Any failed check returns without starting.
     */
    private fun startService(context: Context?) {
        if (context == null) return

        // Leer datos pendientes
        val (model, resourceBPPill, _) = Utils.getResourceBoardingPass(context)
        if (model == null || resourceBPPill == null) {
            // no model, no start
            println("Model or list is null")
            return
        }

        // Obtener listBPSegment
        val listBPSegment = model.listBPSegment ?: run {
            println("Model is null")
            return
        }

        // An empty segment list returns silently, with no log.
        if (listBPSegment.isEmpty()) return

        // Solo iniciar si la app está en primer plano
        if (isAppInForeground()) {
            startServiceSafely(context)
        }
        println("showBoardingPassPill startService")


    }

    /**
     * Stops ViewFloatingService with an explicit intent, then sends the local close broadcast
     * described in hidePassPill.
     */
    private fun stopService(context: Context) {
        val intent = Intent(context, ViewFloatingService::class.java)
        context.stopService(intent)

        println("showBoardingPassPill stopService")
        // Enviar evento de cierre de actividad
        val closeIntent = Intent("CLOSE_OTHER_ACTIVITY")
        LocalBroadcastManager.getInstance(reactApplicationContext).sendBroadcast(closeIntent)
    }

    /**
     * Opens the system overlay permission page for this package. The result comes back to the
     * activity's onActivityResult with request code 10101.
     */
    private fun checkDrawOverlayPermission(activity: Activity) {
        // Check if the app has permission to draw over other apps
        if (!Utils.canDrawOverlay(activity)) {
            // If permission is not granted, open the overlay permission settings
            val intent = Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + activity.packageName)
            )
            // Launch settings screen for permission
            activity.startActivityForResult(intent, 10101)
        }
    }

    /**
     * Returns true only if a running process named like the package has IMPORTANCE_FOREGROUND. A
     * null process list counts as not foreground.
     */
    private fun isAppInForeground(): Boolean {
        // Obtener el ActivityManager del sistema
        val activityManager = reactApplicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Obtener la lista de procesos en ejecución
        val appProcesses = activityManager.runningAppProcesses ?: return false
        // Verificar si alguno de los procesos pertenece a tu aplicación y está en primer plano
        for (appProcess in appProcesses) {
            if (appProcess.processName == reactApplicationContext.packageName) {
                // Si el proceso está en primer plano, la aplicación está en primer plano
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
        }
        return false
    }

    // Función segura para iniciar servicio
    private fun startServiceSafely(context: Context) {
        val serviceIntent = Intent(context, ViewFloatingService::class.java)
        try {
            context.startForegroundService(serviceIntent)

        } catch (e: IllegalStateException) {
            println("Error al iniciar servicio: ${e.message}")
            // Programar intento de reinicio cuando la actividad vuelva a resumirse
             restartServiceWhenPossible(context)
        }
    }

    /**
     * Registers a one-shot observer on the current activity. It retries on ON_RESUME and then
     * removes itself. If currentActivity is not a ComponentActivity, no observer is added and no
     * retry happens.
     */
    private fun restartServiceWhenPossible(context: Context) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only ON_RESUME acts. Each failed retry goes back through startServiceSafely,
                // which can register a new observer.
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Intentar iniciar el servicio de nuevo cuando la actividad vuelva a resumirse
                    startServiceSafely(context)

                    // Eliminar el observer para evitar múltiples intentos
                    (source as ComponentActivity).lifecycle.removeObserver(this)
                }
            }
        }
        // Añadir el observer al ciclo de vida de la actividad actual
        val activity = currentActivity as? ComponentActivity
        activity?.lifecycle?.addObserver(observer)
    }
}
