/*
 * Logs ExoPlayer errors and readiness changes to standard output as a player listener.
 */
package com.daldavo.view

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class PlayerEventLogger internal constructor() : Player.Listener {
  override fun onPlayerError(error: PlaybackException) {
    println("EXOPLAYER_ERROR: ExoPlayer error occurred. " + error.message)
  }

  override fun onPlaybackStateChanged(state: Int) {
    // Fires on each change into ready, so rebuffering prints it again.
    if (state == Player.STATE_READY) {
      println("Video started")
    }
  }
}
