/*
 * Wraps one private SharedPreferences file, storing values either as strings (Gson JSON or
 * toString text) or as ints, and reading JSON back through Gson into a type the caller supplies.
 * Writes go through apply, so they are queued rather than awaited.
 */
package com.daldavo.utils

import android.content.Context
import android.content.SharedPreferences

import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson

import java.lang.reflect.Type

class SharedPreferencesManager(context: Context) {

  val sharedPreferences: SharedPreferences = context.getSharedPreferences(
    FILE_NAME,
    Context.MODE_PRIVATE
  )

  fun <T> get(key: String, classType: Type): T? {
    // A missing key yields the empty string; any parse failure is caught and returns null.
    val json: String? = sharedPreferences.getString(key, "")
    return try {
      val gson = Gson()
      gson.fromJson(json, classType)
    } catch (e: Exception) {
      println("getData -> error: $e")
      null
    }
  }

  fun setMap(key: String, value: ReadableMap?) {
    // Stores the map's toString text; this overload wins over the Any? one only when the
    // argument's static type is ReadableMap.
    setString(key, value.toString())
  }

  fun setMap(key: String, value: Any?) {
    val gson = Gson()
    val json = gson.toJson(value)
    setString(key, json)
  }

  fun setString(key: String, value: String) {
    val editor = sharedPreferences.edit()

    editor.putString(key, value)
    editor.apply()
  }


  fun getInt(key: String): Int {
    // Returns 0 when the key is absent.
    return sharedPreferences.getInt(key, 0)
  }

  fun setInt(key: String, value: Int) {
    val editor = sharedPreferences.edit()

    editor.putInt(key, value)
    editor.apply()
  }

  companion object {
    const val FILE_NAME = "FLIGHT_TRACKER_PREFERENCES"

    fun createInstante(context: Context): SharedPreferencesManager {
      return SharedPreferencesManager(context)
    }
  }
}
