/*
 * Adds no state or behavior; its type alone identifies a service-ticket answer.
 */
package com.heytap.omas.omkms.network.response;

import com.heytap.omas.proto.Omkms3;

public class ServiceTicketResponse extends BaseOmkmsResponse {

    public ServiceTicketResponse(int code, Omkms3.Pack pack, String data) {
        super(code, pack, data);
    }
}
