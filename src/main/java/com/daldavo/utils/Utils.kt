/*
 * Saves and loads the single ManagerConfig under DATA_CONFIGURATION, opening a fresh preferences
 * wrapper on each call.
 */
package com.daldavo.utils

import android.content.Context

import com.daldavo.data.ManagerConfig

class Utils {
  companion object {

    fun saveDataConfig(context: Context, model: ManagerConfig) {
      // A ManagerConfig resolves to the Any? overload, so it is written as Gson JSON.
      SharedPreferencesManager.createInstante(context).setMap(Constant.DATA_CONFIGURATION, model)
    }

    fun getDataConfig(context: Context): ManagerConfig? {
      return SharedPreferencesManager.createInstante(context)
        .get(Constant.DATA_CONFIGURATION, ManagerConfig::class.java)
    }
  }
}
