/*
 * Turns one OCR result into a single call of the recognition callback. Missing or empty text
 * yields MRZ.NA. Otherwise mlKitImp cleans the text and searches for the MRZ of the configured
 * document type. A found MRZ is parsed into one populated model with MRZ.VALID, and a missing one
 * gives MRZ.INVALID.
 */
package com.ixletra.presentation.processor

import com.google.mlkit.vision.text.Text
import com.ixletra.data.Document
import com.ixletra.data.Passport
import com.ixletra.data.Residence
import com.ixletra.data.Visa

/**
 * Callback arguments are MRZ status, then passport, visa, residence and generic document; at most
 * one model is non-null per call.
 */
internal class ExtractPassportDataCallback(
    private val callbackRecognition: (MRZ, Passport?, Visa?, Residence?, Document?) -> Unit,
    private val mlKitImp: MLKitImp,
    private val documentType: DocumentType,
) : (Text?) -> Unit {

    override fun invoke(text: Text?) {
        // Null and empty text are both reported as NA with no data, and they skip cleaning and the
        // reset of possibleRedNumber.
        if (text == null) {
            callbackRecognition(MRZ.NA, null, null, null, null)
        } else if (text.text.isEmpty()) {
            callbackRecognition(MRZ.NA, null, null, null, null)
        } else {
            // Every branch below parses this cleaned text, not the raw OCR result.
            val cleanText = mlKitImp.clearOCR(text, documentType)

            when (documentType) {
                DocumentType.PASSPORT -> {
                    val mrzResultPassport = mlKitImp.getMRZPassport(cleanText)
                    // An empty mrz string marks that no passport MRZ was found, so the result is
                    // reported INVALID without data.
                    if (mrzResultPassport.mrz != "") {
                        val passport = mlKitImp.getPassportData(mrzResultPassport)
                        callbackRecognition(MRZ.VALID, passport, null, null, null)
                    } else {
                        callbackRecognition(MRZ.INVALID, null, null, null, null)
                    }
                }

                DocumentType.VISA -> {
                    val mrzResultVisa = mlKitImp.getMRZVisa(cleanText)
                    if (mrzResultVisa.mrz != "") {
                        // Visa parsing alone also reads the possibleRedNumber currently stored on
                        // mlKitImp.
                        val visa = mlKitImp.getVisaData(mrzResultVisa, mlKitImp.possibleRedNumber)
                        callbackRecognition(MRZ.VALID, null, visa, null, null)
                    } else {
                        callbackRecognition(MRZ.INVALID, null, null, null, null)
                    }
                }

                DocumentType.RESIDENCE -> {
                    val mrzResultResidence = mlKitImp.getMRZResidence(cleanText)
                    if (mrzResultResidence.mrz != "") {
                        val residence = mlKitImp.getResidenceData(mrzResultResidence)
                        callbackRecognition(MRZ.VALID, null, null, residence, null)
                    } else {
                        callbackRecognition(MRZ.INVALID, null, null, null, null)
                    }
                }

                DocumentType.ANY -> {
                    val mrzResultDocument = mlKitImp.getMRZDocument(cleanText)
                    if (mrzResultDocument.mrz != "") {
                        val document = mlKitImp.getDocumentData(mrzResultDocument)
                        callbackRecognition(MRZ.VALID, null, null, null, document)
                    } else {
                        callbackRecognition(MRZ.INVALID, null, null, null, null)
                    }
                }

                else -> {
                    // Any other document type is reported INVALID without attempting MRZ
                    // extraction.
                    callbackRecognition(MRZ.INVALID, null, null, null, null)
                }
            }

            // Runs after every non-empty text whatever the outcome, so a stored possibleRedNumber
            // serves at most one visa parse.
            mlKitImp.possibleRedNumber = null
        }
    }
}
