/*
 * Exposes three map view managers and one permissions native module to React Native, each built
 * with the application context passed in.
 */
package com.lorvatec

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.map.AmPermissionsMapModule
import com.map.FullMapManager
import com.map.MapManager
import com.map.SmallMapManager

class LorvaTec : ReactPackage {
  /**
   * Every call builds new manager instances, and none are cached in the package.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf<ViewManager<*, *>>(
    MapManager(reactContext), FullMapManager(reactContext),SmallMapManager(reactContext)
  )

  override fun createNativeModules(reactContext: ReactApplicationContext) : MutableList<NativeModule> {
    val modules = ArrayList<NativeModule>()
    modules.add(AmPermissionsMapModule(reactContext))
    return modules
  }
}
