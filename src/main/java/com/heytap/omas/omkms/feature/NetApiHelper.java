/*
 * Builds, signs and sends requests to a key-management server, and returns its parsed replies:
 * service tickets, the server's system time, KMS tickets and the server's certificates. Every
 * request method first checks that the network is up. It then builds a protobuf body and
 * serializes it to JSON. That JSON is encrypted into CMS encrypted data with a caller key, a fresh
 * random key or the white-box cipher, and paired with a header of one of four auth types:
 * SessionKey, WB, OTK or Certificate. Apart from the certificate request, the header JSON and the
 * encrypted JSON are concatenated and signed, the request is built by a factory, sent through
 * HttpClient and decoded by ResponseHandler. Failures before sending return a factory-built error
 * response instead of throwing.
 */
package com.heytap.omas.omkms.feature;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;
import com.heytap.omas.cipher.CipherProvider;
import com.heytap.omas.cipher.SignatureUtil2;
import com.heytap.omas.base.storage.SessionCacheManager;
import com.heytap.omas.base.util.ByteArrayUtil;
import com.heytap.omas.base.util.DeviceInfoHelper;
import com.heytap.omas.base.util.EciesUtil;
import com.heytap.omas.base.util.IdUtil;
import com.heytap.omas.base.util.JsonParser;
import com.heytap.omas.base.util.Logger2;
import com.heytap.omas.base.util.NetworkUtil;
import com.heytap.omas.base.util.SecureBytesUtil;
import com.heytap.omas.base.util.TimeUtil;
import com.heytap.omas.omkms.data.ClientInfo;
import com.heytap.omas.omkms.data.HeaderParams;
import com.heytap.omas.omkms.data.InitParamData;
import com.heytap.omas.omkms.data.WbKeyTableInfo;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.omkms.exception.NetIOException;
import com.heytap.omas.omkms.network.CertRequestFactory;
import com.heytap.omas.omkms.network.KmsTimeRequestFactory;
import com.heytap.omas.omkms.network.OmkmsRequestFactory;
import com.heytap.omas.omkms.network.TicketRequestFactory;
import com.heytap.omas.omkms.network.HttpClient;
import com.heytap.omas.omkms.network.request.BaseOmkmsRequest;
import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.omkms.network.response.CertsResponse;
import com.heytap.omas.omkms.network.response.KmsTicketResponse;
import com.heytap.omas.omkms.network.response.ServiceTicketResponse;
import com.heytap.omas.omkms.network.response.SystemTimeResponse;
import com.heytap.omas.omkms.network.handler.ResponseHandler;
import com.heytap.omas.proto.Omkms3;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import okhttp3.Response;

/**
 * Stateless holder of static request builders; the only shared values are the two static fields
 * below, and the time offset read from the DeviceInfoHelper singleton.
 */
public class NetApiHelper {
    /**
     * Auth type written into headers built by buildCertHeader.
     */
    private static String certType = "Certificate";
    /**
     * DeviceInfoHelper singleton captured when the class is loaded.
     */
    private static DeviceInfoHelper timeHelper = DeviceInfoHelper.getInstance();

