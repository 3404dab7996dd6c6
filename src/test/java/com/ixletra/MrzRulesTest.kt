package com.ixletra

import android.graphics.Bitmap
import android.os.Looper
import com.google.mlkit.vision.text.TextRecognizerStandIn
import com.ixletra.data.Passport
import com.ixletra.presentation.processor.DocumentType
import com.ixletra.presentation.processor.MLKitImp
import com.ixletra.presentation.processor.MRZ
import com.ixletra.utils.readJsonFromRaw
import com.ixdanex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MrzRulesTest {
    private val mlKit = MLKitImp().apply { setCountries(readJsonFromRaw(RuntimeEnvironment.getApplication(), R.raw.countries)) }
    private val line1 = "P<MEXGARCIA<LOPEZ<<JUAN<<<<<<<<<<<<<<<<<<<<<"

    /** OCR text through MLKitImp as TextAnalyzer hands a frame to it: the MRZ verdict and the document read. */
    private fun read(text: String): Pair<MRZ, Any?> {
        MLKitImp.recognizerProvider = { TextRecognizerStandIn(text) }
        var result: Pair<MRZ, Any?>? = null
        mlKit.extractPassportData(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 0, DocumentType.PASSPORT) { mrz, passport, visa, residence, document ->
            result = mrz to (passport ?: visa ?: residence ?: document)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun checkDigitsFollowIcao9303() {
        assertEquals(listOf(6, 2, 9, 0), listOf("L898902C3", "740812", "120415", "<<<<<<<<<").map { MLKitImp.checkDigit(it) })
        val wrongExpiryDigit = read("$line1\nG123456786MEX8503150M3001029<<<<<<<<<<<<<<08")
        assertEquals(MRZ.INVALID to null, wrongExpiryDigit)
        assertEquals(MRZ.NA to null, read(""))
    }

    @Test
    fun ocrSlipsAreCleanedBeforeTheCheckDigits() {
        // blanks, « for <<, O read for 0 in a date and in the document number, lower case
        val (mrz, passport) = read(line1.replace("MEXG", "MEX G").replace("<<JUAN", "«JUAN") + "\ng12345678 6MEX85O3150M3001019<<<<<<<<<<<<<<08")
        assertEquals(MRZ.VALID, mrz)
        assertEquals("Passport(documentNumber=G12345678, issueCountry=MEX, expirationDate=2030-01-01, nationality=MEX)", passport.toString())
        val (_, document) = read("$line1\nGO12345670MEX8503150M3001019<<<<<<<<<<<<<<00")
        assertEquals("G01234567", (document as Passport).documentNumber)
    }

    @Test
    fun countryCodesSnapToTheNearestKnownCountry() {
        assertEquals("MEX", mlKit.matchCountry("MFX"))
        assertEquals("DEU", mlKit.matchCountry("DEU"))
        assertEquals("QQQ", mlKit.matchCountry("QQQ"))
        val (_, passport) = read(line1.replace("MEX", "MFX") + "\nG123456786MFX8503150M3001019<<<<<<<<<<<<<<08")
        assertEquals(listOf("MEX", "MEX"), (passport as Passport).let { listOf(it.issueCountry, it.nationality) })
    }

    @Test
    fun expiryMustBeACalendarDate() {
        assertEquals("2030-01-01", MLKitImp.date("300101"))
        assertNull(MLKitImp.date("301301"))
        assertNull(MLKitImp.date("3O0101"))
        // 301301 with its right check digits still is no date
        assertEquals(MRZ.INVALID, read("$line1\nG123456786MEX8503150M3013014<<<<<<<<<<<<<<08").first)
    }
}
