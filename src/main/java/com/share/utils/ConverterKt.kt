@file:JvmName("ConverterKt")

package com.share.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.miralio.R
import java.io.File
import java.io.FileOutputStream

const val JPG_EXTENSION = ".jpg"

const val PDF_EXTENSION = ".pdf"

fun getMimeType(type: Type): String = when (type) {
    Type.PDF -> Constants.PDF_TYPE
    Type.JPG, Type.PNG -> Constants.JPG_TYPE
    Type.HTML, Type.HTML_B64 -> Constants.HTML_TYPE
    Type.TEXT -> Constants.TEXT_TYPE
}

/** A content uri for a file under the cache folders that res/xml/file_provider_paths shares. */
fun getUri(file: File, context: Context): Uri =
    FileProvider.getUriForFile(context, context.getString(R.string.authorityBuild) + Constants.FILE_PROVIDER_NAME, file)

/** Writes the bitmap as a JPG under cache/images and returns its content uri, or null when it can't be written. */
fun getUri(bitmap: Bitmap, context: Context): Uri? {
    val folder = File(context.cacheDir, Constants.DIRECTORY_PATH_IMAGES).apply { mkdirs() }
    val file = File(folder, "${System.currentTimeMillis()}$JPG_EXTENSION")
    val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return if (written) getUri(file, context) else null
}
