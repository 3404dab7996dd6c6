/*
 * Drives one passport scan screen. onCreate prepares the theme flag, the texts,
 * BouncyCastleIsolatedWrapper and NfcUtils, then shows the ready state. enableReaderMode registers
 * this activity as the reader callback, so onTagDiscovered runs the chip session off the UI thread
 * and posts every screen change back with runOnUiThread. bacData reads the access data that
 * NfcModule.startNFCScan stored under "resource_nfc". updateUI maps each StatusScanNfc value to
 * texts, colors and visible views, while onError replaces only the subtitle.
 */
package com.ixletra

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixdanex.R
import com.ixletra.data.ResourceNfc
import com.ixletra.data.StatusScanNfc
import com.ixletra.presentation.processor.BouncyCastleIsolatedWrapper
import com.ixletra.utils.NfcUtils
import com.ixletra.utils.PassportNFCReader
import com.ixletra.utils.SharedPreferencesManager
import com.ixletra.utils.Utils
import com.ixletra.utils.Utils.Companion.orTextDefault
import net.sf.scuba.data.Gender
import org.jmrtd.lds.icao.MRZInfo

const val NFC_TAG = "NFC_TAG"

/**
 * Reads a passport chip: reader mode → IsoDep → BAC with the document number, birth and expiry dates that
 * startNFCScan stored with the texts (keys documentNumber, dateOfBirth, dateOfExpiry, dates as YYMMDD) → DG1, DG2.
 */
