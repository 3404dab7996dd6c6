/*
 * Holds independent, stateless helpers. They read a cached NFC resource object from preferences,
 * hex-encode bytes, and read a MIFARE Ultralight tag. Others tidy text that uses '<' fillers or
 * mixes up look-alike letters and digits, and two load a CountryDistanceModel list from a raw JSON
 * resource.
 */
package com.ixletra.utils

import android.content.Context
import android.nfc.Tag
import android.nfc.tech.MifareUltralight
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixletra.data.CountryDistanceModel
import com.ixletra.data.ResourceNfc
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class Utils {
    companion object {
        fun getResourceNFC(context: Context): ResourceNfc? {
            // Decodes the JSON stored under "resource_nfc" as ResourceNfc, and gives null when
            // nothing parseable is stored.
            return SharedPreferencesManager.createInstante(context).get("resource_nfc", ResourceNfc::class.java)
        }

        fun String?.orTextDefault(context: Context, @StringRes defaultResId: Int): String {
            return when {
                // Null and empty both fall back to the string resource, while whitespace-only text
                // is kept as is.
                this != null && this.isNotEmpty() -> this
                else -> context.getString(defaultResId)
            }
        }
    }

}

/**
 * Each byte becomes exactly two uppercase hex digits, which is why the builder is sized size * 2.
 */
fun ByteArray.toHeString(): String {
    val result = StringBuilder(size * 2)

    map {
        val chars = "0123456789ABCDEF"
        // The masks remove the sign extension from toInt(). Byte 0xA7 becomes -89, yet (-89 and
        // 0xF0) shr 4 = 10 gives 'A' and -89 and 0x0F = 7 gives '7', so the output is "A7".
        val firstIndex = (it.toInt() and 0xF0).shr(4)
        val secondIndex = it.toInt() and 0x0F

        result
            .append(chars[firstIndex])
            .append(chars[secondIndex])
    }

    return result.toString()
}

fun readTagMifareUltralight(tag: Tag): String? {
    // Gives null when the tag does not support MIFARE Ultralight, and use closes the connection
    // even if reading throws. readPages(4) returns four pages (16 bytes) starting at page 4,
    // decoded as ASCII.
    return MifareUltralight.get(tag)?.use { mifareUlTag ->
        mifareUlTag.connect()
        val payload = mifareUlTag.readPages(4)
        String(payload, Charset.forName("US-ASCII"))
    }
}

fun String?.isNull(): Boolean {
    // Besides null and "", the literal text "null" also counts as null.
    return this.isNullOrEmpty() || this == "null"
}

fun String.clean(cleanType: CleanType): String {
    val chars = when (cleanType) {
        CleanType.SIMPLE_TEXT -> mapOf("0" to "O")
        CleanType.FULL_TEXT -> mapOf(
            "1" to "I",
            "2" to "Z",
            "4" to "A",
            "5" to "S",
            "6" to "G",
            "7" to "T",
            "8" to "B",
            "0" to "O"
        )
        CleanType.SIMPLE_NUMBER -> mapOf("O" to "0")
        CleanType.FULL_NUMBER -> mapOf(
            "A" to "4",
            "B" to "8",
            "G" to "6",
            "I" to "1",
            "O" to "0",
            "S" to "5",
            "T" to "7",
            "Z" to "2",
        )
    }
    // Each pair is replaced across the whole string in turn. No replacement output is also a key
    // in the same map, so the order does not matter; for example, FULL_NUMBER turns "B0S1" into
    // "8051".
    var temp = this
    chars.forEach {
        temp = temp.replace(it.key, it.value)
    }
    return temp
}

// Keeps only the part before the first '<' filler character.
fun String.cleanDocumentNumber(): String {
    var temp = this
    if (temp.contains("<", true)) {
        // split always returns at least one element, so it[0] always exists. "AB123<<<" gives
        // "AB123" and "<X" gives "".
        return temp.split("<").let {
            if (it.isNotEmpty()) {
                temp = it[0]
            }
            temp
        }

    }
    return temp
}

/**
 * Drops every '<', not just the outer ones, so "L<898902C" becomes "L898902C".
 */
fun String.removeMinus(): String {
    return if (this.contains("<", true)) {
        this.replace("<", "")
    } else {
        this
    }
}

/**
 * Unlike readJsonFromRaw, errors from opening or parsing the resource propagate to the caller. The
 * TypeToken keeps the List element type, which Gson needs to build CountryDistanceModel items.
 */
fun readJsonFromRawV2(context: Context, @RawRes resourceId: Int? = 0): List<CountryDistanceModel> {
    if (resourceId == null || resourceId == 0) return emptyList()
    val inputStream = resourceId?.let { context.resources.openRawResource(it) }
    val reader = BufferedReader(InputStreamReader(inputStream))
    val json = reader.readText()
    reader.close()
    val gson = Gson()
    val type = object : TypeToken<List<CountryDistanceModel>>() {}.type
    return gson.fromJson(json, type)
}

/**
 * A null or 0 id gives an empty list, as does any failure to open or parse the resource. The
 * nested use blocks close both the stream and the reader.
 */
fun readJsonFromRaw(context: Context, @RawRes resourceId: Int?): List<CountryDistanceModel> {
    if (resourceId == null || resourceId == 0) return emptyList()
    return try {
        context.resources.openRawResource(resourceId).use { inputStream ->
            val json = inputStream.bufferedReader().use { it.readText() }
            val gson = Gson()
            gson.fromJson(json, Array<CountryDistanceModel>::class.java).toList()
        }
    } catch (e: Exception) {
        emptyList()
    }
}
