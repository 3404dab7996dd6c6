/*
 * Once scrolling settles, the first fully visible item becomes the viewer's current position. It
 * is set before the indicator and buttons refresh, so they read the new value.
 */
package com.zalrerio.zalrerio.amwidgets.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PassScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val viewer: QRViewerActivityV3
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            // No fully visible item yields NO_POSITION, and the old position is then kept.
            if (position != RecyclerView.NO_POSITION) {
                viewer.currentPosition = position
                viewer.setupIndicator()
                viewer.updateButtonState()
            }
        }
    }
}
