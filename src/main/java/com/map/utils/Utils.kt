/*
 * Collects stateless helpers for a map screen: placeholder text for missing strings, dp/sp
 * conversion, and marker images built from a drawable through scaling, padding, rotation and a
 * caption under the image. It also builds polyline stroke spans, turns bracket markup in text into
 * bold, underlined clickable spans, and styles text. Other helpers measure the screen's bar
 * heights, from which getAdditionalHalfExpandedRatio derives a ratio, and map a flight status to a
 * View visibility. The suspend builders switch to Dispatchers.IO and pass BitmapFromUrl,
 * BitmapDescriptorFromUri or BitmapDescriptorFromDrawable as the block to run there.
 */
package com.map.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.round
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sysabex.FontStyle
import com.sysabex.TextViewStyle
import com.fenlavio.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.map.data.AssetAttributes
import com.map.data.CsmText
import com.map.data.FlightStatus
import com.map.data.ScreenSize
import com.map.data.Status
import com.map.data.status
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * True for null, empty or the literal text "null"; unlike getValue, "N/A" counts as a real value
 * here.
 */
fun String?.isNull(): Boolean {
    return this.isNullOrEmpty() || this == "null"
}

/**
 * Null, empty, "null" and "N/A" all become the placeholder "- -"; any other string is returned
 * unchanged, so the result is never null.
 */
fun String?.getValue(): String? {
    return if (this.isNullOrEmpty() || this == "null" || this == "N/A") "- -" else this
}

/**
 * Same test as getValue, but the placeholder is a single dash.
 */
fun String?.getValueV2(): String? {
    return if (this.isNullOrEmpty() || this == "null" || this == "N/A") "-" else this
}

/**
 * Runs observer once, delay milliseconds after the next global layout pass, on the main looper.
 */
fun View.addViewTreeObserver(delay: Long = 100, observer: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before doing anything else, which makes it one-shot;
            // without this line observer would run again after every later layout.
            this@addViewTreeObserver.viewTreeObserver.removeOnGlobalLayoutListener(this)
            Handler(Looper.getMainLooper()).postDelayed({
                observer.invoke()
            }, delay)
        }
    })
}

/**
 * Scales by 10^decimals, rounds to a whole number (ties go to the even neighbour), then scales
 * back, e.g. 3.14159.round(2) gives 314.159 then 314 then 3.14. A zero or negative decimals leaves
 * the multiplier at 1, which rounds to a whole number.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

/**
 * Saves the bitmap as a new image in the shared MediaStore images collection and parses the string
 * that insertImage returns into a Uri.
 */
fun Bitmap.getUri(context: Context): Uri {
    return Uri.parse(MediaStore.Images.Media.insertImage(context.contentResolver, this, null, null))
}

/**
 * Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 at density 2.75
 * gives 27.5 + 0.5, which becomes 28.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Same scaling as dp but truncates, so 10 at density 2.75 gives 27; both use the system display
 * metrics rather than a Context.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Uses scaledDensity, so the result also grows with the user's font-size setting.
 */
val Int.sp: Float
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toFloat()

