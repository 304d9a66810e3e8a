package com.heytap.omas.core.cipher;

/** The name the response handler uses for {@link com.heytap.omas.cipher.SignatureUtil2}. */
public class SignatureUtil2 extends com.heytap.omas.cipher.SignatureUtil2 {

    private SignatureUtil2() {
    }
}
