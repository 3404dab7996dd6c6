package com.alviro

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.provider.Settings
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.PromiseImpl
import com.dorronex.DorroNexModule
import com.fenlavio.FenlaVioModule
import com.zalrerio.zalrerio.MainActivity
import com.zalrerio.zalrerio.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class BiometricsTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication
  private val manager = app.reactNativeHost.reactInstanceManager
  private val module = manager.getNativeModule("BiometricsController") as BiometricsModule
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  private val answers = mutableListOf<String>()
  private val callback = Callback { args -> answers.add(args[0].toString()) }

  /** Robolectric's BiometricManager answers success for a connected strong type, else the type it is given as the status. */
  private fun biometrics(status: Int) = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).run {
    setCanAuthenticate(status == BiometricManager.BIOMETRIC_SUCCESS)
    setAuthenticatorType(if (status == BiometricManager.BIOMETRIC_SUCCESS) BiometricManager.Authenticators.BIOMETRIC_STRONG else status)
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test
  fun canUseBiometricsTellsWhetherAStrongBiometricIsEnrolled() {
    for (status in listOf(BiometricManager.BIOMETRIC_SUCCESS, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED, BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE)) {
      biometrics(status)
      module.canUseBiometrics(callback)
    }
    assertEquals(listOf(
      """{"success":true,"text":"Authentication successful","type":"touchID"}""",
      """{"success":false,"text":"Authentication failed","type":"touchID","errorDescription":"The faceID\/TouchID is not setup"}""",
      """{"success":false,"text":"Authentication failed","type":"touchID","errorDescription":"Does not have biometric functions"}"""
    ), answers)
  }

  @Test
  fun verifyBiometricsShowsThePromptAndAnswersItsResult() {
    biometrics(BiometricManager.BIOMETRIC_SUCCESS)
    module.requestParams(Arguments.makeNativeMap(mapOf("localizedReason" to "Sign in", "localizedFallbackTitle" to "Use your fingerprint")))
    module.verifyBiometrics(callback)
    idle()
    assertEquals("Sign in", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    idle()
    assertEquals(true, answers.single().contains("\"success\":true"))
  }

  @Test
  fun openSettingOpensEnrolmentAndReportsBackOnReturn() {
    val events = mutableListOf<Pair<String, Any?>>()
    manager.currentReactContext.addJSEventListener { _, name, data -> events.add(name to data) }
    biometrics(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
    module.openSetting(callback)
    val enrol = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Settings.ACTION_BIOMETRIC_ENROLL to 400, enrol.intent.action to enrol.requestCode)
    shadowOf(activity).receiveResult(enrol.intent, Activity.RESULT_CANCELED, null)
    assertEquals("BiometricSetting", events.single().first)
    assertEquals(false, (events.single().second as ReadableMap).getBoolean("success"))

    biometrics(BiometricManager.BIOMETRIC_SUCCESS)
    module.openSetting(callback)
    val settings = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Settings.ACTION_SETTINGS, settings.intent.action)
    // results of other screens are not biometric settings
    for ((other, requestCode) in listOf(Intent(Intent.ACTION_GET_CONTENT) to 7, Intent(Intent.ACTION_PICK) to 0)) {
      activity.startActivityForResult(other, requestCode)
      shadowOf(activity).receiveResult(other, Activity.RESULT_CANCELED, null)
    }
    assertEquals(1, events.size)
  }

  @Test
  fun templateModulesMultiply() {
    val results = mutableListOf<Any?>()
    val promise: Promise = PromiseImpl({ results.add(it[0]) }, { results.add(it) })
    (manager.getNativeModule("AlviRo") as AlviRoModule).multiply(3.0, 7.0, promise)
    (manager.getNativeModule("DorroNex") as DorroNexModule).multiply(3.0, 7.0, promise)
    (manager.getNativeModule("FenlaVio") as FenlaVioModule).multiply(3.0, 7.0, promise)
    assertEquals(listOf(21.0, 21.0, 21.0), results)
  }
}
