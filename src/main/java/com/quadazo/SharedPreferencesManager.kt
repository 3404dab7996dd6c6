/*
 * Wraps one private SharedPreferences file that holds strings, booleans, ints and Gson-serialized
 * objects. Writes go through apply(), so they are saved in the background while reads see the
 * in-memory values at once. Objects written with setMap(key, Any?) can be read back with get and a
 * matching Type.
 */
package com.quadazo

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import java.lang.reflect.Type

class SharedPreferencesManager(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)


    fun <T> get(key: String, type: Type): T? {

        // A missing key reads as an empty string, which Gson turns into null, so absent entries
        // and entries that fail to parse both give null.
        val jsonStr = sharedPreferences.getString(key, "")
        var data: T? = null
        try {
            data = Gson().fromJson(jsonStr, type)
        } catch (e: Exception) {
            println("getData -> error: $e")
        }

        return data
    }

    fun setMap(key: String, value: ReadableMap?) {
        // Stores the map's toString() text, not Gson output.
        setString(key, value.toString())
    }

    fun setMap(key: String, value: Any?) {
        setString(key, Gson().toJson(value))
    }

    fun setString(key: String, value: String) {
        sharedPreferences.edit().apply {
            putString(key, value)
            apply()
        }
    }

    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    /**
     * A missing key reads as 0, just as getBoolean gives false.
     */
    fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun setInt(key: String, value: Int) {
        sharedPreferences.edit().apply {
            putInt(key, value)
            apply()
        }
    }
    companion object {
        const val FILE_NAME = "QUICK_ACTIONS_PREFERENCES"

        fun createInstante(context: Context): SharedPreferencesManager {
            return SharedPreferencesManager(context)
        }
    }
}
