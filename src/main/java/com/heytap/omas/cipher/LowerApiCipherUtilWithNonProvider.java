/*
 * Wraps byte payloads into CMS-style encrypted-data records and unwraps them, using either a
 * white-box AES routine driven by tables in InitParamData or a standard javax.crypto AES cipher
 * keyed by a session key. encryptBusinessData and decryptBusinessData choose the path from a key
 * type: "WB" goes through encryptWb and decryptWb, and "SessionKey" goes through encryptSession
 * and decryptSessionKey. Outgoing data becomes a JSON Pack of header, encrypted record and
 * signature; incoming packs are parsed, passed to PackVerifier, then decrypted. In the session
 * path the session and sign keys are wrapped with a KEK by AES-GCM and carried in the header
 * nonce, which decryptCmsSessionKey unwraps on the way back. White-box calls are reported to
 * SessionCacheManager.
 */
package com.heytap.omas.cipher;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;
import com.heytap.omas.core.cache.SessionCacheManager;
import com.heytap.omas.core.pack.PackVerifier;
import com.heytap.omas.core.util.ByteArrayUtil;
import com.heytap.omas.core.util.DeviceInfoHelper;
import com.heytap.omas.core.util.JsonParser;
import com.heytap.omas.core.util.Logger2;
import com.heytap.omas.omkms.data.ClientInfo;
import com.heytap.omas.omkms.data.InitParamData;
import com.heytap.omas.omkms.data.UserInitInfo;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.omkms.exception.NoSuchAlgorithmException;
import com.heytap.omas.omkms.exception.NoSuchPaddingException;
import com.heytap.omas.omkms.feature.KekProvider;
import com.heytap.omas.omkms.feature.NetApiHelper;
import com.heytap.omas.proto.Omkms3;
import com.heytap.omas.proto.Omkms3.Header;
import com.heytap.omas.proto.Omkms3.Pack;
import com.heytap.omas.proto.Omkms3.ServiceSessionInfo;
import com.heytap.omas.wb.WbkitAndr;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no instance state; every key, table and client detail arrives as an argument, so one
 * shared object can serve all callers.
 */
public class LowerApiCipherUtilWithNonProvider implements CipherApi{

    /**
     * Log tag passed to every Logger2 call in this class.
     */
    private static final String TAG = "LowerApiCipherUtilWithNonProvider";

    /**
     * Returns the object built by Holder; the JVM initialises Holder once, on first use, so every
     * call gets the same instance.
     */
    public static final CipherApi getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Nested holder whose static field is created only when getInstance first touches it.
     */
    private static class Holder{
        private static final CipherApi INSTANCE = new LowerApiCipherUtilWithNonProvider();
    }

    /**
     * Encrypts plainText with white-box AES-GCM under a random 12-byte IV and random 16-byte AAD,
     * returning the Base64 fields; failures are logged and give null, and only a null context
     * throws.
     */
    @Override
    public Omkms3.CMSEncryptedData encryptCmsWb(Context aContext, byte[] plainText, InitParamData initParamData){
        // The context check throws; every other bad argument is logged and yields null instead.
        if(aContext == null){
            throw new IllegalArgumentException("commProtoCmsWbEncrypt: context cannot be null.");
        }
        String strKey = null;
        if(plainText == null){
            strKey = "commProtoCmsWbEncrypt: plainText cannot be null or empty.";
        } else if(initParamData == null){
            strKey = "commProtoCmsWbEncrypt: plainText cannot be null or empty.";
        } else {
            try {
                // 12 bytes is the 96-bit nonce length GCM is usually run with; decryptCmsWb reads
                // it back from the record's iv field.
                byte[] iv = new byte[12];
                SecureRandom secureRandom = new SecureRandom();
                secureRandom.nextBytes(iv);

                // The AAD is random per call and is stored in the record in clear Base64, so the
                // decrypting side can feed the same bytes back.
                byte[] sdk_aad = new byte[16];

                secureRandom.nextBytes(sdk_aad);

                byte[] encryptData = WbkitAndr.WBkit_AES_GCM_encrypt(initParamData.getWbTable(),
                        initParamData.getWbKeyTable(),
                        iv,
                        plainText,
                        sdk_aad,
                        initParamData.getClientInfo().getWbId(),
                        initParamData.getClientInfo().getWbKeyId(),
                        initParamData.getClientInfo().getWbVersion());
                // Reported before the null check, so a failed white-box call is counted as well.
                SessionCacheManager.getInstance().onWbEncrypt(aContext,
                        initParamData.getClientInfo());
                if(encryptData == null){
                    Logger2.e(TAG, "commProtoCmsWbEncrypt: WBkit_AES_GCM_encrypt fail.");
                    return null;
                }
                // The white-box output is the cipher text followed by a 16 byte tag
                int enContentLen = encryptData.length - 16;
                // Worked example: a 20-byte plainText yields 36 bytes, content is bytes 0 to 19
                // and the tag bytes 20 to 35; output shorter than 16 bytes makes this allocation
                // throw, which the catch below logs.
                byte[] tmpEnContent = new byte[enContentLen];
                byte[] tmpTag = new byte[16];
                System.arraycopy(encryptData, 0,tmpEnContent,0, enContentLen);
                System.arraycopy(encryptData, enContentLen, tmpTag,0, 16);

                // Algorithm and padding labels are fixed here; decryptCmsWb relies on the iv, aad
                // and tag fields being filled in.
                Omkms3.CMSEncryptedData encryptCmsData = Omkms3.CMSEncryptedData
                        .newBuilder()
                        .setEncryptedContent(Base64.encodeToString(tmpEnContent, Base64.NO_WRAP))
                        .setAlgorithm("AES-256-GCM")
                        .setPadding("NoPadding")
                        .setAad(Base64.encodeToString(sdk_aad, Base64.NO_WRAP))
                        .setTag(Base64.encodeToString(tmpTag, Base64.NO_WRAP))
                        .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                        .build();

                encryptCmsData.toString();
                return encryptCmsData;

            } catch (Exception e){
                // Any exception, including one from a null ClientInfo or white-box table, is
                // turned into the logged message and a null result.
                strKey = "commProtoCmsWbEncrypt: " + e;
            }
        }
        Logger2.e(TAG, strKey);
        return null;
    }

