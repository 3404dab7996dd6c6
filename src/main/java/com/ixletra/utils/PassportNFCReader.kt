/*
 * Reads an ICAO passport chip over NFC with JMRTD, as a series of steps the caller runs in order
 * on one PassportService. setupPassportService wraps the IsoDep tag and opens the service.
 * createBACKey builds the access key from MRZ data, and performBAC authenticates with it. After
 * that, readPersonalData and readBiometricsData read DG1 and DG2 over the same session. Both read
 * methods log every error and return null. closePassportSession ends the session once reading is
 * done.
 */
package com.ixletra.utils

import android.nfc.tech.IsoDep
import android.util.Base64
import com.ixletra.NfcActivity
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.InputStream
import org.jmrtd.BACKey
import org.jmrtd.CardServiceProtocolException
import org.jmrtd.PassportService
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.lds.iso19794.FaceImageInfo

class PassportNFCReader {
    /**
     * Returns a service that is already opened, so callers go straight to BAC. The two int
     * arguments are JMRTD's standard transceive length and block size.
     */
    fun setupPassportService(isoDep: IsoDep): PassportService {
        println("NFC_TAG setupPassportService before cardService")
        val cardService = IsoDepCardService(isoDep)
        println("NFC_TAG setupPassportService post cardService")

        val passportService = PassportService(
            cardService,
            PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
            PassportService.DEFAULT_MAX_BLOCKSIZE,
            true,
            true
        )
        println("NFC_TAG setupPassportService passportService")

        // open() must come before doBAC or any file read, and it is not guarded here, so any
        // exception it throws reaches the caller.
        passportService.open();
        return passportService
    }

    /**
     * The three values must match the chip's own MRZ data exactly, because the chip derives its
     * access keys from them; one misread character makes performBAC fail.
     */
    fun createBACKey(mrzInfo: MRZInfo): BACKey {
        val bacKey = BACKey(
            mrzInfo.documentNumber,
            mrzInfo.dateOfBirth,
            mrzInfo.dateOfExpiry
        )
        return bacKey
    }

    fun performBAC(passportService: PassportService, bacKey: BACKey) {
        // doBAC is not wrapped in try, so a rejected key surfaces as an exception to the caller.
        // On success the service carries on with the secure-messaging wrapper logged below, which
        // the later file reads run through.
        val doBACResponse = passportService.doBAC(bacKey)
        println("NFC_TAG performBAC doBACResponse.bacKey.algorithm: ${doBACResponse.bacKey.algorithm}")

        println("NFC_TAG performBAC doBACResponse.wrapper.type: ${doBACResponse.wrapper.type}")
        println("NFC_TAG performBAC doBACResponse.wrapper: ${doBACResponse.wrapper}")


        println("NFC_TAG performBAC doBACResponse.wrapper: ${doBACResponse.wrapper}")
    }

    fun readPersonalData(passportService: PassportService): DG1File? {
        // The protocol-specific exception is caught before the general one, but both paths only
        // log and return null, so the return value cannot tell the caller why reading failed.
        return try {
            passportService.sendSelectApplet(true);
            val dg1InputStream = passportService.getInputStream(PassportService.EF_DG1, PassportService.DEFAULT_MAX_BLOCKSIZE)
            println("NFC_TAG readPersonalData PassportService.EF_DG1: ${PassportService.EF_DG1}")
            println("NFC_TAG readPersonalData dg1InputStream: ${dg1InputStream}")

            println("NFC_TAG readPersonalData DG1File")
            DG1File(dg1InputStream)
        } catch (e: CardServiceProtocolException) {
            println("NFC_TAG CardServiceProtocolException e.message Error al leer el pasaporte: ${e.message}")
            println("NFC_TAG CardServiceProtocolException e.localizedMessage Error al leer el pasaporte: ${e.localizedMessage}")
            println("NFC_TAG CardServiceProtocolException e.stackTrace Error al leer el pasaporte: ${e.stackTrace}")

            null
        } catch (e: Exception) {
            println("NFC_TAG Exception e.message Error al leer el pasaporte: ${e.message}")
            println("NFC_TAG Exception e.localizedMessage Error al leer el pasaporte: ${e.localizedMessage}")
            println("NFC_TAG Exception e.stackTrace Error al leer el pasaporte: ${e.stackTrace}")

            null
        }
    }

