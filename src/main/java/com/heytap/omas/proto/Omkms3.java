/*
 * Defines the protocol messages as plain classes that Gson turns to and from JSON, most of them
 * filled through a builder whose build() returns the one instance it has been setting. Pack and
 * NonceClass store nested messages as JSON strings and parse them on every typed getter call, so
 * each call yields a fresh object, and a null or empty string yields null. Several setters and
 * getters are aliases that write or read the same field, such as setPadding and setPaddingMode.
 * The request, statistics and error messages hold only what is serialized or read back.
 */
package com.heytap.omas.proto;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The key-management protocol messages. They travel as JSON: a Pack holds the JSON text of its
 * header, encrypted data and signature (the signature covers exactly that text), and a NonceClass
 * holds the JSON text of the two KEK-wrapped session secrets; their typed getters parse that text.
 */
public final class Omkms3 {

    /**
     * One Gson instance serves every parse call; Gson is thread-safe, so sharing it statically
     * needs no locking.
     */
    private static final Gson GSON = new Gson();

    private Omkms3() {
    }

    /**
     * Null and "" both mean absent and give null; any other text must be valid JSON for the type,
     * or Gson throws JsonSyntaxException, so a corrupt header surfaces as an exception rather than
     * a null.
     */
    private static <T> T parse(String json, Class<T> type) {
        return json == null || json.isEmpty() ? null : GSON.fromJson(json, type);
    }

    /**
     * Gson maps these fields to JSON keys by their names, so renaming one changes the keys written
     * and the keys read back.
     */
    public static final class Header {
        private String requestId;
        private String protocolVersion;
        private long timestamp;
        private String nonce;
        private String sdkVersion;
        private String traceId;
        private String authType;
        private String appName;
        private UAKIndex uakIndex;
        private WBKeyIndex wbKeyIndex;
        private String keyData;

        public static Builder newBuilder() {
            return new Builder();
        }

        /** A builder holding a copy of this header. */
        public Builder toBuilder() {
            // Copies all eleven fields by assignment, so the uakIndex and wbKeyIndex objects are
            // shared with the original; a field added to Header must be added here too or
            // toBuilder drops it.
            Builder b = new Builder();
            b.m.requestId = requestId;
            b.m.protocolVersion = protocolVersion;
            b.m.timestamp = timestamp;
            b.m.nonce = nonce;
            b.m.sdkVersion = sdkVersion;
            b.m.traceId = traceId;
            b.m.authType = authType;
            b.m.appName = appName;
            b.m.uakIndex = uakIndex;
            b.m.wbKeyIndex = wbKeyIndex;
            b.m.keyData = keyData;
            return b;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getNonce() {
            return nonce;
        }

        /** The key the pack is protected with: "WB", "SessionKey" or "OTK". */
        public String getKeyType() {
            // No separate key-type field exists; this reads authType, the value setAuthType
            // writes, and is null when the JSON had no authType key.
            return authType;
        }

        /**
         * Every setter writes into the one Header the builder owns and build() returns that
         * object, so setting after build changes the header already handed out; the other builders
         * here work the same way.
         */
        public static final class Builder {
            private final Header m = new Header();

            public Builder setRequestId(String v) { m.requestId = v; return this; }
            public Builder setProtocolVersion(String v) { m.protocolVersion = v; return this; }
            public Builder setTimestamp(long v) { m.timestamp = v; return this; }
            public Builder setNonce(String v) { m.nonce = v; return this; }
            public Builder setSdkVersion(String v) { m.sdkVersion = v; return this; }
            public Builder setTraceId(String v) { m.traceId = v; return this; }
            public Builder setAuthType(String v) { m.authType = v; return this; }
            public Builder setAppName(String v) { m.appName = v; return this; }
            public Builder setUakIndex(UAKIndex v) { m.uakIndex = v; return this; }
            public Builder setWbKeyIndex(WBKeyIndex v) { m.wbKeyIndex = v; return this; }
            public Builder setKeyData(String v) { m.keyData = v; return this; }

            public Header build() {
                return m;
            }
        }
    }

    /**
     * Has no getters, so its appName is observable only in the JSON Gson writes.
     */
    public static final class UAKIndex {
        private String appName;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UAKIndex m = new UAKIndex();

            public Builder setAppName(String v) { m.appName = v; return this; }

            public UAKIndex build() {
                return m;
            }
        }
    }

    public static final class WBKeyIndex {
        private String appName;
        private String wbId;
        /**
         * An int: when never set it stays 0 and is written as 0, not left out like the unset
         * strings.
         */
        private int wbVersion;
        private String wbKeyId;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final WBKeyIndex m = new WBKeyIndex();

            public Builder setAppName(String v) { m.appName = v; return this; }
            public Builder setWbId(String v) { m.wbId = v; return this; }
            public Builder setWbVersion(int v) { m.wbVersion = v; return this; }
            public Builder setWbKeyId(String v) { m.wbKeyId = v; return this; }

