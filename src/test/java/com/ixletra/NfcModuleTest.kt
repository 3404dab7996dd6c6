package com.ixletra

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.ixdanex.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChipIsoDepShadow::class])
class NfcModuleTest {
    private val context = ReactApplicationContext(RuntimeEnvironment.getApplication())

    @Before
    fun nfcHardware() {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ChipIsoDepShadow.chip = PassportChip()
    }

    /** startNFCScan stores the texts and BAC data and opens NfcActivity, which reads the chip in reader mode. */
    private fun startScan(documentNumber: String): Activity {
        context.setCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val resource = mapOf(
            "CKI_SCAN_NFC_READING_FINISHED" to "Leído",
            "documentNumber" to documentNumber, "dateOfBirth" to "740812", "dateOfExpiry" to "120415",
        )
        NfcModule(context).startNFCScan(Arguments.makeNativeMap(resource))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NfcActivity::class.java.name, intent.component!!.className)
        val adapter = NfcAdapter.getDefaultAdapter(context)
        shadowOf(adapter).setEnabled(true)
        val activity = Robolectric.buildActivity(NfcActivity::class.java, intent).setup().get()
        shadowOf(adapter).dispatchTagDiscovered(Tag.createMockTag(byteArrayOf(1), intArrayOf(3), arrayOf(Bundle()), 0L))
        return activity
    }

    @Test
    fun readsThePassportChipWithBac() {
        val activity = startScan("L898902C3")
        assertEquals("Leído", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imvSuccessOrError)!!.visibility)
    }

    @Test
    fun wrongDocumentNumberFailsBac() {
        val activity = startScan("L898902C4")
        assertEquals(activity.getString(R.string.scan_nfc_error_scanned), activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun withoutNfcTheActivityReportsIt() {
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val activity = Robolectric.buildActivity(NfcActivity::class.java).setup().get()
        assertEquals("Dispositivo no cuenta con NFC.", activity.findViewById<TextView>(R.id.tvSubTitle)!!.text.toString())
    }
}
