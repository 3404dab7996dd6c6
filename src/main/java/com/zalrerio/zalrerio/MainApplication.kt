package com.zalrerio.zalrerio

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.peltatro.PeltaTroPackage
import com.share.SharePackage
import com.zalrerio.zalrerio.amwidgets.AmWidgetsPackage

class MainApplication : Application(), ReactApplication {
  private val mReactNativeHost = object : ReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(
      PeltaTroPackage(),
      SharePackage(),
      AmWidgetsPackage(),
    )
  }

  override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost
}
