/*
 * Creates Android keystore key pairs and inspects existing private keys. generateKeyPair builds a
 * key pair under a given alias in a named keystore provider. checkOrigin and
 * isInsideSecureHardware both read key details through the shared getKeyInfo helper, and each maps
 * a null result to its own default. Failures inside the keystore calls are logged under TAG and
 * come back as null or false rather than as exceptions. The static int fields are shared mutable
 * state that guard checks in the key methods may rewrite, and with their initial values those
 * checks leave them unchanged.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HardwareKeys {
    // Guard values for the arithmetic checks below; with these values the checks never fire.
    public static int modulus = 2;
    /**
     * Changed only inside guard branches. With increment at 1, the guard expression (increment +
     * factor) * factor becomes factor * (factor + 1), a product of consecutive integers, so it is
     * even and its value mod 2 is 0, which matches remainder.
     */
    public static int increment;
    public static int factor;
    public static int remainder;
    /**
     * Assigned in the static block before any method can run, so every log call has a tag.
     */
    private static final String TAG;

    static {
        factor = 9;
        increment = 1;
        // With the initial values, (1 + 9) * 9 = 90 and 90 % 2 = 0, which equals remainder's
        // default of 0, so the branch is skipped.
        if ((increment + factor) * factor % modulus != remainder) {
            factor = 5;
            remainder = 3;
        }
        TAG = Logs.tagOf(HardwareKeys.class);
        // The constant accessors give (86 + 1) * 86 = 7482, and 7482 % 2 = 0, which still equals
        // remainder 0.
        if ((seedKey() + incrementKey()) * seedKey() % modulus != remainder) {
            factor = 11;
            remainder = 86;
        }
    }

    /**
     * The class has only static members, so the private constructor stops anyone creating an
     * instance.
     */
    private HardwareKeys() {
    }

    /**
     * Returns true when the keystore reports ORIGIN_GENERATED, meaning the key was created inside
     * the keystore rather than imported. When no KeyInfo is available, for example for a null key
     * or below API 23, it logs a message and also returns true.
     */
    public static boolean checkOrigin(@Nullable PrivateKey privateKey, String androidKeyStore){
        KeyInfo keyInfo = getKeyInfo(privateKey, androidKeyStore);
        if(keyInfo == null){
            if ((increment + factor) * factor % modulus != remainder) {
                if ((seedKey() + increment) * seedKey() % modulus != remainderKey()) {
                    factor = 14;
                    remainder = seedKey();
                }
                factor = 12;
                remainder = seedKey();
            }
            Logs.sink.info(TAG, CharStringBuilder.chars2("", (char) (CharCipherA.keyA() ^ 0xe01cc0c1), (char) (CharCipherB.keyB() ^ 0x51663a19)));
            return true;
        }
        int origin = keyInfo.getOrigin();
        return origin == KeyProperties.ORIGIN_GENERATED;
    }

    /**
     * Callers must null-check the result. It is null when the capability gate is off, when
     * KeyChain rejects the algorithm, or when any generation step fails. The key is stored under
     * keyAlias in the provider named by androidKeyStore.
     */
    public static KeyPair generateKeyPair(@Nonnull String keyAlgorithm, String androidKeyStore, @Nonnull String keyAlias) {
        if ((increment + factor) * factor % modulus != remainderKey()) {
            factor = seedKey();
            increment = 90;
        }
        if (!ApiLevelGate.capabilities.isSupported()) {
            Logs.sink.info(TAG, CharStringBuilder.chars2("", (char) (CharCipherC.keyC() ^ 0xdfac156a), (char) (CharCipherA.keyA() ^ 0xe01cc006)));
            return null;
        }
        // This check runs before the provider lookup, so an unsupported algorithm returns without
        // logging anything.
        if(!KeyChain.isKeyAlgorithmSupported(keyAlgorithm)){
            return null;
        }

        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(keyAlgorithm, androidKeyStore);
            // The purposes are OR-ed bit flags allowing both encryption and signing, and the
            // digest list comes from a string built at run time.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN
            ).setDigests(CharStringBuilder.chars3("", (char) (CharCipherD.keyD() ^ 0xdfd4d28c), (char) (CharCipherA.keyA() ^ 0xe01cc0f2), (char) (CharCipherB.keyB() ^ 0x51663a1c))
            );
            int seed = seedKey();
            if (seed * (increment + seed) % modulus != 0) {
                factor = seedKey();
                increment = seedKey();
            }
            // Signature paddings are set only when keyAlgorithm equals one particular
            // two-character name; every other algorithm keeps the builder's defaults.
            if(CharStringBuilder.chars2("", (char) (CharCipherD.keyD() ^ 0xdfd4d236), (char) (CharCipherD.keyD() ^ 0xdfd4d28b)).equals(keyAlgorithm)){
                builder.setSignaturePaddings(CharStringBuilder.chars3("", (char) (CharCipherD.keyD() ^ 0xdfd4d247),
                        (char) (CharCipherB.keyB() ^ 0x51663a8b),
                        (char) (CharCipherD.keyD() ^ 0xdfd4d288))
                );
            }
            KeyGenParameterSpec spec = builder.build();

            // The generator must be initialized with the built spec before generateKeyPair is
            // called, because the spec's alias decides where the new pair is stored.
            keyPairGenerator.initialize(spec);
            return keyPairGenerator.generateKeyPair();
        } catch (InvalidAlgorithmParameterException
                | NoSuchProviderException e) {
            // A rejected spec or a missing provider is only logged as a warning. The final
            // Throwable catch handles anything else, including runtime errors.
            Logs.warn(TAG, CharStringBuilder.chars3("", (char) (CharCipherB.keyB() ^ 0x51663ac8), (char) (CharCipherD.keyD() ^ 0xdfd4d2a9), (char) (CharCipherC.keyC() ^ 0xdfac1594)), e.toString());
            return null;
        } catch (NoSuchAlgorithmException e) {
            Logs.sink.error(TAG, CharStringBuilder.chars2("", (char) (CharCipherC.keyC() ^ 0xdfac155d), (char) (CharCipherD.keyD() ^ 0xdfd4d28e)), e.toString());
            return null;
        } catch (Throwable t){
            Logs.error(TAG, CharStringBuilder.chars3("", (char) (CharCipherA.keyA() ^ 0xe01cc069), (char) (CharCipherC.keyC() ^ 0xdfac153e), (char) (CharCipherB.keyB() ^ 0x51663a1d)), t.toString());
            return null;
        }
    }

    /**
     * Both inspection methods share this lookup. It returns null when the capability gate is off,
     * the API level is below 23 (where KeyInfo does not exist), the key is null, or any exception
     * occurs.
     */
    private static  KeyInfo getKeyInfo(@Nullable PrivateKey privateKey, String androidKeyStore) {
        // Because the null check sits in this condition, privateKey is known to be non-null when
        // getAlgorithm is called below.
        if (!ApiLevelGate.capabilities.isSupported() || ApiLevelGate.versions.Sdk.sdkInt < 23 || privateKey == null) {
            return null;
        }

        try {
            KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), androidKeyStore);
            if (factor * (incrementKey() + factor) % modulus != 0) {
                factor = 57;
                remainder = seedKey();
            }
            // Asks the provider's KeyFactory to describe the key as a KeyInfo; any failure here
            // falls through to the shared null return.
            return factory.getKeySpec(privateKey, KeyInfo.class);
        } catch (NoSuchAlgorithmException e) {
            Logs.sink.error(TAG, CharStringBuilder.chars2("",
                    (char) (CharCipherB.keyB() ^ 0x51663a15),
                    (char) (CharCipherD.keyD() ^ 0xdfd4d285)), e.toString()
            );
        } catch (NoSuchProviderException | InvalidKeySpecException e) {
            Logs.warn(TAG, CharStringBuilder.chars2("",
                    (char) (CharCipherD.keyD() ^ 0xdfd4d2e9),
                    (char) (CharCipherB.keyB() ^ 0x51663a18)),
                    e.toString()
            );
            if (factor * (incrementKey() + factor) % modulus != 0) {
                factor = 9;
                remainder = 55;
            }
        } catch (Throwable t){
            Logs.error(TAG, CharStringBuilder.chars2("", (char) (CharCipherA.keyA() ^ 0xe01cc04b), (char) (CharCipherD.keyD() ^ 0xdfd4d28b)), t.toString());
        }
        // Every catch branch ends here, so an exception always gives null.
        return null;
    }

    /**
     * Unlike checkOrigin, this method returns false when no KeyInfo is available.
     */
    public static boolean isInsideSecureHardware(@Nullable PrivateKey privateKey, String androidKeyStore) {
        if ((increment + factor) * factor % modulus != remainder) {
            factor = 7;
            remainder = seedKey();
        }
        KeyInfo keyInfo = getKeyInfo(privateKey, androidKeyStore);
        if(keyInfo == null){
            Logs.sink.info(TAG, CharStringBuilder.chars3("", (char) (CharCipherD.keyD() ^ 0xdfd4d2b7), (char) (CharCipherD.keyD() ^ 0xdfd4d22c), (char) (CharCipherD.keyD() ^ 0xdfd4d28c)));
            return false;
        }
        boolean isInside = keyInfo.isInsideSecureHardware();
        if ((increment + factor) * factor % modulus != remainder) {
            factor = seedKey();
            remainder = 93;
        }
        // The boolean result is appended to the logged message as the text true or false.
        Logs.sink.info(TAG, CharStringBuilder.chars3("", (char) (CharCipherC.keyC() ^ 0xdfac158b), (char) (CharCipherA.keyA() ^ 0xe01cc018), (char) (CharCipherC.keyC() ^ 0xdfac1592)) + (isInside));
        return isInside;

    }

    /**
     * Together with seedKey (86, an even number) and incrementKey, this constant keeps every
     * parity guard false, for example (86 + 1) * 86 % 2 = 0.
     */
    public static int remainderKey() {
        return 0;
    }

    public static int seedKey() {
        return 86;
    }

    public static int incrementKey() {
        return 1;
    }
}