    /**
     * Requests a service ticket under a session-key header. client_Random becomes the header's key
     * data, client_Random_Byte encrypts the body, and sigKey signs header plus body. Both byte
     * keys are also handed to the response handler. The body reports white-box key usage
     * statistics taken from the session cache. Only a reply with code 0 refreshes the cached key
     * table.
     */
    public static ServiceTicketResponse getServiceTicket(Context context, String client_Random,
                                                    InitParamData initParamData, byte[] client_Random_Byte, byte[] sigKey) throws AuthenticationException, NetIOException{
        OmkmsRequestFactory factory = new OmkmsRequestFactory();
        // Checked before any header or cryptographic work, so an offline device gets the code 1006
        // error response from the factory without touching the cache.
        if (!NetworkUtil.isNetworkAvailable(context)){
            return (ServiceTicketResponse) factory.buildErrorResponse(1006,null,null);
        }
        // Built before the body because its JSON must exist for the signature below. Its timestamp
        // includes the stored server time offset.
        Omkms3.Header sessionHeader= buildSessionHeader(context,initParamData,client_Random);
        Omkms3.ReqGetServiceTicket request ;

        // The cached key table for this client may be absent; each case below still yields a
        // request carrying at least one KeyStats entry.
        WbKeyTableInfo wbKeyTableInfo = SessionCacheManager.getInstance().getWbKeyTableInfo(context,initParamData.getClientInfo());
        if (wbKeyTableInfo !=null){
            List<Omkms3.KeyStats> keyStatsList = wbKeyTableInfo.getKeyStatus(context,initParamData.getClientInfo());
            if (keyStatsList !=null){
                for (Omkms3.KeyStats keyStats:keyStatsList){
                    keyStats.toString();
                }
                // Every stored KeyStats entry is reported as is.
                request = Omkms3.ReqGetServiceTicket.newBuilder()
                        .setAppName(new String(initParamData.getClientInfo().getAppName()))
                        .setDeviceId(new String(initParamData.getClientInfo().getDeviceId()))
                        .addAllKeyStats(keyStatsList).build();
                wbKeyTableInfo.toString();
            }else {

                // No stored key statistics: report a fresh entry for the current white-box key
                Omkms3.KeyStats keyStatus = Omkms3.KeyStats.newBuilder()
                        .setWbKeyId(new String(initParamData.getClientInfo().getWbKeyId()))
                        .setAppName(new String ( initParamData.getClientInfo().getAppName()))
                        .setWbId(new String(initParamData.getClientInfo().getWbId()))
                        .setUseCount(0).setLastUseTime(0).build();

                // With no stored statistics, the request carries just the single zeroed entry
                // built above.
                request = Omkms3.ReqGetServiceTicket.newBuilder()
                        .setAppName(new String(initParamData.getClientInfo().getAppName()))
                        .setDeviceId(new String(initParamData.getClientInfo().getDeviceId()))
                        .addKeyStats(keyStatus).build();
                Logger2.error("NetApiHelper", "getServiceTicket:No keyStatus.");
            }
        }else {

            // No cached table at all: the same single entry is sent, with use count 0 and last use
            // time 0, identified by the client's white-box key id, app name and white-box id.
            Omkms3.KeyStats keyStatus = Omkms3.KeyStats.newBuilder()
                    .setWbKeyId(new String(initParamData.getClientInfo().getWbKeyId()))
                    .setAppName(new String(initParamData.getClientInfo().getAppName()) )
                    .setWbId(new String(initParamData.getClientInfo().getWbId()))
                    .setUseCount(0).setLastUseTime(0).build();

            request = Omkms3.ReqGetServiceTicket.newBuilder()
                    .setAppName(new String(initParamData.getClientInfo().getAppName()))
                    .setDeviceId(new String(initParamData.getClientInfo().getDeviceId()))
                    .addKeyStats(keyStatus).build();
            Logger2.error("NetApiHelper", "getServiceTicket:No keyStatus.");
        }
        // The protobuf is sent as JSON, not as protobuf bytes, and is encrypted with
        // client_Random_Byte. A null result is the only encryption failure checked here.
        String cmsGsonStr = JsonParser.toJson(request, Omkms3.ReqGetServiceTicket.class);
        Omkms3.CMSEncryptedData cmsEncryptData = CipherProvider.getInstance(initParamData.getClientInfo())
                .cmsEncrypt(cmsGsonStr.getBytes(),client_Random_Byte);

        // Encryption failure stops the call before signing and returns the code 1007 error
        // response.
        if (cmsEncryptData == null){
            Logger2.error("NetApiHelper","getServiceTicket: cmsEncryptData ==null!");
            return (ServiceTicketResponse) factory.buildErrorResponse(1007,null,null);
        }
        // The signature covers the header JSON followed by the encrypted-data JSON. Every signed
        // request here uses this header-then-body order, so any change to the header or body after
        // this point invalidates the signature.
        String headerStr = JsonParser.toJson(sessionHeader, Omkms3.Header.class);
        String cms = JsonParser.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class);
        Omkms3.CMSSignedData cmsSignData = SignatureUtil2.cmsSign(
                ByteArrayUtil.concat(headerStr.getBytes(), cms.getBytes()), sigKey);
        BaseOmkmsRequest basicRequest =
                factory.buildRequest(sessionHeader, cmsEncryptData, cmsSignData,
                        initParamData.getClientInfo().getEnvConfig());

