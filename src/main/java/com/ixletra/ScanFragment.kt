/*
 * Runs a camera scanning screen and reports each captured document and button tap through a
 * callback that takes an Int id, an event name and a React Native WritableMap. CameraBase receives
 * the React context, the requested DocumentType and the resource map, and calls the overrides
 * here. The capture hooks turn a Passport, Visa or Residence into a Document and send
 * "onDocumentCaptured". updateCameraUi builds the overlay, and updateCameraGuide pushes engine
 * state into it. Texts come from a Resource parsed in onViewCreated, so updateCameraUi and
 * onPermissionsDenied need that step to have run first.
 */
package com.ixletra

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.viewModels
import com.ixdanex.databinding.CameraUiContainerBinding
import com.ixdanex.databinding.FragmentScanBinding
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import com.ixletra.components.WarningPermissionsDialog
import com.ixletra.data.Document
import com.ixletra.data.Passport
import com.ixletra.data.Residence
import com.ixletra.data.Resource
import com.ixletra.data.Visa
import com.ixletra.presentation.CameraBase
import com.ixletra.presentation.processor.DocumentType
import com.ixletra.presentation.processor.EngineState
import com.ixletra.presentation.viewmodels.ScanningViewModel
import com.ixletra.utils.isNull

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which
 * Fragment re-instantiation needs. An instance built that way has null context, type and map, and
 * its callback discards every event.
 */
