package com.daldavo

import android.view.View
import com.daldavo.view.MainActivity as PlayerActivity
import com.facebook.react.bridge.Arguments
import com.google.android.exoplayer2.ui.PlayerView
import com.zalrerio.zalrerio.MainActivity
import com.zalrerio.zalrerio.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoModuleTest {
  @Test
  fun playVideoOpensThePlayerOnTheStoredUri() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    val module = app.reactNativeHost.reactInstanceManager.getNativeModule("VideoModule") as VideoModule
    val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    module.playVideo(Arguments.makeNativeMap(mapOf("uri" to "file:///sdcard/welcome.mp4", "autoPlay" to false)))

    val started = shadowOf(host).nextStartedActivity
    assertEquals(PlayerActivity::class.java.name, started.component!!.className)
    val screen = Robolectric.buildActivity(PlayerActivity::class.java, started).setup()
    val player = screen.get().findViewById<PlayerView>(R.id.playerView)!!.player!!
    assertEquals("file:///sdcard/welcome.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    assertEquals(false, player.playWhenReady)

    screen.get().findViewById<View>(R.id.imvButtonClose)!!.performClick()
    assertTrue(screen.get().isFinishing)
    screen.pause().stop().destroy()
  }
}