        Arrays.toString(client_Random_Byte);
        Arrays.toString(sigKey);
        // The handler receives the same two keys that encrypted and signed the request.
        Response response = HttpClient.netCall(context,basicRequest);
        BaseOmkmsResponse baseOmkmsResponse = ResponseHandler.handleResponse(context, initParamData, response, factory,
                (BaseOmkmsRequest<BaseOmkmsResponse>) basicRequest, client_Random_Byte, sigKey);
        // Code 0 is treated as success. Only then is the key table in SessionCacheManager updated
        // for this client.
        if (baseOmkmsResponse.getCode() ==0){
            Logger2.info("NetApiHelper", "getServiceTicket: success.");
            SessionCacheManager.getInstance().updateKeyTable(context, initParamData.getClientInfo());
        }
        // The cast relies on OmkmsRequestFactory and the handler producing a
        // ServiceTicketResponse, including for error replies.
        return (ServiceTicketResponse) baseOmkmsResponse;
    }

    /**
     * Header for the certificate request. HeaderParams is filled with a timestamp and trace id,
     * but only its protocol version and auth type are copied. The resulting header has a fresh
     * random request id and no timestamp, nonce or trace id.
     */
    public static Omkms3.Header buildCertHeader(long offsetTime){
        HeaderParams headerParams = HeaderParams.builder()
                .setRequestId(IdUtil.randomId())
                .setTimestamp(TimeUtil.currentTime() + offsetTime).setAuthType(certType).setTraceId(IdUtil.randomId())
                .build();

        Omkms3.Header certHeader  = Omkms3.Header.newBuilder()
                .setRequestId(IdUtil.randomId())
                .setProtocolVersion(headerParams.getProtocolVersion())
                .setAuthType(headerParams.getAuthType()).build();
        certHeader.toString();
        return certHeader;
    }

    /**
     * Session-key header. The timestamp is the device clock plus the stored server offset: a clock
     * reading of 1000 with an offset of 250 gives 1250. The request id and trace id are random.
     * The app name goes into the UAK index, and sessionKeyint is placed in key data unchanged.
     */
    public static Omkms3.Header buildSessionHeader(Context context, InitParamData initParamData, String sessionKeyint){
        long serverTime = DeviceInfoHelper.getInstance().getTimeOffset(context);
        long offsetTime = TimeUtil.currentTime() + serverTime;
        HeaderParams headerParams = HeaderParams.builder()
                .setRequestId(IdUtil.randomId())
                .setAuthType("SessionKey")
                .setTimestamp(offsetTime)
                .setTraceId(IdUtil.randomId())
                .build();
        Omkms3.UAKIndex index = Omkms3.UAKIndex.newBuilder()
                .setAppName(new String(initParamData.getClientInfo().getAppName()))
                .build();
        // Request id and trace id are copied from headerParams, so the header carries the same
        // values the params were built with.
        Omkms3.Header sessionHeader = Omkms3.Header.newBuilder()
                .setRequestId(headerParams.getRequestId())
                .setProtocolVersion(headerParams.getProtocolVersion())
                .setTimestamp(headerParams.getTimestamp())
                .setNonce(headerParams.getNonce())
                .setSdkVersion(headerParams.getSdkVersion())
                .setTraceId(headerParams.getTraceId())
                .setAuthType(headerParams.getAuthType())
                .setUakIndex(index)
                .setKeyData(sessionKeyint).build();
        sessionHeader.toString();
        return sessionHeader;
    }

    /**
     * Same as buildSessionHeader, except the caller supplies the trace id, so several requests can
     * carry one trace id.
     */
    public static Omkms3.Header buildSessionHeaderWithEnv(Context context, InitParamData initParamData, String sessionKeyint, String traceId){
        long serverTime = DeviceInfoHelper.getInstance().getTimeOffset(context);

        long clientTime = TimeUtil.currentTime();

        // Same sum as in buildSessionHeader: server offset plus device clock, for example 250 +
        // 1000 = 1250.
        long timeStamp = serverTime + clientTime;

        HeaderParams headerParams = HeaderParams.builder()
                .setRequestId(IdUtil.randomId())
                .setAuthType("SessionKey")
                .setTimestamp(timeStamp)
                .setTraceId(traceId)
                .build();
        Omkms3.UAKIndex index = Omkms3.UAKIndex.newBuilder()
                .setAppName(new String(initParamData.getClientInfo().getAppName()))
                .build();
        Omkms3.Header sessionHeader = Omkms3.Header.newBuilder()
                .setRequestId(headerParams.getRequestId())
                .setProtocolVersion(headerParams.getProtocolVersion())
                .setTimestamp(headerParams.getTimestamp())
                .setNonce(headerParams.getNonce())
                .setSdkVersion(headerParams.getSdkVersion())
                .setTraceId(headerParams.getTraceId())
                .setAuthType(headerParams.getAuthType())
                .setUakIndex(index)
                .setKeyData(sessionKeyint).build();
        sessionHeader.toString();
        return sessionHeader;
    }

    /**
     * The session-key header of business data: its nonce is the caller's JSON of the KEK-wrapped
     * session secrets, which decryption reads back, in place of a random one.
     */
    public static Omkms3.Header buildSessionKeyHeader(Context context, InitParamData initParamData, String sessionId, String nonce){
        // All fields, including the random request and trace ids and the timestamp, come from
        // buildSessionHeader. Only the nonce is overwritten through toBuilder.
        return buildSessionHeader(context, initParamData, sessionId).toBuilder().setNonce(nonce).build();
    }

    /**
     * White-box header. The caller's offset is added to the device clock: getKmsServerSystemTime
     * passes 0 and getKmsTicket passes the stored offset. The WB key index names the app,
     * white-box id, white-box version and key id from ClientInfo.
     */
    public static Omkms3.Header buildWbHeader(InitParamData initParamData, long offsetTime){
        HeaderParams headerParams = HeaderParams.builder()
                .setRequestId(IdUtil.randomId())
                .setAuthType("WB")
                .setTimestamp(TimeUtil.currentTime() + offsetTime)
                .setTraceId(IdUtil.randomId())
                .build();
        Omkms3.WBKeyIndex wbIndex = Omkms3.WBKeyIndex.newBuilder()
                .setAppName(new String(initParamData.getClientInfo().getAppName()) )
                .setWbId(new String(initParamData.getClientInfo().getWbId()))
                .setWbVersion(initParamData.getClientInfo().getWbVersion())
                .setWbKeyId(new String (initParamData.getClientInfo().getWbKeyId()))
                .build();

        // A second random id is drawn here, so the header's request id differs from the one held
        // in headerParams.
        Omkms3.Header wbHeader = Omkms3.Header.newBuilder()
                .setRequestId(IdUtil.randomId())
                .setProtocolVersion(headerParams.getProtocolVersion())
                .setTimestamp(headerParams.getTimestamp())
                .setNonce(headerParams.getNonce())
                .setSdkVersion(headerParams.getSdkVersion())
                .setTraceId(headerParams.getTraceId())
                .setAuthType(headerParams.getAuthType())
                .setWbKeyIndex(wbIndex).build();
        wbHeader.toString();
        return wbHeader;
    }

    /**
     * One-time-key header. encrypUAK is the ECIES-encrypted one-time key, carried as Base64 key
     * data. The app name is set directly on the header rather than through an index.
     */
    public static Omkms3.Header buildOtkHeader(ClientInfo clientInfo, long offsetTime, byte[] encrypUAK){
        HeaderParams headerParams = HeaderParams.builder()
                .setRequestId(IdUtil.randomId())
                .setAuthType("OTK")
                .setTimestamp(TimeUtil.currentTime() + offsetTime)
                .setTraceId(IdUtil.randomId())
                .build();
        // As in buildWbHeader, the request id is a fresh random id rather than the one in
        // headerParams.
        Omkms3.Header otkHeader =  Omkms3.Header.newBuilder()
                .setRequestId(IdUtil.randomId())
                .setProtocolVersion(headerParams.getProtocolVersion())
                .setTimestamp(headerParams.getTimestamp())
                .setNonce(headerParams.getNonce())
                .setSdkVersion(headerParams.getSdkVersion())
                .setAppName(new String(clientInfo.getAppName()))
                .setTraceId(headerParams.getTraceId())
                .setAuthType(headerParams.getAuthType())
                .setKeyData(Base64.encodeToString(encrypUAK,2)).build();
        otkHeader.toString();
        return otkHeader;
    }

    /**
     * Asks the server for its system time under a white-box header, without any caller-supplied
     * key. Unlike the other entry points, it also requires both the KMS config and the white-box
     * key config to be present, and throws IllegalArgumentException if anything is missing.
     */
    public static SystemTimeResponse getKmsServerSystemTime(Context context, InitParamData initParamData) throws AuthenticationException, NetIOException {
        if (context == null || initParamData == null || initParamData.getKmsConfig() == null ||
                initParamData.getWbKeyConfig() == null
                || initParamData.getClientInfo() == null){
            Logger2.error("NetApiHelper", "getKmsServerSystemTime: parameters invalid.");
            throw new IllegalArgumentException("getKmsServerSystemTime: Parameters invalid.");
        }
        KmsTimeRequestFactory factory = new KmsTimeRequestFactory();
        // Only JsonSyntaxException raised inside this block is turned into the code 1001 error
        // response; other exceptions, including the declared ones, propagate to the caller.
        try {
            if (!NetworkUtil.isNetworkAvailable(context)){
                return (SystemTimeResponse) factory.buildErrorResponse(1006,null,null);
            }
            // Identifier sent to the server: device id, a slash, then app name, for example
            // "dev1/appA".
            String uniCertId = new String(initParamData.getClientInfo().getDeviceId()) + "/" +
                    new String(initParamData.getClientInfo().getAppName());

            if (!NetworkUtil.isNetworkAvailable(context)){
                return (SystemTimeResponse) factory.buildErrorResponse(1006,null,null);
            }

            Omkms3.ReqGetKMSSystemTime request = Omkms3.ReqGetKMSSystemTime.newBuilder()
                    .setUniCertId(uniCertId).build();
            String cmsGsonStr = JsonParser.toJson(request, Omkms3.ReqGetKMSSystemTime.class);
            // Encryption uses the white-box cipher from initParamData, so no key needs to be
            // passed to the response handler later.
            Omkms3.CMSEncryptedData cmsEncryptData = CipherProvider.getInstance(initParamData.getClientInfo())
                    .cmsWbEncrypt(context, cmsGsonStr.getBytes(), initParamData);

            if (cmsEncryptData == null){
                Logger2.error("NetApiHelper", "getKmsServerSystemTime: CipherUtil.commProtoCmsEncrypt fail.");
                return (SystemTimeResponse) factory.buildErrorResponse(1007,null,null);
            }

            // Offset 0 means the header timestamp is the raw device clock.
            Omkms3.Header wbHeader = buildWbHeader(initParamData, 0);
            String headerStr = JsonParser.toJson(wbHeader, Omkms3.Header.class);
            String cms = JsonParser.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class);
            // White-box signing over the same header-then-body concatenation used by the key-based
            // signatures.
            Omkms3.CMSSignedData cmsSignData = SignatureUtil2.cmsWbSign(initParamData,
                    ByteArrayUtil.concat(headerStr.getBytes(), cms.getBytes()));

            // A null signature returns the code 1007 error response, the same code as an
            // encryption failure.
            if (cmsSignData == null){
                Logger2.error("NetApiHelper", "getKmsServerSystemTime: CipherUtil.commProtoCmsWbSign fail.");
                return (SystemTimeResponse) factory.buildErrorResponse(1007,null,null);
            }
            BaseOmkmsRequest basicRequest = factory.buildRequest(wbHeader, cmsEncryptData, cmsSignData,
                    initParamData.getClientInfo().getEnvConfig());
            Response response = HttpClient.netCall(context, basicRequest);
            // Null keys are passed because both encryption and signing went through the white-box
            // cipher.
            return (SystemTimeResponse) ResponseHandler.handleResponse(context, initParamData, response, factory,
                    (BaseOmkmsRequest<BaseOmkmsResponse>) basicRequest, null, null);

        } catch (JsonSyntaxException e) {
            Logger2.error("NetApiHelper", "getKmsServerSystemTime: " + e);
            return (SystemTimeResponse) factory.buildErrorResponse(1001,null,null);
        }
    }

    /**
     * Gets server time using the server certificate. A random 32-byte one-time key is
     * ECIES-encrypted to certData and sent in an OTK header. The same key encrypts the body, signs
     * it, and is passed to the handler for both key arguments. Only context and initParamData are
     * validated. certData must be non-null, because getBytes is called on it.
     */
    public static SystemTimeResponse getKmsServerSystemTimeByCert(Context context, InitParamData initParamData, String certData) throws AuthenticationException, NetIOException {
        if (context == null || initParamData == null ){
            Logger2.error("NetApiHelper", "getKmsServerSystemTimeByCert: parameters invalid.");
            throw new IllegalArgumentException("getKmsServerSystemTimeByCert: Parameters invalid.");
        }
        KmsTimeRequestFactory factory = new KmsTimeRequestFactory();
        if (!NetworkUtil.isNetworkAvailable(context)){
            return (SystemTimeResponse) factory.buildErrorResponse(1006,null,null);
        }
        String uniCertId = new String(initParamData.getClientInfo().getDeviceId()) + "/" +
                new String(initParamData.getClientInfo().getAppName());

        Omkms3.ReqGetKMSSystemTime request = Omkms3.ReqGetKMSSystemTime.newBuilder()
                .setUniCertId(uniCertId).build();
        // Random one-time key, sent to the server ECIES-encrypted with its certificate
        SecureRandom random = new SecureRandom();
        // 32 random bytes from SecureRandom serve as the one-time key for this single request.
        byte[] serKey = new byte[32];
        random.nextBytes(serKey);
        SecureBytesUtil.toHexString(serKey);
        // The key is wrapped for the server before any body encryption. A null or empty result
        // returns the code 1007 error response, so no body is ever sent without a wrapped key.
        byte[] ueigKey = EciesUtil.encryptWithCert(certData.getBytes(), serKey);
        if (ueigKey == null || ueigKey.length == 0){
            Logger2.error("NetApiHelper","getKmsServerSystemTimeByCert: Native ECIES encrypt by cert fail.");
            return (SystemTimeResponse) factory.buildErrorResponse(1007,null,null);
        }
        String gsonRequested = JsonParser.toJson(request, Omkms3.ReqGetKMSSystemTime.class);
        // The same one-time key that was just wrapped encrypts the request body.
        Omkms3.CMSEncryptedData cmsData = CipherProvider.getInstance(initParamData.getClientInfo())
                .cmsEncrypt(gsonRequested.getBytes(), serKey);
        if (cmsData == null){
            Logger2.error("NetApiHelper","getKmsServerSystemTimeByCert: CipherUtil.commProtoCmsEncrypt fail.");
            return (SystemTimeResponse) factory.buildErrorResponse(1007,null,null);
        }
        // Offset 0 again: the header timestamp is the raw device clock.
        Omkms3.Header otkHeader = buildOtkHeader(initParamData.getClientInfo(), 0, ueigKey);
        String headerStr = JsonParser.toJson(otkHeader, Omkms3.Header.class);
        String cmsDataStr = JsonParser.toJson(cmsData, Omkms3.CMSEncryptedData.class);
        Omkms3.CMSSignedData cmsSignedData = SignatureUtil2.cmsSign(
                ByteArrayUtil.concat(headerStr.getBytes(), cmsDataStr.getBytes()), serKey);

        if (cmsSignedData == null){
            Logger2.error("NetApiHelper","getKmsServerSystemTimeByCert:  SignatureUtil.commProtoCmsSign fail.");
            return (SystemTimeResponse) factory.buildErrorResponse(1007,null,null);
        }

        BaseOmkmsRequest basicRequest = factory.buildRequest(otkHeader, cmsData, cmsSignedData,
                initParamData.getClientInfo().getEnvConfig());

        Response response = HttpClient.netCall(context, basicRequest);
        // serKey is passed twice because it served as both the encryption key and the signing key.
        BaseOmkmsResponse baseResponse = ResponseHandler.handleResponse(context, initParamData, response,
                factory, (BaseOmkmsRequest<BaseOmkmsResponse>) basicRequest, serKey, serKey);
        // A non-zero code is only logged. The response is returned either way, and the caller must
        // inspect getCode.
        if (baseResponse.getCode() != 0){
            Logger2.error("NetApiHelper","getKmsServerSystemTimeByCert");
        }
        return (SystemTimeResponse) baseResponse;
    }


    /**
     * Requests a service ticket with keys the caller already holds. cardId becomes the header's
     * key data, idEkey encrypts the body and idSkey signs it. Unlike getServiceTicket, the body
     * carries no key statistics and a successful reply does not update the cached key table.
     */
    public static ServiceTicketResponse getServiceTicketByCert(Context context, String cardId, InitParamData initParamData, byte[] idEkey, byte[] idSkey) throws AuthenticationException,NetIOException{
        OmkmsRequestFactory factory = new OmkmsRequestFactory();
        if (!NetworkUtil.isNetworkAvailable(context)){
            return (ServiceTicketResponse) factory.buildErrorResponse(1006,null,null);
        }
        Omkms3.Header sessionHeader = buildSessionHeader(context, initParamData, cardId);
        Omkms3.ReqGetServiceTicket request = Omkms3.ReqGetServiceTicket.newBuilder()
                .setAppName(new String(initParamData.getClientInfo().getAppName()))
                .setDeviceId(new String(initParamData.getClientInfo().getDeviceId()))
                .build();
        // The body holds only app name and device id.
        String gsonStr = JsonParser.toJson(request, Omkms3.ReqGetServiceTicket.class);
        Omkms3.CMSEncryptedData cmsEncryptData = CipherProvider.getInstance(initParamData.getClientInfo())
                .cmsEncrypt(gsonStr.getBytes(), idEkey);

        if (cmsEncryptData == null){
            Logger2.error("NetApiHelper", "getServiceTicketByCert: cmsEncryptData ==null!");
            return (ServiceTicketResponse) factory.buildErrorResponse(1007,null,null);
        }

        String headerGsonStr = JsonParser.toJson(sessionHeader, Omkms3.Header.class);
        String requestGsonStr = JsonParser.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class);
        Omkms3.CMSSignedData cmsSignData = SignatureUtil2.cmsSign(
                ByteArrayUtil.concat(headerGsonStr.getBytes(), requestGsonStr.getBytes()), idSkey);

        // A null signature returns the code 1007 error response before anything is sent.
        if (cmsSignData == null){
            Logger2.error("NetApiHelper", "getServiceTicketByCert: cmsSignedData ==null!");
            return (ServiceTicketResponse) factory.buildErrorResponse(1007,null,null);
        }
        BaseOmkmsRequest basicRequest = factory.buildRequest(sessionHeader, cmsEncryptData, cmsSignData,
                initParamData.getClientInfo().getEnvConfig());
        Response response = HttpClient.netCall(context, basicRequest);
        // A null HTTP response returns the code 1008 error response here, before ResponseHandler
        // is called.
        if (response == null){
            Logger2.error("NetApiHelper", "getServiceTicketByCert: response ==null!");
            return (ServiceTicketResponse) factory.buildErrorResponse(1008,null,null);
        }
        BaseOmkmsResponse baseOmkmsResponse = ResponseHandler.handleResponse(context, initParamData, response, factory,
                (BaseOmkmsRequest<BaseOmkmsResponse>) basicRequest, idEkey, idSkey);
        // Failures are logged with their code but still returned as a ServiceTicketResponse.
        if (baseOmkmsResponse.getCode() != 0){
            Logger2.error("NetApiHelper", "getServiceTicketByCert: code" + baseOmkmsResponse.getCode());
        }
        return (ServiceTicketResponse) baseOmkmsResponse;
    }

    /**
     * Requests a KMS ticket under a white-box header whose timestamp includes the stored server
     * offset. Failures of white-box encryption or signing return the code 1005 error response, not
     * the 1007 used by the time requests.
     */
    public static KmsTicketResponse getKmsTicket(Context context, InitParamData initParamData) throws AuthenticationException, NetIOException {
        if (context == null || initParamData == null || initParamData.getClientInfo() == null){
            throw new IllegalArgumentException("getKmsTicket: Parameters invalid.");
        }
        TicketRequestFactory factory = new TicketRequestFactory();
        if (!NetworkUtil.isNetworkAvailable(context)){
            return (KmsTicketResponse) factory.buildErrorResponse(1006,null,null);
        }
        String uniCertId = new String(initParamData.getClientInfo().getDeviceId()) + "/" +
                new String(initParamData.getClientInfo().getAppName());
        // The offset read here is passed to buildWbHeader, which adds it to the device clock.
        long offsetTime = DeviceInfoHelper.getInstance().getTimeOffset(context);
        Omkms3.Header wbHeader = buildWbHeader(initParamData, offsetTime);

        Omkms3.ReqGetKMSTicket request = Omkms3.ReqGetKMSTicket.newBuilder().setUniCertId(uniCertId).build();
        // The JSON uses the same device/app identifier format as the time requests.
        String cmsGsonStr = JsonParser.toJson(request, Omkms3.ReqGetKMSTicket.class);

        Omkms3.CMSEncryptedData cmsEncryptData = CipherProvider.getInstance(initParamData.getClientInfo())
                .cmsWbEncrypt(context, cmsGsonStr.getBytes(), initParamData);


        if (cmsEncryptData == null){
            Logger2.error("NetApiHelper", "getKmsTicket: CipherUtil.commProtoCmsWbEncrypt fail,should not take place always.");
            return (KmsTicketResponse) factory.buildErrorResponse(1005,null,null);
        }


        String headerStr = JsonParser.toJson(wbHeader, Omkms3.Header.class);
        String cms = JsonParser.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class);
        // White-box signature over header JSON then encrypted JSON.
        Omkms3.CMSSignedData cmsSignData = SignatureUtil2.cmsWbSign(initParamData,
                ByteArrayUtil.concat(headerStr.getBytes(), cms.getBytes()));

        if (cmsSignData == null) {
            Logger2.error("NetApiHelper", "getKmsTicket: SignatureUtil.commProtoCmsWbSign fail,should not take place always.");
            return (KmsTicketResponse) factory.buildErrorResponse(1005,null,null);
        }
        BaseOmkmsRequest basicRequest = factory.buildRequest(wbHeader, cmsEncryptData, cmsSignData,
                initParamData.getClientInfo().getEnvConfig());

        Response response = HttpClient.netCall(context, basicRequest);
        // Null keys, as in getKmsServerSystemTime, because the white-box cipher handled both
        // encryption and signing.
        BaseOmkmsResponse baseResponse = ResponseHandler.handleResponse(context, initParamData, response,
                factory, (BaseOmkmsRequest<BaseOmkmsResponse>) basicRequest, null, null);
        baseResponse.getCode();
        return (KmsTicketResponse) baseResponse;
    }

    /**
     * Certificate-based KMS ticket request. It has no parameter validation, so null arguments
     * surface as exceptions from the first dereference. A fresh 32-byte key encrypts and signs the
     * body and is wrapped with ECIES for the server in an OTK header. The header timestamp
     * includes the stored offset, unlike getKmsServerSystemTimeByCert.
     */
    public static KmsTicketResponse getKmsTicketByCert(Context context, InitParamData initParamData, String certData) throws AuthenticationException, NetIOException {
        TicketRequestFactory factory = new TicketRequestFactory();
        if (!NetworkUtil.isNetworkAvailable(context)){
            return (KmsTicketResponse) factory.buildErrorResponse(1006,null,null);
        }
        String uniCertId = new String(initParamData.getClientInfo().getDeviceId()) + "/" +
                new String(initParamData.getClientInfo().getAppName());
        long offsetTime = DeviceInfoHelper.getInstance().getTimeOffset(context);
        Omkms3.ReqGetKMSTicket request = Omkms3.ReqGetKMSTicket.newBuilder().setUniCertId(uniCertId).build();

        SecureRandom random = new SecureRandom();
        byte[] serKey = new byte[32];
        random.nextBytes(serKey);
        String gsonStr = JsonParser.toJson(request, Omkms3.ReqGetKMSTicket.class);
        Omkms3.CMSEncryptedData cmsEncryptData = CipherProvider.getInstance(initParamData.getClientInfo())
                .cmsEncrypt(gsonStr.getBytes(), serKey);
        // An empty certData is caught together with encryption failure, so both return the code
        // 1005 error response before any ECIES work is attempted.
        if (cmsEncryptData == null || certData.length() == 0){
            Logger2.error("NetApiHelper", "getKmsTicketByCert: CipherUtil.commProtoCmsEncrypt fail,should not take place always.");
            return (KmsTicketResponse) factory.buildErrorResponse(1005,null,null);
        }
        // The wrapped key travels Base64-encoded in the OTK header built below.
        byte[] ueigKey = EciesUtil.encryptWithCert(certData.getBytes(), serKey);
        if (ueigKey == null || ueigKey.length ==0){
            Logger2.error("NetApiHelper", "getKmsTicketByCert: CryptoUtil.osecEciesEncryptWithCert fail,should not take place always.");
            return (KmsTicketResponse) factory.buildErrorResponse(1005,null,null);
        }
        Omkms3.Header otkHeader = buildOtkHeader(initParamData.getClientInfo(),
                offsetTime, ueigKey);
        String headerStr = JsonParser.toJson(otkHeader, Omkms3.Header.class);
        String cmsGsonStr = JsonParser.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class);
        // The signature uses the same one-time key that encrypted the body.
        Omkms3.CMSSignedData cmsSignData = SignatureUtil2.cmsSign(
                ByteArrayUtil.concat(headerStr.getBytes(), cmsGsonStr.getBytes()), serKey);
        if (cmsSignData == null){
            Logger2.error("NetApiHelper", "getKmsTicketByCert: SignatureUtil.commProtoCmsSign fail,should not take place always.");
            return (KmsTicketResponse) factory.buildErrorResponse(1005,null,null);
        }

        BaseOmkmsRequest basicRequest = factory.buildRequest(otkHeader, cmsEncryptData, cmsSignData,
                initParamData.getClientInfo().getEnvConfig());

        Response response = HttpClient.netCall(context, basicRequest);
        // As in getKmsServerSystemTimeByCert, serKey fills both key arguments of the handler.
        BaseOmkmsResponse baseResponse = ResponseHandler.handleResponse(context, initParamData, response,
                factory, (BaseOmkmsRequest<BaseOmkmsResponse>) basicRequest, serKey, serKey);
        // The code is logged on success and failure alike.
        Logger2.info("NetApiHelper", "getKmsTicket: code:" + baseResponse.getCode());
        return (KmsTicketResponse) baseResponse;
    }

    /**
     * Fetches the server certificates. The request body is plain JSON placed in the content field
     * of CMSEncryptedData, with no encryption and a null signature. The handler gets null keys.
     */
    public static CertsResponse getKmsCerts(Context context, InitParamData initParamData) throws AuthenticationException, NetIOException {
        if (context == null || initParamData == null || initParamData.getClientInfo() == null){
            throw new IllegalArgumentException("getKmsCerts: Parameters invalid.");
        }
        CertRequestFactory factory = new CertRequestFactory();
        if (!NetworkUtil.isNetworkAvailable(context)){
            return (CertsResponse) factory.buildErrorResponse(1006,null,null);
        }
        // The stored offset is added to the params timestamp inside buildCertHeader.
        long offsetTime = DeviceInfoHelper.getInstance().getTimeOffset(context);
        Omkms3.Header header = buildCertHeader(offsetTime);
        String gsonStr = JsonParser.toJson(Omkms3.ReqGetKmsCerts.newBuilder()
                .setAppName(new String(initParamData.getClientInfo().getAppName()))
                .setDeviceId(new String(initParamData.getClientInfo().getDeviceId()))
                .build(), Omkms3.ReqGetKmsCerts.class);
        // The certificate request is sent as plain JSON, without encryption or signature
        Omkms3.CMSEncryptedData cmsEncryptData = Omkms3.CMSEncryptedData.newBuilder()
                .setContent(gsonStr).build();
        // A null signature is passed on purpose, since nothing here was signed.
        BaseOmkmsRequest basicRequest = factory.buildRequest(header, cmsEncryptData, null,
                initParamData.getClientInfo().getEnvConfig());

        Response response = HttpClient.netCall(context, basicRequest);
        BaseOmkmsResponse baseResponse = ResponseHandler.handleResponse(context, initParamData, response,
                factory, (BaseOmkmsRequest<BaseOmkmsResponse>) basicRequest, null, null);
        Logger2.info("NetApiHelper", "getKmsCerts: code:" + baseResponse.getCode());
        return (CertsResponse) baseResponse;
    }
}
