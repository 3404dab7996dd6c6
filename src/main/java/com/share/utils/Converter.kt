/*
 * Turns Base64 payloads into shareable content. HTML or PDF data becomes a timestamp-named PDF
 * under cacheDir/files through PdfFileConverter and is reported through an optional callback.
 * Image data decodes synchronously to a Bitmap.
 */
package com.share.utils

import android.content.Context
import android.graphics.Bitmap
import android.print.PdfFileConverter
import android.util.Base64
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File
import java.nio.charset.StandardCharsets

class Converter {
    companion object {
        fun converterB64HtmlToPDF(base64: String, context: Context, callback: ((File?) -> Unit)?) {
            val converterPDF = PdfFileConverter(context)
            // The HTML arrives Base64-encoded and is decoded to UTF-8 text before conversion;
            // malformed Base64 makes Base64.decode throw IllegalArgumentException, which
            // propagates to the caller.
            val htmlContent = String(
                Base64.decode(base64, Base64.DEFAULT),
                StandardCharsets.UTF_8
            )
            // This is the same folder name as Constants.DIRECTORY_PATH, so PDFs from both
            // converters land in one cache subfolder.
            val outputDirPath = File(context.cacheDir, "files").absolutePath
            val outputFileName = "${System.currentTimeMillis()}.pdf"
            converterPDF.convertFromHtml(htmlContent, outputDirPath, outputFileName) { file ->
                callback?.invoke(file)
            }
        }

        fun converterB64ToPDF(base64: String, context: Context, callback: ((File?) -> Unit)?) {
            val converterPDF = PdfFileConverter(context)
            val outputFileName = "${System.currentTimeMillis()}.pdf"
            val outputDirPath = File(context.cacheDir, "files").absolutePath
            // Here the raw Base64 is passed through unchanged and decoding is left to the
            // converter.
            converterPDF.generatePDFFromBase64(base64, outputDirPath, outputFileName) { file ->
                callback?.invoke(file)
            }
        }

        fun converterB64ToJpg(base64: String): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val imageBytes = Base64.decode(base64, Base64.DEFAULT)
                bitmap = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.size)
            } catch (e: Exception) {
                // Invalid input yields a null bitmap
            }
            return bitmap
        }
    }
}
