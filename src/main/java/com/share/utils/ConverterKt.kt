@file:JvmName("ConverterKt")

package com.share.utils

const val JPG_EXTENSION = ".jpg"

const val PDF_EXTENSION = ".pdf"