class NfcActivity : Activity(), NfcAdapter.ReaderCallback {
    /**
     * Set in onCreate, so enableReaderMode and requireNFCPermission throw if they are called
     * before it.
     */
    lateinit var nfc: NfcUtils
    var isDarkTheme: Boolean? = null
    /**
     * Stays null until onCreate; updateUI then falls back to a default-constructed ResourceNfc.
     */
    private var resourceNfc: ResourceNfc? = null
    private val passportNFCReader = PassportNFCReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_scan_nfc)
        // Masks uiMode to its night bits, so any value other than UI_MODE_NIGHT_YES, including
        // undefined, counts as light.
        isDarkTheme = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        resourceNfc = Utils.getResourceNFC(this)
        BouncyCastleIsolatedWrapper.initialize()
        nfc = NfcUtils(this)
        updateUI(StatusScanNfc.READY_TO_SCAN, isDarkTheme)
        nfc.hasNFC(NfcSupportCallback(this))
    }

    fun enableReaderMode() {
        nfc.enableReaderMode(this, this)
    }

    fun requireNFCPermission() {
        nfc.requireNFCPermission()
        // Opens the system NFC settings screen on top of this activity after the NfcUtils call.
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    fun onError(message: String) {
        println("$NFC_TAG onError: $message")
        findViewById<TextView>(R.id.tvSubTitle)?.text = message
    }

    override fun onTagDiscovered(tag: Tag) {
        // A tag without ISO-DEP support is ignored and the screen keeps its current state.
        val isoDep = IsoDep.get(tag) ?: return
        runOnUiThread { updateUI(StatusScanNfc.CONNECTING, isDarkTheme) }
        try {
            val passportService = passportNFCReader.setupPassportService(isoDep)
            runOnUiThread { updateUI(StatusScanNfc.SCANNING, isDarkTheme) }
            // Any exception from these steps lands in the catch below, including a
            // ClassCastException thrown from bacData.
            passportNFCReader.performBAC(passportService, passportNFCReader.createBACKey(bacData()))
            val dg1File = passportNFCReader.readPersonalData(passportService)
            passportNFCReader.readBiometricsData(passportService, this)
            passportNFCReader.closePassportSession(passportService)
            println("$NFC_TAG DG1 read: ${dg1File != null}")
            // Success depends on DG1 alone: a null DG1 gives SCAN_ERROR even with no exception,
            // and the biometrics read does not change the status.
            runOnUiThread { updateUI(if (dg1File != null) StatusScanNfc.SCAN_SUCCESS else StatusScanNfc.SCAN_ERROR, isDarkTheme) }
        } catch (e: Exception) {
            // Closing can throw too, and runCatching keeps that exception from escaping the
            // callback thread.
            runCatching { isoDep.close() }
            runOnUiThread {
                updateUI(StatusScanNfc.SCAN_ERROR, isDarkTheme)
                // This runs after updateUI, so the exception text replaces the SCAN_ERROR
                // subtitle. If there is no message, the error title resource is used instead.
                onError(e.message ?: getString(R.string.scan_nfc_error_scanned))
            }
        }
    }

    private fun bacData(): MRZInfo {
        // If the key is missing, the map is empty and every field passed below is null. A stored
        // value that is not a String throws at its cast.
        val data: Map<String, Any?> = SharedPreferencesManager.createInstante(this).get("resource_nfc", Map::class.java) ?: emptyMap()
        return MRZInfo.createTD3MRZInfo(
            "P", "<<<", "", "", data["documentNumber"] as String?, "<<<",
            data["dateOfBirth"] as String?, Gender.UNSPECIFIED, data["dateOfExpiry"] as String?, ""
        )
    }

    fun updateUI(status: StatusScanNfc, isDarkTheme: Boolean?) {
        val texts = resourceNfc ?: ResourceNfc()
        // Each status gives a title and subtitle pair. Only the SCAN_SUCCESS subtitle has no
        // ResourceNfc field.
        val (title, subtitle) = when (status) {
            StatusScanNfc.READY_TO_SCAN -> texts.titleNFC.orTextDefault(this, R.string.scan_nfc_ready_to_scan) to
                texts.replacePhone.orTextDefault(this, R.string.scan_nfc_ready_to_scan_des)
            StatusScanNfc.CONNECTING -> texts.establishConnection.orTextDefault(this, R.string.scan_nfc_scanning) to
                texts.move.orTextDefault(this, R.string.scan_nfc_scanning_des)
            StatusScanNfc.SCANNING -> texts.scanning.orTextDefault(this, R.string.scan_nfc_scanning) to
                texts.readingDetails.orTextDefault(this, R.string.scan_nfc_scanning_des)
            StatusScanNfc.SCAN_SUCCESS -> texts.readingFinished.orTextDefault(this, R.string.scan_nfc_scanned) to
                getString(R.string.scan_nfc_scanned_des)
            StatusScanNfc.SCAN_ERROR -> texts.errorScanned.orTextDefault(this, R.string.scan_nfc_error_scanned) to
                texts.connectionLost.orTextDefault(this, R.string.scan_nfc_error_scanned_des)
        }
        // A null isDarkTheme counts as light: primary text on the light background.
        val textColor = getColor(if (isDarkTheme == true) R.color.color_theme_light else R.color.color_text_primary)
        findViewById<View>(R.id.bgScanNfc)?.setBackgroundColor(getColor(if (isDarkTheme == true) R.color.color_theme_dark else R.color.color_theme_light))
        findViewById<TextView>(R.id.tvTitle)?.apply { text = title; setTextColor(textColor) }
        findViewById<TextView>(R.id.tvSubTitle)?.apply { text = subtitle; setTextColor(textColor) }
        // The progress bar shows only while CONNECTING or SCANNING. The animation view also shows
        // in READY_TO_SCAN, with the begin image. The result icon appears only in the two final
        // states.
        val working = status == StatusScanNfc.CONNECTING || status == StatusScanNfc.SCANNING
        findViewById<View>(R.id.progressBar)?.visibility = if (working) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.imvAnimate)?.apply {
            visibility = if (status == StatusScanNfc.READY_TO_SCAN || working) View.VISIBLE else View.GONE
            setImageResource(if (working) R.drawable.imv_scan_nfc_scanning else R.drawable.imv_scan_nfc_begin)
        }
        findViewById<ImageView>(R.id.imvSuccessOrError)?.apply {
            visibility = if (status == StatusScanNfc.SCAN_SUCCESS || status == StatusScanNfc.SCAN_ERROR) View.VISIBLE else View.GONE
            setImageResource(if (status == StatusScanNfc.SCAN_SUCCESS) R.drawable.ic_success_scan else R.drawable.ic_error_alert)
        }
    }
}
