// Stand-in for com.heytap.omas.omkms.api.SecKitClient (OMAS key-management SDK with white-box crypto natives, no public
// artifact): a plain HMAC-SHA256 keyed by the access key in place of the white-box key; nothing before init.
package com.heytap.omas.omkms.api;

import android.content.Context;

import com.heytap.omas.omkms.data.InitParamSpec;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecKitClient {

    private static final String MAC_ALGORITHM = "HmacSHA256";

    private volatile InitParamSpec spec;

    /** Keeps the key parameters; an empty access key leaves the client uninitialised. */
    public void init(Context context, InitParamSpec spec) {
        if (spec == null || spec.getAccessKey() == null || spec.getAccessKey().length == 0) {
            throw new IllegalArgumentException("access key missing");
        }
        this.spec = spec;
    }

    public boolean isInitialized() {
        return spec != null;
    }

    /** The MAC of data, or null before init. */
    public byte[] macSign(Context context, byte[] data) {
        InitParamSpec s = spec;
        if (s == null || data == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance(MAC_ALGORITHM);
            mac.init(new SecretKeySpec(s.getAccessKey(), MAC_ALGORITHM));
            return mac.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
