// Stand-in for ML Kit's on-device text recognizer (not the real library), written for this project: ML Kit's
// recognizer needs native code and Play services, which a JVM host (Robolectric) lacks. It "reads" the text it is fed.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import java.nio.ByteBuffer

/** A TextRecognizer that finds [text] (lines split at '\n') in every image it is given. */
class TextRecognizerStandIn(var text: String = "") : TextRecognizer {
    private fun recognize(): Task<Text> {
        val lines = text.split('\n').filter { it.isNotEmpty() }
        val blocks = lines.map { line ->
            val recognized = Text.Line(line, Rect(), emptyList<Any>(), "und", Matrix(), emptyList<Any>(), 0f, 1f)
            Text.TextBlock(line, Rect(), emptyList<Any>(), "und", Matrix(), listOf(recognized))
        }
        return Tasks.forResult(Text(lines.joinToString("\n"), blocks))
    }

    override fun process(image: InputImage): Task<Text> = recognize()

    override fun process(image: MlImage): Task<Text> = recognize()

    override fun process(bitmap: Bitmap, rotationDegrees: Int): Task<Text> = recognize()

    override fun process(image: Image, rotationDegrees: Int): Task<Text> = recognize()

    override fun process(image: Image, rotationDegrees: Int, matrix: Matrix): Task<Text> = recognize()

    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int): Task<Text> = recognize()

    override fun getDetectorType(): Int = Detector.TYPE_TEXT_RECOGNITION

    override fun getOptionalFeatures(): Array<Feature> = emptyArray()

    override fun close() {}
}
