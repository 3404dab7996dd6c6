package com.zalrerio.zalrerio

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.alviro.AlviRoPackage
import com.daldavo.DalDavoPackage
import com.dalmelor.DalmeLorPackage
import com.dalvavo.DalvaVoPackage
import com.dorronex.DorroNexPackage
import com.fenlavio.FenlaVioPackage
import com.ixdanex.IxdaNexPackage
import com.peltatro.PeltaTroPackage
import com.quadazo.QuadaZoPackage
import com.reactlibrary.TmxProfilingPackage
import com.share.SharePackage

class MainApplication : Application(), ReactApplication {
  private val mReactNativeHost = object : ReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(
      DalmeLorPackage(),
      IxdaNexPackage(),
      PeltaTroPackage(),
      QuadaZoPackage(),
      AlviRoPackage(),
      DorroNexPackage(),
      DalDavoPackage(),
      DalvaVoPackage(),
      FenlaVioPackage(),
      SharePackage(),
      TmxProfilingPackage(),
    )
  }

  override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost
}
