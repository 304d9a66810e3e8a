// Stand-in for the Alita gateway signing SDK (com.ixlalor.alita.sdk.sign), which no Maven repository serves.
package com.ixlalor.alita.sdk.sign;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Request signing of the store API gateway: the parameters as a sorted query string, signed with
 * SHA256withRSA (RSA2) and a PKCS#8 private key given in Base64.
 */
public final class AlitaSignature {

    private AlitaSignature() {
    }

    /** "k1=v1&k2=v2..." with the keys sorted; keys with an empty or null value are left out. */
    public static String buildQueryString(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (key == null || key.isEmpty() || value == null || value.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(value);
        }
        return sb.toString();
    }

    /** Base64 SHA256withRSA signature of the content; throws when the key can't be used. */
    public static String signSha256(String content, String privateKey, String charset) throws Exception {
        if (privateKey == null || privateKey.isEmpty()) {
            throw new IllegalArgumentException("no private key");
        }
        byte[] keyBytes = Base64.getMimeDecoder().decode(privateKey);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(charset == null || charset.isEmpty() ? content.getBytes() : content.getBytes(charset));
        return Base64.getEncoder().encodeToString(signature.sign());
    }
}