class ScanFragment(
    private val reactContext: ReactApplicationContext? = null,
    private val documentType: DocumentType? = null,
    private val resourceReadableMap: ReadableMap? = null,
    private val callback: (Int, String, WritableMap) -> Unit = { _, _, _ ->}) : CameraBase(reactContext, documentType, resourceReadableMap) {
    private var _binding: FragmentScanBinding? = null
    // Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
    // only while the view exists.
    private val binding get() = _binding!!
    // The overlay binding is replaced on each updateCameraUi call and cleared with the view. Every
    // access uses ?., so calls made after destruction do nothing.
    private var cameraUiContainerBinding: CameraUiContainerBinding? = null
    private val scanningViewModel: ScanningViewModel by viewModels()
    // Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var resourceFlight: Resource
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraUiContainerBinding = null
        // Dropping both references after super.onDestroyView stops the fragment from holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing "resource" key gives null here.
        val resourceString = requireArguments().getString("resource")
        // Gson parses the JSON into a Resource. Otherwise a default Resource() is used, so the
        // texts fall back to its defaults.
        resourceFlight = if(!resourceString.isNull()) {
            Gson().fromJson(resourceString, Resource::class.java)
        } else {
            Resource()
        }
    }

    // Hands the base class the viewfinder from this layout, so it is valid only while the view
    // exists.
    override fun getPreviewView(): PreviewView = binding.viewFinder

    override fun onPassportCaptured(passport: Passport) {
        val document = Document(
            documentNumber = passport.documentNumber,
            issueCountry = passport.issueCountry,
            expirationDate = passport.expirationDate,
            nationality = passport.nationality,
            documentType = "PASSPORT"
        )
        callback(id, "onDocumentCaptured", buildOnDocumentCaptured(document))
    }

    override fun onVisaCaptured(visa: Visa) {
        // redNumber wins when it is non-null: redNumber "A1" with documentNumber "B2" sends "A1".
        // Country and nationality are sent as null for visas.
        val document = Document(
            documentNumber = visa.redNumber ?: visa.documentNumber,
            issueCountry = null,
            expirationDate = visa.expirationDate,
            nationality = null,
            documentType = "VISA"
        )
        callback(id, "onDocumentCaptured", buildOnDocumentCaptured(document))
    }

    override fun onResidenceCaptured(residence: Residence) {
        val document = Document(
            documentNumber = residence.documentNumber,
            issueCountry = residence.issueCountry,
            expirationDate = residence.expirationDate,
            nationality = residence.nationality,
            documentType = "RESIDENCE"
        )
        callback(id, "onDocumentCaptured", buildOnDocumentCaptured(document))
    }

    // Documents that arrive already built are forwarded as they are, with no mapping.
    override fun onDocumentCaptured(document: Document) {
        callback(id, "onDocumentCaptured", buildOnDocumentCaptured(document))
    }

    // Does nothing until updateCameraUi has created the overlay and set its view model.
    override fun updateCameraGuide(engineState: EngineState, engineMessage: String?) {
        cameraUiContainerBinding?.viewModel?.engineState = engineState
        cameraUiContainerBinding?.viewModel?.engineMessage = engineMessage
    }

    @SuppressLint("SetTextI18n")
    override fun updateCameraUi() {
        // Removing the earlier overlay before inflating a new one stops overlays from stacking
        // when this runs more than once.
        cameraUiContainerBinding?.root?.let{
            binding.root.removeView(it)
        }

        // attachToRoot is true, so the new overlay is added to binding.root at once.
        cameraUiContainerBinding = CameraUiContainerBinding.inflate(
            LayoutInflater.from(requireContext()),
            binding.root,
            true)

        if(cameraUiContainerBinding?.viewModel == null) {
            cameraUiContainerBinding?.viewModel = scanningViewModel
        }

        cameraUiContainerBinding?.viewModel?.resource = resourceFlight
        cameraUiContainerBinding?.viewModel?.isFlashSupported = isFlashSupported()
        // Reset on each call so that only the VISA branch below turns it on.
        cameraUiContainerBinding?.viewModel?.isVisa = false

        // A null documentType falls to the else branch and shows the generic document texts.
        when (documentType) {
            DocumentType.PASSPORT -> {
                cameraUiContainerBinding?.viewModel?.documentTypeTitle = cameraUiContainerBinding?.viewModel?.resource?.scanPassport
                cameraUiContainerBinding?.viewModel?.documentTypeMessage = cameraUiContainerBinding?.viewModel?.resource?.alignPassportInFrame
            }
            DocumentType.VISA -> {
                cameraUiContainerBinding?.viewModel?.isVisa = true
                cameraUiContainerBinding?.viewModel?.documentTypeTitle = cameraUiContainerBinding?.viewModel?.resource?.scanVisa
                cameraUiContainerBinding?.viewModel?.documentTypeMessage = cameraUiContainerBinding?.viewModel?.resource?.alignVisaInFrame
            }
            DocumentType.RESIDENCE -> {
                cameraUiContainerBinding?.viewModel?.documentTypeTitle = cameraUiContainerBinding?.viewModel?.resource?.scanResidence
                cameraUiContainerBinding?.viewModel?.documentTypeMessage = cameraUiContainerBinding?.viewModel?.resource?.alignResidenceInFrame
            }
            else -> {
                cameraUiContainerBinding?.viewModel?.documentTypeTitle = cameraUiContainerBinding?.viewModel?.resource?.scanDocument
                cameraUiContainerBinding?.viewModel?.documentTypeMessage = cameraUiContainerBinding?.viewModel?.resource?.alignDocumentInFrame
            }
        }

        // Unchecking btnFlash fires the checked-change listener below, which calls
        // turnOnFlash(false). The torch therefore goes off before the event is sent.
        cameraUiContainerBinding?.btnBack?.setOnClickListener {
            cameraUiContainerBinding?.btnFlash?.isChecked = false
            callback(id, "onBackButtonPress", buildWritableMap("onBackButtonPress"))
        }

        cameraUiContainerBinding?.btnFlash?.setOnCheckedChangeListener { _, isChecked ->
            this.turnOnFlash(isChecked)
        }

        cameraUiContainerBinding?.btnInfo?.setOnClickListener {
            callback(id, "onInfoButtonPress", buildWritableMap("onInfoButtonPress"))
        }

        cameraUiContainerBinding?.txtManually?.setOnClickListener {
            cameraUiContainerBinding?.btnFlash?.isChecked = false
            callback(id, "onEnterManuallyButtonPress", buildWritableMap("onEnterManuallyButtonPress"))
        }

        // Turns the flash off directly and leaves btnFlash's checked state unchanged.
        cameraUiContainerBinding?.btnManually?.setOnClickListener {
            turnOnFlash(false)
            callback(id, "onEnterManuallyButtonPress", buildWritableMap("onEnterManuallyButtonPress"))
        }
    }

    override fun onPermissionsDenied() {
        // The dialog gets openSettings and cancelCapture as its two actions and uses
        // resourceFlight for its texts.
        WarningPermissionsDialog(requireContext(), resourceFlight, ::openSettings, ::cancelCapture).show()
    }

    private fun openSettings() {
        // Targets this app's own details page through a "package" URI built from the context's
        // package name.
        val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        appSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
        // EXCLUDE_FROM_RECENTS keeps it out of the recents list.
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(appSettingsIntent)
    }

    private fun cancelCapture() {
        callback(id, "onPermissionCancel", buildWritableMap("onPermissionCancel"))
    }

    // A null document, or a null field, is put as a null value under the same key. The receiver
    // therefore always gets all five keys.
    private fun buildOnDocumentCaptured(document: Document? = null): WritableMap {
        val resultMap = WritableNativeMap()
        resultMap.putString("documentNumber", document?.documentNumber)
        resultMap.putString("issueCountry", document?.issueCountry)
        resultMap.putString("expirationDate", document?.expirationDate)
        resultMap.putString("nationality", document?.nationality)
        resultMap.putString("documentType", document?.documentType)
        println("buildOnPassportCaptured")
        return resultMap
    }

    // Builds the payload for the events that are not captures: back, info, enter manually and
    // permission cancel.
    private fun buildWritableMap(type: String): WritableMap {
        val resultMap = Arguments.createMap()
        val resultMap0 = WritableNativeMap()

        when(type) {
            "onPermissionCancel" -> {

            }
            "onInfoButtonPress" -> {

            }
            "onBackButtonPress" -> {

            }
            "onEnterManuallyButtonPress" -> {

            }
        }

        println("buildWritableMap => $resultMap")
        return resultMap0
    }
}
