package com.heytap.omas.omkms.network.request;

import com.heytap.omas.base.util.JsonParser;
import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.proto.Omkms3;

/** A request to the key-management server; T is the response it expects. */
public class BaseOmkmsRequest<T extends BaseOmkmsResponse> {

    private final String url;
    private final Omkms3.Header header;
    private final Omkms3.CMSEncryptedData encryptedData;
    private final Omkms3.CMSSignedData signedData;

    public BaseOmkmsRequest(String url, Omkms3.Header header, Omkms3.CMSEncryptedData encryptedData,
                            Omkms3.CMSSignedData signedData) {
        this.url = url;
        this.header = header;
        this.encryptedData = encryptedData;
        this.signedData = signedData;
    }

    public String getUrl() {
        return url;
    }

    public Omkms3.Header getHeader() {
        return header;
    }

    /** The same JSON the signature was made over; no signature for an unsigned request. */
    public Omkms3.Pack getPack() {
        return Omkms3.Pack.newBuilder()
                .setHeader(JsonParser.toJson(header, Omkms3.Header.class))
                .setEncryptedData(JsonParser.toJson(encryptedData, Omkms3.CMSEncryptedData.class))
                .setSignedData(signedData == null ? null : JsonParser.toJson(signedData, Omkms3.CMSSignedData.class))
                .build();
    }
}
