package com.ixletra

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.google.mlkit.vision.text.TextRecognizerStandIn
import com.ixdanex.IxdaNexPackage
import com.ixdanex.R
import com.ixletra.presentation.processor.MLKitImp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class ScanHostActivity : ReactActivity()

@RunWith(RobolectricTestRunner::class)
class ScanControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val context = ReactApplicationContext(app)
    private val activity = Robolectric.buildActivity(ScanHostActivity::class.java).setup().get()
    private val events = mutableListOf<Pair<String, ReadableMap?>>()
    private val recognizer = TextRecognizerStandIn()
    private val tag = 7

    init {
        // ScanManager lays the view out again at every frame, as React Native's fragment recipe does
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** What React Native does: the view, its props, then command "create" with the view's tag. */
    private fun createScanner(documentType: String, cameraAllowed: Boolean = true): ScanFragment {
        if (cameraAllowed) shadowOf(app).grantPermissions(Manifest.permission.CAMERA) else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        context.setCurrentActivity(activity)
        context.addJSEventListener { _, name, data -> events += name to data as ReadableMap? }
        MLKitImp.recognizerProvider = { recognizer }
        val manager = IxdaNexPackage().createViewManagers(context).single() as ScanManager
        val view = manager.createView(tag, ThemedReactContext(context, activity)) as ConstraintLayout
        activity.setContentView(view)
        manager.updateProperty(view, "resource", mapOf("CKI_SCANNER_ENTER_MANUALLY" to "Ingresar manualmente", "CKI_SCANNER_CANCEL" to "Cancelar"))
        manager.updateProperty(view, "documentType", documentType)
        manager.dispatchCommand(view, "create", Arguments.makeNativeArray(listOf(tag)))
        repeat(3) { idle() }
        return activity.supportFragmentManager.findFragmentByTag(tag.toString()) as ScanFragment
    }

    /** The camera sees the text: frames go through TextAnalyzer (light check, OCR, MRZ) until a document comes back. */
    private fun scan(documentType: String, text: String): ReadableMap {
        val fragment = createScanner(documentType)
        recognizer.text = text
        repeat(4) {
            fragment.textAnalyzer.analyze(CameraFrame(luma = 120))
            idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return events.last { it.first == "onDocumentCaptured" }.second!!
    }

    private fun ReadableMap.fields() = listOf("documentNumber", "issueCountry", "expirationDate", "nationality", "documentType").map { getString(it) }

    @Test
    fun passportMrzComesBackAsOnDocumentCaptured() {
        val captured = scan("PASSPORT", "REPUBLICA\nP<MEXGARCIA<LOPEZ<<JUAN<<<<<<<<<<<<<<<<<<<<<\nG123456786MEX8503150M3001019<<<<<<<<<<<<<<08")
        assertEquals(listOf("G12345678", "MEX", "2030-01-01", "MEX", "PASSPORT"), captured.fields())
    }

    @Test
    fun visaMrzComesBackWithItsRedNumber() {
        val captured = scan("VISA", "Z1234567\nV<USAGARCIA<LOPEZ<<JUAN<<<<<<<<<<<<<<<<<<<<<\nA1B2C3D4<0MEX8503150M2806103<<<<<<<<<<<<<<<<")
        assertEquals(listOf("Z1234567", null, "2028-06-10", null, "VISA"), captured.fields())
    }

    @Test
    fun residenceCardMrzComesBackAsOnDocumentCaptured() {
        val captured = scan("RESIDENCE", "I<USAC01X00T478<<<<<<<<<<<<<<<\n8503150F2909233MEX<<<<<<<<<<<8\nGARCIA<<MARIA<<<<<<<<<<<<<<<<<")
        assertEquals(listOf("C01X00T47", "USA", "2029-09-23", "MEX", "RESIDENCE"), captured.fields())
    }

    @Test
    fun overlayButtonsSendTheirEvents() {
        val fragment = createScanner("ANY")
        val overlay = fragment.requireView()
        assertEquals("Ingresar manualmente", overlay.findViewById<TextView>(R.id.txt_manually)!!.text.toString())
        listOf(R.id.btn_back, R.id.btn_info, R.id.btn_manually).forEach { overlay.findViewById<android.view.View>(it)!!.performClick() }
        assertEquals(listOf("onBackButtonPress", "onInfoButtonPress", "onEnterManuallyButtonPress"), events.map { it.first })
    }

    @Test
    fun refusedCameraShowsTheWarningAndCancelSendsOnPermissionCancel() {
        createScanner("PASSPORT", cameraAllowed = false)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.btnCancel)!!.performClick()
        assertEquals("onPermissionCancel", events.single().first)
        assertTrue(!dialog.isShowing)
    }
}