            public WBKeyIndex build() {
                return m;
            }
        }
    }

    /** Base64 fields; a GCM message also carries its tag and AAD. content is plain text (certificate request). */
    public static final class CMSEncryptedData {
        private String algorithm;
        private String paddingMode;
        private String iv;
        /**
         * aad and tag stay null unless set, and Gson leaves null fields out of its JSON by
         * default, so a message that sets neither carries neither key.
         */
        private String aad;
        private String tag;
        private String encryptedContent;
        /**
         * The only field here without a getter; setContent writes it and this class never reads
         * it.
         */
        private String content;

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getAlgorithm() {
            return algorithm;
        }

        public String getPaddingMode() {
            return paddingMode;
        }

        /**
         * Alias of getPaddingMode: both return paddingMode.
         */
        public String getPadding() {
            return paddingMode;
        }

        public String getIv() {
            return iv;
        }

        public String getAad() {
            return aad;
        }

        public String getTag() {
            return tag;
        }

        public String getEncryptedContent() {
            return encryptedContent;
        }

        public static final class Builder {
            private final CMSEncryptedData m = new CMSEncryptedData();

            public Builder setAlgorithm(String v) { m.algorithm = v; return this; }
            public Builder setPaddingMode(String v) { m.paddingMode = v; return this; }
            /**
             * setPadding and setPaddingMode write the same field, so whichever is called last
             * wins.
             */
            public Builder setPadding(String v) { m.paddingMode = v; return this; }
            public Builder setIv(String v) { m.iv = v; return this; }
            public Builder setAad(String v) { m.aad = v; return this; }
            public Builder setTag(String v) { m.tag = v; return this; }
            public Builder setEncryptedContent(String v) { m.encryptedContent = v; return this; }
            public Builder setContent(String v) { m.content = v; return this; }

            public CMSEncryptedData build() {
                return m;
            }
        }
    }

    /** A MAC over the header and encrypted-data JSON, Base64. */
    public static final class CMSSignedData {
        private String algorithm;
        /**
         * PackVerifier hands this to the check over the header text followed by the encrypted-data
         * text, so the order of the two matters.
         */
        private String signature;

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getAlgorithm() {
            return algorithm;
        }

        public String getSignature() {
            return signature;
        }

        public static final class Builder {
            private final CMSSignedData m = new CMSSignedData();

            public Builder setAlgorithm(String v) { m.algorithm = v; return this; }
            public Builder setSignature(String v) { m.signature = v; return this; }

            public CMSSignedData build() {
                return m;
            }
        }
    }

    /**
     * The session key (client nonce) and the sign key (server nonce), each as the JSON of its
     * CMSEncryptedData wrapped under the local KEK. The SDK versions name the two differently.
     */
    public static final class NonceClass {
        private String clientNonce;
        /**
         * Has no getter in this class; setServerNonce, setSignKey and setEncryptedSignKey all
         * write it.
         */
        private String serverNonce;

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Parses clientNonce on every call, giving a new object each time, or null when it is null
         * or empty.
         */
        public CMSEncryptedData getClientNonce() {
            return parse(clientNonce, CMSEncryptedData.class);
        }

        /**
         * getSessionKey and getEncryptedSessionKey are aliases returning the same parsed client
         * nonce.
         */
        public CMSEncryptedData getSessionKey() {
            return getClientNonce();
        }

        public CMSEncryptedData getEncryptedSessionKey() {
            return getClientNonce();
        }

        public static final class Builder {
            private final NonceClass m = new NonceClass();

            public Builder setClientNonce(String v) { m.clientNonce = v; return this; }
            public Builder setServerNonce(String v) { m.serverNonce = v; return this; }
            /**
             * The alias setters pair up: setSessionKey and setEncryptedSessionKey write
             * clientNonce, setSignKey and setEncryptedSignKey write serverNonce, so the last write
             * to a field wins.
             */
            public Builder setSessionKey(String v) { m.clientNonce = v; return this; }
            public Builder setSignKey(String v) { m.serverNonce = v; return this; }
            public Builder setEncryptedSessionKey(String v) { m.clientNonce = v; return this; }
            public Builder setEncryptedSignKey(String v) { m.serverNonce = v; return this; }

            public NonceClass build() {
                return m;
            }
        }
    }

    /** The JSON text of header, encrypted data and signature, as signed. */
    public static final class Pack {
        /**
         * Kept as text rather than parsed objects, so PackVerifier checks the signature over the
         * very characters stored, not over a re-serialized copy.
         */
        private String header;
        private String encryptedData;
        private String signedData;

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Parses a new Header on each call; editing the result changes neither the stored text nor
         * what the signature covers.
         */
        public Header getHeader() {
            return parse(header, Header.class);
        }

        public String getHeaderString() {
            return header;
        }

        public CMSEncryptedData getEncryptedData() {
            return parse(encryptedData, CMSEncryptedData.class);
        }

        /**
         * Alias of getEncryptedData; both parse encryptedData afresh.
         */
        public CMSEncryptedData getCmsEncryptedData() {
            return getEncryptedData();
        }

        /**
         * The unparsed encrypted-data text PackVerifier verifies against; null when it was never
         * set.
         */
        public String getPayload() {
            return encryptedData;
        }

        /**
         * Null for an unsigned pack, such as one BaseOmkmsRequest.getPack builds without signed
         * data, since parse turns null into null.
         */
        public CMSSignedData getSignature() {
            return parse(signedData, CMSSignedData.class);
        }

        public String getSignatureString() {
            return signedData;
        }

        public static final class Builder {
            private final Pack m = new Pack();

            public Builder setHeader(String v) { m.header = v; return this; }
            public Builder setEncryptedData(String v) { m.encryptedData = v; return this; }
            /**
             * setCmsEncryptedData and setCmsSignedData are aliases of setEncryptedData and
             * setSignedData, writing the same fields.
             */
            public Builder setCmsEncryptedData(String v) { m.encryptedData = v; return this; }
            public Builder setSignedData(String v) { m.signedData = v; return this; }
            public Builder setCmsSignedData(String v) { m.signedData = v; return this; }

            public Pack build() {
                return m;
            }
        }
    }

    /** The session the server granted: its id and the Base64 session and sign keys. */
    public static final class ServiceSessionInfo {
        /**
         * PackVerifier Base64-decodes signKey with NO_WRAP to check "SessionKey" packs; a null
         * signKey makes that check fail.
         */
        private String sessionId;
        private String sessionKey;
        private String signKey;

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public String getSignKey() {
            return signKey;
        }

        public static final class Builder {
            private final ServiceSessionInfo m = new ServiceSessionInfo();

            public Builder setSessionId(String v) { m.sessionId = v; return this; }
            public Builder setSessionKey(String v) { m.sessionKey = v; return this; }
            public Builder setSignKey(String v) { m.signKey = v; return this; }

            public ServiceSessionInfo build() {
                return m;
            }
        }
    }

    /** How often a white-box key was used, reported when a service ticket is requested. */
    public static final class KeyStats {
        /**
         * WbKeyTableInfo fills one KeyStats from its counters only when its use count is non-zero,
         * turning the client's byte arrays into strings.
         */
        private String appName;
        private String wbId;
        private String wbKeyId;
        private long useCount;
        private long lastUseTime;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final KeyStats m = new KeyStats();

            public Builder setAppName(String v) { m.appName = v; return this; }
            public Builder setWbId(String v) { m.wbId = v; return this; }
            public Builder setWbKeyId(String v) { m.wbKeyId = v; return this; }
            public Builder setUseCount(long v) { m.useCount = v; return this; }
            public Builder setLastUseTime(long v) { m.lastUseTime = v; return this; }

            public KeyStats build() {
                return m;
            }
        }
    }

    public static final class ReqGetServiceTicket {
        private String appName;
        private String deviceId;
        private final List<KeyStats> keyStats = new ArrayList<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ReqGetServiceTicket m = new ReqGetServiceTicket();

            public Builder setAppName(String v) { m.appName = v; return this; }
            public Builder setDeviceId(String v) { m.deviceId = v; return this; }
            public Builder addKeyStats(KeyStats v) { m.keyStats.add(v); return this; }
            /**
             * Needs a non-null list: ArrayList.addAll throws NullPointerException on null, and
             * WbKeyTableInfo.getKeyStatus returns null for an unused key, so callers must check
             * first.
             */
            public Builder addAllKeyStats(List<KeyStats> v) { m.keyStats.addAll(v); return this; }

            public ReqGetServiceTicket build() {
                return m;
            }
        }
    }

    /**
     * Its JSON carries only uniCertId; ReqGetKMSTicket has the same single field and serializes
     * identically, so only the Java type tells them apart.
     */
    public static final class ReqGetKMSSystemTime {
        private String uniCertId;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ReqGetKMSSystemTime m = new ReqGetKMSSystemTime();

            public Builder setUniCertId(String v) { m.uniCertId = v; return this; }

            public ReqGetKMSSystemTime build() {
                return m;
            }
        }
    }

    public static final class ReqGetKMSTicket {
        private String uniCertId;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ReqGetKMSTicket m = new ReqGetKMSTicket();

            public Builder setUniCertId(String v) { m.uniCertId = v; return this; }

            public ReqGetKMSTicket build() {
                return m;
            }
        }
    }

    /**
     * Identifies the caller by appName and deviceId, the same pair ReqGetServiceTicket sends
     * alongside its key statistics.
     */
    public static final class ReqGetKmsCerts {
        private String appName;
        private String deviceId;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ReqGetKmsCerts m = new ReqGetKmsCerts();

            public Builder setAppName(String v) { m.appName = v; return this; }
            public Builder setDeviceId(String v) { m.deviceId = v; return this; }

            public ReqGetKmsCerts build() {
                return m;
            }
        }
    }

    /** The body of an HTTP 500 answer. */
    public static final class KMSError {
        /**
         * Has no builder or setters, so only reflective deserialization such as Gson fills it;
         * code stays 0 and the strings null when the body lacks those keys.
         */
        private int code;
        private String message;
        private String requestId;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getRequestId() {
            return requestId;
        }
    }
}
