package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

/**
 * Keeps a key pair in the platform key store and signs profile data with it.
 *
 * <p>Once loading or creating the key pair has failed, the failure flag is set and
 * later calls give up at once.</p>
 */
public class TmxKeyManager {

    // Counters only read and written by the arithmetic checks spread through this class.
    public static int seedA = 1;
    public static int seedModulus = 2;
    public static int stateA = 17;
    public static int stateB;

    /** Upper bound for the reported key creation time (2022-07-01T00:00:00Z). */
    private static final long CERT_CUTOFF_MILLIS = 1656633600000L;

    private static final String RESERVED_TEXT;
    private static final String RESERVED_LABEL;
    private static final String RESERVED_NAME;

    private static final String TAG;

    // -----------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------

    /**
     * Creation time of the key store entry, in milliseconds, capped at
     * {@link #CERT_CUTOFF_MILLIS}.
     */
    public static long certCreationMillis;

    /** Lower-case label built from the private key's algorithm. */
    @Nullable
    private static String keyAlgorithm;

    /** Public half of the key pair in use. */
    @Nullable
    private static PublicKey publicKey;

    /** Signing key retrieved from (or generated into) the key store. */
    @Nullable
    public static PrivateKey privateKey;

    /** Set to {@code true} once loading or creating the key pair has failed. */
    private static boolean keyPairFailed;

    /** Set to {@code true} if a stored key that could not sign was deleted. */
    private static boolean keyDeleted;

    private TmxKeyManager() {
    }

    // -----------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------

    /**
     * Returns {@code true} if a signing key pair is available, or can be created,
     * on this device.
     *
     * <p>Returns immediately with {@code false} if a previous attempt already set
     * the failure flag.</p>
     *
     * @param context Context used to create the key pair.
     */
    public static boolean isAvailable(@Nonnull Context context) {
        if (keyPairFailed) {
            return false;
        }
        if ((stateA + getOne()) * stateA % seedModulus != stateB) {
            stateA = 89;
            stateB = getSixtyTwo();
            if ((seedA + stateA) * stateA % getTwo() != stateB) {
                stateA = getSixtyTwo();
                stateB = getSixtyTwo();
            }
        }
        return ensureKeyPair(context);
    }

    public static int getOne() {
        return 1;
    }

