package com.ixletra.presentation.processor

import android.graphics.Bitmap
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.ixletra.data.CountryDistanceModel
import com.ixletra.data.Document
import com.ixletra.data.MrzInfo
import com.ixletra.data.MrzType
import com.ixletra.data.Passport
import com.ixletra.data.Residence
import com.ixletra.data.Visa
import com.ixletra.utils.CleanType
import com.ixletra.utils.Constants
import com.ixletra.utils.clean
import com.ixletra.utils.cleanDocumentNumber
import com.ixletra.utils.levenshteinDistance
import com.ixletra.utils.removeMinus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads the machine readable zone (ICAO 9303) from the text that ML Kit recognizes in a camera frame:
 * passports (TD3), visas (MRV-A, MRV-B), residence cards (TD1, TD2). A zone counts only when its check digits hold.
 */
class MLKitImp {
    var possibleRedNumber: String? = null
    private var countries: List<CountryDistanceModel> = emptyList()

    fun setCountries(countries: List<CountryDistanceModel>) {
        this.countries = countries
    }

    fun extractPassportData(
        bitmap: Bitmap,
        rotationDegrees: Int,
        documentType: DocumentType,
        callbackRecognition: (MRZ, Passport?, Visa?, Residence?, Document?) -> Unit,
    ) {
        val closure = ExtractPassportDataCallback(callbackRecognition, this, documentType)
        recognizer().process(bitmap, rotationDegrees)
            .addOnSuccessListener { closure(it) }
            .addOnFailureListener { closure(null) }
    }

    /** The OCR lines, upper case, without blanks, with the usual misreadings of '<' put right; MRZ-like lines only. */
    fun clearOCR(text: Text, documentType: DocumentType): List<String> {
        val lines = text.text.split('\n').map {
            it.uppercase().replace(" ", "").replace("«", "<<").replace("‹", "<")
        }
        if (documentType == DocumentType.VISA) {
            possibleRedNumber = lines.firstOrNull { RED_NUMBER.matches(it) }
        }
        return lines.filter { it.length >= TD1_LENGTH - 2 && MRZ_LINE.matches(it) }
    }

    fun getMRZPassport(lines: List<String>): MrzInfo = find(lines, listOf(MrzType.TD3)) { it.startsWith("P") }

    fun getMRZVisa(lines: List<String>): MrzInfo = find(lines, listOf(MrzType.MRVA, MrzType.MRVB)) { it.startsWith("V") }

    fun getMRZResidence(lines: List<String>): MrzInfo =
        find(lines, listOf(MrzType.TD1, MrzType.TD2)) { it[0] in "ACI" }

    fun getMRZDocument(lines: List<String>): MrzInfo =
        listOf(getMRZPassport(lines), getMRZVisa(lines), getMRZResidence(lines)).firstOrNull { it.mrz != "" } ?: NONE

    fun getPassportData(mrzInfo: MrzInfo): Passport = fields(mrzInfo).let {
        Passport(it.documentNumber, it.issueCountry, it.expirationDate, it.nationality)
    }

    fun getVisaData(mrzInfo: MrzInfo, redNumber: String?): Visa = fields(mrzInfo).let {
        Visa(it.documentNumber, it.expirationDate, redNumber ?: mrzInfo.redNumber)
    }

    fun getResidenceData(mrzInfo: MrzInfo): Residence = fields(mrzInfo).let {
        Residence(it.documentNumber, it.issueCountry, it.expirationDate, it.nationality)
    }

    fun getDocumentData(mrzInfo: MrzInfo): Document = fields(mrzInfo).let {
        val type = when (mrzInfo.typeMrz) {
            MrzType.TD3 -> DocumentType.PASSPORT
            MrzType.MRVA, MrzType.MRVB -> DocumentType.VISA
            else -> DocumentType.RESIDENCE
        }
        Document(it.documentNumber, it.issueCountry, it.expirationDate, it.nationality, type.name)
    }

    /** The closest country code by Levenshtein distance, when it is at most one letter away; else the code as read. */
    fun matchCountry(code: String): String {
        val read = code.clean(CleanType.FULL_TEXT).removeMinus()
        if (countries.isEmpty() || countries.any { it.code == read }) return read
        val nearest = countries
            .map { it.copy(value = levenshteinDistance(read, it.code, read.length, it.code.length).toDouble()) }
            .sortedWith(CountryCodeComparator())
            .sortedWith(CountryDistanceComparator())
            .first()
        println("${Constants.TAG_LEVENSHTEIN} $read -> ${nearest.code} (${nearest.value})")
        return if (nearest.value <= 1.0) nearest.code else read
    }

    private fun find(lines: List<String>, types: List<MrzType>, firstLine: (String) -> Boolean): MrzInfo {
        for (type in types) {
            val (count, length) = SHAPES.getValue(type)
            for (start in 0..lines.size - count) {
                val zone = lines.subList(start, start + count)
                if (zone.any { it.length !in length - 2..length + 2 }) continue
                val fitted = zone.map { it.padEnd(length, '<').take(length) }
                if (firstLine(fitted[0]) && checkDigitsHold(fitted, type)) {
                    return MrzInfo(fitted.joinToString("\n"), type)
                }
            }
        }
        return NONE
    }

