package com.ixletra.utils

import android.content.Context
import androidx.annotation.StringRes
import com.ixletra.data.ResourceNfc

class Utils {
    companion object {
        fun getResourceNFC(context: Context): ResourceNfc? {
            return SharedPreferencesManager.createInstante(context).get("resource_nfc", ResourceNfc::class.java)
        }

        fun String?.orTextDefault(context: Context, @StringRes defaultResId: Int): String {
            return when {
                this != null && this.isNotEmpty() -> this
                else -> context.getString(defaultResId)
            }
        }
    }

}