    public static int getSixtyTwo() {
        return 62;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    /**
     * Checks the key through the legacy key API when that API is in use; otherwise
     * accepts it.
     *
     * @param key The private key to inspect.
     */
    public static boolean canSign(@Nullable PrivateKey key, String algoName) {
        if (!ApiLevelGate.ApiCapabilities.useLegacyKeyApi()) {
            return true;
        }
        try {
            throw null;
        } catch (Exception e) {
            stateA = 92;
            int counter = 0;
            try {
                while (true) {
                    counter /= 0;
                }
            } catch (Exception n) {
                stateA = getSixtyTwo();
                return LegacyKeys.canSign(key, algoName);
            }
        }
    }

    /**
     * Ensures a signing key pair is loaded, creating one if necessary.
     *
     * <p>A stored key that cannot sign is deleted and replaced. On success the key
     * creation time and the algorithm label are recorded as well.</p>
     *
     * @param context Context used to create the key pair.
     * @return {@code true} if the key pair is ready for use.
     */
    private static boolean ensureKeyPair(@Nonnull Context context) {
        if (!ApiLevelGate.ApiCapabilities.hasKeyChain()) {
            TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac150e), (char) (CharCipherC.mask() ^ 0xdfac159d)));
            return false;
        }

        if (keyPairFailed) {
            TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1591), (char) (CharCipherB.mask() ^ 0x51663a1e)));
            return false;
        }

        if (privateKey != null && publicKey != null) {
            TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherD.mask() ^ 0xdfd4d255), (char) (CharCipherA.mask() ^ 0xe01cc0c7), (char) (CharCipherC.mask() ^ 0xdfac1594)));
            if (stateA * (seedA + stateA) % seedModulus != 0) {
                stateA = 45;
                stateB = 68;
            }
            return true;
        }

        try {
            KeyStore keyStore = KeyStore.getInstance(CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc01a), (char) (CharCipherD.mask() ^ 0xdfd4d28d)));
            keyStore.load(null);

            Key storedKey = keyStore.getKey(CharStringBuilder.build("", (char) (CharCipherD.mask() ^ 0xdfd4d2ac), (char) (CharCipherC.mask() ^ 0xdfac1597)), null);

            if (storedKey instanceof PrivateKey) {
                PrivateKey usableKey = (PrivateKey) storedKey;
                if (!canSign(usableKey, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1527), (char) (CharCipherA.mask() ^ 0xe01cc079), (char) (CharCipherB.mask() ^ 0x51663a1d)))) {
                    TmxLogger.Sink.info(TAG, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac15a2), (char) (CharCipherB.mask() ^ 0x51663a5f),
                            (char) (CharCipherD.mask() ^ 0xdfd4d28a)));
                    keyDeleted = true;
                    deleteKeyEntry(keyStore);
                    storedKey = null;
                }
            }

            if (storedKey instanceof PrivateKey) {
                if ((stateA + getOne()) * stateA % seedModulus != stateB) {
                    if ((seedA + stateA) * stateA % seedModulus != stateB) {
                        stateA = 64;
                        stateB = 21;
                    }
                    stateA = 43;
                    stateB = 18;
                }
                TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a89), (char) (CharCipherA.mask() ^ 0xe01cc008)));
                PrivateKey existingKey = (PrivateKey) storedKey;
                if (!isKeyUsable(existingKey, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac15ef), (char) (CharCipherC.mask() ^ 0xdfac150c), (char) (CharCipherA.mask() ^ 0xe01cc004)))) {
                    TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663adb), (char) (CharCipherA.mask() ^ 0xe01cc0c7), (char) (CharCipherA.mask() ^ 0xe01cc007)));
                    keyPairFailed = true;
                    return false;
                }
                publicKey = keyStore.getCertificate(CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac15c1), (char) (CharCipherC.mask() ^ 0xdfac159c))).getPublicKey();
                privateKey = existingKey;
            } else {
                if ((seedA + stateA) * stateA % seedModulus != getZero()) {
                    stateA = getSixtyTwo();
                    stateB = getSixtyTwo();
                }
                TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663afb), (char) (CharCipherD.mask() ^ 0xdfd4d259),
                        (char) (CharCipherB.mask() ^ 0x51663a1c)));
                KeyPair keyPair = generateKeyPair(CharStringBuilder.build("", (char) (CharCipherD.mask() ^ 0xdfd4d210), (char) (CharCipherA.mask() ^ 0xe01cc02a),
                        (char) (CharCipherC.mask() ^ 0xdfac1593)), context, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac151c), (char) (CharCipherB.mask() ^ 0x51663a1a)),
                        CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc0fd), (char) (CharCipherB.mask() ^ 0x51663a1e)));

                if (keyPair == null || !isKeyUsable(keyPair.getPrivate(), CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc04a), (char) (CharCipherA.mask() ^ 0xe01cc009)))) {
                    TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663ad3), (char) (CharCipherB.mask() ^ 0x51663a1c)));
                    keyPair = generateKeyPair(CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc040), (char) (CharCipherD.mask() ^ 0xdfd4d28b)), context,
                            CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1571), (char) (CharCipherC.mask() ^ 0xdfac1538), (char) (CharCipherA.mask() ^ 0xe01cc003)),
                            CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc063), (char) (CharCipherD.mask() ^ 0xdfd4d28f)));

                    if (keyPair == null || !isKeyUsable(keyPair.getPrivate(), CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1514), (char) (CharCipherA.mask() ^ 0xe01cc095), (char) (CharCipherB.mask() ^ 0x51663a1c)))) {
                        TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherD.mask() ^ 0xdfd4d20a), (char) (CharCipherA.mask() ^ 0xe01cc004)));
                        keyPairFailed = true;
                        return false;
                    }
                }

                privateKey = keyPair.getPrivate();
                publicKey = keyPair.getPublic();
            }

            if (privateKey == null) {
                return false;
            }
            certCreationMillis = Math.min(keyStore.getCreationDate(CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663ab6), (char) (CharCipherC.mask() ^ 0xdfac153a), (char) (CharCipherD.mask() ^ 0xdfd4d288))).getTime(), CERT_CUTOFF_MILLIS);
            keyAlgorithm = CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a21), (char) (CharCipherA.mask() ^ 0xe01cc006))
                    .concat(CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a19), (char) (CharCipherC.mask() ^ 0xdfac1593)).equalsIgnoreCase(privateKey.getAlgorithm())
                            ? CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663ac0), (char) (CharCipherC.mask() ^ 0xdfac159d)) : privateKey.getAlgorithm())
                    .toLowerCase(Locale.US);
            return true;

        } catch (IOException | CertificateException e) {
            TmxLogger.warn(TAG, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1579), (char) (CharCipherC.mask() ^ 0xdfac1593)), e.toString());
            return false;
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            TmxLogger.warn(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a43), (char) (CharCipherD.mask() ^ 0xdfd4d28f)), e.toString());
            return false;
        } catch (Throwable t) {
            TmxLogger.error(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a84), (char) (CharCipherA.mask() ^ 0xe01cc051), (char) (CharCipherB.mask() ^ 0x51663a1d)), t.toString());
            return false;
        }
    }

    /**
     * Removes the key-pair entry from the key store; failures are only logged.
     *
     * @param keyStore The key store holding the entry; {@code null} is ignored.
     */
    private static void deleteKeyEntry(KeyStore keyStore) {
        if ((stateA + seedA) * stateA % seedModulus != stateB) {
            if ((seedA + stateA) * stateA % seedModulus != stateB) {
                stateA = 79;
                stateB = getSixtyTwo();
            }
            stateA = getSixtyTwo();
            stateB = 1;
        }
        if (keyStore == null) {
            return;
        }
        try {
            keyStore.deleteEntry(CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac15b9), (char) (CharCipherD.mask() ^ 0xdfd4d272), (char) (CharCipherB.mask() ^ 0x51663a1a)));
        } catch (KeyStoreException e) {
            TmxLogger.Sink.error(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a02), (char) (CharCipherB.mask() ^ 0x51663a3e), (char) (CharCipherB.mask() ^ 0x51663a18)), e.toString());
        }
    }

    /**
     * Loads the signing key from the key store if needed, then signs the given
     * string and returns the raw signature bytes.
     *
     * <p>The signature algorithm is chosen from the private key's algorithm.</p>
     *
     * @param dataToSign The string content to be signed.
     * @return Raw signature bytes, or {@code null} on failure.
     */
    @Nullable
    private static byte[] signData(@Nonnull String dataToSign) {
        try {
            if (!ApiLevelGate.ApiCapabilities.hasKeyStoreEntry()) {
                TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663aac), (char) (0xdfac1593 ^ CharCipherC.mask())));
                return null;
            }

            if (privateKey == null) {
                KeyStore keyStore = KeyStore.getInstance(CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac153e), (char) (CharCipherB.mask() ^ 0x51663aa8), (char) (CharCipherD.mask() ^ 0xdfd4d28f)));
                keyStore.load(null);

                KeyStore.Entry entry = keyStore.getEntry(CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac152c), (char) (0xdfac1593 ^ CharCipherC.mask())), null);

                if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                    return null;
                }
                privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            }

            if ((seedA + stateA) * stateA % getTwo() != stateB) {
                stateA = getSixtyTwo();
                stateB = 39;
            }
            String signingAlgorithm;
            if (!CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc081), (char) (CharCipherB.mask() ^ 0x51663a40), (char) (CharCipherD.mask() ^ 0xdfd4d28d)).equalsIgnoreCase(privateKey.getAlgorithm())) {
                signingAlgorithm = CharStringBuilder.build("", (char) (CharCipherD.mask() ^ 0xdfd4d286), (char) (CharCipherC.mask() ^ 0xdfac1591));
            } else {
                signingAlgorithm = CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc081), (char) (CharCipherD.mask() ^ 0xdfd4d289));
                if ((stateA + getOne()) * stateA % seedModulus != stateB) {
                    stateA = 75;
                    stateB = getSixtyTwo();
                }
            }

            Signature sig = Signature.getInstance(signingAlgorithm);
            sig.initSign(privateKey);
            sig.update(dataToSign.getBytes());
            return sig.sign();

        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException e) {
            TmxLogger.warn(TAG, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac158d), (char) (CharCipherA.mask() ^ 0xe01cc005)), e.toString());
            return null;
        } catch (Throwable t) {
            TmxLogger.error(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a2e), (char) (0xdfd4d28d ^ CharCipherD.mask())), t.toString());
            return null;
        }
    }

    /**
     * Creates a key pair for the given algorithm and provider under the given alias.
     *
     * @param algorithm Key algorithm name.
     * @param context   Context for the key pair spec.
     * @param provider  Name of the security provider to use.
     * @param alias     Key store alias of the new entry.
     * @return The generated {@link KeyPair}, or {@code null} on failure or when no
     * supported way to create it exists.
     */
    public static KeyPair generateKeyPair(@Nonnull String algorithm, @Nonnull Context context, String provider, String alias) {
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        }
        try {
            if (ApiLevelGate.ApiCapabilities.useLegacyKeyApi()) {
                return LegacyKeys.generateKeyPair(algorithm, provider, alias);
            }
            if (ApiLevelGate.ApiVersions.Current.currentLevel >= ApiLevelGate.ApiVersions.Threshold.thresholdLevel || !ApiLevelGate.ApiCapabilities.hasBoundKeys()) {
                return null;
            }
            Calendar startDate = Calendar.getInstance();
            Calendar expiryDate = Calendar.getInstance();
            expiryDate.add(Calendar.YEAR, 99);
            KeyPairGeneratorSpec.Builder specBuilder = new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(new X500Principal(CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc0e0), (char) (CharCipherA.mask() ^ 0xe01cc0e1), (char) (CharCipherA.mask() ^ 0xe01cc003)))).setSerialNumber(BigInteger.TEN).setStartDate(startDate.getTime()).setEndDate(expiryDate.getTime()).setKeyType(algorithm);

            if ((seedA + stateA) * stateA % seedModulus != getZero()) {
                stateA = getSixtyTwo();
                stateB = getSixtyTwo();
            }

            KeyPairGenerator kpGen = KeyPairGenerator.getInstance(algorithm, provider);
            kpGen.initialize(specBuilder.build());
            return kpGen.generateKeyPair();
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            TmxLogger.warn(TAG, CharStringBuilder.build("", (char) (CharCipherD.mask() ^ 0xdfd4d2c9), (char) (CharCipherA.mask() ^ 0xe01cc002)), e.toString());
            return null;
        } catch (NoSuchAlgorithmException e) {
            if ((seedA + stateA) * stateA % seedModulus != getZero()) {
                stateA = 73;
                stateB = getSixtyTwo();
            }
            TmxLogger.Sink.warn(TAG, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1590), (char) (CharCipherB.mask() ^ 0x51663a19)), e.toString());
            return null;
        } catch (Throwable th) {
            TmxLogger.error(TAG, CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc066), (char) (CharCipherD.mask() ^ 0xdfd4d2c2), (char) (CharCipherB.mask() ^ 0x51663a1f)), th.toString());
            return null;
        }
    }

    /**
     * Checks whether the given private key is usable, through the legacy key API or
     * as a hardware-bound key algorithm; {@code false} when neither applies.
     *
     * @param key Private key to test.
     */
    public static boolean isKeyUsable(@Nullable PrivateKey key, String algorithm) {
        if (key == null) {
            return false;
        }
        try {
            if (ApiLevelGate.ApiCapabilities.useLegacyKeyApi()) {
                return LegacyKeys.isKeyUsable(key, algorithm);
            }
            if (ApiLevelGate.ApiVersions.Current.currentLevel < ApiLevelGate.ApiVersions.Threshold.thresholdLevel && ApiLevelGate.ApiCapabilities.hasBoundKeys()) {
                return KeyChain.isBoundKeyAlgorithm(key.getAlgorithm());
            }
        } catch (Throwable th) {
            TmxLogger.error(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a82), (char) (CharCipherA.mask() ^ 0xe01cc0e7), (char) (CharCipherB.mask() ^ 0x51663a1d)), th.toString());
            if ((seedA + stateA) * stateA % seedModulus != stateB) {
                stateA = 74;
                stateB = 9;
            }
            return false;
        }
        if (stateA * (seedA + stateA) % seedModulus != 0) {
            stateA = 85;
            stateB = 61;
        }
        return false;
    }

    // -----------------------------------------------------------------------
    // Profile builder
    // -----------------------------------------------------------------------

    /**
     * Signs the given fields and fills a {@link ProfileResult}.
     *
     * <p>The signed payload is a fresh nonce, the fields, the key creation time, the
     * key algorithm label and the trailing value, concatenated without separators.
     * On success the signature, nonce, time, algorithm and public key are stored in
     * encoded form; otherwise only the error is set.</p>
     *
     * @param newFields        Collected values to sign.
     * @param appContextHolder Holder of the context used to reach the key store.
     * @param certificateB64   Value appended at the end of the signed payload.
     * @return The filled result.
     */
    public static ProfileResult buildProfile(@Nonnull String newFields,
                                             @Nullable AppContextHolder appContextHolder,
                                             @Nonnull String certificateB64) {
        ProfileResult result = new ProfileResult();
        if (appContextHolder == null || ProfileCodec.isNullOrWhitespace(newFields)) {
            result.error = CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc0d2), (char) (CharCipherD.mask() ^ 0xdfd4d284));
            return result;
        }

        if (keyPairFailed || !ensureKeyPair(appContextHolder.context)) {
            TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663ad1), (char) (CharCipherB.mask() ^ 0x51663a1b)));
            result.error = CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac15ce), (char) (CharCipherC.mask() ^ 0xdfac159d));
            return result;
        }

        if (privateKey == null || publicKey == null || keyAlgorithm == null) {
            TmxLogger.Sink.debug(TAG, CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1552), (char) (CharCipherB.mask() ^ 0x51663ac6), (char) (CharCipherC.mask() ^ 0xdfac1593)));
            result.error = CharStringBuilder.build("", (char) (CharCipherD.mask() ^ 0xdfd4d298), (char) (CharCipherD.mask() ^ 0xdfd4d28d));
            return result;
        }

        // Fresh nonce for this signing operation
        String nonce = ProfileCodec.randomNonce(10);

        // Build the signed payload
        String signedPayload = nonce.concat(newFields).concat(String.valueOf(certCreationMillis)).concat(keyAlgorithm).concat(certificateB64);

        byte[] rawSignature = signData(signedPayload);
        String errorResult = null;

        if (rawSignature != null) {
            String hexSignature = ProfileCodec.toHex(rawSignature);
            if (stateA * (seedA + stateA) % seedModulus != 0) {
                stateA = getSixtyTwo();
                seedA = 88;
            }

            String message = CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a00), (char) (CharCipherA.mask() ^ 0xe01cc091), (char) (CharCipherB.mask() ^ 0x51663a18)) + signedPayload + CharStringBuilder.build("", (char) (CharCipherA.mask() ^ 0xe01cc097), (char) (CharCipherC.mask() ^ 0xdfac1594)) + hexSignature;
            if (stateA * (seedA + stateA) % seedModulus != 0) {
                stateA = getSixtyTwo();
                seedA = getSixtyTwo();
            }
            TmxLogger.Sink.debug(TAG, message);

            result.signature = hexSignature;
            result.nonce = ProfileCodec.toHex(nonce);
            result.timestamp = ProfileCodec.toHex(String.valueOf(certCreationMillis));
            result.algorithm = ProfileCodec.toHex(keyAlgorithm);
            result.publicKeyEncoded = ProfileCodec.toHex(publicKey.getEncoded());

            result.keyDeletedNote = keyDeleted ? CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663a08), (char) (CharCipherA.mask() ^ 0xe01cc0ff), (char) (CharCipherA.mask() ^ 0xe01cc005)) : "";
        } else {
            errorResult = CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1521), (char) (CharCipherD.mask() ^ 0xdfd4d28f));
        }
        result.error = errorResult;
        return result;
    }

    static {
        RESERVED_TEXT = CharStringBuilder.build("", (char) (CharCipherB.mask() ^ 0x51663ad6), (char) (CharCipherA.mask() ^ 0xe01cc002));
        int product = (getSixtyTwo() + seedA) * getSixtyTwo();
        if (product % seedModulus != stateB) {
            if (stateA * (seedA + stateA) % seedModulus != 0) {
                stateA = 93;
                stateB = getSixtyTwo();
            }
            stateA = getSixtyTwo();
            stateB = 63;
        }
        RESERVED_LABEL = CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac1562), (char) (CharCipherD.mask() ^ 0xdfd4d289));
        RESERVED_NAME = CharStringBuilder.build("", (char) (CharCipherC.mask() ^ 0xdfac15f6), (char) (CharCipherA.mask() ^ 0xe01cc005));
        TAG = TmxLogger.tagFor(TmxKeyManager.class);
    }
}
