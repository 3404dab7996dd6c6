/*
 * A clickable text span that passes its stored CsmText to the supplied callback when tapped.
 */
package com.map.utils

import android.text.style.ClickableSpan
import android.view.View
import com.map.data.CsmText

class IropsLinkSpan internal constructor(
    private val onItemClick: (CsmText) -> Unit,
    private val text: CsmText
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onItemClick.invoke(text)
    }
}
