/*
 * Converts React Native bridge data into Kotlin and JSON forms and sizes paper-shaped output for
 * the screen. parseShareItems walks a ReadableArray and dispatches each map by its type string to
 * a UrlItem, TextItem or Html2ImageItem, with nested parsers for html2image data and size.
 * getStandardPaperDimensions looks up A-series millimetres, picks a DPI from the screen width with
 * a per-size cap, and clamps the result to the screen. The toJsonObject and toJsonArray extensions
 * recurse into each other to copy nested maps and arrays into org.json objects.
 */
package com.share.utils

import android.content.Context
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.share.data.Html2ImageData
import com.share.data.Html2ImageItem
import com.share.data.ShareItem
import com.share.data.Size
import com.share.data.TextData
import com.share.data.TextItem
import com.share.data.UrlData
import com.share.data.UrlItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class GenericUtils {
    companion object {
        /**
         * Parses a list of ShareItems from a ReadableArray.
         * @param readableArray The ReadableArray containing the share items.
         * @return A list of ShareItems.
         */
        fun parseShareItems(readableArray: ReadableArray): List<ShareItem> {
            // Items are parsed in array order, and an exception from any one item aborts the whole
            // list rather than skipping that item.
            return (0 until readableArray.size()).map {
                val itemMap = readableArray.getMap(it)
                parseShareItem(itemMap)
            }
        }

        /**
         * Only type and data are checked explicitly; a missing content string becomes an empty
         * string, and any type other than url, text or html2image throws IllegalArgumentException.
         */
        private fun parseShareItem(itemMap: ReadableMap): ShareItem {
            val idx = itemMap.getInt("idx")
            val type = itemMap.getString("type") ?: throw IllegalArgumentException("Missing 'type'")
            val dataMap = itemMap.getMap("data") ?: throw IllegalArgumentException("Missing 'data'")

            return when (type) {
                "url" -> UrlItem(idx, type, UrlData(dataMap.getString("content") ?: ""))
                "text" -> TextItem(idx, type, TextData(dataMap.getString("content") ?: ""))
                "html2image" -> Html2ImageItem(idx, type, parseHtml2ImageData(dataMap))
                else -> throw IllegalArgumentException("Unknown type: $type")
            }
        }

        private fun parseHtml2ImageData(dataMap: ReadableMap): Html2ImageData {
            // A missing documentType falls back to custom and a missing size map to 0 by 0; scale
            // is read as a double and narrowed to Float.
            return Html2ImageData(
                documentType = dataMap.getString("documentType") ?: "custom",
                scale = dataMap.getDouble("scale").toFloat(),
                size = parseSize(dataMap.getMap("size")),
                content = dataMap.getString("content") ?: ""
            )
        }

        private fun parseSize(sizeMap: ReadableMap?): Size {
            return Size(
                width = sizeMap?.getInt("width") ?: 0,
                height = sizeMap?.getInt("height") ?: 0
            )
        }

        /**
         * Computes the pixel dimensions for the given paper size, using a DPI derived
         * from the screen width and capped per paper size, and limits the result to
         * the screen dimensions.
         * @param paperSize The paper size (e.g., "A4").
         * @param context Context used to read the display metrics.
         * @return A [Pair] of integers representing the width and height of the paper size in pixels.
         */
        fun getStandardPaperDimensions(paperSize: String, context: Context): Pair<Int, Int> {
            val (widthMm, heightMm) = getPaperSizeInMm(paperSize)
            val widthInches = widthMm / 25.4f
            val heightInches = heightMm / 25.4f

            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            // The DPI is the one that makes the paper width fill the screen width, then capped.
            // For A4 on a 1080x2400 screen, 210 mm is 8.27 in and 1080/8.27 is about 130.6 DPI,
            // under the 300 cap, giving about 1080x1527. For A10 the uncapped value is about 1055,
            // so 400 applies and the result is about 409x582. An unknown name takes A4 millimetres
            // but the 400 cap.
            val dpi = when (paperSize.uppercase(Locale.ROOT)) {
                    "A0", "A1", "A2" -> {
                        // Larger paper sizes (A0, A1, A2): up to 150 DPI.
                    (screenWidth / widthInches).coerceAtMost(150f)
                }
                "A3", "A4" -> {
                    // A3 and A4: up to 300 DPI.
                    (screenWidth / widthInches).coerceAtMost(300f)
                }
                else -> {
                    // Other paper sizes: up to 400 DPI.
                    (screenWidth / widthInches).coerceAtMost(400f)
                }
            }

            // Because the DPI never exceeds screenWidth / widthInches, the width clamp below only
            // trims float rounding. The height clamp applies when the screen is shorter than the
            // paper's height-to-width ratio allows. For A4 on a 2400x1080 landscape screen, about
            // 3394 becomes 1080, and the aspect ratio is not kept.
            val widthPixels = (widthInches * dpi).toInt()
            val heightPixels = (heightInches * dpi).toInt()

            return Pair(
                widthPixels.coerceAtMost(screenWidth),
                heightPixels.coerceAtMost(screenHeight)
            )
        }

        private fun getPaperSizeInMm(paperSize: String): Pair<Float, Float> {
            return when (paperSize.uppercase(Locale.ROOT)) {
                "A0" -> Pair(841f, 1189f)
                "A1" -> Pair(594f, 841f)
                "A2" -> Pair(420f, 594f)
                "A3" -> Pair(297f, 420f)
                "A4" -> Pair(210f, 297f)
                "A5" -> Pair(148f, 210f)
                "A6" -> Pair(105f, 148f)
                "A7" -> Pair(74f, 105f)
                "A8" -> Pair(52f, 74f)
                "A9" -> Pair(37f, 52f)
                "A10" -> Pair(26f, 37f)
                else -> Pair(210f, 297f)  // Default to A4
            }
        }

        @Throws(JSONException::class)
        fun ReadableMap.toJsonObject(): JSONObject {
            val jsonObject = JSONObject()
            val iterator = this.keySetIterator()
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                // Numbers are always read as Double, so 3 becomes 3.0. A null nested map or array
                // puts Kotlin null, which org.json treats as removing the key, whereas toJsonArray
                // stores JSONObject.NULL.
                when (this.getType(key)) {
                    ReadableType.String -> jsonObject.put(key, this.getString(key))
                    ReadableType.Number -> jsonObject.put(key, this.getDouble(key))
                    ReadableType.Boolean -> jsonObject.put(key, this.getBoolean(key))
                    ReadableType.Map -> jsonObject.put(key, this.getMap(key)?.toJsonObject())
                    ReadableType.Array -> jsonObject.put(key, this.getArray(key)?.toJsonArray())
                    else -> jsonObject.put(key, JSONObject.NULL)
                }
            }
            return jsonObject
        }

        @Throws(JSONException::class)
        fun ReadableArray.toJsonArray(): JSONArray {
            val jsonArray = JSONArray()
            for (i in 0 until this.size()) {
                when (this.getType(i)) {
                    ReadableType.String -> jsonArray.put(this.getString(i))
                    ReadableType.Number -> jsonArray.put(this.getDouble(i))
                    ReadableType.Boolean -> jsonArray.put(this.getBoolean(i))
                    ReadableType.Map -> jsonArray.put(this.getMap(i)?.toJsonObject() ?: JSONObject.NULL)
                    ReadableType.Array -> jsonArray.put(this.getArray(i)?.toJsonArray() ?: JSONObject.NULL)
                    else -> jsonArray.put(JSONObject.NULL)
                }
            }
            return jsonArray
        }
    }
}
