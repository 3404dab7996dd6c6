/*
 * Adapts an Android IsoDep tag to the SCUBA CardService interface, so smart-card code can send
 * APDUs over NFC. open connects and marks the state open, transmit passes the raw command bytes
 * through transceive and wraps the reply, and close releases the tag and marks the state closed.
 * isOpen works out the state from the live connection on each call, so a tag that leaves the field
 * reads as closed even without close. Every transmit logs command and response fields to standard
 * output.
 */
package com.ixletra.utils

import android.nfc.tech.IsoDep
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.CommandAPDU
import net.sf.scuba.smartcards.ResponseAPDU
import java.io.IOException

class IsoDepCardService(private val nfc: IsoDep) : CardService() {

    private var apduCount = 0

    @Throws(CardServiceException::class)
    override fun open() {
        // isOpen also refreshes state, so calling open on a tag that is already connected does
        // nothing.
        if (isOpen) {
            return
        }
        try {
            // The 3000 ms timeout limits each later transceive call.
            nfc.timeout = 3000
            nfc.connect()
            if (!nfc.isConnected) {
                throw CardServiceException("failed to connect")
            }
            // 1 = open
            state = 1
        } catch (e: IOException) {
            throw CardServiceException(e.toString())
        }
    }

    /**
     * Check if the card service has been opened.
     *
     * @return whether the card service has been opened.
     */
    override fun isOpen(): Boolean {
        if (nfc.isConnected) {
            state = 1
            return true
        }
        // 0 = closed
        state = 0
        return false
    }

    @Throws(CardServiceException::class)
    override fun transmit(ourCommandAPDU: CommandAPDU): ResponseAPDU {
        println("NFC_TAG ourCommandAPDU ourCommandAPDU.bytes.toHeString(): ${
          ourCommandAPDU.bytes.toHeString()
        }")
        println("NFC_TAG ourCommandAPDU ourCommandAPDU.data.toHeString(): ${
          ourCommandAPDU.data.toHeString()
        }")
        println("NFC_TAG ourCommandAPDU ourCommandAPDU.ins.toByte(): ${
          ourCommandAPDU.ins.toByte().toInt()
        }")
        try {
            return if (nfc.isConnected) {
                val rapdu = nfc.transceive(ourCommandAPDU.bytes)
                // A response needs at least the two status bytes SW1 and SW2, so anything shorter
                // is rejected before ResponseAPDU parses it.
                if (rapdu == null || rapdu.size < 2) {
                    throw CardServiceException("Failed response")
                }
                val responseAPDU = ResponseAPDU(rapdu)
                println("NFC_TAG ResponseAPDU data toHeString(): ${responseAPDU.data.toHeString()}")
                println("NFC_TAG ResponseAPDU bytes toHeString(): ${responseAPDU.bytes.toHeString()}")
                println("NFC_TAG ResponseAPDU nr: ${responseAPDU.nr}")
              println("NFC_TAG ResponseAPDU sw: ${responseAPDU.sw}")
              println("NFC_TAG ResponseAPDU sW1: ${responseAPDU.sW1}")
              println("NFC_TAG ResponseAPDU sW2: ${responseAPDU.sW2}")
                responseAPDU
            } else {
                throw CardServiceException("Not connected")
            }
        } catch (e: Exception) {
            // Every failure, including the CardServiceException thrown just above and an
            // IOException from transceive, is wrapped again in a new CardServiceException that
            // carries only the message.
            throw CardServiceException(e.message)

        }
    }

    /**
     * Close the card service for now. All hardware resources will be released.
     */
    override fun close() {
        try {
            // An IOException from close is ignored, so state is still reset to closed.
            nfc.close()
        } catch (ignored: IOException) {
        }
        state = 0
    }

    /**
     * @return the Answer To Reset (ATR) of the card
     */
    override fun getATR(): ByteArray {
        return ByteArray(0)
    }

    fun getName(): String {
        return "Android NFC"
    }

    override fun isExtendedAPDULengthSupported(): Boolean {
        return false
    }

    @Throws(CardServiceException::class)
    fun transmitControlCommand(controlCode: Int, command: ByteArray?): ByteArray? {
        return null
    }

    override fun isConnectionLost(e: Exception): Boolean {
        return false
    }

    companion object {
        private const val serialVersionUID = -8123218195642784731L
    }
}
