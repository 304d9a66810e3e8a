/*
 * Sends to the server URL with "ticket/service" appended as is, so the URL must end in "/"; every
 * answer, error or not, becomes a ServiceTicketResponse.
 */
package com.heytap.omas.omkms.network;

import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.omkms.network.response.ServiceTicketResponse;
import com.heytap.omas.proto.Omkms3;

public class OmkmsRequestFactory extends ResponseFactory {

    @Override
    protected String path() {
        return "ticket/service";
    }

    @Override
    public BaseOmkmsResponse createResponse(int code, Omkms3.Pack pack, String data) {
        return new ServiceTicketResponse(code, pack, data);
    }
}
