package com.share.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

fun Bitmap.getUri(context: Context): Uri? = getUri(this, context)
