/*
 * Shared keys and values. FILE_NAME names the preferences file, and DATA_LOTTIE and
 * SPLASH_FINISHED are keys used by Utils.
 */
package com.dalvavo.utils

class Constant {
  companion object {
    const val SPLASH_TIME_90: Int = 4000
    const val SPLASH_TIME_DEFAULT: Int = 4000
    const val MAIN_ACTIVITY: String = "MainActivity"
    const val SPLASH_TAG: String = "SPLASH_TAG"
    const val PATTERN_DATE_DMY: String = "dd/MM/yyyy"
    /**
     * Uses the PATTERN_DATE_DMY form, day first.
     */
    const val DATE_FROM: String = "10/09/2024"
    const val DATE_TO: String = "03/11/2024"
    const val NAME_MODULE = "DalvaVo"
    const val FILE_NAME = "SPLASH_PREFERENCES"
    const val SPLASH_LOTTIE_DATA = "data"
    const val DATA_LOTTIE = "dataLottie"
    const val SPLASH_FINISHED = "onSplashFinished"
  }
}
