/*
 * Builds a map marker icon from the image at an asset's URI, as a suspend function object that
 * takes a coroutine scope. The decoded bitmap is scaled to the given width and height, then
 * padded, rotated and, when there is text, labelled. Each step works on the previous step's output
 * before the result is wrapped as a BitmapDescriptor.
 */
package com.map.utils

import android.content.Context
import com.sysabex.FontStyle
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.map.data.AssetAttributes
import kotlinx.coroutines.CoroutineScope

internal class BitmapDescriptorFromUri(
    private val assetsAttr: AssetAttributes,
    private val width: Int,
    private val height: Int,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val paddingTop: Int,
    private val paddingBottom: Int,
    private val rotation: Float,
    private val text: String?,
    private val textSize: Float,
    private val textColor: Int,
    private val fontStyle: FontStyle,
    private val windowWidth: Int,
    private val context: Context
) : suspend (CoroutineScope) -> BitmapDescriptor? {
    override suspend fun invoke(scope: CoroutineScope): BitmapDescriptor? {
        return try {
            // The image is loaded from the URI without the target size, so the scaling step below
            // is what fits it to width and height.
            val bitmap = Utils.getBitmapFromUri(assetsAttr.uri)

            // A null bitmap skips every step and makes invoke return null.
            bitmap?.let { map ->
                var newBitmap =
                    Utils.scaleBitmap(width, height, map)
                newBitmap =
                    Utils.setPaddingToBitmap(paddingStart, paddingEnd, paddingTop, paddingBottom, newBitmap)
                newBitmap =
                    Utils.rotateBitmap(newBitmap, rotation)
                // The isNullOrEmpty check guarantees text is non-null for the !! below. Empty text
                // adds no label.
                if (text.isNullOrEmpty().not())
                    newBitmap = Utils.drawTextToBitmap(
                        newBitmap,
                        text!!,
                        textSize,
                        textColor,
                        fontStyle,
                        windowWidth,
                        context
                    )

                BitmapDescriptorFactory.fromBitmap(newBitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
