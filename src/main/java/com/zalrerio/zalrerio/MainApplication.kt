package com.zalrerio.zalrerio

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.dalmelor.DalmeLorPackage
import com.ixdanex.IxdaNexPackage

class MainApplication : Application(), ReactApplication {
  private val mReactNativeHost = object : ReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(
      DalmeLorPackage(),
      IxdaNexPackage(),
    )
  }

  override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost
}
