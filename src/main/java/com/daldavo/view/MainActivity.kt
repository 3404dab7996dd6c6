package com.daldavo.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import com.daldavo.PlayerViewModel
import com.daldavo.databinding.ActivityMainBinding
import com.daldavo.utils.Utils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/** The player screen that VideoModule.playVideo opens: plays the stored uri until the close button. */
class MainActivity : ComponentActivity() {
  private lateinit var binding: ActivityMainBinding
  private val viewModel: PlayerViewModel by ViewModelLazy(
    PlayerViewModel::class,
    ActivityViewModelStoreProducer(this),
    ActivityViewModelFactoryProducer(this),
    ActivityCreationExtrasProducer(null, this)
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val player = viewModel.player ?: ExoPlayer.Builder(this).build().also { player ->
      Utils.getDataConfig(this)?.let {
        player.setMediaItem(MediaItem.fromUri(it.uri))
        player.playWhenReady = it.autoPlay ?: true
      }
      player.addListener(PlayerEventLogger())
      player.prepare()
      viewModel.player = player
    }
    binding.playerView.player = player
    binding.imvButtonClose.setOnClickListener { finish() }
  }
}
