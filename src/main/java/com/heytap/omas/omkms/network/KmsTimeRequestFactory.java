/*
 * Points requests at "kms/time" under the server URL and wraps each answer, including errors
 * passed to buildErrorResponse, in a SystemTimeResponse.
 */
package com.heytap.omas.omkms.network;

import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.omkms.network.response.SystemTimeResponse;
import com.heytap.omas.proto.Omkms3;

public class KmsTimeRequestFactory extends ResponseFactory {

    @Override
    protected String path() {
        return "kms/time";
    }

    @Override
    public BaseOmkmsResponse createResponse(int code, Omkms3.Pack pack, String data) {
        return new SystemTimeResponse(code, pack, data);
    }
}
