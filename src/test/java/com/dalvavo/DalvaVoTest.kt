package com.dalvavo

import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.facebook.react.bridge.Arguments
import com.zalrerio.zalrerio.MainActivity
import com.zalrerio.zalrerio.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DalvaVoTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication
  private val module = app.reactNativeHost.reactInstanceManager.getNativeModule("DalvaVo") as DalvaVoModule

  private fun lottie(width: Int) = app.resources.openRawResource(R.raw.am_loader).reader().readText().replace("\"w\":200", "\"w\":$width")

  /** Starts the app, as Android would, and returns the splash's animation once it has loaded. */
  private fun splash(): LottieAnimationView {
    Robolectric.buildActivity(MainActivity::class.java).setup()
    val view = ShadowDialog.getLatestDialog().findViewById<LottieAnimationView>(R.id.animationView)!!
    repeat(200) {
      shadowOf(Looper.getMainLooper()).idle()
      if (view.composition != null) return view
      Thread.sleep(10)
    }
    throw AssertionError("the animation did not load")
  }

  @Test
  fun splashShowsOnStartUntilJavaScriptHidesIt() {
    val view = splash()
    assertEquals(200, view.composition!!.bounds.width())
    assertTrue(ShadowDialog.getLatestDialog().isShowing)
    module.hide()
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(ShadowDialog.getLatestDialog().isShowing)
  }

  @Test
  @Config(qualifiers = "night")
  fun savedAnimationIsShownByUiModeUntilCleared() {
    Robolectric.buildActivity(MainActivity::class.java).setup()
    module.saveAnimation(Arguments.makeNativeMap(mapOf("lottieLight" to lottie(100), "lottieDark" to lottie(300))))
    assertEquals(300, splash().composition!!.bounds.width())
    module.clearAnimation()
    assertEquals(200, splash().composition!!.bounds.width())
  }
}
