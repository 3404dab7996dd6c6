/*
 * Camera frame analyzer run as a state machine. A frame seen in STARTED has its average brightness
 * checked, and a frame seen in PROCESSED is cropped and passed to MLKitImp for MRZ extraction. The
 * result sets the state to ERROR, SUCCESS or back to STARTED, and frames seen while STARTING or
 * PROCESSING are dropped. ERROR and SUCCESS report through engineProcessor, then use delayed
 * main-looper callbacks to resume after 1 s or to hand the stored result to delegate after 0.5 s.
 * Every branch closes the ImageProxy so CameraX can deliver the next frame.
 */
package com.ixletra.presentation.processor

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.ixdanex.R
import com.ixletra.data.Document
import com.ixletra.data.Passport
import com.ixletra.data.Residence
import com.ixletra.data.Resource
import com.ixletra.data.Visa
import com.ixletra.utils.readJsonFromRaw
import java.util.ArrayDeque

class TextAnalyzer(
    private val context: Context,
    private val documentType: DocumentType,
    private val resource: Resource,
    private val engineProcessor: (EngineState, String?) -> Unit,
    private val delegate: (passportLiveData: Passport?, visaLiveData: Visa?, residenceLiveData: Residence?, documentLiveData: Document?) -> Unit,
) : ImageAnalysis.Analyzer {

    private var lastAnalyzedTimestamp = 0L

    /**
     * Filled together on a VALID read, but the SUCCESS branch passes on only the one that matches
     * documentType.
     */
    private var passport: Passport? = null
    private var residence: Residence? = null
    private var visa: Visa? = null
    private var document: Document? = null

    /**
     * Volatile because it is written on the analysis thread and also inside main-looper callbacks
     * from sendEvent.
     */
    @Volatile
    private var engineState: EngineState = EngineState.STARTING
    /**
     * A push at size 8 is trimmed back, so at most 7 timestamps are kept; the deque's 5 is only
     * its starting capacity.
     */
    private val frameRateWindow: Int = 8
    private val frameTimestamps = ArrayDeque<Long>(5)
    private var framesPerSecond: Double = -1.0
    private var engineMessage: String = ""

    private val mLKitImp = MLKitImp()

    /**
     * Even with a 0 ms delay, the callback is posted, so frames are discarded in STARTING until
     * the main looper runs it.
     */
    init {
        sendEvent(0) {
            engineState = EngineState.STARTED
        }
    }

    override fun analyze(image: ImageProxy) {
        // START - Measure luminosity level
        when (engineState) {
            EngineState.STARTING -> {
                image.close()
            }

            EngineState.STARTED -> {
                engineProcessor.invoke(engineState, null)

                if (image.image == null) {
                    engineState = EngineState.STARTED
                    image.close()
                } else {
                    // Set before analysis so any overlapping frame is dropped; analyzeImage then
                    // replaces it with PROCESSED or ERROR.
                    engineState = EngineState.PROCESSING
                    analyzeImage(image)
                    image.close()
                }
            }

            // Dropped because an earlier frame has claimed this step, or a delayed callback is
            // still pending.
            EngineState.PROCESSING -> {
                image.close()
            }

            // The text read uses the frame after the one that passed the brightness check.
            EngineState.PROCESSED -> {
                engineProcessor.invoke(engineState, null)

                if (image.image == null) {
                    engineState = EngineState.STARTED
                    image.close()
                } else {
                    engineState = EngineState.PROCESSING
                    processImage(image)
                    image.close()
                }
            }

            // Switching to PROCESSING first means the error is reported once, and frames during
            // the 1 s pause are dropped.
            EngineState.ERROR -> {
                engineState = EngineState.PROCESSING

                engineProcessor.invoke(EngineState.ERROR, engineMessage)

                sendEvent(1000) {
                    engineState = EngineState.STARTED
                }

                image.close()
            }

            // Nothing here ever leaves PROCESSING again, so frames after a success keep being
            // dropped.
            EngineState.SUCCESS -> {
                engineState = EngineState.PROCESSING

                engineProcessor.invoke(EngineState.SUCCESS, null)

                sendEvent(500) {
                    // For NA, delegate receives four nulls.
                    when (documentType) {
                        DocumentType.PASSPORT -> delegate(passport, null, null, null)
                        DocumentType.VISA -> delegate(null, visa, null, null)
                        DocumentType.RESIDENCE -> delegate(null, null, residence, null)
                        DocumentType.ANY -> delegate(null, null, null, document)
                        else -> delegate(null, null, null, null)
                    }
                }

                image.close()
            }
        }
        // END
    }

    private fun analyzeImage(image: ImageProxy) {
        val currentTimestamp = System.currentTimeMillis()

        // push adds at the head, so peekFirst is the newest timestamp and peekLast the oldest.
        frameTimestamps.push(currentTimestamp)
        while (frameTimestamps.size >= frameRateWindow) frameTimestamps.removeLast()
        val timestampFirst =
            frameTimestamps.peekFirst() ?: currentTimestamp
        val timestampLast = frameTimestamps.peekLast() ?: currentTimestamp
        // The span is divided by the count of timestamps, not by the gaps between them: 7 stamps
        // over 600 ms gives 85.7 ms, about 11.7 fps. A single stamp gives a span of 0 and
        // Infinity.
        framesPerSecond =
            1.0 / ((timestampFirst - timestampLast) / frameTimestamps.size.coerceAtLeast(1)
                .toDouble()) * 1000.0
        lastAnalyzedTimestamp = frameTimestamps.first

        // Since format in ImageAnalysis is YUV, image.planes[0]
        // contains the luminance plane
        val buffer = image.planes[0].buffer
        // Extract image data from callback object
        val data = buffer.toByteArray()
        // Convert the data into an array of pixel values ranging 0-255
        val pixels = data.map { it.toInt() and 0xFF }
        // Compute average luminance for the image
        val luma = pixels.average()

        // The checks run in order, so 50 gives ERROR, 50.5 and 150 give PROCESSED, and 150.2 gives
        // ERROR. An empty plane averages to NaN, matches no branch, and leaves the state
        // unchanged.
        if (luma <= LowLightRate) {
            engineMessage = resource.lowLight
            engineState = EngineState.ERROR
        } else if (luma in (LowLightRate.toDouble())..(HighBrightnessRate.toDouble())) {
            engineState = EngineState.PROCESSED
        } else if (luma > HighBrightnessRate) {
            engineMessage = resource.highBrightness
            engineState = EngineState.ERROR
        }
    }

    private fun processImage(image: ImageProxy) {
        val bitmapBuffer = image.toBitmap()
        val bitmap = getCroppedImage(bitmapBuffer)

        val rotationDegrees = image.imageInfo.rotationDegrees

        // Load countries for Levenshtein distances
        mLKitImp.setCountries(readJsonFromRaw(context, R.raw.countries))

        // Try to find a suitable code
        mLKitImp.extractPassportData(
            bitmap,
            rotationDegrees,
            documentType, { payload, passportLiveData, visaLiveData, residenceLiveData, documentLiveData ->
                when (payload) {
                    // Switching to SUCCESS makes the next frame report success and schedule
                    // delivery.
                    MRZ.VALID -> {
                        passport = passportLiveData
                        visa = visaLiveData
                        document = documentLiveData
                        residence = residenceLiveData

                        engineState = EngineState.SUCCESS
                    }

                    // The next frame reports this message and pauses 1 s before scanning resumes.
                    MRZ.INVALID -> {
                        engineMessage = resource.remainStill
                        engineState = EngineState.ERROR
                    }

                    // Going back to STARTED makes the next frame repeat the brightness check.
                    MRZ.NA -> {
                        engineState = EngineState.STARTED
                    }
                }
            },
        )
    }

    // Keeps a vertical strip one sixth of the width wide, starting at half the width;
    // other document types keep the whole bitmap
    private fun getCroppedImage(bitmapBuffer: Bitmap): Bitmap =
        try {
            // Integer division sets the strip: a width of 1000 gives x = 498 and a width of 166.
            when (documentType) {
                DocumentType.PASSPORT ->
                    Bitmap.createBitmap(
                        bitmapBuffer,
                        bitmapBuffer.width.div(6).times(3),
                        0,
                        bitmapBuffer.width.div(6),
                        bitmapBuffer.height,
                    )

                DocumentType.RESIDENCE ->
                    Bitmap.createBitmap(
                        bitmapBuffer,
                        bitmapBuffer.width.div(6).times(3),
                        0,
                        bitmapBuffer.width.div(6),
                        bitmapBuffer.height,
                    )

                DocumentType.ANY ->
                    Bitmap.createBitmap(
                        bitmapBuffer,
                        bitmapBuffer.width.div(6).times(3),
                        0,
                        bitmapBuffer.width.div(6),
                        bitmapBuffer.height,
                    )

                else -> bitmapBuffer
            }
        } catch (e: Exception) {
            // createBitmap rejects a zero width, which happens for bitmaps narrower than 6 pixels;
            // the full bitmap is used instead.
            bitmapBuffer
        }

    private fun sendEvent(
        milliseconds: Long,
        event: () -> Unit,
    ) {
        // All state changes run here on the main thread, racing with analyze on the analysis
        // thread.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                event.invoke()
            },
            milliseconds,
        )
    }
}
