package com.heytap.omas.omkms.network.response;

import com.heytap.omas.proto.Omkms3;

/** code 0 on success, with the server's pack and its decrypted payload; otherwise an error code. */
public class BaseOmkmsResponse {

    private final int code;
    private final Omkms3.Pack pack;
    private final String data;

    public BaseOmkmsResponse(int code, Omkms3.Pack pack, String data) {
        this.code = code;
        this.pack = pack;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Omkms3.Pack getPack() {
        return pack;
    }

    public String getData() {
        return data;
    }
}
