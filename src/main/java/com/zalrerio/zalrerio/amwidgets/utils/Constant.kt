package com.zalrerio.zalrerio.amwidgets.utils

class Constant {
    companion object {

        fun isEmptyOrNull(value: String?): Boolean = value.isNullOrEmpty()

        fun safeValue(value: String?): String = if (isEmptyOrNull(value)) "-" else value!!
    }
}
