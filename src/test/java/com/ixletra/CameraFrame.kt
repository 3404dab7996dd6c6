package com.ixletra

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer

/** Test stand-in for a CameraX frame: a solid grey picture whose first plane holds its luminance. */
class CameraFrame(private val luma: Int, private val size: Int = 60) : ImageProxy {
    private val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(luma, luma, luma)) }
    private val plane = object : ImageProxy.PlaneProxy {
        override fun getRowStride() = size
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(ByteArray(size * size) { luma.toByte() })
    }
    private val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = 0L
        override fun getRotationDegrees() = 90
        override fun getSensorToBufferTransformMatrix() = android.graphics.Matrix()
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
    private val image = object : Image() {
        override fun getFormat() = PixelFormat.RGBA_8888
        override fun getWidth() = size
        override fun getHeight() = size
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = emptyArray()
        override fun close() {}
    }

    override fun close() {}
    override fun getCropRect() = Rect(0, 0, size, size)
    override fun setCropRect(rect: Rect?) {}
    override fun getFormat() = PixelFormat.RGBA_8888
    override fun getHeight() = size
    override fun getWidth() = size
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane)
    override fun getImageInfo(): ImageInfo = info
    override fun getImage(): Image = image
    override fun toBitmap(): Bitmap = bitmap
}
