/*
 * Hashes the signing certificates of an installed package into lowercase hex strings, using a
 * digest algorithm name that the static initializer resolves through StringDecoder.
 * getApplicationSignature reads the package's signing info and passes each certificate to
 * getSignatureHash, which digests its bytes and formats them with bytesToHex; lookup or algorithm
 * failures give an empty list.
 */
package app.challenge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SignatureHelper {

    /**
     * Read by getSignatureHash at each call, so it must be set before hashing.
     */
    static String digestAlgorithm;

    public static void initDigestAlgorithm(boolean cfHash) {
        if (cfHash) {
            initDigestAlgorithm(false);
        }
        digestAlgorithm = StringDecoder.decode(emptyString);
    }

    static {
        initDigestAlgorithm(false);
    }

    private static final String emptyString = "";

    private static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking turns a negative byte into 0–255, so -1 gives "ff" rather than "ffffffff".
            String hexBytes = Integer.toHexString(0xFF & b);
            // Pads single-digit values so every byte yields two characters, e.g. 10 becomes "0a".
            if (hexBytes.length() == 1) {
                hex.append('0');
            }
            hex.append(hexBytes);
        }
        return hex.toString();
    }

    /**
     * Hashes are collected in signer order; on any caught failure the partial list is discarded
     * and a new empty list returned.
     */
    public static List<String> getApplicationSignature(Context context, String packageName) {
        List<String> hashedSignatures = new ArrayList<>();
        try {
            // This flag is what fills signingInfo, which the next line dereferences.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_SIGNING_CERTIFICATES
            );
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo.hasMultipleSigners()) {
                // hash every current signer
                for (Signature apkContentsSigner : signingInfo.getApkContentsSigners()) {
                    String signature = getSignatureHash(apkContentsSigner);
                    hashedSignatures.add(signature);
                }
            } else {
                // single signer: hash each certificate in its signing history
                for (Signature signature : signingInfo.getSigningCertificateHistory()) {
                    String currentSignature = getSignatureHash(signature);
                    hashedSignatures.add(currentSignature);
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return new ArrayList<>();
        }

        return hashedSignatures;
    }

    public static String getSignatureHash(Signature signature) throws NoSuchAlgorithmException {
        // A fresh MessageDigest per call keeps digest state from leaking between signatures.
        MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
        digest.update(signature.toByteArray());

        return bytesToHex(digest.digest());
    }
}
