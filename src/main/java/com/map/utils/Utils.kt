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

fun String?.isNull(): Boolean {
    return this.isNullOrEmpty() || this == "null"
}

fun String?.getValue(): String? {
    return if (this.isNullOrEmpty() || this == "null" || this == "N/A") "- -" else this
}

fun String?.getValueV2(): String? {
    return if (this.isNullOrEmpty() || this == "null" || this == "N/A") "-" else this
}

fun View.addViewTreeObserver(delay: Long = 100, observer: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            this@addViewTreeObserver.viewTreeObserver.removeOnGlobalLayoutListener(this)
            Handler(Looper.getMainLooper()).postDelayed({
                observer.invoke()
            }, delay)
        }
    })
}

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

fun Bitmap.getUri(context: Context): Uri {
    return Uri.parse(MediaStore.Images.Media.insertImage(context.contentResolver, this, null, null))
}

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.sp: Float
    get() = (this * Resources.getSystem().displayMetrics.density).toFloat()
