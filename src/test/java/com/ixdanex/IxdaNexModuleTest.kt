package com.ixdanex

import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.ixletra.NfcModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IxdaNexModuleTest {
    @Test
    fun packageGivesTheModulesAndMultiplyResolvesTheProduct() {
        val modules = IxdaNexPackage().createNativeModules(ReactApplicationContext(RuntimeEnvironment.getApplication()))
        assertEquals(listOf("IxdaNexModule", "NFCModule"), modules.map { it.name })
        var product: Any? = null
        (modules[0] as IxdaNexModule).multiply(3.0, 2.5, PromiseImpl({ args -> product = args[0] }, null))
        assertEquals(7.5, product)
        assertEquals(NfcModule::class.java, modules[1].javaClass)
    }
}