    /**
     * Encrypts plainText with the white-box routine in the requested AES mode, signs header plus
     * record with the white-box signer and returns the whole Pack as a JSON string; null on logged
     * failure.
     */
    private String encryptWb(Context aContext, byte[] plainText, String algorithm, String padding, InitParamData initParamData)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if(aContext == null){
            throw new IllegalArgumentException("wbEncrypt: context cannot be null.");
        }
        String strKey = null;
        if(plainText == null){
            strKey = "wbEncrypt: plainText cannot be null or empty.";
        } else if(initParamData == null){
            strKey = "wbEncrypt: initParamData must cannot be null.";
        } else {
            // One 16-byte IV buffer serves whichever mode the switch picks, including GCM.
            byte[] iv = new byte[16];
            // Both checks throw before any white-box call; checkPadding returns 0 for the only
            // accepted value, NoPadding, and that 0 is the mode passed to CFB, OFB and CTR.
            validateAlgorithm(algorithm);
            int paddingMode = checkPadding(padding);
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);
            String deviceNum = new String(initParamData.getClientInfo().getDeviceId()) + "-" + new String(initParamData.getClientInfo().getAppName());
            Omkms3.CMSEncryptedData cmsEncryptData = null;
            // The string switch needs a non-null algorithm, which validateAlgorithm has already
            // guaranteed.
            switch(algorithm) {
                case "AES-256-GCM":
                    byte[] encryptData = null;
                    // Only the GCM branch draws an AAD; the three stream-like modes produce
                    // records with no aad or tag field.
                    byte[] aad = new byte[16];
                    secureRandom.nextBytes(aad);
                    encryptData = WbkitAndr.WBkit_AES_GCM_encrypt(initParamData.getWbTable(),
                            initParamData.getWbKeyTable(),
                            iv,
                            plainText,
                            aad,
                            initParamData.getClientInfo().getWbId(),
                            initParamData.getClientInfo().getWbKeyId(),
                            initParamData.getClientInfo().getWbVersion());
                    // An empty result counts as failure just like null, and the method returns
                    // before SessionCacheManager is told anything.
                    if(encryptData == null || encryptData.length == 0){
                        Logger2.e(TAG,"wbEncrypt: " + " WBkit_AES_GCM_encrypt fail." + "alg:" + algorithm + "," + "padding:" + padding);
                        return null;
                    } else {
                        // The trailing 16 bytes are the GCM tag; with 36 bytes of output the tag
                        // is bytes 20 to 35 and content bytes 0 to 19.
                        byte[] tag = new byte[16];
                        System.arraycopy(encryptData,(encryptData.length -16), tag,0,16);
                        byte[] content = new byte[(encryptData.length - 16)];
                        System.arraycopy(encryptData,0,content,0, (encryptData.length - 16));
                        cmsEncryptData = Omkms3.CMSEncryptedData.newBuilder()
                                .setAlgorithm(algorithm)
                                .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                                .setTag(Base64.encodeToString(tag, Base64.NO_WRAP))
                                .setAad(Base64.encodeToString(aad, Base64.NO_WRAP))
                                .setPadding(padding)
                                .setEncryptedContent(Base64.encodeToString(content, Base64.NO_WRAP)).build();
                    }
                    break;
                // CFB output is stored whole as the encrypted content, with only iv and padding
                // alongside.
                case "AES-256-CFB":
                    encryptData = WbkitAndr.WBkit_AES_CFB_encrypt(initParamData.getWbTable(),
                            initParamData.getWbKeyTable(),
                            iv,
                            plainText,
                            paddingMode,
                            initParamData.getClientInfo().getWbId(),
                            initParamData.getClientInfo().getWbKeyId(),
                            initParamData.getClientInfo().getWbVersion());
                    if(encryptData == null || encryptData.length == 0){
                        Logger2.e(TAG,"wbEncrypt: " + " WBkit_AES_CFB_encrypt fail." + "alg:" + algorithm + "," + "padding:" + padding);
                        return null;
                    } else {
                        cmsEncryptData = Omkms3.CMSEncryptedData.newBuilder()
                                .setAlgorithm(algorithm)
                                .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                                .setPadding(padding)
                                .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP)).build();
                    }
                    break;
                // OFB takes the same arguments and record shape as CFB; only the white-box routine
                // differs.
                case "AES-256-OFB":
                    encryptData = WbkitAndr.WBkit_AES_OFB_encrypt(initParamData.getWbTable(),
                            initParamData.getWbKeyTable(),
                            iv,
                            plainText,
                            paddingMode,
                            initParamData.getClientInfo().getWbId(),
                            initParamData.getClientInfo().getWbKeyId(),
                            initParamData.getClientInfo().getWbVersion());
                    if(encryptData == null || encryptData.length == 0){
                        Logger2.e(TAG,"wbEncrypt: " + " WBkit_AES_OFB_encrypt fail." + "alg:" + algorithm + "," + "padding:" + padding);
                        return null;
                    } else {
                        cmsEncryptData = Omkms3.CMSEncryptedData.newBuilder()
                                .setAlgorithm(algorithm)
                                .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                                .setPadding(padding)
                                .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP)).build();
                    }
                    break;
                // CTR follows the same pattern as CFB and OFB.
                case "AES-256-CTR":
                    encryptData = WbkitAndr.WBkit_AES_CTR_encrypt(initParamData.getWbTable(),
                            initParamData.getWbKeyTable(),
                            iv,
                            plainText,
                            paddingMode,
                            initParamData.getClientInfo().getWbId(),
                            initParamData.getClientInfo().getWbKeyId(),
                            initParamData.getClientInfo().getWbVersion());
                    if(encryptData == null || encryptData.length == 0){
                        Logger2.e(TAG,"wbEncrypt: " + " WBkit_AES_CTR_encrypt fail." + "alg:" + algorithm + "," + "padding:" + padding);
                        return null;
                    } else {
                        cmsEncryptData = Omkms3.CMSEncryptedData.newBuilder()
                                .setAlgorithm(algorithm)
                                .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                                .setPadding(padding)
                                .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP)).build();
                    }
                    break;
                default:
                    throw new NoSuchAlgorithmException("Not support this algorithm:" + algorithm);
            }

            // Every failure branch above has already returned, so this counts only successful
            // white-box encryptions.
            SessionCacheManager.getInstance().onWbEncrypt(aContext,
                    initParamData.getClientInfo());

            if(cmsEncryptData == null){
                Logger2.e(TAG,"wbEncrypt: cmsEncryptData == null,should not take place always.");
                return null;
            }
            // The header is built from the init data and the device time offset taken from the
            // context, then serialised to JSON once so the same string is both signed and packed.
            String headerValue = JsonParser.toJson(NetApiHelper.buildWbHeader(initParamData, DeviceInfoHelper.getInstance().getTimeOffset(aContext)), Header.class);
            String cmsEncryptDataValue = JsonParser.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class);
            // The signature covers the header JSON bytes followed by the record JSON bytes, so
            // changing either string after this point would no longer match the signature;
            // getBytes uses the platform default charset.
            Omkms3.CMSSignedData cmsSignedData = SignatureUtil2.signWithWb(initParamData, ByteArrayUtil.concat(headerValue.getBytes(),
                    cmsEncryptDataValue.getBytes()));
            final String encodeCmsSignedDataValue = JsonParser.toJson(cmsSignedData,
                    Omkms3.CMSSignedData.class);
            // The Pack carries three JSON strings, and the Pack itself is serialised again as the
            // return value.
            return JsonParser.toJson(Pack.newBuilder().setHeader(headerValue).setCmsEncryptedData(cmsEncryptDataValue).setCmsSignedData(encodeCmsSignedDataValue).build(), Pack.class);
        }

        // Reached only when plainText or initParamData is null.
        Logger2.e(TAG, strKey);
        return null;
    }

    /**
     * tLen is in bits; the callers pass 128, giving the 16-byte tags split off and re-joined
     * elsewhere, and the whole IV array is used.
     */
    private static AlgorithmParameterSpec createGcmParams(int tLen, byte[] ivArray){
        return getAlgorithmParameterSpec(tLen, ivArray, 0, ivArray.length);
    }

    /**
     * Thin wrapper over the GCMParameterSpec constructor that takes an offset and length into the
     * IV array.
     */
    private static AlgorithmParameterSpec getAlgorithmParameterSpec(int tLen, byte[] ivArray , int offset , int len){
        return new GCMParameterSpec(tLen, ivArray, offset, len);
    }

    /**
     * Accepts exactly four names, compared case-sensitively; null or empty gets its own message,
     * anything else the unsupported-algorithm one.
     */
    private void validateAlgorithm(String algorithm) throws NoSuchAlgorithmException {
        if(TextUtils.isEmpty(algorithm)){
            throw new NoSuchAlgorithmException("algorithm cannot be null or empty.");
        }
        if(!"AES-256-CFB".equals(algorithm) && !"AES-256-OFB".equals(algorithm)
                && !"AES-256-CTR".equals(algorithm) && !"AES-256-GCM".equals(algorithm)){
            throw new NoSuchAlgorithmException("Algorithm error,secKitClient not support alg:" + algorithm);
        }

    }

    /**
     * Reverses encryptWb for a record already taken out of a Pack: checks the record, runs the
     * matching white-box decrypt and returns plaintext bytes, or null after logging.
     */
    private byte[] decryptWb(Context aContext, Omkms3.CMSEncryptedData cmsEncryptedData, InitParamData initParamData) throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {
        if(aContext == null){
            throw new IllegalArgumentException("wbDecrypt: context cannot be null.");
        }
        String strKey = null;
        if(cmsEncryptedData == null){
            strKey = "wbDecrypt: cmsEncryptedData cannot be null or empty.";
        } else if(initParamData == null){
            strKey = "wbDecrypt: userInitInfo must cannot be null.";
        } else {
            cmsEncryptedData.toString();
            byte[] plainDateInByte =null;
            String alg = cmsEncryptedData.getAlgorithm();
            // Unlike the null checks above, a bad algorithm or padding throws to the caller rather
            // than returning null.
            validateAlgorithm(cmsEncryptedData.getAlgorithm());
            int paddingMode = checkPadding(cmsEncryptedData.getPadding());
            // IV and content must be present before any Base64 decoding; a missing one is treated
            // as an invalid cipher text.
            if(TextUtils.isEmpty(cmsEncryptedData.getIv())) {
                Logger2.e(TAG,"sessionKeyDecrypt: fail,iv cannot be null or empty.");
                throw new AuthenticationException("cipher text invalid,iv cannot be null or empty.");
            }
            if(TextUtils.isEmpty(cmsEncryptedData.getEncryptedContent())){
                Logger2.e(TAG,"sessionKeyDecrypt: fail,encrypted content cannot be null or empty.");
                throw new AuthenticationException("cipher text invalid,encrypted content cannot be null or empty.");
            }
            cmsEncryptedData.getPadding();

            switch(alg) {
                case "AES-256-CFB":
                    // IV and content are Base64 NO_WRAP strings; a malformed string makes
                    // Base64.decode throw IllegalArgumentException, which this method does not
                    // catch.
                    plainDateInByte = WbkitAndr.WBkit_AES_CFB_decrypt(
                            initParamData.getWbTable(),
                            initParamData.getWbKeyTable(),
                            Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP),
                            Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP),
                            paddingMode,
                            initParamData.getClientInfo().getWbId(),
                            initParamData.getClientInfo().getWbKeyId(),
                            initParamData.getClientInfo().getWbVersion());
                    // A null result only records the message, which is logged after the switch
                    // before null is returned; success is reported to SessionCacheManager.
                    if(plainDateInByte == null){
                        strKey = "wbDecrypt: AES-256-CFB decrypt fail.";
                        plainDateInByte = null;
                    } else {
                        SessionCacheManager.getInstance().onWbDecrypt(aContext,
                                initParamData.getClientInfo());
                    }

                    break;
                case "AES-256-OFB":
                    plainDateInByte = WbkitAndr.WBkit_AES_OFB_decrypt(
                            initParamData.getWbTable(),
                            initParamData.getWbKeyTable(),
                            Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP),
                            Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP),
                            paddingMode,
                            initParamData.getClientInfo().getWbId(),
                            initParamData.getClientInfo().getWbKeyId(),
                            initParamData.getClientInfo().getWbVersion());
                    if(plainDateInByte == null){
                        strKey = "wbDecrypt: AES-256-OFB decrypt fail.";
                        plainDateInByte = null;
                    } else {
                        SessionCacheManager.getInstance().onWbDecrypt(aContext,
                                initParamData.getClientInfo());
                    }
                    break;
                case "AES-256-CTR":
                    plainDateInByte = WbkitAndr.WBkit_AES_CTR_decrypt(
                            initParamData.getWbTable(),
                            initParamData.getWbKeyTable(),
                            Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP),
                            Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP),
                            paddingMode,
                            initParamData.getClientInfo().getWbId(),
                            initParamData.getClientInfo().getWbKeyId(),
                            initParamData.getClientInfo().getWbVersion());
                    if(plainDateInByte == null){
                        strKey = "wbDecrypt: AES-256-CTR decrypt fail.";
                        plainDateInByte = null;
                    } else {
                        SessionCacheManager.getInstance().onWbDecrypt(aContext,
                                initParamData.getClientInfo());
                    }
                    break;
                case "AES-256-GCM":
                    // GCM needs both AAD and tag in the record; either missing is thrown as
                    // AuthenticationException.
                    if(TextUtils.isEmpty(cmsEncryptedData.getAad())){
                        throw new AuthenticationException("cipher text invalid,aad cannot be bull or empty.");
                    }
                    if(TextUtils.isEmpty(cmsEncryptedData.getTag())){
                        throw new AuthenticationException("cipher text invalid,tag cannot be bull or empty.");
                    }
                    byte[] tag = Base64.decode(cmsEncryptedData.getTag(), Base64.NO_WRAP);
                    byte[] content = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                    byte[] pendingText;
                    // Puts the tag after the content, undoing the split in encryptWb: 20 content
                    // bytes plus 16 tag bytes give a 36-byte input.
                    if(tag != null){
                        pendingText = new byte[content.length + tag.length];
                        System.arraycopy(content, 0,pendingText,0, content.length);
                        System.arraycopy(tag, 0,pendingText, content.length, tag.length);
                    } else {
                        pendingText = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                    }

                    // The record's AAD is decoded and passed as the associated data, so it has to
                    // be the same bytes used when encrypting.
                    plainDateInByte = WbkitAndr.WBkit_AES_GCM_decrypt(
                            initParamData.getWbTable(),
                            initParamData.getWbKeyTable(),
                            Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP),
                            pendingText,
                            Base64.decode(cmsEncryptedData.getAad(), Base64.NO_WRAP),
                            initParamData.getClientInfo().getWbId(),
                            initParamData.getClientInfo().getWbKeyId(),
                            initParamData.getClientInfo().getWbVersion());
                    if(plainDateInByte == null){
                        strKey = "wbDecrypt: AES-256-GCM decrypt fail.";
                        plainDateInByte = null;
                    } else {
                        SessionCacheManager.getInstance().onWbDecrypt(aContext,
                                initParamData.getClientInfo());
                    }
                    break;
                default:
                    throw new NoSuchAlgorithmException("SecKitClient Not support this algorithm:" + alg);
            }
            // Only a non-null plaintext is returned; otherwise control falls through to log the
            // message set in the failed branch.
            if(null != plainDateInByte){
                return plainDateInByte;
            }
        }
        Logger2.e(TAG, strKey);
        return null;
    }

    /**
     * Maps the padding name to the mode number given to the white-box routines; only "NoPadding"
     * maps, to 0, every other name throws NoSuchPaddingException and a null name throws
     * NullPointerException from the string switch.
     */
    private int checkPadding(String padding) throws NoSuchPaddingException {
        switch(padding){
            case "NoPadding":
                return 0;
            default:
                throw new NoSuchPaddingException("Padding mode error,secKitClient not support mode:" + padding);
        }
    }

    /**
     * Wraps the session key and sign key with the KEK, encrypts plainText with the session key
     * through javax.crypto, signs header and record with the sign key and returns the Pack as
     * JSON, or null.
     */
    private String encryptSession(Context aContext, byte[] plainText, String algorithm, String padding, UserInitInfo userInitInfo, KekProvider kekProvider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if(aContext == null){
            throw new IllegalArgumentException("wbEncrypt: context cannot be null.");
        }
        String strKey = null;
        if(plainText == null){
            strKey = "wbEncrypt: plainText cannot be null or empty.";
        } else if(userInitInfo == null){
            strKey = "wbEncrypt: userInitInfo must cannot be null.";
        } else {
            byte[] kek = null;
            try {
                // kekProvider must be non-null; a null KEK is not checked here, but
                // encryptCmsSessionKey then returns null and the else branch below logs it.
                kek = kekProvider.getKek();

                // Both keys are stored Base64 in ServiceSessionInfo; each is decoded and wrapped
                // separately, so each record gets its own random IV and AAD.
                Omkms3.CMSEncryptedData cmsSessionKey1 = encryptCmsSessionKey(Base64.decode(userInitInfo.getServiceSessionInfo().getSessionKey(),Base64.NO_WRAP), kek);
                Omkms3.CMSEncryptedData cmsSessionKey2 = encryptCmsSessionKey(Base64.decode(userInitInfo.getServiceSessionInfo().getSignKey(),Base64.NO_WRAP), kek);
                if(cmsSessionKey1 != null && cmsSessionKey2 != null) {
                    String cmsEncryptedDataId1Json = JsonParser.toJson(cmsSessionKey1, Omkms3.CMSEncryptedData.class);
                    String cmsEncryptedDataId2Json = JsonParser.toJson(cmsSessionKey2, Omkms3.CMSEncryptedData.class);
                    // The two wrapped records go into a NonceClass as JSON strings; that JSON
                    // becomes the header nonce, which decryptBusinessData parses to recover the
                    // session key.
                    String cmsSessionKeyRandomBase64Json = JsonParser.toJson(Omkms3.NonceClass
                            .newBuilder()
                            .setSessionKey(cmsEncryptedDataId1Json)
                            .setSignKey(cmsEncryptedDataId2Json).build(), Omkms3.NonceClass.class);
                    ClientInfo clientInfo = userInitInfo.getInitParamData().getClientInfo();
                    ServiceSessionInfo enServiceSessionInfo = userInitInfo.getServiceSessionInfo();
                    if(enServiceSessionInfo == null){
                        Logger2.e(TAG, "sessionEncrypt: enServiceSessionInfo is null, should not take place  always.");
                        return null;
                    }
                    byte[] tmpEnContent = null;
                    byte[] tmpTag = null;
                    Cipher cipher0 = null;
                    // These checks run only after key wrapping, and the exceptions they throw are
                    // this package's types, not the ones in the catch below, so they reach the
                    // caller.
                    validateAlgorithm(algorithm);
                    int pMode = checkPadding(padding);

                    byte[] iv = new byte[12];
                    byte[] sdk_adk = new byte[16];

                    SecureRandom ran = new SecureRandom();
                    ran.nextBytes(iv);
                    String deviceNum = new String(clientInfo.getDeviceId()) + "-" + new String(clientInfo.getAppName());
                    // The decoded session key becomes the AES key; a length other than 16, 24 or
                    // 32 bytes makes init throw InvalidKeyException, which the catch turns into
                    // null.
                    byte[] key = Base64.decode(enServiceSessionInfo.getSessionKey(), Base64.NO_WRAP);
                    Omkms3.CMSEncryptedData encryptCmsData = null;
                    // No default branch is needed because validateAlgorithm has already limited
                    // algorithm to these four names.
                    switch(algorithm) {
                        case "AES-256-GCM":
                            // GCM is accepted here only with NoPadding; any other name is logged
                            // and thrown.
                            if("NoPadding".equals(padding)){
                                if (pMode == 0)
                                    cipher0 = Cipher.getInstance("AES/GCM/NoPadding");
                                else{
                                    cipher0 = Cipher.getInstance("AES/GCM/PKCS5Padding");
                                    padding = "PKCS7Padding";
                                }
                            } else {
                                Logger2.e(TAG, "sessionEncrypt: paddingMode error,GCM not support such padding:" + padding);
                                throw new NoSuchPaddingException("AES-GCM only support NoPadding.");
                            }
                            ran.nextBytes(iv);
                            // A fresh IV is drawn before init, and the record later takes its IV
                            // from cipher0.getIV(), which returns the IV supplied here.
                            cipher0.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), createGcmParams(128, iv));
                            ran.nextBytes(sdk_adk);
                            // AAD has to be supplied after init and before doFinal; the random 16
                            // bytes are stored in the record for decryption.
                            cipher0.updateAAD(sdk_adk);

                            byte[] encryptData = cipher0.doFinal(plainText);
                            // javax.crypto GCM appends the 16-byte tag to its output; a 5-byte
                            // input gives 21 bytes, content bytes 0 to 4 and tag bytes 5 to 20.
                            int enContentLen = encryptData.length - 16;
                            tmpEnContent = new byte[enContentLen];
                            tmpTag = new byte[16];
                            System.arraycopy(encryptData, 0, tmpEnContent, 0, enContentLen);
                            System.arraycopy(encryptData, enContentLen, tmpTag, 0, 16);
                            encryptCmsData = Omkms3.CMSEncryptedData.newBuilder()
                                    .setEncryptedContent(Base64.encodeToString(tmpEnContent, Base64.NO_WRAP))
                                    .setAlgorithm(algorithm)
                                    .setPadding(padding)
                                    .setAad(Base64.encodeToString(sdk_adk, Base64.NO_WRAP))
                                    .setTag(Base64.encodeToString(tmpTag, Base64.NO_WRAP)).setIv(Base64.encodeToString(cipher0.getIV(), Base64.NO_WRAP)).build();
                            break;
                        case "AES-256-CFB":
                            if ("NoPadding".equals(padding)) {
                                cipher0 = Cipher.getInstance("AES/CFB/NoPadding");
                            } else {
                                Logger2.e(TAG, "sessionEncrypt: paddingMode error,CFB not support such padding:" + padding);
                                throw new NoSuchPaddingException("AES-CFB only support NoPadding.");
                            }
                            // CFB, OFB and CTR need a 16-byte IV, the AES block size, so the
                            // 12-byte GCM buffer is replaced; another length would make init throw
                            // InvalidAlgorithmParameterException.
                            iv = new byte[16];
                            ran.nextBytes(iv);
                            cipher0.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                            // With NoPadding in these modes the output has the same length as
                            // plainText, and no tag or AAD is recorded.
                            byte[] encryptAesCfbData = cipher0.doFinal(plainText);
                            encryptCmsData = Omkms3.CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(encryptAesCfbData, Base64.NO_WRAP)).setAlgorithm(algorithm)
                                    .setPadding(padding).setIv(Base64.encodeToString(cipher0.getIV(), Base64.NO_WRAP)).build();
                            break;
                        case "AES-256-OFB":
                            if ("NoPadding".equals(padding)) {
                                cipher0 = Cipher.getInstance("AES/OFB/NoPadding");
                            } else {
                                Logger2.e(TAG, "sessionEncrypt: paddingMode error,OFB not support such padding:" + padding);
                                throw new NoSuchPaddingException("AES-OFB only support NoPadding.");
                            }
                            iv = new byte[16];
                            ran.nextBytes(iv);
                            cipher0.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                            byte[] encryptAesOfbData = cipher0.doFinal(plainText);
                            encryptCmsData = Omkms3.CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(encryptAesOfbData, Base64.NO_WRAP)).setAlgorithm(algorithm)
                                    .setPadding(padding).setIv(Base64.encodeToString(cipher0.getIV(), Base64.NO_WRAP)).build();
                            break;
                        case "AES-256-CTR":
                            if ("NoPadding".equals(padding)) {
                                cipher0 = Cipher.getInstance("AES/CTR/NoPadding");
                            } else {
                                Logger2.e(TAG, "sessionEncrypt: paddingMode error,CTR not support such padding:" + padding);
                                throw new NoSuchPaddingException("AES-CTR only support NoPadding.");
                            }
                            iv = new byte[16];
                            ran.nextBytes(iv);
                            cipher0.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                            byte[] encryptAesCtrData = cipher0.doFinal(plainText);
                            encryptCmsData = Omkms3.CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(encryptAesCtrData, Base64.NO_WRAP)).setAlgorithm(algorithm)
                                    .setPadding(padding).setIv(Base64.encodeToString(cipher0.getIV(), Base64.NO_WRAP)).build();
                            break;
                    }

                    // The header carries the session id and the nonce JSON so the receiver can
                    // look up the session and unwrap the key with its own KEK.
                    String headerValue = JsonParser.toJson(NetApiHelper.buildSessionKeyHeader(aContext,
                            userInitInfo.getInitParamData(),
                            enServiceSessionInfo.getSessionId(),
                            cmsSessionKeyRandomBase64Json), Header.class);
                    String cmsEncryptedDataJson = JsonParser.toJson(encryptCmsData, Omkms3.CMSEncryptedData.class);
                    // Signed with the raw sign key bytes over the header JSON bytes and the record
                    // JSON bytes, the same pair that goes into the Pack.
                    Omkms3.CMSSignedData signedData = SignatureUtil2.signWithKey(headerValue.getBytes(),
                            cmsEncryptedDataJson.getBytes(),
                            Base64.decode(enServiceSessionInfo.getSignKey(), Base64.NO_WRAP));
                    String signedDataJson = JsonParser.toJson(signedData, Omkms3.CMSSignedData.class);
                    return JsonParser.toJson(
                            Omkms3.Pack.newBuilder()
                                    .setHeader(headerValue)
                                    .setCmsEncryptedData(cmsEncryptedDataJson)
                                    .setCmsSignedData(signedDataJson)
                                    .build(),
                            Omkms3.Pack.class);
                } else {
                    Logger2.e(TAG, "sessionEncrypt: commProtoCmsEncrypt return null,slways shopuld not take place.");
                    return null;
                }

            } catch (java.security.NoSuchAlgorithmException
                    | InvalidKeyException
                    | InvalidAlgorithmParameterException
                    | javax.crypto.NoSuchPaddingException
                    | BadPaddingException
                    | IllegalBlockSizeException
                    | JsonSyntaxException
                    | ProviderException e){
                // Only the listed JCA, JSON and provider exceptions become a logged null; this
                // package's NoSuchAlgorithmException and NoSuchPaddingException from the checks
                // above pass through.
                Logger2.e(TAG, "sessionEncrypt: " + e);
                return null;
            }


        }
        // Reached only when plainText or userInitInfo is null.
        Logger2.e(TAG, strKey);
        return null;
    }

    /**
     * Decrypts a business record with the raw session key bytes through javax.crypto; returns null
     * for null or empty arguments and for cipher failures, and throws for a bad algorithm,
     * padding, IV, content or GCM tag.
     */
    private byte[] decryptSessionKey(Omkms3.CMSEncryptedData cmsEncryptedData, final byte[] serviceSessionInfo) throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {
        try {
            if(cmsEncryptedData == null){
                Logger2.e(TAG, "sessionKeyDecrypt: cmsEncryptedData cannot be null.");
                return null;
            } else if(serviceSessionInfo == null || serviceSessionInfo.length == 0){
                Logger2.e(TAG, "sessionKeyDecrypt: serviceSessionInfo cannot be null.");
                return null;
            }

            String algorithm = cmsEncryptedData.getAlgorithm();
            // checkPadding's return value is not kept; here it only rejects every padding name
            // other than NoPadding.
            validateAlgorithm(cmsEncryptedData.getAlgorithm());
            checkPadding(cmsEncryptedData.getPadding());
            if(TextUtils.isEmpty(cmsEncryptedData.getIv())) {
                Logger2.e(TAG,"sessionKeyDecrypt: fail,iv cannot be null or empty.");
                throw new AuthenticationException("cipher text invalid,iv cannot be null or empty.");
            }
            if(TextUtils.isEmpty(cmsEncryptedData.getEncryptedContent())){
                Logger2.e(TAG,"sessionKeyDecrypt: fail,encrypted content cannot be null or empty.");
                throw new AuthenticationException("cipher text invalid,encrypted content cannot be null or empty.");
            }
            byte[] plainText;
            Cipher cipher0 = null;
            String padding = cmsEncryptedData.getPadding();
            switch(algorithm) {
                case "AES-256-GCM":
                    cipher0 = Cipher.getInstance("AES/GCM/NoPadding");
                    byte[] iv = Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP);
                    byte[] tag = null;
                    // An empty tag string is treated the same as a missing one.
                    if (cmsEncryptedData.getTag() == null || cmsEncryptedData.getTag().length() == 0) {
                        throw new AuthenticationException("cipher text invalid,tag cannot be bull or empty.");
                    } else {
                        tag = Base64.decode(cmsEncryptedData.getTag(), Base64.NO_WRAP);
                    }
                    Key secKey = new SecretKeySpec(serviceSessionInfo, "AES");
                    String aClose = cmsEncryptedData.getEncryptedContent();
                    byte[] cipherText = Base64.decode(aClose, Base64.NO_WRAP);

                    // GCM decryption in javax.crypto expects the tag after the cipher text, so
                    // both are handed over as one input, undoing the split made when encrypting.
                    plainText = ByteArrayUtil.concat(cipherText, tag);

                    cipher0.init(Cipher.DECRYPT_MODE, secKey, createGcmParams(128, iv));
                    // AAD is optional here; when the record has one it must match the
                    // encryption-time bytes, or doFinal throws AEADBadTagException, a
                    // BadPaddingException caught below.
                    if(!TextUtils.isEmpty(cmsEncryptedData.getAad())) {
                        cipher0.updateAAD(Base64.decode(cmsEncryptedData.getAad(), Base64.NO_WRAP));
                    }
                    // The tag is checked inside doFinal; a wrong key, IV, AAD or tag makes it
                    // throw rather than return altered plaintext.
                    plainText = cipher0.doFinal(plainText);
                    break;
                case "AES-256-CFB":
                    if("PKCS7Padding".equals(padding)) {
                        cipher0 = Cipher.getInstance("AES/CFB/PKCS5Padding");
                    } else {
                        cipher0 = Cipher.getInstance("AES/CFB/NoPadding");
                    }

                    // The IV decoded from the record must be 16 bytes for these modes, or init
                    // throws InvalidAlgorithmParameterException and null is returned.
                    cipher0.init(Cipher.DECRYPT_MODE, new SecretKeySpec(serviceSessionInfo, "AES"), new IvParameterSpec(Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP)));
                    byte[] plainTextAesCfg = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                    plainText = cipher0.doFinal(plainTextAesCfg);
                    break;
                case "AES-256-OFB":
                    if("PKCS7Padding".equals(padding)) {
                        cipher0 = Cipher.getInstance("AES/OFB/PKCS5Padding");
                    } else {
                        cipher0 = Cipher.getInstance("AES/OFB/NoPadding");
                    }

                    cipher0.init(Cipher.DECRYPT_MODE, new SecretKeySpec(serviceSessionInfo, "AES"), new IvParameterSpec(Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP)));
                    byte[] plainTextAesOfb = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                    plainText = cipher0.doFinal(plainTextAesOfb);
                    break;
                case "AES-256-CTR":
                    if("PKCS7Padding".equals(padding)) {
                        cipher0 = Cipher.getInstance("AES/CTR/PKCS5Padding");

                    } else {
                        cipher0 = Cipher.getInstance("AES/CTR/NoPadding");
                    }

                    cipher0.init(Cipher.DECRYPT_MODE, new SecretKeySpec(serviceSessionInfo, "AES"), new IvParameterSpec(Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP)));
                    byte[] plainTextAesCtr = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                    plainText = cipher0.doFinal(plainTextAesCtr);
                    break;
                default:
                    throw new NoSuchAlgorithmException("Osec Cipher not support this algorithm:" + algorithm);
            }
            if(plainText == null){
                Logger2.e(TAG, "sessionKeyDecrypt: fail.");
                return null;
            } else {
                return plainText;
            }

        } catch (java.security.NoSuchAlgorithmException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | javax.crypto.NoSuchPaddingException
                | ProviderException e) {
            // Cipher-level failures become a logged null, while AuthenticationException and this
            // package's algorithm and padding exceptions reach the caller.
            Logger2.e(TAG, "sessionKeyDecrypt: Cipher exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * Wraps plainData with AES-GCM under secretKey, with a fresh 12-byte IV and 16-byte AAD per
     * call; a key of the wrong length or any other exception gives a logged null.
     */
    @Override
    public Omkms3.CMSEncryptedData encryptCmsSessionKey(byte[] plainData, byte[] secretKey) {
        if(plainData == null || secretKey == null){
            Logger2.e(TAG, "commProtoCmsEncrypt: Parameters invalid.");
            return null;
        }
        try {
            byte[] iv = new byte[12];
            SecureRandom ran = new SecureRandom();
            ran.nextBytes(iv);
            Key secKey = new SecretKeySpec(secretKey, "AES");
            Cipher cipher0 = Cipher.getInstance("AES/GCM/NoPadding");
            AlgorithmParameterSpec gcmParams = createGcmParams(128, iv);
            cipher0.init(Cipher.ENCRYPT_MODE, secKey, gcmParams);

            byte[] sdk_adk = new byte[16];
            ran.nextBytes(sdk_adk);
            cipher0.updateAAD(sdk_adk);

            // Output is cipher text plus 16-byte tag; a 32-byte session key gives 48 bytes,
            // content bytes 0 to 31 and tag bytes 32 to 47.
            byte[] encryptData = cipher0.doFinal(plainData);
            int enContentLen = encryptData.length - 16;
            byte[] tmpEnContent = new byte[enContentLen];
            byte[] tmpTag = new byte[16];
            System.arraycopy(encryptData,0,tmpEnContent,0, enContentLen);
            System.arraycopy(encryptData, enContentLen, tmpTag,0, 16);

            // The label is always "AES-256-GCM", whatever the length of secretKey.
            return Omkms3.CMSEncryptedData.newBuilder()
                    .setEncryptedContent(Base64.encodeToString(tmpEnContent, Base64.NO_WRAP))
                    .setAlgorithm("AES-256-GCM")
                    .setPadding("NoPadding")
                    .setAad(Base64.encodeToString(sdk_adk, Base64.NO_WRAP))
                    .setTag(Base64.encodeToString(tmpTag, Base64.NO_WRAP))
                    .setIv(Base64.encodeToString(cipher0.getIV(), Base64.NO_WRAP))
                    .build();

        } catch (Exception e){
            // Any exception, including an invalid key length, is logged and turned into null.
            Logger2.e(TAG, "commProtoCmsEncrypt: " + e);
            return null;
        }

    }



    /**
     * Routes by the caller's key type: null plainData or userInitInfo give null before dispatch,
     * and an unknown type is logged and gives null.
     */
    @Override
    public String encryptBusinessData(Context aContext, byte[] plainData, String algorithm, String padding, UserInitInfo userInitInfo, KekProvider kekProvider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if(null == plainData ||  userInitInfo == null){
            Logger2.e(TAG, "businessDataEncrypt: parameters invalid." );
            return null;
        }
        switch (userInitInfo.getKeyType()) {
            case "WB":
                // The white-box path needs only the init data; kekProvider is not used there.
                return encryptWb(aContext, plainData, algorithm, padding, userInitInfo.getInitParamData());
            case "SessionKey":
                // The session path gets the whole UserInitInfo because it needs the session info,
                // init data and KEK.
                return encryptSession(aContext, plainData, algorithm, padding, userInitInfo, kekProvider);
            default:
                Logger2.e(TAG, "businessDataEncrypt: Unexpected keyType value: " + userInitInfo.getKeyType());
                return null;
        }
    }

    /**
     * Reverses encryptCmsWb: joins content and tag, then runs white-box GCM decryption with the
     * record's IV and AAD; failures give a logged null, and only a null context throws.
     */
    @Override
    public byte[] decryptCmsWb(Context context, InitParamData initParamData, Omkms3.CMSEncryptedData cipherInput) {
        if(context == null){
            throw new IllegalArgumentException("commProtoCmsWbDecrypt: context cannot be null.");
        }
        String strKey = null;
        if(cipherInput == null){
            strKey = "commProtoCmsWbDecrypt: cmsEncryptedData must cannot be null.";
        } else if(initParamData == null){
            strKey = "commProtoCmsWbDecrypt: initParamData must cannot be null.";
        } else {
            try {
                byte[] cipherText = Base64.decode(cipherInput.getEncryptedContent(), Base64.NO_WRAP);
                byte[] tag = Base64.decode(cipherInput.getTag().getBytes(), Base64.NO_WRAP);
                // The content is followed by the tag, the layout the white-box encrypt produced
                // before encryptCmsWb split it.
                byte[] pendingText = ByteArrayUtil.concat(cipherText, tag);
                byte[] sdkDecryptData = WbkitAndr.WBkit_AES_GCM_decrypt(initParamData.getWbTable(),
                        initParamData.getWbKeyTable(),
                        Base64.decode(cipherInput.getIv().getBytes(), Base64.NO_WRAP),
                        pendingText,
                        Base64.decode(cipherInput.getAad().getBytes(), Base64.NO_WRAP),
                        initParamData.getClientInfo().getWbId(),
                        initParamData.getClientInfo().getWbKeyId(),
                        initParamData.getClientInfo().getWbVersion());
                // Reported before the result is checked, so failed decryptions are counted too.
                SessionCacheManager.getInstance().onWbDecrypt(context,
                        initParamData.getClientInfo());
                // An empty result is treated as failure, so an empty plaintext comes back from
                // this method as null.
                if(sdkDecryptData == null || sdkDecryptData.length == 0){
                    Logger2.e(TAG, "commProtoCmsWbDecrypt: WBkit_AES_GCM_decrypt fail.");
                    return null;
                } else {
                    return sdkDecryptData;
                }
            } catch (Exception e){
                // Exceptions such as a missing tag, IV or AAD or bad Base64 are folded into the
                // logged message.
                strKey = "commProtoCmsWbDecrypt: Exception:" + e;
            }
        }
        Logger2.e(TAG, strKey);
        return null;
    }

    /**
     * Parses the Pack JSON, passes it to PackVerifier, then decrypts its record by the key type
     * named in the pack header; malformed JSON becomes AuthenticationException.
     */
    @Override
    public byte[] decryptBusinessData(Context aContext, String packJsonString, UserInitInfo osecUserInitInfo, KekProvider kekProvider)
            throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Unlike the encrypt side, each invalid argument here throws IllegalArgumentException
        // instead of returning null.
        if(aContext == null){
            throw new IllegalArgumentException("businessDataDecrypt: context cannot be null.");
        } else if(TextUtils.isEmpty(packJsonString)){
            Logger2.e(TAG, "businessDataDecrypt: packJsonString cannot be nul.");
            throw new IllegalArgumentException("businessDataDecrypt: packJsonString cannot be null or empty.");
        } else if(osecUserInitInfo == null){
            Logger2.e(TAG, "businessDataDecrypt: userInitInfo must cannot be null.");
            throw new IllegalArgumentException("businessDataDecrypt: userInitInfo cannot be null.");
        }

        try {
            Pack pack = JsonParser.fromJson(packJsonString, Pack.class);
            // Runs before any key is used; whatever it throws propagates out of this method.
            PackVerifier.verify(pack, osecUserInitInfo, kekProvider);
            final Header header = pack.getHeader();
            final Omkms3.CMSEncryptedData cmsEncryptedData = pack.getCmsEncryptedData();
            // The key type comes from the incoming header, not from osecUserInitInfo, so the pack
            // decides which path decrypts it.
            switch (header.getKeyType()) {
                case "WB":
                    header.getKeyType();
                    return decryptWb(aContext, cmsEncryptedData, osecUserInitInfo.getInitParamData());

                case "SessionKey":
                    header.getKeyType();
                    byte[] kek = null;
                    // kekProvider must be non-null for the session path; an empty KEK is logged
                    // and gives null.
                    kek = kekProvider.getKek();
                    if(kek == null || kek.length == 0) {
                        Logger2.e(TAG, "businessDataDecrypt: fatal error,cannot found local kek,always should not take place.");
                        return null;
                    } else {
                        // Only the wrapped session key from the nonce is used here; the sign key
                        // record is not unwrapped.
                        Omkms3.NonceClass cmsSessionKeyRandomBase64Json = JsonParser.fromJson(header.getNonce(), Omkms3.NonceClass.class);
                        // If unwrapping fails, sessionKey is null and decryptSessionKey logs that
                        // and returns null.
                        byte[] sessionKey = decryptCmsSessionKey(cmsSessionKeyRandomBase64Json.getSessionKey(), kek);
                        return decryptSessionKey(cmsEncryptedData, sessionKey);
                    }
                default:
                    Logger2.e(TAG, "businessDataEncrypt: Unexpected keyType value: " + header.getKeyType());
                    return null;
            }
        } catch (JsonSyntaxException e){
            // A JSON error in the pack or the nonce is logged and reported as an invalid cipher
            // text.
            Logger2.e(TAG, "businessDataDecrypt: " + e);
            throw new AuthenticationException("cipherText invalid.");
        }
    }

    /**
     * Unwraps a record made by encryptCmsSessionKey: content and tag are joined and decrypted with
     * AES-GCM under key, using the record's IV and, if present, its AAD.
     */
    @Override
    public byte[] decryptCmsSessionKey(Omkms3.CMSEncryptedData encryptedData, byte[] key) {
        if(encryptedData == null){
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: cmsEncryptedData cannot be null.");
            return null;
        } else if(key == null || key.length == 0){
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: secretKey cannot be null or empty.");
            return null;
        }

        try {
            byte[] cipherText = Base64.decode(encryptedData.getEncryptedContent(), Base64.NO_WRAP);
            byte[] tag = Base64.decode(encryptedData.getTag(), Base64.NO_WRAP);
            byte[] pendingText = ByteArrayUtil.concat(cipherText, tag);
            Key secKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secKey, createGcmParams(128, Base64.decode(encryptedData.getIv(), Base64.NO_WRAP)));
            // AAD is applied only when the record has a non-empty one; records from
            // encryptCmsSessionKey carry one, and it must match for doFinal to succeed.
            if(encryptedData.getAad() != null && encryptedData.getAad().length()!= 0){
                cipher.updateAAD(Base64.decode(encryptedData.getAad().getBytes(), Base64.NO_WRAP));
            }
            // A wrong key, changed content or tag mismatch throws inside doFinal and is turned
            // into null by the catch below.
            return cipher.doFinal(pendingText);

        } catch (Exception e){
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: " + e);
            return null;
        }
    }
}
