package com.heytap.omas.omkms.network;

import com.heytap.omas.omkms.network.request.BaseOmkmsRequest;
import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.proto.Omkms3;

/** Builds one kind of request to the key-management server and its typed response. */
public abstract class ResponseFactory {

    /** Relative to the server's base URL. */
    protected abstract String path();

    public abstract BaseOmkmsResponse createResponse(int code, Omkms3.Pack pack, String data);

    public BaseOmkmsResponse buildErrorResponse(int code, Omkms3.Pack pack, String data) {
        return createResponse(code, pack, data);
    }

    public BaseOmkmsRequest<BaseOmkmsResponse> buildRequest(Omkms3.Header header, Omkms3.CMSEncryptedData encryptedData,
                                                            Omkms3.CMSSignedData signedData, String serverUrl) {
        return new BaseOmkmsRequest<>(serverUrl + path(), header, encryptedData, signedData);
    }
}