    /**
     * Parses DG2, hands the first face image to ImageUtil.decodeImage, and returns the whole
     * DG2File. It returns null on any error, including the length and read checks below.
     */
    fun readBiometricsData(passportService: PassportService, activity: NfcActivity): DG2File? {
        return try {
            passportService.sendSelectApplet(true);
            val dg2InputStream =
                passportService.getInputStream(PassportService.EF_DG2, PassportService.DEFAULT_MAX_BLOCKSIZE)
            println("NFC_TAG readPersonalData PassportService.EF_DG2: ${PassportService.EF_DG2}")
            println("NFC_TAG readPersonalData dg2InputStream: ${dg2InputStream}")

            println("NFC_TAG readPersonalData DG2File")
            val dg2File = DG2File(dg2InputStream)
            println("NFC_TAG getData dg2File: ${dg2File}")
            println("NFC_TAG getData dg2File.faceInfos: ${dg2File.faceInfos}")
            println("NFC_TAG getData dg2File.encoded.toHeString(): ${dg2File.encoded.toHeString()}")
            // Images are nested (each FaceInfo holds its own FaceImageInfo list), so they are
            // flattened and only the first is decoded. With no images, decoding is skipped and the
            // file is still returned.
            val allFaceImageInfos: MutableList<FaceImageInfo> = ArrayList()
            for (faceInfo in dg2File.faceInfos) {
                allFaceImageInfos.addAll(faceInfo.faceImageInfos)
            }
            if (allFaceImageInfos.isNotEmpty()) {
                val faceImageInfo = allFaceImageInfos.first()
                val imageLength = faceImageInfo.imageLength
                // The length is checked before allocating, since a negative size or one larger
                // than the whole encoded DG2 cannot be a real image. For example, 15000 against a
                // 20000-byte DG2 passes, while 25000 throws; the IOException lands in the generic
                // catch and the method returns null.
                if (imageLength < 0 || imageLength > dg2File.encoded.size) {
                    throw java.io.IOException("Invalid image length: $imageLength")
                }
                val dataInputStream = DataInputStream(faceImageInfo.imageInputStream)
                val buffer = ByteArray(imageLength)
                // readFully demands exactly imageLength bytes and throws EOFException if the
                // stream ends early, which also ends in null.
                dataInputStream.readFully(buffer, 0, imageLength)
                val inputStream: InputStream = ByteArrayInputStream(buffer, 0, imageLength)
                ImageUtil.decodeImage(
                    activity, faceImageInfo.mimeType, inputStream
                )
            }
            println("NFC_TAG getData dg2File.encoded.toHeString(): ${dg2File.encoded.toHeString()}")

            dg2File
        } catch (e: CardServiceProtocolException) {
            println("NFC_TAG CardServiceProtocolException e.message Error al leer el pasaporte: ${e.message}")
            println("NFC_TAG CardServiceProtocolException e.localizedMessage Error al leer el pasaporte: ${e.localizedMessage}")
            println("NFC_TAG CardServiceProtocolException e.stackTrace Error al leer el pasaporte: ${e.stackTrace}")
            null
        } catch (e: Exception) {
            println("NFC_TAG Exception e.message Error al leer el pasaporte: ${e.message}")
            println("NFC_TAG Exception e.localizedMessage Error al leer el pasaporte: ${e.localizedMessage}")
            println("NFC_TAG Exception e.stackTrace Error al leer el pasaporte: ${e.stackTrace}")
            null
        }
    }

    /**
     * Call last, after all reads on this service are finished.
     */
    fun closePassportSession(passportService: PassportService) {
        passportService.close()
    }
}
