/*
 * Wraps one private SharedPreferences file holding strings, booleans and ints. Objects are stored
 * as Gson JSON strings and read back by passing the target Type. Writes use apply(), so they land
 * in memory at once and reach disk in the background.
 */
package com.ixletra.utils

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import java.lang.reflect.Type

class SharedPreferencesManager(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Parse failures are caught, logged and returned as null, so null does not say whether the key
     * was absent or its stored JSON was bad.
     */
    fun <T> get(key: String, type: Type): T? {
        val data = sharedPreferences.getString(key, "")
        return try {
            Gson().fromJson<T>(data, type)
        } catch (error: Exception) {
            println("getData -> error: $error")
            null
        }
    }

    /**
     * Kotlin picks this overload over setMap(Any?) when the argument's static type is ReadableMap,
     * so such values are stored via toString() rather than Gson, and a null is stored as the text
     * "null".
     */
    fun setMap(key:String, value: ReadableMap?) {
        setString(key, value.toString())
    }

    fun setMap(key:String, value: Any?) {
        val gson = Gson()
        setString(key, gson.toJson(value))
    }

    fun setString(key: String, value: String) {
        val edit = sharedPreferences.edit()
        edit.putString(key, value)
        edit.apply()
    }

    fun setBoolean(key: String, value: Boolean) {
        val edit = sharedPreferences.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    /**
     * Absent keys read as 0 here and as false in getBoolean, so they look the same as stored 0 or
     * false.
     */
    fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun setInt(key: String, value: Int) {
        val edit = sharedPreferences.edit()
        edit.putInt(key, value)
        edit.apply()
    }

    companion object {
        const val FILE_NAME = "SCANNING_PREFERENCES"

        fun createInstante(context: Context): SharedPreferencesManager {
            return SharedPreferencesManager(context)
        }
    }

}
