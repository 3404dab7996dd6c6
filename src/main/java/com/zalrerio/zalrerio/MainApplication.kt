package com.zalrerio.zalrerio

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.dalmelor.DalmeLorPackage
import com.peltatro.PeltaTroPackage
import com.reactlibrary.TmxProfilingPackage
import com.share.SharePackage

class MainApplication : Application(), ReactApplication {
  private val mReactNativeHost = object : ReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(
      DalmeLorPackage(),
      PeltaTroPackage(),
      SharePackage(),
      TmxProfilingPackage(),
    )
  }

  override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost
}
