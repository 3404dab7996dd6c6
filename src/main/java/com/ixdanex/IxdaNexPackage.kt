package com.ixdanex

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.ixletra.NfcModule
import com.ixletra.ScanManager

class IxdaNexPackage : ReactPackage {
  override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> =
    mutableListOf(ScanManager(reactContext))

  override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
    mutableListOf(IxdaNexModule(reactContext), NfcModule(reactContext))
}
