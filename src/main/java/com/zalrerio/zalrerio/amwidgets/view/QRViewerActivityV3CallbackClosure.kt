package com.zalrerio.zalrerio.amwidgets.view

import androidx.activity.OnBackPressedCallback

class QRViewerActivityV3CallbackClosure() : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Bloquea el botón de atrás
    }
}
