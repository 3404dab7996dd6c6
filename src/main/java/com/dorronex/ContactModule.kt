/*
 * Lets JavaScript pick a device contact and receive its name and phone numbers. openContact
 * launches the system picker and answers its callback at once. The listener registered in init
 * later receives the picker result, reads the chosen contact's name and id, fetches the numbers
 * through getByContactId, and emits a ContactSelected event. Each number is parsed with
 * libphonenumber using US as the default region, so each entry reports a national number, a
 * country code and an error tag. isReadContactsPermissionGranted reports the READ_CONTACTS grant
 * state through a callback.
 */
package com.dorronex

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class ContactModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String {
    return NAME
  }

  /**
   * Request code passed to startActivityForResult. onActivityResult returns early for any other
   * code, so results meant for other modules pass through untouched.
   */
  private val PICK_CONTACT_REQUEST = 1
  private val READ_CONTACTS_PERMISSION_CODE = 123
  private val TAG = "MyNativeModule"
  /**
   * Shared libphonenumber instance used by parsePhoneNumber and by the validity check in
   * getByContactId.
   */
  private val phoneUtil = PhoneNumberUtil.getInstance()

  /**
   * Receives activity results for the whole React context, so it filters on the request code
   * first. Every handled outcome emits ContactSelected, except a non-null URI whose query yields
   * no cursor or no rows, which emits nothing.
   */
  private val activityEventListener = object : BaseActivityEventListener() {
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
      // Maneja el resultado de la actividad aquí
      if (requestCode != PICK_CONTACT_REQUEST) return
      // Collects the name and the phone array before convertToWritableMap turns them into a bridge
      // map.
      val phoneMap = mutableMapOf<String, Any?>()
      // Starts as the failure payload. The success path overwrites success and text, and the
      // failure paths add errorDescription.
      var map : WritableMap = Arguments.createMap()
      map.putBoolean("success", false)
      map.putString("type", "contact")
      map.putString("text", "Contact failed")

      //Success oncontact
        if (requestCode == PICK_CONTACT_REQUEST && resultCode == Activity.RESULT_OK) {
          // Null when the intent itself or its data URI is missing.
          val contactUri: Uri? = if (data != null) data.data else null

          if (contactUri != null) {
            // Queries the picked contact URI with the default projection, so the DISPLAY_NAME and
            // _ID columns come from that contact's row.
            val cursor: Cursor? = reactApplicationContext.contentResolver?.query(contactUri, null, null, null, null)
            cursor?.use { contactCursor ->
              if (contactCursor.moveToFirst()) {
                val nameIndex = contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val contactName = contactCursor.getString(nameIndex)
                val contactIdIndex = contactCursor.getColumnIndex(ContactsContract.Contacts._ID)
                val contactId = contactCursor.getString(contactIdIndex)

                val hasPhoneNumberIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                val hasPhoneNumber = cursor.getInt(hasPhoneNumberIndex)

                // Returns every phone row for this contact id, or an empty array when the contact
                // has none.
                var WContacts = getByContactId(contactId.toLong())


                    phoneMap["name"] = contactName.toString()
                    phoneMap["phone"] = WContacts


                    // The emitted map then looks like {success: true, type: "contact", text:
                    // "Permission enabled", data: {name, phone: [...]}}.
                    map.putBoolean("success", true)
                    map.putString("text", "Permission enabled")
                    map.putMap("data",  convertToWritableMap(phoneMap))
                // Emitir un evento a JavaScript
                reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                  .emit("ContactSelected", map)
                contactCursor.close()

              }
            }
          } else {
            // Without a URI, the event carries the plain string "Error" rather than a map, so
            // listeners receive two payload shapes.
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
              .emit("ContactSelected", "Error")
          }
        } else if (resultCode == Activity.RESULT_CANCELED) {
          // El usuario canceló la operación
          map.putString("errorDescription", "canceled")
          // Emitir un evento a JavaScript con información del cacel
          reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("ContactSelected", map)
        } else {

          // Reached for any result code other than RESULT_OK or RESULT_CANCELED.
          map.putString("errorDescription", "Unknown error")

          // Emitir un evento a JavaScript
          reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("ContactSelected", map)
        }
    }
  }

  // Constructor de tu módulo
  init {
    // Registra un ActivityEventListener en tu módulo
    reactApplicationContext.addActivityEventListener(activityEventListener)
  }



    /**
     * Answers the callback before the user has picked anything. Here, success true only means the
     * picker was launched; the chosen contact arrives later through the ContactSelected event.
     */
    @ReactMethod
    fun openContact( callback: Callback) {

    var map : WritableMap = Arguments.createMap()
    map.putBoolean("success", false)
    map.putString("text", "Contact failed")
    map.putString("type", "contact")
    // With no attached activity, the picker cannot be started and the callback gets "Unknown
    // error".
    val currentActivity = currentActivity
      if (currentActivity != null) {
      val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
      currentActivity.startActivityForResult(intent, PICK_CONTACT_REQUEST)

        map.putBoolean("success", true)
        map.putString("text", "Permission enabled")

      } else {
        map.putString("errorDescription", "Unknown error")
    }
       callback.invoke(map)
    }
    /**
     * Returns null instead of throwing when the text cannot be parsed. Numbers written with a
     * leading + are read by their own country code, and all others by regionCode.
     */
    private fun parsePhoneNumber(phoneNumber: String, regionCode: String): Phonenumber.PhoneNumber? {
      return try {
        // Intenta analizar el número de teléfono con el código de región proporcionado
        phoneUtil.parse(phoneNumber, regionCode)
      } catch (e: NumberParseException) {
        // Manejar la excepción si el número no pudo ser analizado

        null
      }
    }
    /**
     * Builds one map per phone row of the contact, with type as home, mobile, work or other, plus
     * phone, code and error fields from parsing. For example, a number stored without + that
     * parses as valid keeps its national number but reports code null and error noCountryCode.
     */
    fun getByContactId(contactId: Long): WritableArray {
      val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
      val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.TYPE
      )
      // The contact id is bound as a selection argument rather than pasted into the query text.
      val selection = "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?"
      val selectionArgs = arrayOf(contactId.toString())

      val contentResolver: ContentResolver = reactApplicationContext.contentResolver
      val cursor: Cursor? = contentResolver.query(uri, projection, selection, selectionArgs, null)

      val phoneNumbers = Arguments.createArray()

      cursor?.use {
        // Starting from the cursor's initial before-first position, moveToNext visits every row.
        // Zero rows leave the array empty.
        while (it.moveToNext()) {
          val phoneNumber = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
          val phoneType = it.getInt(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
          // Any other type constant, including custom types, becomes "other".
          val phoneTypeString = when (phoneType) {
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> "home"
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> "mobile"
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> "work"
            else -> "other"
          }

          val phoneNumberMap = Arguments.createMap()
          phoneNumberMap.putString("type", phoneTypeString)

          // A number without + is interpreted as a US number.
          var phone = parsePhoneNumber(phoneNumber, "US")

          if (phone != null && phoneUtil.isValidNumber(phone)) {

            phoneNumberMap.putString("phone", phone.nationalNumber.toString())
            phoneNumberMap.putString("code", phone.countryCode.toString())

            // A valid number is still flagged when the stored text lacks +, because its country
            // code came from the default region and not from the number. For that reason, code is
            // cleared to null.
            if (!phoneNumber.startsWith("+")) {
              phoneNumberMap.putString("error", "noCountryCode")
              phoneNumberMap.putString("code", null)
            }

          } else {
            // Numbers that are unparseable or invalid are returned exactly as stored.
            phoneNumberMap.putString("phone", phoneNumber)
            phoneNumberMap.putString("code", null)

            phoneNumberMap.putString("error", "invalidPhoneNumber")
            // This overwrites invalidPhoneNumber, so an invalid number without + reports only
            // noCountryCode.
            if (!phoneNumber.startsWith("+")) {
              phoneNumberMap.putString("error", "noCountryCode")

            }
          }


          phoneNumbers.pushMap(phoneNumberMap)
        }
      }

      return phoneNumbers
    }

  /**
   * Copies a Kotlin map into a bridge map according to each value's runtime type. Values of any
   * other type, including null, become a fixed placeholder string.
   */
  private fun convertToWritableMap(contacto: Map<String, Any?>): WritableMap {
    val writableMap = WritableNativeMap()

    for ((key, value) in contacto) {
      when (value) {
        is String -> writableMap.putString(key, value)
        is Int -> writableMap.putInt(key, value)
        is Double -> writableMap.putDouble(key, value)
        is Boolean -> writableMap.putBoolean(key, value)
        is WritableArray -> writableMap.putArray(key, value)
        // Agrega más casos según sea necesario para otros tipos de datos
        else -> writableMap.putString(key, "Tipo de dato no compatible")
      }
    }

    return writableMap
  }



  @ReactMethod
  fun isReadContactsPermissionGranted(callback: Callback) {
    var map : WritableMap = Arguments.createMap()
    map.putBoolean("success", false)
    map.putString("text", "Contact failed")
    map.putString("type", "contact")

    // Only reads the current grant state; it never shows a permission prompt.
    val status = reactApplicationContext.checkSelfPermission(Manifest.permission.READ_CONTACTS)
    if (status == PackageManager.PERMISSION_GRANTED) {
      map.putBoolean("success", true)
      map.putString("text", "Permission enabled")
      callback.invoke(map)

    } else {
      map.putString("errorDescription", "The contact is not available")
      callback.invoke(map)
    }
  }

  /**
   * No-op receivers for JavaScript event emitter registrations, the same as in ContacstModule.
   */
  @ReactMethod
  fun addListener(type: String?) {
    // Event emitter stub; nothing to do.
  }

  @ReactMethod
  fun removeListeners(type: Int?) {
    // Event emitter stub; nothing to do.
  }
  companion object {
    const val NAME = "ContactController"
  }
}