class Utils {
    companion object {
        // Backgound thread
        suspend fun getBitmapFromUri(url: String?): Bitmap? =
            withContext(Dispatchers.IO, BitmapFromUrl(url))

        /**
         * Default textSize and windowWidth are converted with sp and dp here, while the drawable
         * variant below takes its defaults as raw pixels.
         */
        suspend fun getBitmapDescriptorFromUri(
            width: Int,
            height: Int,
            paddingStar: Int = 0,
            paddingEnd: Int = 0,
            paddingTop: Int = 0,
            paddingBottom: Int = 0,
            assetsAttr: AssetAttributes,
            rotation: Float = 0f,
            text: String? = null,
            textSize: Float = 12.sp,
            textColor: Int = Color.BLACK,
            fontStyle: FontStyle = FontStyle.NORMAL,
            windowWidth: Int = 100.dp,
            context: Context
        ): BitmapDescriptor? = withContext(
            Dispatchers.IO,
            BitmapDescriptorFromUri(
                assetsAttr,
                width,
                height,
                paddingStar,
                paddingEnd,
                paddingTop,
                paddingBottom,
                rotation,
                text,
                textSize,
                textColor,
                fontStyle,
                windowWidth,
                context
            )
        )

        /**
         * Defaults 12f and 100 are plain pixel values, unlike the sp/dp defaults of
         * getBitmapDescriptorFromUri; the arguments are passed to BitmapDescriptorFromDrawable in
         * a different order from this signature.
         */
        suspend fun getBitmapDescriptorFromDrawableV2(
            width: Int,
            height: Int,
            paddingStart: Int = 0,
            paddingEnd: Int = 0,
            paddingTop: Int = 0,
            paddingBottom: Int = 0,
            drawable: Drawable,
            rotation: Float = 0f,
            text: String? = null,
            textSize: Float = 12f,
            textColor: Int = Color.BLACK,
            fontStyle: FontStyle = FontStyle.NORMAL,
            windowWidth: Int = 100,
            context: Context
        ): BitmapDescriptor? = withContext(
            Dispatchers.IO,
            BitmapDescriptorFromDrawable(
                drawable,
                width,
                height,
                paddingStart,
                paddingEnd,
                paddingTop,
                paddingBottom,
                rotation,
                text,
                textSize,
                textColor,
                fontStyle,
                windowWidth,
                context,
            )
        )

        /**
         * Rasterises the drawable at the requested size into an ARGB_8888 bitmap; any exception,
         * including a null drawable hitting the !!, is printed and turns into a null result.
         */
        internal fun getBitmapFromDrawable(drawable: Drawable?, width: Int, height: Int): Bitmap? {
            var bitmap: Bitmap?
            try {
                // Non-positive sizes are raised to 1 because createBitmap rejects zero or negative
                // dimensions; the drawable bounds below still use the raw values.
                val mWidth = if (width > 0) width else 1
                val mHeight = if (height > 0) height else 1
                bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap!!)
                // Bounds equal to the bitmap size make the drawable stretch to fill it.
                drawable!!.setBounds(0, 0, width, height)
                drawable.draw(canvas)
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap = null
            }
            return bitmap
        }

        fun scaleBitmap(width: Int, height: Int, bitmap: Bitmap): Bitmap {
            // filter is false, so scaling uses nearest-neighbour sampling; the result is a new
            // bitmap.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
            return scaledBitmap
        }

        fun setPaddingToBitmap(
            paddingStar: Int = 0,
            paddingEnd: Int = 0,
            paddingTop: Int = 0,
            paddingBottom: Int = 0,
            bitmap: Bitmap,
        ): Bitmap {
            // The new transparent bitmap grows by the padding on each axis, and the original is
            // drawn at (paddingStar, paddingTop): a 40x40 image with start 10, end 10 and bottom
            // 20 becomes 60x60 with the image at (10, 0).
            val paddedBitmap =
                Bitmap.createBitmap(
                    bitmap.width + paddingStar + paddingEnd,
                    bitmap.height + paddingTop + paddingBottom,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(paddedBitmap)
            canvas.drawBitmap(bitmap, paddingStar.toFloat(), paddingTop.toFloat(), null)
            return paddedBitmap
        }

        fun rotateBitmap(bitmap: Bitmap, rotation: Float): Bitmap {
            val w = bitmap.width
            val h = bitmap.height
            val matrix = Matrix()
            // Rotation is about the origin; createBitmap with a matrix sizes the output to the
            // rotated bounds, so 100x50 turned 90 degrees becomes 50x100, and filter true smooths
            // the edges.
            matrix.postRotate(rotation)
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, w, h, matrix, true
            )
            return rotatedBitmap
        }

        /**
         * Wraps text to windowWidth, centred, in a StaticLayout, widens the bitmap to the layout's
         * width, adds the text height as bottom padding and draws the text into that band.
         */
        fun drawTextToBitmap(
            bitmap: Bitmap,
            text: String,
            textSize: Float,
            textColor: Int,
            fontStyle: FontStyle = FontStyle.NORMAL,
            windowWidth: Int,
            context: Context
        ): Bitmap {
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = textColor
                this.textSize = textSize
                this.typeface = getFontStyle(fontStyle,context) //apply style
            }

