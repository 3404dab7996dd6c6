package com.zalrerio.zalrerio

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
  @Test
  fun hostHandsEveryPackagesModulesToReactNativeByTheirJavaScriptNames() {
    val manager = (RuntimeEnvironment.getApplication() as MainApplication).reactNativeHost.reactInstanceManager
    val modules = listOf("SettingsController", "PermissionsModule", "IxdaNexModule", "NFCModule", "PeltaTro", "DialogController", "ShareController",
      "TmxProfiling", "QuadaZo", "AlviRo", "BiometricsController", "DorroNex", "ContactController", "ContactsController",
      "VideoModule", "DalvaVo", "FenlaVio", "WidgetModule")
    assertEquals(modules, modules.filter { manager.getNativeModule(it)?.name == it })
    val viewManagers = listOf("ScanController", "MapController", "FullMapController", "SmallMapController")
    assertEquals(viewManagers, viewManagers.filter { manager.getViewManager(it)?.name == it })
  }
}
