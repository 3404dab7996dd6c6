/*
 * Downloads a URL and decodes it into a bitmap when invoked as a suspend function. use closes the
 * stream, and any exception, including one from a null or malformed URL, gives null.
 */
package com.map.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import java.net.URL

internal class BitmapFromUrl(
    private val url: String?
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val bitmap: Bitmap? = try {
            URL(url).openConnection().getInputStream().use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return bitmap
    }
}
