/*
 * Produces and checks CMSSignedData records. Key-based signing concatenates header and encrypted
 * data, computes HMAC-SHA256 over it and stores the Base64 result with the algorithm name.
 * Key-based verifying recomputes that value and compares the bytes. White-box signing draws a
 * fresh IV, has the white-box library compute a GMAC, and stores IV and tag together so the
 * verifier can reuse that IV.
 */
package com.heytap.omas.cipher;

import android.util.Base64;

import com.heytap.omas.base.util.ByteArrayUtil;
import com.heytap.omas.base.util.Logger2;
import com.heytap.omas.omkms.data.InitParamData;
import com.heytap.omas.proto.Omkms3;
import com.heytap.omas.wb.WbkitAndr;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signatures over a pack's header and encrypted-data JSON: HMAC-SHA256 under a session or one-time
 * key, or under the white-box key a GMAC (AES-GCM of nothing, the data as AAD) whose IV goes
 * before the tag.
 */
public class SignatureUtil2 {

    private static final String TAG = "SignatureUtil2";
    private static final String HMAC = "HmacSHA256";
    /**
     * This algorithm label is written into white-box signatures. verifyWithParamData accepts only
     * this label, and verifyWithKey only the HMAC one.
     */
    private static final String WB_GMAC = "AES-256-GMAC";

    protected SignatureUtil2() {
    }

    private static byte[] hmac(byte[] data, byte[] key) throws Exception {
        Mac mac = Mac.getInstance(HMAC);
        mac.init(new SecretKeySpec(key, HMAC));
        return mac.doFinal(data);
    }

    private static byte[] wbGmac(InitParamData initParamData, byte[] iv, byte[] data) {
        // Empty plaintext with the data as AAD makes the GCM output only the authentication tag
        // over the data. The key used is the white-box key named by the client's wbId, wbKeyId and
        // version.
        byte[] tag = WbkitAndr.WBkit_AES_GCM_encrypt(initParamData.getWbData(), initParamData.getWbKeyData(), iv,
                new byte[0], data, initParamData.getClientInfo().getWbId(), initParamData.getClientInfo().getWbKeyId(),
                initParamData.getClientInfo().getWbVersion());
        // A null or empty tag counts as failure. Otherwise the IV comes first and the tag after
        // it, the layout verification expects.
        return tag == null || tag.length == 0 ? null : ByteArrayUtil.concat(iv, tag);
    }

    /** null for a missing key or data. */
    public static Omkms3.CMSSignedData cmsSign(byte[] data, byte[] key) {
        // Empty data is allowed and is still signed. An empty key is refused, since SecretKeySpec
        // cannot take one.
        if (data == null || key == null || key.length == 0) {
            Logger2.error(TAG, "cmsSign: parameters invalid.");
            return null;
        }
        try {
            // NO_WRAP keeps the Base64 signature on one line, with no newline.
            return Omkms3.CMSSignedData.newBuilder().setAlgorithm(HMAC)
                    .setSignature(Base64.encodeToString(hmac(data, key), Base64.NO_WRAP)).build();
        } catch (Exception e) {
            Logger2.error(TAG, "cmsSign: " + e);
            return null;
        }
    }

    public static Omkms3.CMSSignedData signWithKey(byte[] header, byte[] encryptedData, byte[] key) {
        // The signed bytes are the header followed by the encrypted data. Swapping the parts gives
        // a different value, so signer and verifier must keep this order.
        return cmsSign(ByteArrayUtil.concat(header, encryptedData), key);
    }

    public static Omkms3.CMSSignedData signWithSessionKey(byte[] header, byte[] encryptedData, byte[] key) {
        return signWithKey(header, encryptedData, key);
    }

    /** null when the white-box call fails. */
    public static Omkms3.CMSSignedData cmsWbSign(InitParamData initParamData, byte[] data) {
        if (initParamData == null || data == null) {
            Logger2.error(TAG, "cmsWbSign: parameters invalid.");
            return null;
        }
        // A new random 12-byte IV per signature means signing the same data twice gives different
        // signatures. Verification reads the IV back from the signature itself.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        byte[] signature = wbGmac(initParamData, iv, data);
        if (signature == null) {
            Logger2.error(TAG, "cmsWbSign: white-box GMAC failed.");
            return null;
        }
        return Omkms3.CMSSignedData.newBuilder().setAlgorithm(WB_GMAC)
                .setSignature(Base64.encodeToString(signature, Base64.NO_WRAP)).build();
    }

    public static Omkms3.CMSSignedData signWithWb(InitParamData initParamData, byte[] data) {
        return cmsWbSign(initParamData, data);
    }

    public static boolean verifyWithKey(byte[] data, byte[] key, Omkms3.CMSSignedData signature) {
        // Only HMAC-SHA256 signatures are checked here; a white-box signature returns false
        // without being compared.
        if (signature == null || signature.getSignature() == null || !HMAC.equals(signature.getAlgorithm())) {
            return false;
        }
        Omkms3.CMSSignedData expected = cmsSign(data, key);
        // Decoded bytes are compared, not the Base64 strings. A null recomputation, from a missing
        // key or data, fails verification.
        return expected != null && MessageDigest.isEqual(Base64.decode(expected.getSignature(), Base64.NO_WRAP),
                Base64.decode(signature.getSignature(), Base64.NO_WRAP));
    }

    public static boolean verifyWithParamData(InitParamData initParamData, byte[] data, Omkms3.CMSSignedData signature) {
        if (initParamData == null || data == null || signature == null || signature.getSignature() == null
                || !WB_GMAC.equals(signature.getAlgorithm())) {
            return false;
        }
        byte[] given = Base64.decode(signature.getSignature(), Base64.NO_WRAP);
        // The value must hold the 12-byte IV and at least one tag byte; e.g. a 12-byte value is
        // rejected before any white-box call.
        if (given.length <= 12) {
            return false;
        }
        // Reusing the stored IV makes the recomputed IV and tag equal the given bytes exactly when
        // the tag matches, so the whole arrays can be compared.
        byte[] expected = wbGmac(initParamData, Arrays.copyOf(given, 12), data);
        return expected != null && MessageDigest.isEqual(expected, given);
    }
}
