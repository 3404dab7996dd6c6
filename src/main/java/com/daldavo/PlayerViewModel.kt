package com.daldavo

import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer

class PlayerViewModel : ViewModel() {
    var player: ExoPlayer? = null

    override fun onCleared() {
        super.onCleared()
        player?.release() // Liberar el reproductor cuando el ViewModel ya no se necesite
        player = null
    }
}
