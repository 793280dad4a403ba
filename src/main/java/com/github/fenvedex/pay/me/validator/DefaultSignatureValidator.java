/*
 * Checks that a string was signed by the holder of a Base64-encoded X.509 RSA public key, using
 * SHA1withRSA. The key is decoded once in the constructor and reused for every validate call.
 * validate rejects empty input, then hands off to verify, which turns decoding and crypto failures
 * into false rather than exceptions.
 */
package com.github.fenvedex.pay.me.validator;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class DefaultSignatureValidator implements SignatureValidator {
	private static final String TAG = "IAB/DefaultSignatureValidator";

    /** The Android specific algorithm used to generate a key. */
    private static final String KEY_FACTORY_ALGORITHM = "RSA";

    /** The Android specific algorithm used to create and verify a signature. */
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Key used for verifying in-app billing signatures.
     */
    private final PublicKey mPublicKey;

    public DefaultSignatureValidator(final String base64EncodedPublicKey) {
        // A malformed key fails here with IllegalArgumentException, so a bad key stops
        // construction instead of failing later in validate.
        mPublicKey = generatePublicKey(base64EncodedPublicKey);
    }

    @Override
    public boolean validate(final String signedData, final String signature) {

        // Null and empty strings both count as missing, so neither reaches the Base64 or signature
        // code.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }  else if(!verify(signedData, signature)) {
        	Log.w(TAG, "signature does not match data.");
        	return false;
        }
        return true;
    }

    private boolean verify(final String signedData, final String signature) {
        final byte[] decodedSignature;
        // Invalid Base64 in the signature is reported as a failed check, not thrown.
        try {
            decodedSignature = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Error decoding signature.");
            return false;
        }
        try {
            // A fresh Signature object per call means no verification state is shared between
            // calls.
            final Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(mPublicKey);
            // getBytes() encodes with the platform default charset, so these bytes must match how
            // the signer encoded the same text.
            sig.update(signedData.getBytes());
            if (!sig.verify(decodedSignature)) {
                Log.e(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "NoSuchAlgorithmException.");
        } catch (InvalidKeyException e) {
            Log.e(TAG, "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e(TAG, "Signature exception.");
        }
        // Reached only after one of the three caught exceptions; each is logged and treated as a
        // failed check.
        return false;
    }

    private static PublicKey generatePublicKey(final String encodedPublicKey) {
        try {
            final byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            final KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e(TAG, "Invalid key specification.");
            // Rethrowing as IllegalArgumentException makes a bad key an unchecked failure of the
            // constructor.
            throw new IllegalArgumentException(e);
        }
    }
}