    private fun checkDigitsHold(zone: List<String>, type: MrzType): Boolean {
        val raw = rawFields(zone, type)
        val number = documentNumber(raw) ?: return false
        val birth = raw.birth.first.clean(CleanType.FULL_NUMBER)
        val expiry = raw.expiry.first.clean(CleanType.FULL_NUMBER)
        if (!valid(birth, raw.birth.second) || !valid(expiry, raw.expiry.second) || date(expiry) == null) return false
        val (composite, check) = raw.composite ?: return true
        return valid(composite(number + digit(raw.number.second), birth + digit(raw.birth.second), expiry + digit(raw.expiry.second)), check)
    }

    /** The document number as read, or with 'O' read as '0', whichever its check digit confirms. */
    private fun documentNumber(raw: RawFields): String? =
        listOf(raw.number.first, raw.number.first.clean(CleanType.SIMPLE_NUMBER)).firstOrNull { valid(it, raw.number.second) }

    private fun fields(mrzInfo: MrzInfo): Fields {
        val zone = mrzInfo.mrz.split("\n")
        val raw = rawFields(zone, mrzInfo.typeMrz)
        return Fields(
            documentNumber = (documentNumber(raw) ?: raw.number.first).cleanDocumentNumber(),
            issueCountry = matchCountry(raw.issuer),
            expirationDate = date(raw.expiry.first.clean(CleanType.FULL_NUMBER)) ?: "",
            nationality = matchCountry(raw.nationality),
        )
    }

    /** Where each field lies: TD1 has three lines of 30, the others two lines of 36 or 44 with the same second line. */
    private fun rawFields(zone: List<String>, type: MrzType): RawFields {
        val first = zone[0]
        val second = zone[1]
        if (type == MrzType.TD1) {
            return RawFields(
                number = first.substring(5, 14) to first[14],
                birth = second.substring(0, 6) to second[6],
                expiry = second.substring(8, 14) to second[14],
                issuer = first.substring(2, 5),
                nationality = second.substring(15, 18),
                composite = { number: String, birth: String, expiry: String ->
                    number + first.substring(15, 30) + birth + expiry + second.substring(18, 29)
                } to second[29],
            )
        }
        val end = second.length - 1
        return RawFields(
            number = second.substring(0, 9) to second[9],
            birth = second.substring(13, 19) to second[19],
            expiry = second.substring(21, 27) to second[27],
            issuer = first.substring(2, 5),
            nationality = second.substring(10, 13),
            composite = if (type == MrzType.TD3 || type == MrzType.TD2) {
                { number: String, birth: String, expiry: String -> number + birth + expiry + second.substring(28, end) } to second[end]
            } else {
                null
            },
        )
    }

    private fun valid(field: String, check: Char): Boolean {
        val digit = digit(check)
        return digit.isDigit() && checkDigit(field) == digit - '0'
    }

    private fun digit(check: Char): Char = check.toString().clean(CleanType.FULL_NUMBER).single()

    private fun recognizer(): TextRecognizer = recognizerProvider()

    private data class RawFields(
        val number: Pair<String, Char>,
        val birth: Pair<String, Char>,
        val expiry: Pair<String, Char>,
        val issuer: String,
        val nationality: String,
        /** The composite field built from the number, birth and expiry with their check digits, and its check digit. */
        val composite: Pair<(String, String, String) -> String, Char>?,
    )

    private data class Fields(val documentNumber: String, val issueCountry: String, val expirationDate: String, val nationality: String)

    companion object {
        private const val TD1_LENGTH = 30
        private val SHAPES = mapOf(
            MrzType.TD1 to (3 to 30),
            MrzType.TD2 to (2 to 36),
            MrzType.TD3 to (2 to 44),
            MrzType.MRVA to (2 to 44),
            MrzType.MRVB to (2 to 36),
        )
        private val MRZ_LINE = Regex("[A-Z0-9<]*<[A-Z0-9<]*")
        private val RED_NUMBER = Regex("[A-Z]?\\d{7,8}")
        private val NONE = MrzInfo("", MrzType.UNKNOWN)
        private val WEIGHTS = intArrayOf(7, 3, 1)

        /** Where the OCR comes from: ML Kit's Latin recognizer; a host without Play services sets another. */
        var recognizerProvider: () -> TextRecognizer = { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

        /** ICAO 9303 check digit: digits count as themselves, A-Z as 10-35, '<' as 0, weighted 7, 3, 1. */
        fun checkDigit(field: String): Int = field.foldIndexed(0) { index, sum, char ->
            val value = when (char) {
                in '0'..'9' -> char - '0'
                in 'A'..'Z' -> char - 'A' + 10
                else -> 0
            }
            sum + value * WEIGHTS[index % 3]
        } % 10

        /** YYMMDD of an expiry (always this century) as yyyy-MM-dd; null when it is no calendar date. */
        fun date(yymmdd: String): String? {
            if (!yymmdd.all { it.isDigit() }) return null
            val format = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }
            return try {
                format.parse("20$yymmdd")
                "20${yymmdd.substring(0, 2)}-${yymmdd.substring(2, 4)}-${yymmdd.substring(4, 6)}"
            } catch (e: Exception) {
                null
            }
        }
    }
}
