/*
 * Directs requests to "ticket/kms" under the server URL and returns a KmsTicketResponse for every
 * answer, since errors reuse createResponse too.
 */
package com.heytap.omas.omkms.network;

import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.omkms.network.response.KmsTicketResponse;
import com.heytap.omas.proto.Omkms3;

public class TicketRequestFactory extends ResponseFactory {

    @Override
    protected String path() {
        return "ticket/kms";
    }

    @Override
    public BaseOmkmsResponse createResponse(int code, Omkms3.Pack pack, String data) {
        return new KmsTicketResponse(code, pack, data);
    }
}
