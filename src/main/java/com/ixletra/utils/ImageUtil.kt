package com.ixletra.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/** Decodes the face image of a passport chip (DG2); Android decodes JPEG, no served decoder reads JPEG 2000 or WSQ. */
object ImageUtil {
    fun decodeImage(context: Context, mimeType: String, inputStream: InputStream): Bitmap? {
        val bitmap = BitmapFactory.decodeStream(inputStream)
        if (bitmap == null) println("NFC_TAG ImageUtil cannot decode $mimeType")
        return bitmap
    }
}
