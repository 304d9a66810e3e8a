package com.heytap.omas.core.verify;

import android.util.Base64;

import com.heytap.omas.base.util.ByteArrayUtil;
import com.heytap.omas.cipher.SignatureUtil2;
import com.heytap.omas.omkms.data.UserInitInfo;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.omkms.feature.KekProvider;
import com.heytap.omas.proto.Omkms3;

/**
 * Checks a pack's signature over its header and encrypted-data JSON before anything in it is
 * decrypted: under the white-box key for "WB", under the session's sign key for "SessionKey".
 * Other key types are left to the caller, which rejects them.
 */
public class PackVerifier {

    protected PackVerifier() {
    }

    public static void verify(Omkms3.Pack pack, UserInitInfo userInitInfo, KekProvider kekProvider)
            throws AuthenticationException {
        Omkms3.Header header = pack == null ? null : pack.getHeader();
        if (header == null || pack.getPayload() == null) {
            throw new AuthenticationException("pack invalid: header or encrypted data missing.");
        }
        byte[] signed = ByteArrayUtil.concat(pack.getHeaderString().getBytes(), pack.getPayload().getBytes());
        boolean valid;
        if ("WB".equals(header.getKeyType())) {
            valid = SignatureUtil2.verifyWithParamData(userInitInfo.getInitParamData(), signed, pack.getSignature());
        } else if ("SessionKey".equals(header.getKeyType())) {
            Omkms3.ServiceSessionInfo session = userInitInfo.getServiceSessionInfo();
            valid = session != null && session.getSignKey() != null && SignatureUtil2.verifyWithKey(signed,
                    Base64.decode(session.getSignKey(), Base64.NO_WRAP), pack.getSignature());
        } else {
            return;
        }
        if (!valid) {
            throw new AuthenticationException("pack signature invalid.");
        }
    }
}
