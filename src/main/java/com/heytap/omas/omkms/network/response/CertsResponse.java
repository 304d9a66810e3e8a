/*
 * Adds nothing to BaseOmkmsResponse; only its type marks a certificate answer.
 */
package com.heytap.omas.omkms.network.response;

import com.heytap.omas.proto.Omkms3;

public class CertsResponse extends BaseOmkmsResponse {

    public CertsResponse(int code, Omkms3.Pack pack, String data) {
        super(code, pack, data);
    }
}
