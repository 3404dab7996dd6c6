/*
 * Builds and launches Android share-sheet intents for a text message, a content URI or both, and
 * turns a remote image URL or a fallback drawable resource into a shareable URI. Image bytes come
 * from Glide on the IO dispatcher and are handed to getUri, and the V2 path reduces every failure
 * to a null result. Smaller helpers report the screen size in pixels, convert dp to px, build a
 * flight-status link, and create the status maps returned to React Native.
 */
package com.share.utils

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

import com.miralio.R
import com.bumptech.glide.Glide
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Utils {
    companion object {
        /**
         * The MIME type, action and extras depend on which of message and uri are present, and an
         * image URI adds a second image-only target to the chooser.
         */
        fun shareContent(message: String? = null, uri: Uri? = null, fileType: Type, context: Context) {
            val intent = Intent().apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // With no uri the type is text/plain, so getMimeType(fileType) is consulted only
                // when a file is attached.
                type = if (uri != null) getMimeType(fileType) else "text/plain"

                if (!message.isNullOrEmpty() && uri != null) {
                    setAction(Intent.ACTION_SEND)
                    putExtra(Intent.EXTRA_TEXT, message)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The ClipData copies the stream URI where the read-grant flag set above also
                    // applies to it, so the receiving app can open the file.
                    clipData = ClipData.newRawUri(null, uri)
                } else if (uri != null) {
                    setAction(Intent.ACTION_SEND)
                    putExtra(Intent.EXTRA_STREAM, uri)
                } else {
                    setAction(Intent.ACTION_SEND)
                    setType("text/plain")
                    putExtra(Intent.EXTRA_TEXT, message)
                }
            }

            val targetedShareIntents = mutableListOf<Intent>()
            targetedShareIntents.add(intent)

            // Extra image-only target offered next to the main share intent
            if (uri != null && intent.type?.startsWith("image/") == true) {
                val instagramIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                targetedShareIntents.add(instagramIntent)
            }

            // removeAt(0) takes the main intent out of the list, so only the extras remain. For an
            // image URI the list holds 2 intents, and after removal 1 is passed as an initial
            // intent.
            val chooserIntent = Intent.createChooser(
                targetedShareIntents.removeAt(0),
                context.getString(R.string.choose_app_title)
            )
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray())
            // NEW_TASK lets a non-Activity context such as the application context start the
            // chooser.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // When nothing resolves the chooser, a toast is shown instead of calling
            // startActivity.
            if (chooserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooserIntent)
            } else {
                Toast.makeText(context, "No apps available", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Unlike shareContent, the type always comes from getMimeType, text and stream are added
         * independently, and the chooser is started without a resolveActivity check.
         */
        fun shareContentHold(message: String? = null, uri: Uri? = null, fileType: Type, context: Context) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = getMimeType(fileType)

                if (!message.isNullOrEmpty()) {
                    putExtra(Intent.EXTRA_TEXT, message)
                }
                if (uri != null) {
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
            }

            val chooserIntent = Intent.createChooser(intent, context.getString(R.string.choose_app_title))
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooserIntent)
        }

        /**
         * A null url skips Glide. A failed Glide load falls back to the resource, and the !!
         * assertions throw if decodeResource returns null.
         */
        suspend fun getUriBitmapV3(context: Context, url: String?, defaultResource: Int): Uri? {
            return if (url == null) {
                getUri(BitmapFactory.decodeResource(context.resources, defaultResource)!!, context)
            } else {
                val bitmap = getBitmapByUriV2(context, url) ?: BitmapFactory.decodeResource(context.resources, defaultResource)
                getUri(bitmap!!, context)
            }
        }

        /**
         * Any step that fails, including an exception thrown past the safe helpers, yields null
         * rather than an exception.
         */
        suspend fun getUriBitmapV2(context: Context, url: String?, defaultResource: Int): Uri? {
            return try {
                // A null url or a null bitmap from Glide both fall back to the default resource.
                val bitmap = url?.let { safeGetBitmapByUri(context, it) } ?: safeDecodeResource(context, defaultResource)
                bitmap?.let { safeGetUri(context, it) }
            } catch (e: Exception) {
                println("SHARE_TAG getUriBitmapV2: $e")
                e.printStackTrace()
                null
            }
        }

        private suspend fun safeGetBitmapByUri(context: Context, url: String): Bitmap? {
            return try {
                getBitmapByUriV2(context, url)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        private fun safeDecodeResource(context: Context, resId: Int): Bitmap? {
            return try {
                BitmapFactory.decodeResource(context.resources, resId)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        private fun safeGetUri(context: Context, bitmap: Bitmap): Uri? {
            return try {
                getUri(bitmap, context)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Glide's submit().get() blocks until the load finishes, so the call is moved to
         * Dispatchers.IO, and load failures become null.
         */
        private suspend fun getBitmapByUriV2(context: Context, url: String): Bitmap? =
            withContext(Dispatchers.IO){
                return@withContext try {
                    Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

        fun generateAppLink(flightNumber: String?): String {
            // The flight number is inserted unencoded as a query value, and a null one appears as
            // the text "null".
            return "https://app-links.example/flightStatus?flight=$flightNumber"
        }

        fun getDimensionScreen(context: Context) : Pair<Int, Int>{
            var screenW:Int = 0
            var screenH:Int = 0
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // On API 30 and above the current window bounds are measured. Older versions read the
            // real display metrics, which include system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                screenW = windowMetrics.bounds.width()
                screenH = windowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                screenW = displayMetrics.widthPixels
                screenH = displayMetrics.heightPixels
            }
            // The pair is ordered as width first and height second, both in pixels.
            return Pair(screenW, screenH);
        }

        fun Int.dpToPx(context: Context): Int {
            val density = context.resources.displayMetrics.density
            // toInt truncates the product, so 10 dp at density 2.75 gives 27.5 and then 27 px.
            val pixels = (this * density).toInt()
            return pixels
        }

        /**
         * The status true and the message are what the JavaScript side receives for a completed
         * share.
         */
        fun buildOnOk(): WritableMap {
            return WritableNativeMap().apply {
                putBoolean("status", true)
                putString("message", "App shared successfully.")
                println("buildOnOk")
            }
        }

        /**
         * The same keys as buildOnOk, with status false and a generic error message.
         */
        fun buildOnFail(): WritableMap {
            return WritableNativeMap().apply {
                putBoolean("status", false)
                putString("message", "Share error")
                println("buildOnFail")
            }
        }
    }


}
