package com.zalrerio.zalrerio

import com.facebook.react.ReactActivity

class MainActivity : ReactActivity() {
  override fun getMainComponentName(): String = "Zalrerio"
}
