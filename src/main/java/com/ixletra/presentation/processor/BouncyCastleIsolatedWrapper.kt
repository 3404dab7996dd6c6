package com.ixletra.presentation.processor

import java.security.Security
import javax.crypto.Cipher
import java.security.Signature
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Wrapper object to isolate all Bouncy Castle usage
 */
object BouncyCastleIsolatedWrapper {
    
    private var initialized = false
    
    @Synchronized
    fun initialize() {
        if (!initialized) {
            try {
                // Register Bouncy Castle provider
                Security.removeProvider("BC") // Remove any existing provider
                val provider = BouncyCastleProvider()
                Security.addProvider(provider)
                initialized = true
            } catch (e: Exception) {
                // Provider registration failed - ignored
            }
        }
    }
    
    /**
     * Creates a Cipher instance using Bouncy Castle
     */
    fun getCipherInstance(algorithm: String): Cipher {
        initialize()
        return Cipher.getInstance(algorithm, "BC")
    }
    
    /**
     * Creates a Signature instance using Bouncy Castle
     */
    fun getSignatureInstance(algorithm: String): Signature {
        initialize()
        return Signature.getInstance(algorithm, "BC")
    }
}
