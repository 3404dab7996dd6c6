package com.zalrerio.zalrerio.amwidgets.utils

enum class DateFormatEnum {
    ISO, HOUR, HOUR_AM, DATE
}

fun DateFormatEnum.getFormatString(): String = getFormatString(this)
