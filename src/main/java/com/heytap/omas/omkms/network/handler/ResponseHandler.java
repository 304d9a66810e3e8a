/*
 * Turns an OkHttp response from the key-management server into an object built by the supplied
 * ResponseFactory, which always receives a numeric code, a parsed pack or null, and a payload
 * string or null. The single static method reads the body once and then branches on the HTTP
 * status. For 200, the body is parsed as a JSON pack, its request id is matched to the request,
 * and, depending on the header's key type, its signature is verified and its encrypted data
 * decrypted. For 500, a KMS error is parsed and its code is forwarded; any other status forwards
 * the HTTP code itself. Apart from the argument check, which throws, every return goes through the
 * factory.
 */
package com.heytap.omas.omkms.network.handler;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.omas.cipher.CipherProvider;
import com.heytap.omas.core.cipher.SignatureUtil2;
import com.heytap.omas.core.util.ByteUtil;
import com.heytap.omas.core.util.JsonUtil;
import com.heytap.omas.core.util.LogUtil;
import com.heytap.omas.omkms.data.InitParamData;
import com.heytap.omas.omkms.network.ResponseFactory;
import com.heytap.omas.omkms.network.request.BaseOmkmsRequest;
import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.proto.Omkms3;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;

import okhttp3.Response;

/**
 * Declares no fields, and the one method keeps everything in locals, so calls share no state
 * within this class.
 */
