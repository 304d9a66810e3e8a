/*
 * Builds certificate requests to the server URL plus "kms/certs" and wraps every answer, success
 * or error, in a CertsResponse, since buildErrorResponse calls createResponse.
 */
package com.heytap.omas.omkms.network;

import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.omkms.network.response.CertsResponse;
import com.heytap.omas.proto.Omkms3;

public class CertRequestFactory extends ResponseFactory {

    @Override
    protected String path() {
        return "kms/certs";
    }

    @Override
    public BaseOmkmsResponse createResponse(int code, Omkms3.Pack pack, String data) {
        return new CertsResponse(code, pack, data);
    }
}
