/*
 * Wraps one private SharedPreferences file, FILE_NAME, holding objects as Gson JSON strings next
 * to plain strings, ints and booleans. get deserialises the stored JSON into the requested class,
 * so a key should be read back with the type it was written as.
 */
package com.zalrerio.zalrerio.amwidgets.utils

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson

class SharedPreferencesManager(context: Context){
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string, for which Gson returns null; malformed JSON or a
     * type mismatch is printed and also gives null.
     */
    fun <T> get(
        key: String,
        type: Class<T>
    ): T? = sharedPreferences.run {
        val data = getString(key, "")
        return try {
            Gson().fromJson(data, type)
        } catch (ex: Exception) {
            println("getData -> error: $ex")
            null
        }
    }

    /**
     * Stores the map's toString text rather than Gson output, and a null map is stored as the text
     * "null".
     */
    fun setMap(key: String, value: ReadableMap?) {
        setString(key, value.toString())
    }

    fun setMap(key: String, value: Any?) {
        val gson = Gson()
        val json = gson.toJson(value)
        setString(key, json)
    }

    /**
     * apply updates the in-memory value at once and writes to disk without blocking, the same for
     * each setter.
     */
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

    /**
     * Absent keys read as 0 here and as false in getBoolean.
     */
    fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun setInt(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()

    }

    companion object {

        const val FILE_NAME = "FLIGHT_TRACKER_PREFERENCES"

        /**
         * Equivalent to calling the constructor directly.
         */
        fun createInstante(context: Context) = SharedPreferencesManager(context)
    }
}
