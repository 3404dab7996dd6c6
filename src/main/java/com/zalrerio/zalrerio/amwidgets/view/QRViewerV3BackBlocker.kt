package com.zalrerio.zalrerio.amwidgets.view

import androidx.activity.OnBackPressedCallback

class QRViewerV3BackBlocker() : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Bloquea el botón de atrás
    }
}
