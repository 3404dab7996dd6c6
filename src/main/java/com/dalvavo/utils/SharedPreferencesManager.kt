/*
 * Wraps one private SharedPreferences file named by Constant.FILE_NAME. Objects are stored as JSON
 * strings and read back with Gson into a type the caller supplies. Writes use apply, so they are
 * queued rather than committed before returning.
 */
package com.dalvavo.utils

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import java.lang.reflect.Type

class SharedPreferencesManager(context: Context) {

  private val sharedPreferences: SharedPreferences =
    context.getSharedPreferences(Constant.FILE_NAME, Context.MODE_PRIVATE)

  companion object {
    fun createInstante(context: Context): SharedPreferencesManager {
      return SharedPreferencesManager(context)
    }
  }

  fun <T> get(key: String, type: Type): T? {
    var data: T? = null
    val dataJson = sharedPreferences.getString(key, "")
    try {
      val gson = Gson()
      data = gson.fromJson(dataJson, type)
    } catch (e: Exception) {
      println("getData -> error: $e")
    }
    return data
  }

  /**
   * Chosen when the static type is ReadableMap. It stores the map's toString text, and a null map
   * is stored as the text null.
   */
  fun setMap(key: String, value: ReadableMap?) {
    val dataJson = value.toString()
    setString(key, dataJson)
  }

  fun setMap(key: String, value: Any?) {
    val gson = Gson()
    val dataJson = gson.toJson(value)
    setString(key, dataJson)
  }

  fun setString(key: String, value: String) {
    val editor = sharedPreferences.edit()
    editor.putString(key, value)
    editor.apply()
  }

  fun setBoolean(key: String, value: Boolean) {
    val editor = sharedPreferences.edit()
    editor.putBoolean(key, value)
    editor.apply()
  }

  fun setInt(key: String, value: Int) {
    val editor = sharedPreferences.edit()
    editor.putInt(key, value)
    editor.apply()
  }

  /**
   * A missing key reads as 0 here and as false in getBoolean.
   */
  fun getInt(key: String): Int {
    return sharedPreferences.getInt(key, 0)
  }

  fun getBoolean(key: String): Boolean {
    return sharedPreferences.getBoolean(key, false)
  }
}
