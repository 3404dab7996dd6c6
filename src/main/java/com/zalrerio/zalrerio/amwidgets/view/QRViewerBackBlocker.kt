package com.zalrerio.zalrerio.amwidgets.view

import androidx.activity.OnBackPressedCallback

class QRViewerBackBlocker internal constructor() : OnBackPressedCallback(true) {
    // Consumes the back press without doing anything, so back navigation is disabled
    override fun handleOnBackPressed() {

    }
}
