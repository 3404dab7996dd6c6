package com.ixletra.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.ixletra.data.Document
import com.ixletra.data.Passport
import com.ixletra.data.Residence
import com.ixletra.data.Resource
import com.ixletra.data.Visa
import com.ixletra.presentation.processor.DocumentType
import com.ixletra.presentation.processor.EngineState
import com.ixletra.presentation.processor.TextAnalyzer
import com.ixletra.utils.CheckPermissions
import com.ixletra.utils.isNull
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A camera screen: asks for the camera permission, shows the preview in getPreviewView() and runs every frame
 * through TextAnalyzer; a document it reads comes back through the on*Captured callbacks.
 */
abstract class CameraBase(
    private val reactContext: ReactApplicationContext?,
    private val documentType: DocumentType?,
    private val resource: ReadableMap?,
) : Fragment() {
    private var camera: Camera? = null
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    internal val textAnalyzer: TextAnalyzer by lazy {
        val resourceString = resource?.toString()
        TextAnalyzer(
            requireContext(),
            documentType ?: DocumentType.ANY,
            if (resourceString.isNull()) Resource() else Gson().fromJson(resourceString, Resource::class.java),
            { engineState, engineMessage -> mainHandler.post { updateCameraGuide(engineState, engineMessage) } },
            { passport, visa, residence, document ->
                passport?.let { onPassportCaptured(it) }
                visa?.let { onVisaCaptured(it) }
                residence?.let { onResidenceCaptured(it) }
                document?.let { onDocumentCaptured(it) }
            },
        )
    }

    abstract fun getPreviewView(): PreviewView

    abstract fun onPassportCaptured(passport: Passport)

    abstract fun onVisaCaptured(visa: Visa)

    abstract fun onResidenceCaptured(residence: Residence)

    abstract fun onDocumentCaptured(document: Document)

    abstract fun updateCameraGuide(engineState: EngineState, engineMessage: String?)

    abstract fun updateCameraUi()

    abstract fun onPermissionsDenied()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // after the subclass has finished its own onViewCreated
        view.post {
            if (!isAdded) return@post
            val context = reactContext ?: return@post
            CheckPermissions(context) { result ->
                when (result.getString("status")) {
                    CheckPermissions.StatusPermissions.ACCEPTED.name -> startCamera()
                    CheckPermissions.StatusPermissions.DENIED.name -> onPermissionsDenied()
                }
            }.getPermissions(true)
        }
    }

    private fun startCamera() {
        if (!isAdded) return
        updateCameraUi()
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            if (!isAdded) return@addListener
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(getPreviewView().surfaceProvider) }
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also { it.setAnalyzer(cameraExecutor, textAnalyzer) }
                provider.unbindAll()
                camera = provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                updateCameraUi()
            } catch (e: Exception) {
                println("CameraBase: no camera to bind: $e")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    fun isFlashSupported(): Boolean = camera?.cameraInfo?.hasFlashUnit() == true

    fun turnOnFlash(on: Boolean) {
        if (isFlashSupported()) camera?.cameraControl?.enableTorch(on)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
    }
}
