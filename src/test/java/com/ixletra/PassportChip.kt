package com.ixletra

import android.nfc.tech.IsoDep
import java.io.ByteArrayOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import net.sf.scuba.data.Gender
import org.bouncycastle.crypto.engines.DESEngine
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac
import org.bouncycastle.crypto.paddings.ISO7816d4Padding
import org.bouncycastle.crypto.params.KeyParameter
import org.jmrtd.Util
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.MRZInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

/**
 * Test stand-in for a passport chip (ICAO 9303 BAC with 3DES secure messaging) holding DG1 of the ICAO
 * specimen passport; it answers the APDUs that jmrtd sends through IsoDep.
 */
class PassportChip(private val mrz: MRZInfo = SPECIMEN) {
    private val seed = Util.computeKeySeed(mrz.documentNumber, mrz.dateOfBirth, mrz.dateOfExpiry, "SHA-1", true)
    private val kEnc = Util.deriveKey(seed, 1).encoded
    private val kMac = Util.deriveKey(seed, 2).encoded
    private val rndIcc = ByteArray(8) { (it + 1).toByte() }
    private var ksEnc: ByteArray? = null
    private var ksMac = ByteArray(0)
    private var ssc = ByteArray(8)
    private var file = ByteArray(0)
    private val files = mapOf(1 to DG1File(mrz).encoded)

    fun process(apdu: ByteArray): ByteArray {
        val ins = apdu[1].toInt() and 0xFF
        if (ksEnc == null) {
            return when (ins) {
                0x84 -> rndIcc + OK
                0x82 -> mutualAuthenticate(apdu.copyOfRange(5, 5 + apdu[4]))
                else -> OK
            }
        }
        increment()
        val objects = tlv(apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF)))
        val data = objects[0x87]?.let { unpad(des(Cipher.DECRYPT_MODE, ksEnc!!, it.copyOfRange(1, it.size))) }
        val p1 = apdu[2].toInt() and 0xFF
        val p2 = apdu[3].toInt() and 0xFF
        return when (ins) {
            0xA4 -> if (p1 == 2) select(files[data!![1].toInt()]) else protect(null, OK)
            0xB0 -> {
                val found = p1 and 0x80 == 0 || files[p1 and 0x1F]?.also { file = it } != null
                val offset = if (p1 and 0x80 != 0) p2 else (p1 shl 8) or p2
                val length = (objects[0x97]!![0].toInt() and 0xFF).let { if (it == 0) 256 else it }
                if (found) protect(file.copyOfRange(offset, minOf(file.size, offset + length)), OK) else protect(null, NOT_FOUND)
            }
            else -> protect(null, NOT_FOUND)
        }
    }

    private fun select(content: ByteArray?): ByteArray {
        if (content == null) return protect(null, NOT_FOUND)
        file = content
        return protect(null, OK)
    }

    private fun mutualAuthenticate(command: ByteArray): ByteArray {
        val plain = des(Cipher.DECRYPT_MODE, kEnc, command.copyOfRange(0, 32))
        if (!mac(kMac, command.copyOfRange(0, 32)).contentEquals(command.copyOfRange(32, 40)) ||
            !plain.copyOfRange(8, 16).contentEquals(rndIcc)) {
            return byteArrayOf(0x63, 0x00)
        }
        val rndIfd = plain.copyOfRange(0, 8)
        val kIcc = ByteArray(16) { (0x40 + it).toByte() }
        val answer = des(Cipher.ENCRYPT_MODE, kEnc, rndIcc + rndIfd + kIcc)
        val sessionSeed = ByteArray(16) { (plain[16 + it].toInt() xor kIcc[it].toInt()).toByte() }
        ksEnc = Util.deriveKey(sessionSeed, 1).encoded
        ksMac = Util.deriveKey(sessionSeed, 2).encoded
        ssc = rndIcc.copyOfRange(4, 8) + rndIfd.copyOfRange(4, 8)
        return answer + mac(kMac, answer) + OK
    }

    private fun protect(data: ByteArray?, status: ByteArray): ByteArray {
        increment()
        val out = ByteArrayOutputStream()
        if (data != null && data.isNotEmpty()) {
            val encrypted = des(Cipher.ENCRYPT_MODE, ksEnc!!, pad(data))
            out.write(0x87)
            length(out, encrypted.size + 1)
            out.write(1)
            out.write(encrypted)
        }
        out.write(byteArrayOf(0x99.toByte(), 2) + status)
        val body = out.toByteArray()
        return body + byteArrayOf(0x8E.toByte(), 8) + mac(ksMac, ssc + body) + OK
    }

    private fun increment() {
        for (i in 7 downTo 0) {
            ssc[i]++
            if (ssc[i].toInt() != 0) break
        }
    }

    private fun tlv(bytes: ByteArray): Map<Int, ByteArray> {
        val objects = HashMap<Int, ByteArray>()
        var i = 0
        while (i < bytes.size) {
            val tag = bytes[i++].toInt() and 0xFF
            var length = bytes[i++].toInt() and 0xFF
            if (length > 0x80) {
                val count = length - 0x80
                length = (0 until count).fold(0) { acc, _ -> (acc shl 8) or (bytes[i++].toInt() and 0xFF) }
            }
            objects[tag] = bytes.copyOfRange(i, i + length)
            i += length
        }
        return objects
    }

    private fun length(out: ByteArrayOutputStream, length: Int) {
        if (length > 0x7F) out.write(0x81)
        out.write(length)
    }

    companion object {
        val SPECIMEN: MRZInfo = MRZInfo.createTD3MRZInfo(
            "P", "UTO", "ERIKSSON", "ANNA<MARIA", "L898902C3", "UTO", "740812", Gender.FEMALE, "120415", "ZE184226B"
        )
        private val OK = byteArrayOf(0x90.toByte(), 0)
        private val NOT_FOUND = byteArrayOf(0x6A, 0x82.toByte())

        fun des(mode: Int, key: ByteArray, data: ByteArray): ByteArray =
            Cipher.getInstance("DESede/CBC/NoPadding").run {
                init(mode, SecretKeySpec(key.copyOf(16) + key.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8)))
                doFinal(data)
            }

        fun mac(key: ByteArray, data: ByteArray): ByteArray = ISO9797Alg3Mac(DESEngine(), ISO7816d4Padding()).run {
            init(KeyParameter(key.copyOf(16)))
            update(data, 0, data.size)
            ByteArray(8).also { doFinal(it, 0) }
        }

        fun pad(data: ByteArray): ByteArray = Util.pad(data, 8)

        fun unpad(data: ByteArray): ByteArray = Util.unpad(data)
    }
}

/** Hands the APDUs that reach IsoDep to the chip stand-in of the running test. */
@Implements(IsoDep::class)
class ChipIsoDepShadow : ShadowIsoDep() {
    @Implementation
    public override fun transceive(data: ByteArray): ByteArray = chip!!.process(data)

    companion object {
        var chip: PassportChip? = null
    }
}