public final class ResponseHandler {
    /**
     * handle response by http status code.
     *
     * @param context context
     * @param initParamData initParamData
     * @param response response
     * @param omkmsResponseFactory omkmsResponseFactory
     * @param omkmsRequest omkmsRequest
     * @param sessionKey sessionKey
     * @param otk otk
     * @return response built by the factory
     */
    @SuppressWarnings("ReturnCount")
    public static BaseOmkmsResponse handleResponse(
            Context context,
            InitParamData initParamData,
            Response response,
            ResponseFactory omkmsResponseFactory,
            BaseOmkmsRequest omkmsRequest,
            byte[] sessionKey,
            byte[] otk) {

        // sessionKey and otk are deliberately left out of this check because only the
        // SessionKey/OTK branch reads them. A null in any of the five checked arguments is logged
        // and thrown as IllegalArgumentException instead of becoming a factory response.
        if (context == null
                || initParamData == null
                || response == null
                || omkmsResponseFactory == null
                || omkmsRequest == null) {
            LogUtil.error(
                    "ResponseHandler",
                    "handle: parameter invalid."
                            + "context: "
                            + context
                            + ",initParamData: "
                            + initParamData
                            + ",response:"
                            + response
                            + ",factory:"
                            + omkmsResponseFactory
                            + ",omkmsRequest:"
                            + omkmsRequest);
            throw new IllegalArgumentException("handle: parameter invalid.");
        }

        long receivedResponseAtMillis = response.receivedResponseAtMillis();
        long sentRequestAtMillis = response.sentRequestAtMillis();
        String requestHeader = response.networkResponse().request().headers().toString();

        int code = response.code();
        LogUtil.info("ResponseHandler", "handle: server response'code=" + code);
        try {
            // bytes() reads the whole body into memory and consumes it, so it can be read only
            // once; a read failure jumps to the IOException handler, which returns code 1008.
            byte[] body = response.body().bytes();
            int length = body.length;

            // The 200 and 500 cases end in a return on every path, so only the default case's
            // break reaches the final return below.
            switch (code) {
                case HttpURLConnection.HTTP_OK: // 200
                    // An empty body gives code 1013 with no pack or payload. Every malformed-data
                    // check below reuses 1013, so only the log tells which check failed.
                    if (body.length == 0) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle: http status code:200 ,but sever data illegal, body:"
                                        + Arrays.toString(body)
                                        + ",request_id:"
                                        + omkmsRequest.getHeader().getRequestId());
                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }

                    // The bytes are decoded with the platform default charset before JSON parsing.
                    String packString = new String(body);
                    if (TextUtils.isEmpty(packString)) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle:http status code:200 ,but sever data illegal, packString:"
                                        + packString
                                        + ",request_id:"
                                        + omkmsRequest.getHeader().getRequestId());

                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }
                    // A failed parse and a pack without a header both leave responseHeader null
                    // and are handled by one check. The log prints the raw string when parsing
                    // failed, or the pack's header string otherwise.
                    Omkms3.Pack pack = JsonUtil.fromJson(packString, Omkms3.Pack.class);
                    Omkms3.Header responseHeader = pack == null ? null : pack.getHeader();

                    if (responseHeader == null) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle:http status code:200 ,but sever data illegal, headerString:"
                                        + (pack == null ? packString : pack.getHeaderString())
                                        + ",request_id:"
                                        + omkmsRequest.getHeader().getRequestId());

                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }
                    // equals is called on the request's id, so a missing response id counts as a
                    // mismatch. Any mismatch is rejected with 1013 before any key handling.
                    if (!omkmsRequest.getHeader().getRequestId().equals(responseHeader.getRequestId())) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle: response_id not equals to request_id."
                                        + "request_id："
                                        + omkmsRequest.getHeader().getRequestId()
                                        + ",response_id："
                                        + responseHeader.getRequestId());

                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }

                    // With an empty key type the pack and its raw payload are returned with code
                    // 0, without signature verification or decryption. The log treats this case as
                    // a reply to a kms cert request.
                    if (TextUtils.isEmpty(responseHeader.getKeyType())) {
                        LogUtil.info(
                                "ResponseHandler",
                                "handle: responseHeader'keyType is null,indicate request kms cert."
                                        + "request_id:"
                                        + omkmsRequest.getHeader().getRequestId()
                                        + ",response_id:"
                                        + responseHeader.getRequestId());
                        return omkmsResponseFactory.createResponse(0, pack, pack.getPayload());
                    }

                    // Every key-typed response from here on must carry a non-empty payload string.
                    if (TextUtils.isEmpty(pack.getPayload())) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle:http status code:200 ,but sever data illegal, payloadString:"
                                        + pack.getPayload()
                                        + ",request_id:"
                                        + omkmsRequest.getHeader().getRequestId());

                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }
                    // The signed content is the header string's bytes followed by the payload
                    // string's bytes. For example, header "H" and payload "P" give the bytes of
                    // "HP", and both verifiers below check the signature over exactly this
                    // concatenation, so swapping the order changes what is verified.
                    byte[] bytesToMerge =
                            ByteUtil.merge(pack.getHeaderString().getBytes(), pack.getPayload().getBytes());
                    Omkms3.CMSSignedData signature = pack.getSignature();

                    if (signature == null) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle:http status code:200 ,but sever data illegal, signature:"
                                        + pack.getSignatureString()
                                        + ",request_id:"
                                        + omkmsRequest.getHeader().getRequestId());
                    }

                    // For the "WB" key type, verification and decryption use initParamData, not
                    // the passed keys. A failed verification or a null decryption result returns
                    // 1005; success returns code 0 with the pack and the decrypted text.
                    if ("WB".equals(responseHeader.getKeyType())) {
                        if (!SignatureUtil2.verifyWithParamData(
                                initParamData, bytesToMerge, signature)) {
                            LogUtil.error(
                                    "ResponseHandler",
                                    "handle: responseData verify fail.type:"
                                            + responseHeader.getKeyType()
                                            + ",request_id:"
                                            + omkmsRequest.getHeader().getRequestId());

                            return omkmsResponseFactory.createResponse(1005, null, null);
                        }
                        responseHeader.getKeyType();

                        Omkms3.CMSEncryptedData encryptData = pack.getEncryptedData();

                        // This decrypt overload takes the Android context and initParamData, and
                        // the CipherProvider is chosen by initParamData's cipher type.
                        byte[] decrypted =
                                CipherProvider.getInstance(initParamData.getCipherType())
                                        .decrypt(context, initParamData, encryptData);
                        if (decrypted == null) {
                            LogUtil.error(
                                    "ResponseHandler",
                                    "handle:responseData decrypt fail.type:"
                                            + responseHeader.getKeyType()
                                            + ",request_id:"
                                            + omkmsRequest.getHeader().getRequestId());
                            return omkmsResponseFactory.createResponse(1005, null, null);
                        }
                        String resultData = new String(decrypted);

                        responseHeader.getKeyType();
                        return omkmsResponseFactory.createResponse(0, pack, resultData);
                    } else if ("SessionKey".equals(responseHeader.getKeyType())
                            || "OTK".equals(responseHeader.getKeyType())) {
                        // "SessionKey" and "OTK" share one path: the signature is checked with otk
                        // in both cases, and the data is decrypted with sessionKey. Callers
                        // expecting either key type must therefore supply both arrays.
                        if (!SignatureUtil2.verifyWithKey(bytesToMerge, otk, signature)) {
                            LogUtil.error(
                                    "ResponseHandler",
                                    "handle: responseData verify fail.type:"
                                            + responseHeader.getKeyType()
                                            + ",request_id:"
                                            + omkmsRequest.getHeader().getRequestId());
                            return omkmsResponseFactory.createResponse(1005, null, null);
                        }

                        Omkms3.CMSEncryptedData encryptData = pack.getEncryptedData();
                        // The same cipher-type lookup as the "WB" branch, but this decrypt
                        // overload takes only the encrypted data and the session key.
                        byte[] decrypted = CipherProvider.getInstance(initParamData.getCipherType())
                                .decrypt(encryptData, sessionKey);
                        if (decrypted == null) {
                            LogUtil.error(
                                    "ResponseHandler",
                                    "handle: responseData fail.type:"
                                            + responseHeader.getKeyType()
                                            + ",request_id:"
                                            + omkmsRequest.getHeader().getRequestId());
                            return omkmsResponseFactory.createResponse(1005, null, null);
                        }

                        // The decrypted bytes are decoded with the default charset and passed as
                        // the payload with code 0.
                        String resultData = new String(decrypted);
                        return omkmsResponseFactory.createResponse(0, pack, resultData);

                    } else {
                        // Any other non-empty key type is treated as malformed server data and
                        // returns 1013.
                        LogUtil.error(
                                "ResponseHandler",
                                "handle: Server keyType error.should not take place always,"
                                        + "responseHeader'keyType:"
                                        + responseHeader.getKeyType());
                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }

                // For 500, the body must hold a KMS error JSON. An empty or unparseable body
                // returns 1013, the same code as malformed 200 data.
                case HttpURLConnection.HTTP_INTERNAL_ERROR: // 500
                    if (body.length == 0) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle: http status code:500 ,but sever data illegal, body:"
                                        + Arrays.toString(body)
                                        + ",request_id:"
                                        + omkmsRequest.getHeader().getRequestId());

                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }
                    String kmsErrorJsonString = new String(body);
                    if (TextUtils.isEmpty(kmsErrorJsonString)) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle:http status code:500, sever data illegal, kmsErrorJsonString:"
                                        + kmsErrorJsonString
                                        + ",request_id:"
                                        + omkmsRequest.getHeader().getRequestId());
                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }
                    Omkms3.KMSError destinationObject =
                            JsonUtil.fromJson(kmsErrorJsonString, Omkms3.KMSError.class);
                    if (destinationObject == null) {
                        LogUtil.error(
                                "ResponseHandler",
                                "handle:http status code:500, sever data illegal, kmsError parse fail"
                                        + ",request_id:"
                                        + omkmsRequest.getHeader().getRequestId());
                        return omkmsResponseFactory.createResponse(1013, null, null);
                    }

                    LogUtil.error(
                            "ResponseHandler",
                            "handle: kms sever response code 500,detail code:"
                                    + destinationObject.getCode()
                                    + ",message:"
                                    + destinationObject.getMessage()
                                    + ",request_id:"
                                    + omkmsRequest.getHeader().getRequestId()
                                    + ",response_id:"
                                    + destinationObject.getRequestId());
                    // The server's own error code is forwarded instead of 500, so the caller sees
                    // the detail code; the error's request id is only logged, not compared.
                    return omkmsResponseFactory.createResponse(destinationObject.getCode(), null, null);

                // Statuses other than 200 and 500 are only logged here. The break falls through to
                // the final return, which forwards the status unchanged.
                default:
                    LogUtil.error(
                            "ResponseHandler",
                            "handle: net call error,not defined code,response'code=" + code);
                    break;
            }
        } catch (IOException e) {
            LogUtil.error("ResponseHandler", "handle: " + e);
            // Only the body read can throw IOException here, so 1008 means the body could not be
            // read, not that it was invalid.
            return omkmsResponseFactory.createResponse(1008, null, null);
        }
        // Reached only from the default case, so the factory receives the raw HTTP status. For
        // example, a 404 becomes createResponse(404, null, null), which means factory codes share
        // a range with HTTP statuses.
        return omkmsResponseFactory.createResponse(code, null, null);
    }

}