            // Create a StaticLayout for multi-line text wrapping
            val staticLayout = StaticLayout(
                text,
                textPaint,
                windowWidth,
                Layout.Alignment.ALIGN_CENTER,
                1f,
                0f,
                false
            )

            // Each side gets half the width difference, floored at 0 so a bitmap wider than the
            // text is never cropped. Example: layout 200 and bitmap 60 give 70 per side and a
            // padded width of 200.
            val paddedBitmap = setPaddingToBitmap(
                paddingStar = ((staticLayout.width / 2) - (bitmap.width / 2)).coerceAtLeast(0),
                paddingEnd = ((staticLayout.width / 2) - (bitmap.width / 2)).coerceAtLeast(0),
                paddingBottom = staticLayout.height,
                paddingTop = 0,
                bitmap = bitmap
            )
            val canvas = Canvas(paddedBitmap)
            // Centres the windowWidth-wide layout horizontally; padded width 300 with windowWidth
            // 200 gives xPos 50, and equal widths give 0. Integer division drops a half pixel.
            val xPos: Float = ((paddedBitmap.width - windowWidth) / 2).toFloat()
            // The text's top is the top of the bottom padding band, so the caption sits directly
            // under the image.
            val yPos: Float = paddedBitmap.height.toFloat() - staticLayout.height
            // save/restore limits the translate to the text drawing.
            canvas.save()
            canvas.translate(xPos, yPos)
            staticLayout.draw(canvas)
            canvas.restore()
            return paddedBitmap

        }

        /**
         * Renders the resource at its intrinsic size; the !! throws for a missing resource, and
         * createBitmap throws when the drawable reports no intrinsic size (-1).
         */
        fun getBitmapDescriptorFromDrawable(
            context: Context,
            vectorResId: Int
        ): BitmapDescriptor {
            // Load the drawable
            val drawable =
                ContextCompat.getDrawable(
                    context,
                    vectorResId
                )!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            // Create a Bitmap and draw the vector onto it
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)

            // Convert Bitmap to BitmapDescriptor
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        /**
         * Maps each handled FontStyle to a bundled font resource; the !! throws if the font can't
         * be loaded.
         */
        fun getFontStyle(fontStyle: FontStyle, context: Context): Typeface {
            return when (fontStyle) {
                FontStyle.NORMAL -> {
                    ResourcesCompat.getFont(context, R.font.garnett_regular)!!
                }

                FontStyle.ITALIC -> {
                    ResourcesCompat.getFont(context, R.font.garnett_regular_italic)!!
                }

                FontStyle.BOLD -> {
                    ResourcesCompat.getFont(context, R.font.garnett_semibold)!!
                }

                FontStyle.BOLD_ITALIC -> {
                    ResourcesCompat.getFont(context, R.font.garnett_semibold_italic)!!
                }
            }
        }

        /**
         * Builds a gradient from array entry index to entry index + 1; getColor returns 0, fully
         * transparent, for an entry that isn't defined.
         */
        fun getGradientStyleSpan(context: Context, index:Int): StyleSpan {
            val typedArray = context.resources.obtainTypedArray(R.array.polyline_gradiant)
            val colorStart = typedArray.getColor(index, 0)
            val colorEnd = typedArray.getColor(index+1, 0)
            // Recycling must come after both reads; the array can't be used afterwards.
            typedArray.recycle()

            return StyleSpan(StrokeStyle.gradientBuilder(colorStart, colorEnd).build())
        }
        /**
         * A solid fully transparent stroke, so its segment of the polyline draws invisibly.
         */
        fun getTransparentStyleSpan(context: Context): StyleSpan {
            return StyleSpan(StrokeStyle.colorBuilder(ContextCompat.getColor(context, android.R.color.transparent)).build())
        }

        /**
         * Appends airline code and flight number with no separator or encoding: "AB" and "123"
         * give a query value of AB123.
         */
        fun generateAppLink(flight: FlightStatus): String {
            val scheme = "https://"
            val host = "app-links.example/"
            val path = "flightStatus?flight="
            val queryParam = flight.airlineCode + flight.flightNumber

            return "$scheme$host$path$queryParam"
        }

        /**
         * Each "[left|right]" marker is replaced by its left text, which becomes bold, underlined
         * and clickable, and the click gets a CsmText with both parts and the marker's order.
         * "Call [us|555]" becomes "Call us", with a span over 5..7 and rightText "555".
         */
        fun getIropsInfoSpannable(text: String, onClick: (CsmText) -> Unit): Spannable {
            var txt = text
            val csmList = mutableListOf<CsmText>()
            // The lazy match stops at the first closing bracket, so adjacent markers match
            // separately and brackets can't nest.
            val regex = "\\[(.*?)]".toRegex()
            val matches = regex.findAll(text)

            matches.forEachIndexed { index, matchResult ->
                val extractedKeyValue =
                    matchResult.value.substring(1, matchResult.value.length - 1).split("|")

                // Offsets are looked up in txt, where earlier markers are already stripped, so
                // they match the final string; indexOf finds the same first occurrence that
                // replaceFirst replaces below.
                csmList.add(
                    CsmText(
                        text = matchResult.value,
                        indexStart = txt.indexOf(matchResult.value),
                        indexEnd = txt.indexOf(matchResult.value) + extractedKeyValue[0].length,
                        leftText = extractedKeyValue[0],
                        rightText = extractedKeyValue.getOrElse(1) { "" },
                        id = index
                    )
                )
                // replaceFirst with a String argument matches literally, so regex characters in
                // the marker need no escaping.
                txt = txt.replaceFirst(matchResult.value, extractedKeyValue[0])
            }

            // Spans are applied only after every replacement, because each replacement shifts the
            // positions of later text.
            val spannableString = SpannableString(txt)
            for (ele in csmList) {
                spannableString.setSpan(
                    android.text.style.StyleSpan(Typeface.BOLD),
                    ele.indexStart,
                    ele.indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    UnderlineSpan(),
                    ele.indexStart,
                    ele.indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The click span holds this entry's CsmText and the caller's onClick callback.
                spannableString.setSpan(
                    IropsLinkSpan(onClick, ele),
                    ele.indexStart,
                    ele.indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannableString
        }

        /**
         * Gives the navigation bar's share of the full height, truncated to a whole percent: 126
         * of 2400 gives 12600 / 2400 = 5, which becomes 0.05. fullScreen must be non-zero whenever
         * navigationBar is positive.
         */
        fun getAdditionalHalfExpandedRatio(screenSize: ScreenSize): Float {
            if (screenSize.navigationBar > 0) {
                // Integer percentage of the navigation bar, as a ratio
                val calculatedPercentage = (
                        (screenSize.navigationBar * 100) / screenSize.fullScreen
                        ).toFloat() / 100
                // Locale.US forces a dot decimal separator so toFloat can parse the text; a comma
                // locale would produce "0,05", which fails to parse.
                val formatedPercentage = String.format(Locale.US, "%.2f", calculatedPercentage)
                return formatedPercentage.toFloat()
            } else return 0f
        }

        /**
         * The status bar height is the top of the visible window frame, and the bottom space is
         * whatever the real display height exceeds status bar plus root.
         */
        fun getScreenSize(activity: Activity, root: View): ScreenSize {
            val visibleDisplayFrame = Rect()
            val activityRoot = activity.window.decorView
            activityRoot.getWindowVisibleDisplayFrame(visibleDisplayFrame)

            val statusBarHeight = visibleDisplayFrame.top
            val heightWithStatusBar = statusBarHeight + root.height

            val windowManager = activity.windowManager
            val defaultDisplay = windowManager.defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            // Real metrics include the system bars, which is what makes the bottom space visible
            // as a difference.
            defaultDisplay.getRealMetrics(realDisplayMetrics)
            val fullDisplayHeight = realDisplayMetrics.heightPixels

            // Real height 2400, status bar 80 and root 2194 give 2274, a bottom space of 126 and a
            // fullScreen of 2400; the floor of 0 prevents a negative value.
            val bottomSpacing =
                if (fullDisplayHeight > heightWithStatusBar) fullDisplayHeight - heightWithStatusBar else 0

            return ScreenSize(
                statusBar = statusBarHeight,
                rootSize = root.height,
                navigationBar = bottomSpacing,
                fullScreen = heightWithStatusBar + bottomSpacing,
            )
        }

        /**
         * Declared inside the companion object, so it can be called only where Utils.Companion is
         * in scope; it colours and sets the font of the whole string, and isBold picks semibold
         * over regular.
         */
        fun SpannableString.applyCustomStyle(
            context: Context,
            style: TextViewStyle,
            isDarkMode: Boolean,
            isBold: Boolean
        ) {
            val color: Int
            val typeface: Int
            when (style) {
                TextViewStyle.PRIMARY -> {
                    color = if (isDarkMode) ContextCompat.getColor(context, R.color.dark_text_color_primary)
                    else ContextCompat.getColor(context, R.color.light_text_color_primary)

                    typeface = if (isBold) R.font.garnett_semibold else R.font.garnett_regular
                }

                TextViewStyle.SECONDARY -> {
                    color = if (isDarkMode) {
                        ContextCompat.getColor(context, R.color.dark_text_color_secondary)

                    } else ContextCompat.getColor(context, R.color.light_text_color_secondary)

                    typeface = if (isBold) R.font.garnett_semibold else R.font.garnett_regular
                }

                TextViewStyle.BLUE -> {
                    color = if (isDarkMode) {
                        ContextCompat.getColor(context, R.color.dark_text_color_primary)
                    } else ContextCompat.getColor(context, R.color.color_button_primary)

                    typeface = if (isBold) R.font.garnett_semibold else R.font.garnett_regular
                }

                else -> {
                        // Any other style is black whatever the dark-mode setting.
                        color = ContextCompat.getColor(context, R.color.black)
                        typeface = if (isBold) R.font.garnett_semibold else R.font.garnett_regular
                }
            }

            // Both spans cover the full current length, so text appended later is not styled.
            this.setSpan(ForegroundColorSpan(color), 0, this.length, 33)
            // Resources.getFont needs API level 26 or higher.
            this.setSpan(TypefaceSpan(context.resources.getFont(typeface)), 0, this.length, 33)
        }

        @JvmStatic
        public fun isViewVisible(flight: FlightStatus): Int {
            // VISIBLE only for DELAYED and LANDED; every other status hides the view.
            return when (flight.status()) {
                Status.DELAYED -> View.VISIBLE
                Status.LANDED -> View.VISIBLE
                else -> View.GONE
            }
        }

        @JvmStatic
        public fun isViewVisibleNonStop(flight: FlightStatus): Int {
            // The opposite split: GONE only for DELAYED and CANCELLED, VISIBLE otherwise.
            return when (flight.status()) {
                Status.DELAYED -> View.GONE
                Status.CANCELLED -> View.GONE
                else -> View.VISIBLE
            }
        }


        /**
         * The comparison is strict, so a scale of exactly 1.3 is not large; the value is also
         * printed to stdout.
         */
        fun isLargeFont(context: Context): Boolean {
            val currentFontScale = context.resources.configuration.fontScale
            println("fontScale $currentFontScale")
            return currentFontScale > 1.3f
        }

        fun isLargeDisplayOrFont(context: Context): Boolean {
            val configuration = context.resources.configuration
            val fontScale = configuration.fontScale

            val displayMetrics = context.resources.displayMetrics
            // The ratio of scaled to plain density follows the text scaling, so a fontScale of
            // 1.15 with a ratio of 1.15 still returns true through the second test.
            val densityScale = displayMetrics.scaledDensity / displayMetrics.density

            println("isLargeDisplayOrFont -> fontScale: $fontScale")
            println("isLargeDisplayOrFont -> densityScale: $densityScale")

            return fontScale > 1.3f || densityScale > 1.1f
        }

    }
}
