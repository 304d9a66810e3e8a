/*
 * Encrypts and decrypts business data in two key modes, chosen by a key-type string. "SessionKey"
 * uses a server-supplied AES session key through the JCA Cipher API, and "WB" passes the work to
 * WbkitAndr native routines fed with the WB data held in InitParamData. Encryption builds a
 * CMSEncryptedData record, a Header and a CMSSignedData, then wraps their JSON strings in an
 * Omkms3.Pack. Decryption parses such a Pack, calls PackVerifier, and reverses the cipher step
 * according to the record's algorithm. Byte fields travel as NO_WRAP Base64, and GCM output is
 * split into ciphertext and a 16-byte tag that decryption joins again before the final call.
 */
package com.heytap.omas.cipher;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;
import com.heytap.omas.core.auth.PackVerifier;
import com.heytap.omas.core.cache.SessionCacheManager;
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
import com.heytap.omas.wb.WbkitAndr;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.ProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stateless apart from its constants, so the single shared instance can be used from any caller.
 * WB operations also report to the SessionCacheManager singleton after the native call.
 */
public class NonProviderCipher implements CipherApi {

    /**
     * Log tag passed to every Logger2 call in this class.
     */
    private static final String TAG = "HigherApiCipherUtilWithNonProvider";

    /**
     * The only padding name checkPadding accepts, so every algorithm path here runs as a
     * padding-free AES mode.
     */
    private static final String PADDING_NO_PADDING = "NoPadding";

    /**
     * Compared against the record's padding mode in decryptWithSessionKey, where it maps to the
     * JCA transformation name "PKCS5Padding".
     */
    private static final String PADDING_PKCS7_PADDING = "PKCS7Padding";

    /**
     * Returns the one shared instance. The holder class is initialised only on the first call, and
     * JVM class initialisation guarantees the instance is built exactly once, even when several
     * threads call at the same time.
     */
    public static final CipherApi getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Lazy-holder idiom: loading the outer class does not create the instance; the first access to
     * this nested class does.
     */
    private static class InstanceHolder {
        private static final CipherApi instance = new NonProviderCipher();
    }

    /**
     * 业务数据解密.
     *
     * @param context       安全组件上下文信息.
     * @param packJsonString 密文数据.
     * @param userInitInfo 服务器返回材料集,含WB数据,payload数据.
     * @param kekProvider  本地KEK提供者.
     * @return 明文.
     * @throws AuthenticationException  鉴权失败异常.
     * @throws NoSuchAlgorithmException 算法不支持异常.
     * @throws NoSuchPaddingException   paddingmode不支持异常.
     */
    @Override
    public byte[] decryptBusinessData(
            Context context, String packJsonString, UserInitInfo userInitInfo,
            KekProvider kekProvider)
            throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {
        // A missing context is treated as a programming error and thrown. The other invalid inputs
        // further down are either thrown as AuthenticationException or answered with null.
        if (context == null) {
            throw new IllegalArgumentException("businessDataDecrypt: context cannot be null.");
        }

        if (TextUtils.isEmpty(packJsonString)) {
            Logger2.e(TAG, "businessDataDecrypt: packJsonString cannot be nul.");
            throw new IllegalArgumentException(
                    "businessDataDecrypt: packJsonString cannot be null or empty.");
        }

        if (userInitInfo == null) {
            Logger2.e(TAG, "businessDataDecrypt: userInitInfo must cannot be null.");
            throw new IllegalArgumentException(
                    "businessDataDecrypt: userInitInfo cannot be null.");
        }

        try {
            // The pack JSON is parsed here. Malformed JSON raises JsonSyntaxException, which the
            // catch at the end turns into AuthenticationException("cipherText invalid.").
            Omkms3.Pack pack = (Omkms3.Pack) JsonParser.fromJson(packJsonString, Omkms3.Pack.class);

            // Verification runs before any key is touched. If PackVerifier throws, nothing is
            // decrypted and the exception leaves this method.
            PackVerifier.verify(pack, userInitInfo, kekProvider);
            byte[] plainTextData;
            Omkms3.Header header = pack.getHeader();
            Omkms3.CMSEncryptedData cmsEncryptedDataDecrypt = pack.getEncryptedData();
            // The key mode comes from the pack's own header, not from userInitInfo.getKeyType().
            // Because of this, a pack produced in either mode can be opened as long as the caller
            // supplies matching material.
            switch (header.getKeyType()) {
                case "SessionKey":
                    header.getKeyType();
                    // The header nonce is itself a JSON document. Its encrypted session key is an
                    // AES-GCM record sealed under the local KEK, as encryptWithSessionKey produces
                    // it through encryptCmsAes.
                    Omkms3.NonceClass omkmsNonceClass = (Omkms3.NonceClass) JsonParser
                            .fromJson(header.getNonce(),
                                    Omkms3.NonceClass.class);

                    /* 获取本地KEK值*/
                    byte[] zeroDataKek = kekProvider.getKek();
                    // A missing KEK ends the call with null rather than an exception. Likewise, if
                    // unwrapping the session key fails, decryptCmsSessionKey returns null,
                    // decryptWithSessionKey logs that the key is empty and returns null, so the
                    // caller sees null in both cases.
                    if (zeroDataKek == null || zeroDataKek.length == 0) {
                        Logger2.e(TAG,
                                "businessDataDecrypt: fatal error,cannot found local kek,always "
                                        + "should not take place.");
                        return null;
                    }
                    /* 用KEK解出SessionKey,再解密业务数据;*/
                    plainTextData =
                            decryptWithSessionKey(
                                    cmsEncryptedDataDecrypt,
                                    decryptCmsSessionKey(omkmsNonceClass.getEncryptedSessionKey(), zeroDataKek));
                    break;

                // WB decryption uses the InitParamData supplied by the caller. Only the cipher
                // record and its algorithm, IV, AAD and tag come from the pack.
                case "WB":
                    header.getKeyType();
                    plainTextData =
                            decryptWithWb(context,
                                    cmsEncryptedDataDecrypt,
                                    userInitInfo.getInitParamData());
                    break;

                // An unknown key type is logged and answered with null, so callers must treat null
                // as failure.
                default:
                    Logger2.e(TAG, "businessDataEncrypt: Unexpected keyType value: "
                            + header.getKeyType());
                    return null;
            }
            // Null here means one of the key-mode paths failed quietly. Exceptions only reach the
            // caller for bad JSON, unsupported algorithm or padding names, missing IV, content,
            // tag or AAD, or failed verification.
            return plainTextData;
        } catch (JsonSyntaxException e) {
            Logger2.e(TAG, "businessDataDecrypt: " + e);
            throw new AuthenticationException("cipherText invalid.");
        }
    }

    /**
     * 业务数据加密.
     *
     * @param context        安全组件上下文信息.
     * @param plainText      明文.
     * @param algorithm      算法.
     * @param userInitInfo   服务器返回材料集,含WB数据,payload数据.
     * @return 加密后的业务密文.
     * @throws NoSuchAlgorithmException 算法不支持异常.
     * @throws NoSuchPaddingException   paddingmode不支持异常.
     */
    @Override
    public String encryptBusinessData(
            Context context, byte[] plainText, String algorithm, String paddingMode,
            UserInitInfo userInitInfo, KekProvider kekProvider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Missing plaintext or init info gives null. A null context is not checked here but in the
        // chosen mode's helper, which throws IllegalArgumentException.
        if ((plainText == null || userInitInfo == null)) {
            Logger2.e(TAG, "businessDataEncrypt: parameters invalid.");
            return null;
        }

        // The mode is taken from the server-supplied init info, and its string must match the
        // header key types that decryptBusinessData switches on.
        String keyType = userInitInfo.getKeyType();
        switch (keyType) {
            // Returns the JSON of a signed Pack, or null on any cryptographic or serialization
            // failure inside the helper.
            case "SessionKey":
                return encryptWithSessionKey(
                        context, plainText, algorithm, paddingMode, userInitInfo, kekProvider);

            // The WB path needs only InitParamData. The KEK provider is not used because no
            // session key has to be wrapped.
            case "WB":
                return encryptWithWb(
                        context, plainText, algorithm, paddingMode, userInitInfo.getInitParamData());

            // As in decryption, an unknown key type gives null rather than an exception.
            default:
                Logger2.e(TAG, "businessDataEncrypt: Unexpected keyType value: "
                        + userInitInfo.getKeyType());
                return null;
        }
    }

    /**
     * AES-GCM 加密.
     *
     * @param plainText 明文.
     * @param key       密钥.
     * @return 密文CMSEncryptedData类明文数据.
     */
    @Override
    public Omkms3.CMSEncryptedData encryptCmsAes(byte[] plainText, byte[] key) {
        // Returns null for missing input. A key whose length AES does not accept makes cipher.init
        // throw, and the catch below also turns that into null.
        if (plainText == null || key == null) {
            Logger2.e(TAG, "commProtoCmsEncrypt: Parameters invalid.");
            return null;
        }

        Omkms3.CMSEncryptedData cmsEncryptData = null;
        // Label written into the record so that decryptors can dispatch on it. The JCA
        // transformation below is chosen independently of this string.
        String algorithm = "AES-256-GCM";
        Cipher cipher;
        String paddingMode = PADDING_NO_PADDING;
        int tagLen = 128;
        try {
            // A fresh 12-byte random IV and 16 random AAD bytes are drawn per call. The AAD is
            // authenticated but not encrypted, and it is stored in the record so the decryptor can
            // feed the same bytes back.
            byte[] iv = new byte[12];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);
            byte[] aad = new byte[16];
            secureRandom.nextBytes(aad);

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // With a 128-bit tag length, doFinal returns the ciphertext followed by a 16-byte tag.
            // For example, a 20-byte plaintext gives 36 bytes: 20 of ciphertext, then 16 of tag.
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher
                    .init(Cipher.ENCRYPT_MODE, secretKey,
                            new GCMParameterSpec(tagLen, iv));
            // AAD must be supplied after init and before doFinal, otherwise the cipher rejects it.
            cipher.updateAAD(aad);

            byte[] encryptData = cipher.doFinal(plainText);
            // The JCA output is split so the record stores ciphertext and tag in separate fields.
            // Decryption concatenates them again in the same order.
            byte[] encryptData2 = new byte[encryptData.length - 16];
            byte[] tagData = new byte[16];
            System.arraycopy(
                    encryptData, /* src*/
                    0,      /* srcPos*/
                    encryptData2, /* dest*/
                    0,      /* destPos*/
                    encryptData.length - 16 /* length*/);
            System.arraycopy(
                    encryptData, /* src*/
                    encryptData.length - 16, /* srcPos*/
                    tagData, /* dest*/
                    0,      /* destPos*/
                    16  /* length*/);

            // All binary fields are NO_WRAP Base64, so the JSON strings contain no line breaks.
            // The IV read back from the cipher is the one passed to init.
            cmsEncryptData = Omkms3.CMSEncryptedData.newBuilder()
                    .setEncryptedContent(Base64.encodeToString(encryptData2, Base64.NO_WRAP))
                    .setAlgorithm(algorithm)
                    .setPaddingMode(paddingMode)
                    .setAad(Base64.encodeToString(aad, Base64.NO_WRAP))
                    .setTag(Base64.encodeToString(tagData, Base64.NO_WRAP))
                    .setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                    .build();

            cmsEncryptData.toString();
        } catch (Exception e) {
            Logger2.e(TAG, "commProtoCmsEncrypt: " + e);
            return null;
        }
        return cmsEncryptData;
    }

    /**
     * WB模式云端数据加密.
     *
     * @param context   安全组件上下文信息.
     * @param plainText 明文.
     * @param wbInfo    WB初始化参数.
     * @return 密文CMSEncryptedData类明文数据.
     */
    @Override
    public Omkms3.CMSEncryptedData encryptCmsWb(Context context, byte[] plainText, InitParamData wbInfo) {
        // Builds the same record layout as encryptCmsAes, but the key material stays inside the
        // WbkitAndr routine instead of being passed as raw bytes.
        if (context == null) {
            throw new IllegalArgumentException("commProtoCmsWbEncrypt: context cannot be null.");
        }
        // Only a missing context is thrown; missing plaintext or WB parameters give null.
        if (plainText == null || wbInfo == null) {
            Logger2.e(TAG, "commProtoCmsWbEncrypt: plainText cannot be null or empty.");
            return null;
        }

        String algorithm = "AES-256-GCM";
        String paddingMode = PADDING_NO_PADDING;
        try {
            byte[] iv = new byte[12];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);
            byte[] aad = new byte[16];
            secureRandom.nextBytes(aad);

            // The native GCM call receives the WB data, key data, the random IV and AAD, and the
            // client's WB id, key id and version from ClientInfo. Its output is split below, the
            // same way as the JCA output, with the last 16 bytes as the tag.
            byte[] encryptData = WbkitAndr.WBkit_AES_GCM_encrypt(
                    wbInfo.getWbData(), wbInfo.getWbKeyData(), iv, plainText, aad,
                    wbInfo.getClientInfo().getWbId(),
                    wbInfo.getClientInfo().getWbKeyId(),
                    wbInfo.getClientInfo().getWbVersion());
            // The cache manager is notified before the result is checked, so it hears about every
            // attempt, including one where the native call returned null.
            SessionCacheManager.getInstance().onWbEncrypt(context, wbInfo.getClientInfo());
            if (encryptData == null) {
                Logger2.e(TAG, "commProtoCmsWbEncrypt: WBkit_AES_GCM_encrypt fail.");
                return null;
            }
            // A native result shorter than 16 bytes makes the array size negative. The exception
            // lands in the catch below and the method returns null.
            byte[] encryptData2 = new byte[encryptData.length - 16];
            byte[] tagData = new byte[16];
            System.arraycopy(
                    encryptData, /* src*/
                    0,      /* srcPos*/
                    encryptData2, /* dest*/
                    0,      /* destPos*/
                    encryptData.length - 16 /* length*/);
            System.arraycopy(
                    encryptData, /* src*/
                    encryptData.length - 16, /* srcPos*/
                    tagData, /* dest*/
                    0,      /* destPos*/
                    16  /* length*/);

            // Unlike encryptCmsAes, the IV written here is the locally generated array, since no
            // JCA cipher object exists to read it back from.
            Omkms3.CMSEncryptedData cmsEncryptData = Omkms3.CMSEncryptedData.newBuilder()
                    .setEncryptedContent(Base64.encodeToString(encryptData2, Base64.NO_WRAP))
                    .setAlgorithm(algorithm)
                    .setPaddingMode(paddingMode)
                    .setAad(Base64.encodeToString(aad, Base64.NO_WRAP))
                    .setTag(Base64.encodeToString(tagData, Base64.NO_WRAP))
                    .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                    .build();
            cmsEncryptData.toString();
            return cmsEncryptData;
        } catch (Exception e) {
            // Every exception, including one from a missing ClientInfo or a malformed native
            // result, becomes null.
            Logger2.e(TAG, "commProtoCmsWbEncrypt: " + e);
            return null;
        }
    }

    /**
     * AES-GCM 解密.
     *
     * @param cmsEncryptedData cms密文数据.
     * @param secretKey        密钥.
     * @return byte[]类明文数据.
     */
    @Override
    public byte[] decryptCmsSessionKey(
            Omkms3.CMSEncryptedData cmsEncryptedData, byte[] secretKey) {
        // Inverse of encryptCmsAes: the key is the raw AES key used for sealing, and the result is
        // the original plaintext bytes.
        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: cmsEncryptedData cannot be null.");
            return null;
        }

        if (secretKey == null || secretKey.length == 0) {
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: secretKey cannot be null or empty.");
            return null;
        }

        Cipher cipher;
        byte[] dataContent = null;
        int tagLen = 128;
        try {
            // JCA GCM decryption expects the tag appended to the ciphertext, so the two Base64
            // fields are decoded and joined in ciphertext-then-tag order.
            byte[] dataContentTmp = Base64
                    .decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
            byte[] tagContent = Base64
                    .decode(cmsEncryptedData.getTag(), Base64.NO_WRAP);
            dataContent = ByteArrayUtil.concat(dataContentTmp, tagContent);

            SecretKeySpec secretKeySpec =
                    new SecretKeySpec(secretKey, "AES");
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag length is fixed at 128 bits, so the stored tag must be exactly 16 bytes. Any
            // other length fails in doFinal and yields null.
            cipher.init(
                    Cipher.DECRYPT_MODE, /* opmode*/
                    secretKeySpec, /* key*/
                    new GCMParameterSpec( /* params*/
                            tagLen,
                            Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP)));
            // AAD is optional on this path. If a record sealed with AAD arrives without it, tag
            // verification fails in doFinal and the method returns null.
            if (cmsEncryptedData.getAad() != null && cmsEncryptedData.getAad().length() != 0) {
                cipher.updateAAD(Base64
                        .decode(cmsEncryptedData.getAad().getBytes(), Base64.NO_WRAP));
            } else {
                Logger2.w(TAG,
                        "commProtoCmsSessionKeyDecrypt: cmsEncryptedData not contains aad content.");
            }
            // doFinal checks the tag before returning plaintext. A mismatch raises
            // AEADBadTagException, which the catch below turns into null.
            return cipher.doFinal(dataContent);
        } catch (Exception e) {
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: " + e);
            return null;
        }
    }

    /**
     * wb模式的密文业务数据解密.
     *
     * @param context          安全组件上下文信息.
     * @param userInitInfo      云端补充数据.
     * @param cmsEncryptedData 密文数据(含密文,IV,AAD等).
     * @return 明文数据.
     */
    @Override
    public byte[] decryptCmsWb(Context context, InitParamData userInitInfo, Omkms3.CMSEncryptedData cmsEncryptedData) {
        // Opens a record sealed by encryptCmsWb using the same InitParamData. The context is used
        // only to notify SessionCacheManager.
        if (context == null) {
            throw new IllegalArgumentException("commProtoCmsWbDecrypt: context cannot be null.");
        }

        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "commProtoCmsWbDecrypt: cmsEncryptedData must cannot be null.");
            return null;
        }

        if (userInitInfo == null) {
            Logger2.e(TAG, "commProtoCmsWbDecrypt: initParamData must cannot be null.");
            return null;
        }

        try {
            // Same ciphertext-then-tag join as decryptCmsSessionKey. Here IV, tag and AAD are all
            // required: a null field throws inside the try, and the method returns null.
            byte[] dataContent = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
            byte[] tagContent = Base64.decode(cmsEncryptedData.getTag().getBytes(), Base64.NO_WRAP);
            dataContent = ByteArrayUtil.concat(dataContent, tagContent);

            byte[] plainText = WbkitAndr.WBkit_AES_GCM_decrypt(userInitInfo.getWbData(),
                    userInitInfo.getWbKeyData(),
                    Base64.decode(cmsEncryptedData.getIv().getBytes(), Base64.NO_WRAP),
                    dataContent, Base64.decode(cmsEncryptedData.getAad().getBytes(), Base64.NO_WRAP),
                    userInitInfo.getClientInfo().getWbId(),
                    userInitInfo.getClientInfo().getWbKeyId(),
                    userInitInfo.getClientInfo().getWbVersion());
            // As on the encrypt side, the cache manager is notified before the native result is
            // checked.
            SessionCacheManager.getInstance().onWbDecrypt(context, userInitInfo.getClientInfo());
            // Both null and an empty array count as failure, so an empty plaintext cannot be told
            // apart from an error through this method.
            if (plainText == null || plainText.length == 0) {
                Logger2.e(TAG, "commProtoCmsWbDecrypt: WBkit_AES_GCM_decrypt fail.");
                return null;
            }
            return plainText;
        } catch (Exception e) {
            Logger2.e(TAG, "commProtoCmsWbDecrypt: Exception:" + e);
            return null;
        }
    }

    /**
     * Decrypts business data with the already unwrapped session key, dispatching on the algorithm
     * named in the record. Null input gives null; malformed records throw.
     */
    private byte[] decryptWithSessionKey(
            Omkms3.CMSEncryptedData cmsEncryptedData, byte[] serviceSessionKey)
            throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {
        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "sessionKeyDecrypt: cmsEncryptedData cannot be null.");
            return null;
        }

        if (serviceSessionKey == null || serviceSessionKey.length == 0) {
            Logger2.e(TAG, "sessionKeyDecrypt: serviceSessionInfo cannot be null.");
            return null;
        }

        byte[] plainText = null;
        String algorithm = cmsEncryptedData.getAlgorithm();
        String paddingMode = cmsEncryptedData.getPaddingMode();
        Cipher cipher;

        try {
            // Both checks throw the omkms exception types, which the catch below does not list, so
            // unsupported names reach the caller as exceptions instead of null.
            checkAlgorithm(cmsEncryptedData.getAlgorithm());
            checkPadding(cmsEncryptedData.getPaddingMode());

            // A record without IV or content is rejected as AuthenticationException rather than
            // null, marking it as invalid ciphertext instead of a local failure.
            if (TextUtils.isEmpty(cmsEncryptedData.getIv())) {
                Logger2.e(TAG, "sessionKeyDecrypt: fail,iv cannot be null or empty.");
                throw new AuthenticationException(
                        "cipher text invalid,iv cannot be null or empty.");
            }

            if (TextUtils.isEmpty(cmsEncryptedData.getEncryptedContent())) {
                Logger2.e(TAG, "sessionKeyDecrypt: fail,encrypted content cannot be null or empty.");
                throw new AuthenticationException(
                        "cipher text invalid,encrypted content cannot be null or empty.");
            }

            switch (algorithm) {
                // CTR, OFB and CFB take a 16-byte IV from the record. With no padding, the
                // plaintext has the same length as the decoded ciphertext.
                case "AES-256-CTR":
                    cipher = Cipher.getInstance(
                            PADDING_PKCS7_PADDING.equals(paddingMode)
                                    ? "AES/CTR/PKCS5Padding" :
                                    "AES/CTR/NoPadding");
                    cipher.init(
                            Cipher.DECRYPT_MODE,
                            new SecretKeySpec(serviceSessionKey, "AES"),
                            new IvParameterSpec(Base64.decode(cmsEncryptedData.getIv(),
                                    Base64.NO_WRAP)));
                    plainText = cipher.doFinal(
                            Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP));
                    break;

                // Same shape as the CTR case, differing only in the JCA mode name.
                case "AES-256-OFB":
                    cipher = Cipher.getInstance(
                            PADDING_PKCS7_PADDING.equals(paddingMode)
                                    ? "AES/OFB/PKCS5Padding" :
                                    "AES/OFB/NoPadding");
                    cipher.init(
                            Cipher.DECRYPT_MODE,
                            new SecretKeySpec(serviceSessionKey, "AES"),
                            new IvParameterSpec(Base64.decode(cmsEncryptedData.getIv(),
                                    Base64.NO_WRAP)));
                    plainText = cipher.doFinal(
                            Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP));
                    break;

                // Same shape as the CTR case, using CFB.
                case "AES-256-CFB":
                    cipher = Cipher.getInstance(
                            PADDING_PKCS7_PADDING.equals(paddingMode)
                                    ? "AES/CFB/PKCS5Padding" :
                                    "AES/CFB/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE,
                            new SecretKeySpec(serviceSessionKey, "AES"),
                            new IvParameterSpec(
                                    Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP)));
                    plainText = cipher.doFinal(
                            Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP));
                    break;

                // GCM takes the record's IV as is. encryptWithSessionKey writes 12 bytes here, and
                // the tag length is fixed at 128 bits.
                case "AES-256-GCM":
                    cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    byte[] iv = Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP);
                    byte[] dataContent;

                    // A GCM record without a tag cannot be authenticated, so it is rejected up
                    // front rather than left to fail in doFinal.
                    if (cmsEncryptedData.getTag() == null
                            || cmsEncryptedData.getTag().length() == 0) {
                        throw new AuthenticationException(
                                "cipher text invalid,tag cannot be bull or empty.");
                    }
                    /* tag拼接到密文后再解密.*/
                    SecretKeySpec secretKeySpec = new SecretKeySpec(serviceSessionKey,
                            "AES");
                    dataContent = ByteArrayUtil.concat(
                            Base64.decode(cmsEncryptedData.getEncryptedContent(),
                                    Base64.NO_WRAP),
                            Base64.decode(cmsEncryptedData.getTag(),
                                    Base64.NO_WRAP));
                    cipher.init(
                            Cipher.DECRYPT_MODE, /* opmode*/
                            secretKeySpec, /* key*/
                            new GCMParameterSpec( /* params*/
                                    128,
                                    iv));
                    // AAD is applied only when present, matching the optional handling in
                    // decryptCmsSessionKey. Records built by encryptWithSessionKey always carry
                    // it.
                    if (cmsEncryptedData.getAad() != null
                            && cmsEncryptedData.getAad().length() != 0) {
                        cipher.updateAAD(
                                Base64.decode(cmsEncryptedData.getAad()
                                        .getBytes(), Base64.NO_WRAP));
                    } else {
                        Logger2.w(TAG,
                                "sessionKeyDecrypt: cmsEncryptedData not contains aad content.");
                    }
                    // Tag verification happens here. On a mismatch, AEADBadTagException, a
                    // BadPaddingException subtype, is caught below and gives null.
                    plainText = cipher.doFinal(dataContent);
                    break;

                // checkAlgorithm has already limited the name to the four cases above, so this
                // branch only completes the switch.
                default:
                    throw new NoSuchAlgorithmException(
                            "Osec Cipher not support this algorithm:"
                                    + algorithm);
            }
        } catch (java.security.NoSuchAlgorithmException
                | BadPaddingException
                | InvalidKeyException
                | InvalidAlgorithmParameterException
                | IllegalBlockSizeException
                | javax.crypto.NoSuchPaddingException
                | ProviderException e) {
            // Cipher-level failures, including a wrong key length, a bad IV or a tag mismatch, are
            // logged and turned into null rather than thrown.
            Logger2.e(TAG, "sessionKeyDecrypt: Cipher exception:" + e.getMessage());
            return null;
        }

        if (plainText == null) {
            Logger2.e(TAG, "sessionKeyDecrypt: fail.");
            return null;
        }

        return plainText;
    }

    /**
     * Produces a Pack in three steps. First, the session and sign keys are wrapped under the local
     * KEK into the header nonce. Second, the plaintext is encrypted with the session key. Third,
     * the header and cipher record are signed with the sign key.
     */
    private String encryptWithSessionKey(
            Context context, byte[] plainText, String algorithm, String paddingMode,
            UserInitInfo userInitInfo, KekProvider kekProvider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (context == null) {
            throw new IllegalArgumentException("wbEncrypt: context cannot be null.");
        }
        if (plainText == null) {
            Logger2.e(TAG, "wbEncrypt: plainText cannot be null or empty.");
            return null;
        }
        if (userInitInfo == null) {
            Logger2.e(TAG, "wbEncrypt: userInitInfo must cannot be null.");
            return null;
        }

        String packJsonString = "";
        /* 用本地KEK加密服务端下发的会话密钥材料.*/
        try {
            // The same KEK wraps both keys. decryptBusinessData later reads the same KEK from its
            // provider to unwrap the session key.
            byte[] dataKeySrc = kekProvider.getKek();

            // The session key and the sign key arrive as Base64 strings. Each is decoded and
            // sealed with AES-GCM under the KEK, with its own random IV and AAD.
            Omkms3.CMSEncryptedData dataContent =
                    encryptCmsAes(
                            Base64.decode(userInitInfo.getServiceSessionInfo().getSessionKey(), Base64.NO_WRAP),
                            dataKeySrc);
            Omkms3.CMSEncryptedData zeroData =
                    encryptCmsAes(
                            Base64.decode(userInitInfo.getServiceSessionInfo().getSignKey(), Base64.NO_WRAP),
                            dataKeySrc);

            // encryptCmsAes reports any failure as null, for example a KEK of a length AES does
            // not accept, and that ends the call with null.
            if (dataContent == null
                    || zeroData == null) {
                Logger2.e(TAG,
                        "sessionEncrypt: commProtoCmsEncrypt return null,slways shopuld not take place.");
                return null;
            }

            String dataContentJsonString = JsonParser.toJson(dataContent, Omkms3.CMSEncryptedData.class);
            String zeroDataJsonString = JsonParser.toJson(zeroData, Omkms3.CMSEncryptedData.class);

            // The nonce holds both wrapped keys as nested JSON strings and is serialized once
            // more, so the header carries a JSON string inside a JSON document.
            Omkms3.NonceClass omkmsNoncePro =
                    Omkms3.NonceClass.newBuilder()
                            .setEncryptedSessionKey(dataContentJsonString)
                            .setEncryptedSignKey(zeroDataJsonString)
                            .build();

            String nonceJsonString = JsonParser
                    .toJson(omkmsNoncePro, Omkms3.NonceClass.class);

            ClientInfo clientInfo = userInitInfo.getInitParamData().getClientInfo();

            Omkms3.ServiceSessionInfo enServiceSessionInfo = userInitInfo.getServiceSessionInfo();
            if (enServiceSessionInfo == null) {
                Logger2.e(TAG,
                        "sessionEncrypt: enServiceSessionInfo is null, should not take place  "
                                + "always.");
                return null;
            }

            // The name checks throw the omkms exception types. The catch at the end does not list
            // them, so they propagate to the caller.
            checkAlgorithm(algorithm);
            int paddingModeEnum = checkPadding(paddingMode);

            int tagLen = 128;
            Cipher cipher;
            byte[] encryptData = null;
            // This 12-byte IV is used only by the GCM case. The stream modes below draw their own
            // 16-byte IVs.
            byte[] iv = new byte[12];
            byte[] aad = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);

            String tagString = new String(clientInfo.getDeviceId()) + "-"
                    + new String(clientInfo.getAppName());
            Omkms3.CMSEncryptedData cmsEncryptedData = null;
            switch (algorithm) {
                // Every mode here requires "NoPadding"; any other value has already been rejected
                // by checkPadding, and each case checks it again before building its cipher.
                case "AES-256-GCM":
                    /**
                     * 1.客户端加密负载数据;
                     * 加密方式  AES/GCM/noPadding.
                     */
                    if (!PADDING_NO_PADDING.equals(paddingMode)) {
                        Logger2.e(TAG,
                                "sessionEncrypt: paddingMode error,GCM not support such padding:"
                                        + paddingMode);
                        throw new NoSuchPaddingException("AES-GCM only support NoPadding.");
                    }
                    if (paddingModeEnum == 0) {
                        cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    } else {
                        cipher = Cipher.getInstance("AES/GCM/PKCS5Padding");
                        paddingMode = PADDING_PKCS7_PADDING;
                    }

                    // The IV is refilled just before init, so GCM gets fresh random bytes on every
                    // call.
                    secureRandom.nextBytes(iv);
                    cipher.init(
                            Cipher.ENCRYPT_MODE,
                            new SecretKeySpec(
                                    Base64.decode(enServiceSessionInfo.getSessionKey(), Base64.NO_WRAP),
                                    "AES"),
                            new GCMParameterSpec(tagLen, iv));
                    // The AAD is drawn only on the GCM path, authenticated through updateAAD, and
                    // stored Base64-encoded so the decryptor can supply it again.
                    secureRandom.nextBytes(aad);
                    cipher.updateAAD(aad);
                    encryptData = cipher.doFinal(plainText);

                    // tagLen / 8 = 16 bytes. For example, a 100-byte plaintext gives 116 output
                    // bytes, split into 100 ciphertext bytes and a 16-byte tag.
                    byte[] encData = new byte[encryptData.length - tagLen / 8];
                    byte[] tagData = new byte[tagLen / 8];
                    System.arraycopy(
                            encryptData, /* src*/
                            0,      /* srcPos*/
                            encData, /* dest*/
                            0,      /* destPos*/
                            encryptData.length - tagLen / 8 /* length*/);
                    System.arraycopy(
                            encryptData, /* src*/
                            encryptData.length - tagLen / 8, /* srcPos*/
                            tagData, /* dest*/
                            0,      /* destPos*/
                            tagLen / 8  /* length*/);
                    // The record carries everything decryptWithSessionKey's GCM case reads:
                    // algorithm, padding, IV, AAD, tag and ciphertext.
                    cmsEncryptedData = Omkms3.CMSEncryptedData.newBuilder()
                            .setEncryptedContent(Base64.encodeToString(encData, Base64.NO_WRAP))
                            .setAlgorithm(algorithm)
                            .setPaddingMode(paddingMode)
                            .setAad(Base64.encodeToString(aad, Base64.NO_WRAP))
                            .setTag(Base64.encodeToString(tagData, Base64.NO_WRAP))
                            .setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                            .build();

                    break;

                // CTR records carry only ciphertext, IV, algorithm and padding. There is no tag or
                // AAD, so integrity rests on the Pack signature added below.
                case "AES-256-CTR":
                    if (!PADDING_NO_PADDING.equals(paddingMode)) {
                        Logger2.e(TAG,
                                "sessionEncrypt: paddingMode error,CTR not support such padding:"
                                        + paddingMode);
                        throw new NoSuchPaddingException("AES-CTR only support NoPadding.");
                    }
                    /** AES/CTR/noPadding.*/
                    cipher = Cipher.getInstance("AES/CTR/NoPadding");

                    // A fresh 16-byte random IV, the AES block size, is used for each call.
                    byte[] ctrIv = new byte[16];
                    secureRandom.nextBytes(ctrIv);
                    cipher.init(
                            Cipher.ENCRYPT_MODE,
                            new SecretKeySpec(
                                    Base64.decode(enServiceSessionInfo.getSessionKey(), Base64.NO_WRAP),
                                    "AES"),
                            new IvParameterSpec(ctrIv));
                    encryptData = cipher.doFinal(plainText);
                    cmsEncryptedData = Omkms3.CMSEncryptedData.newBuilder()
                            .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP))
                            .setAlgorithm(algorithm)
                            .setPaddingMode(PADDING_NO_PADDING)
                            .setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                            .build();
                    break;

                // Same layout as the CTR case, using CFB with its own random 16-byte IV.
                case "AES-256-CFB":
                    if (!PADDING_NO_PADDING.equals(paddingMode)) {
                        Logger2.e(TAG,
                                "sessionEncrypt: paddingMode error,CFB not support such padding:"
                                        + paddingMode);
                        throw new NoSuchPaddingException("AES-CFB only support NoPadding.");
                    }
                    /** AES/CFB/noPadding.*/
                    cipher = Cipher.getInstance("AES/CFB/NoPadding");

                    byte[] cfbIv = new byte[16];
                    secureRandom.nextBytes(cfbIv);
                    cipher.init(
                            Cipher.ENCRYPT_MODE,
                            new SecretKeySpec(
                                    Base64.decode(enServiceSessionInfo.getSessionKey(), Base64.NO_WRAP),
                                    "AES"),
                            new IvParameterSpec(cfbIv));
                    encryptData = cipher.doFinal(plainText);
                    cmsEncryptedData = Omkms3.CMSEncryptedData.newBuilder()
                            .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP))
                            .setAlgorithm(algorithm)
                            .setPaddingMode(PADDING_NO_PADDING)
                            .setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                            .build();
                    break;

                // Same layout as the CTR case, using OFB with its own random 16-byte IV.
                case "AES-256-OFB":
                    if (!PADDING_NO_PADDING.equals(paddingMode)) {
                        Logger2.e(TAG,
                                "sessionEncrypt: paddingMode error,OFB not support such padding:"
                                        + paddingMode);
                        throw new NoSuchPaddingException("AES-OFB only support NoPadding.");
                    }
                    /** AES/OFB/noPadding.*/
                    cipher = Cipher.getInstance("AES/OFB/NoPadding");

                    byte[] ofbIv = new byte[16];
                    secureRandom.nextBytes(ofbIv);
                    cipher.init(
                            Cipher.ENCRYPT_MODE,
                            new SecretKeySpec(
                                    Base64.decode(enServiceSessionInfo.getSessionKey(), Base64.NO_WRAP),
                                    "AES"),
                            new IvParameterSpec(ofbIv));
                    encryptData = cipher.doFinal(plainText);
                    cmsEncryptedData = Omkms3.CMSEncryptedData.newBuilder()
                            .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP))
                            .setAlgorithm(algorithm)
                            .setPaddingMode(PADDING_NO_PADDING)
                            .setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                            .build();
                    break;

                // Not reachable in practice, because checkAlgorithm has already rejected every
                // name other than the four cases above.
                default:
                    break;
            }

            /* 2.客户端构造Header协议包对象*/
            Omkms3.Header header =
                    NetApiHelper.buildSessionKeyHeader(context, userInitInfo.getInitParamData(),
                            enServiceSessionInfo.getSessionId(), nonceJsonString);
            // The header carries the session id and the nonce with the wrapped keys. The header
            // and record are serialized once, and exactly these strings are both signed and stored
            // in the Pack, so the verifier sees the signed bytes.
            String headerJsonString = JsonParser.toJson(header, Omkms3.Header.class);
            String cmsEncryptDataJsonString =
                    JsonParser.toJson(cmsEncryptedData, Omkms3.CMSEncryptedData.class);
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android. The
            // header and record bytes are passed separately to signWithKey together with the
            // decoded sign key.
            Omkms3.CMSSignedData cmsSignedData = SignatureUtil2.signWithKey(
                    headerJsonString.getBytes(),
                    cmsEncryptDataJsonString.getBytes(),
                    Base64.decode(enServiceSessionInfo.getSignKey(), Base64.NO_WRAP));

            String cmsSignDataJsonString =
                    JsonParser.toJson(cmsSignedData, Omkms3.CMSSignedData.class);
            // The Pack holds three JSON strings: header, encrypted data and signature. Its own
            // JSON is the value returned to the caller.
            Omkms3.Pack pack = Omkms3.Pack.newBuilder()
                    .setHeader(headerJsonString)
                    .setEncryptedData(cmsEncryptDataJsonString)
                    .setSignedData(cmsSignDataJsonString)
                    .build();
            packJsonString = JsonParser.toJson(pack, Omkms3.Pack.class);
        } catch (java.security.NoSuchAlgorithmException
                | InvalidKeyException
                | InvalidAlgorithmParameterException
                | javax.crypto.NoSuchPaddingException
                | BadPaddingException
                | IllegalBlockSizeException
                | JsonSyntaxException
                | ProviderException exception) {
            // JCA failures and JSON errors give null. Unsupported algorithm or padding names were
            // thrown earlier and are not caught here.
            Logger2.e(TAG, "sessionEncrypt: " + exception);
            return null;
        }
        return packJsonString;
    }

    /**
     * WB counterpart of encryptWithSessionKey. The native routine encrypts with the WB key
     * material, and the header and record are signed through SignatureUtil2.signWithWb instead of
     * with a session sign key.
     */
    private String encryptWithWb(
            Context context, byte[] plainText, String algorithm, String paddingMode,
            InitParamData userInitInfo)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (context == null) {
            throw new IllegalArgumentException("wbEncrypt: context cannot be null.");
        }
        if (plainText == null) {
            Logger2.e(TAG, "wbEncrypt: plainText cannot be null or empty.");
            return null;
        }
        if (userInitInfo == null) {
            Logger2.e(TAG, "wbEncrypt: initParamData must cannot be null.");
            return null;
        }

        // Names are validated before any native call. checkPadding's return value, 0 for
        // "NoPadding", is passed to the native routines as the padding code.
        checkAlgorithm(algorithm);
        int paddingModeEnum = checkPadding(paddingMode);

        byte[] encryptData = null;
        // One 16-byte random IV serves every branch, including GCM, whose native call also
        // receives these 16 bytes. encryptCmsWb uses 12 bytes instead.
        byte[] iv = new byte[16];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(iv);

        String tagString = new String(userInitInfo.getClientInfo().getDeviceId()) + "-"
                + new String(userInitInfo.getClientInfo().getAppName());

        Omkms3.CMSEncryptedData cmsEncryptedData = null;
        switch (algorithm) {
            // Each stream-mode case passes the WB parameters, IV, plaintext and padding code to
            // its native routine. A null or empty result ends the call with null.
            case "AES-256-CFB":
                /** AES/CFB/noPadding.*/
                encryptData = WbkitAndr.WBkit_AES_CFB_encrypt(userInitInfo.getWbData(),
                        userInitInfo.getWbKeyData(),
                        iv, plainText, paddingModeEnum,
                        userInitInfo.getClientInfo().getWbId(),
                        userInitInfo.getClientInfo().getWbKeyId(),
                        userInitInfo.getClientInfo().getWbVersion());
                if (encryptData == null || encryptData.length == 0) {
                    Logger2.e(TAG, "wbEncrypt:  WBkit_AES_CFB_encrypt fail."
                            + "alg:" + algorithm
                            + ",padding:" + paddingMode);
                    return null;
                }

                cmsEncryptedData = Omkms3.CMSEncryptedData.newBuilder()
                        .setAlgorithm(algorithm)
                        .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                        .setPaddingMode(paddingMode)
                        .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP))
                        .build();
                break;

            // Same layout as the CFB case, using the native CTR routine.
            case "AES-256-CTR":
                /** AES/CTR/noPadding.*/
                encryptData = WbkitAndr.WBkit_AES_CTR_encrypt(userInitInfo.getWbData(),
                        userInitInfo.getWbKeyData(),
                        iv, plainText, paddingModeEnum,
                        userInitInfo.getClientInfo().getWbId(),
                        userInitInfo.getClientInfo().getWbKeyId(),
                        userInitInfo.getClientInfo().getWbVersion());
                if (encryptData == null || encryptData.length == 0) {
                    Logger2.e(TAG, "wbEncrypt:  WBkit_AES_CTR_encrypt fail."
                            + "alg:" + algorithm
                            + ",padding:" + paddingMode);
                    return null;
                }

                cmsEncryptedData = Omkms3.CMSEncryptedData.newBuilder()
                        .setAlgorithm(algorithm)
                        .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                        .setPaddingMode(paddingMode)
                        .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP))
                        .build();

                break;

            // Same layout as the CFB case, using the native OFB routine.
            case "AES-256-OFB":
                /** AES/OFB/noPadding.*/
                encryptData = WbkitAndr.WBkit_AES_OFB_encrypt(userInitInfo.getWbData(),
                        userInitInfo.getWbKeyData(),
                        iv, plainText, paddingModeEnum,
                        userInitInfo.getClientInfo().getWbId(),
                        userInitInfo.getClientInfo().getWbKeyId(),
                        userInitInfo.getClientInfo().getWbVersion());
                if (encryptData == null || encryptData.length == 0) {
                    Logger2.e(TAG, "wbEncrypt:  WBkit_AES_OFB_encrypt fail."
                            + "alg:" + algorithm
                            + ",padding:" + paddingMode);
                    return null;
                }

                cmsEncryptedData = Omkms3.CMSEncryptedData.newBuilder()
                        .setAlgorithm(algorithm)
                        .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                        .setPaddingMode(paddingMode)
                        .setEncryptedContent(Base64.encodeToString(encryptData, Base64.NO_WRAP))
                        .build();
                break;

            // GCM draws 16 random AAD bytes. The native output is treated as ciphertext followed
            // by a 16-byte tag, which is split off into the record's tag field.
            case "AES-256-GCM":
                byte[] aadSrc = new byte[16];
                secureRandom.nextBytes(aadSrc);
                encryptData = WbkitAndr.WBkit_AES_GCM_encrypt(userInitInfo.getWbData(),
                        userInitInfo.getWbKeyData(),
                        iv, plainText, aadSrc,
                        userInitInfo.getClientInfo().getWbId(),
                        userInitInfo.getClientInfo().getWbKeyId(),
                        userInitInfo.getClientInfo().getWbVersion());
                if (encryptData == null || encryptData.length == 0) {
                    Logger2.e(TAG, "wbEncrypt:  WBkit_AES_GCM_encrypt fail."
                            + "alg:" + algorithm
                            + ",padding:" + paddingMode);
                    return null;
                }

                // The tag is taken from the last 16 bytes. For example, a 50-byte output gives a
                // 34-byte ciphertext and a 16-byte tag.
                byte[] tag = new byte[16];
                System.arraycopy(
                        encryptData, /* src*/
                        encryptData.length - 16, /* srcPos*/
                        tag, /* dest*/
                        0,      /* destPos*/
                        16  /* length*/);
                byte[] encData = new byte[encryptData.length - 16];
                System.arraycopy(
                        encryptData, /* src*/
                        0,      /* srcPos*/
                        encData, /* dest*/
                        0,      /* destPos*/
                        encryptData.length - 16 /* length*/);

                cmsEncryptedData = Omkms3.CMSEncryptedData.newBuilder()
                        .setAlgorithm(algorithm)
                        .setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                        .setTag(Base64.encodeToString(tag, Base64.NO_WRAP))
                        .setAad(Base64.encodeToString(aadSrc, Base64.NO_WRAP))
                        .setPaddingMode(paddingMode)
                        .setEncryptedContent(Base64.encodeToString(encData, Base64.NO_WRAP))
                        .build();
                break;

            default:
                throw new NoSuchAlgorithmException("Not support this algorithm:" + algorithm);
        }

        // This notification comes after the switch, so it fires only when the native call
        // succeeded. In encryptCmsWb, by contrast, it fires before the result check.
        SessionCacheManager.getInstance().onWbEncrypt(context, userInitInfo.getClientInfo());
        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "wbEncrypt: cmsEncryptData == null,should not take place always.");
            return null;
        }
        /* 2.客户端构造Header协议包对象*/
        long offsetTime = DeviceInfoHelper.getInstance().getTimeOffset(context);
        // The WB header is built from the init parameters and the device time offset from
        // DeviceInfoHelper; no session id or nonce is involved.
        Omkms3.Header header =
                NetApiHelper.buildWbHeader(userInitInfo, offsetTime);
        String headerJsonString = JsonParser.toJson(header, Omkms3.Header.class);
        String cmsEncryptDataJsonString =
                JsonParser.toJson(cmsEncryptedData, Omkms3.CMSEncryptedData.class);
        // signWithWb signs one concatenated buffer, header bytes followed by record bytes. The
        // session-key path passes the two parts to signWithKey separately.
        Omkms3.CMSSignedData cmsSignedData = SignatureUtil2.signWithWb(userInitInfo,
                ByteArrayUtil.concat(headerJsonString.getBytes(),
                        cmsEncryptDataJsonString.getBytes()));

        String cmsSignDataJsonString =
                JsonParser.toJson(cmsSignedData, Omkms3.CMSSignedData.class);
        // Same three-string Pack layout as the session-key path, so decryptBusinessData can parse
        // either mode.
        Omkms3.Pack pack = Omkms3.Pack.newBuilder()
                .setHeader(headerJsonString)
                .setEncryptedData(cmsEncryptDataJsonString)
                .setSignedData(cmsSignDataJsonString)
                .build();
        return JsonParser.toJson(pack, Omkms3.Pack.class);
    }

    /**
     * Reverses encryptWithWb for a record already parsed from the Pack, using the caller's
     * InitParamData for the native key material.
     */
    private byte[] decryptWithWb(
            Context context, Omkms3.CMSEncryptedData cmsEncryptedData, InitParamData userInitInfo)
            throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {
        if (context == null) {
            throw new IllegalArgumentException("wbDecrypt: context cannot be null.");
        }
        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "wbDecrypt: cmsEncryptedData cannot be null or empty.");
            return null;
        }
        if (userInitInfo == null) {
            Logger2.e(TAG, "wbDecrypt: userInitInfo must cannot be null.");
            return null;
        }
        cmsEncryptedData.toString();
        String algorithm = cmsEncryptedData.getAlgorithm();
        // An unsupported algorithm or padding name throws before the IV or content is inspected.
        checkAlgorithm(cmsEncryptedData.getAlgorithm());

        String paddingMode = cmsEncryptedData.getPaddingMode();
        int paddingModeEnum = checkPadding(paddingMode);

        // A missing IV or ciphertext is treated as invalid ciphertext and thrown as
        // AuthenticationException, matching decryptWithSessionKey.
        if (TextUtils.isEmpty(cmsEncryptedData.getIv())) {
            Logger2.e(TAG, "sessionKeyDecrypt: fail,iv cannot be null or empty.");
            throw new AuthenticationException(
                    "cipher text invalid,iv cannot be null or empty.");
        }

        if (TextUtils.isEmpty(cmsEncryptedData.getEncryptedContent())) {
            Logger2.e(TAG, "sessionKeyDecrypt: fail,encrypted content cannot be null or empty.");
            throw new AuthenticationException(
                    "cipher text invalid,encrypted content cannot be null or empty.");
        }

        byte[] plainText;
        byte[] dataContent;
        byte[] tagContent;

        String tagString = cmsEncryptedData.getPaddingMode();
        switch (algorithm) {
            // Each case notifies SessionCacheManager only after a non-null result. An empty
            // plaintext array is accepted here, unlike in decryptCmsWb.
            case "AES-256-CTR":
                /** AES/CTR/noPadding.*/
                plainText = WbkitAndr.WBkit_AES_CTR_decrypt(userInitInfo.getWbData(),
                        userInitInfo.getWbKeyData(),
                        Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP),
                        Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP), paddingModeEnum,
                        userInitInfo.getClientInfo().getWbId(),
                        userInitInfo.getClientInfo().getWbKeyId(),
                        userInitInfo.getClientInfo().getWbVersion());
                if (plainText == null) {
                    Logger2.e(TAG, "wbDecrypt: AES-256-CTR decrypt fail.");
                    return null;
                }

                SessionCacheManager.getInstance().onWbDecrypt(context, userInitInfo.getClientInfo());
                break;

            // Same flow as the CTR case, using the native CFB routine.
            case "AES-256-CFB":
                /** AES/CFB/noPadding.*/
                plainText = WbkitAndr.WBkit_AES_CFB_decrypt(userInitInfo.getWbData(),
                        userInitInfo.getWbKeyData(),
                        Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP),
                        Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP), paddingModeEnum,
                        userInitInfo.getClientInfo().getWbId(),
                        userInitInfo.getClientInfo().getWbKeyId(),
                        userInitInfo.getClientInfo().getWbVersion());
                if (plainText == null) {
                    Logger2.e(TAG, "wbDecrypt: AES-256-CFB decrypt fail.");
                    return null;
                }
                SessionCacheManager.getInstance().onWbDecrypt(context, userInitInfo.getClientInfo());
                break;

            // Same flow as the CTR case, using the native OFB routine.
            case "AES-256-OFB":
                /** AES/OFB/noPadding.*/
                plainText = WbkitAndr.WBkit_AES_OFB_decrypt(userInitInfo.getWbData(),
                        userInitInfo.getWbKeyData(),
                        Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP),
                        Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP), paddingModeEnum,
                        userInitInfo.getClientInfo().getWbId(),
                        userInitInfo.getClientInfo().getWbKeyId(),
                        userInitInfo.getClientInfo().getWbVersion());
                if (plainText == null) {
                    Logger2.e(TAG, "wbDecrypt: AES-256-OFB decrypt fail.");
                    return null;
                }

                SessionCacheManager.getInstance().onWbDecrypt(context, userInitInfo.getClientInfo());
                break;

            // In WB GCM, both AAD and tag are mandatory and are thrown as AuthenticationException
            // when missing. The session-key GCM path treats AAD as optional.
            case "AES-256-GCM":
                /**
                 * AES/GCM/noPadding.
                 *
                 * @note wb的GCM模式下只支持NOPADDING
                 */
                if (TextUtils.isEmpty(cmsEncryptedData.getAad())) {
                    throw new AuthenticationException("cipher text invalid,aad cannot be bull or "
                            + "empty.");
                }

                if (TextUtils.isEmpty(cmsEncryptedData.getTag())) {
                    throw new AuthenticationException("cipher text invalid,tag cannot be bull or "
                            + "empty.");
                }

                tagContent = Base64.decode(cmsEncryptedData.getTag(), Base64.NO_WRAP);
                dataContent = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                if (tagContent != null) {
                    /* tag拼接到密文后.*/
                    byte[] dataContentTmp = new byte[dataContent.length + tagContent.length];
                    System.arraycopy(
                            dataContent, /* src*/
                            0,      /* srcPos*/
                            dataContentTmp, /* dest*/
                            0,      /* destPos*/
                            dataContent.length /* length*/);
                    System.arraycopy(
                            tagContent, /* src*/
                            0,      /* srcPos*/
                            dataContentTmp, /* dest*/
                            dataContent.length, /* destPos*/
                            tagContent.length /* length*/);
                    dataContent = dataContentTmp;
                } else {
                    dataContent = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                }
                // The native routine receives the joined buffer, the record's IV and AAD, and the
                // client's WB identifiers. A null result is logged and returned as null.
                plainText = WbkitAndr.WBkit_AES_GCM_decrypt(userInitInfo.getWbData(),
                        userInitInfo.getWbKeyData(),
                        Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP),
                        dataContent,
                        Base64.decode(cmsEncryptedData.getAad(), Base64.NO_WRAP),
                        userInitInfo.getClientInfo().getWbId(),
                        userInitInfo.getClientInfo().getWbKeyId(),
                        userInitInfo.getClientInfo().getWbVersion());
                if (plainText == null) {
                    Logger2.e(TAG, "wbDecrypt: AES-256-GCM decrypt fail.");
                    return null;
                }
                SessionCacheManager.getInstance().onWbDecrypt(context, userInitInfo.getClientInfo());
                break;

            // Not reached for valid input, because checkAlgorithm has already limited the name to
            // the four cases.
            default:
                throw new NoSuchAlgorithmException(
                        "SecKitClient Not support this algorithm:"
                                + algorithm);
        }
        return plainText;
    }

    /**
     * Accepts exactly four names: AES-256 in CFB, OFB, CTR or GCM mode. An empty or null name, or
     * any other value, throws NoSuchAlgorithmException.
     */
    private void checkAlgorithm(String algorithm) throws NoSuchAlgorithmException {
        if (TextUtils.isEmpty(algorithm)) {
            throw new NoSuchAlgorithmException("algorithm cannot be null or empty.");
        }

        if (!"AES-256-CFB".equals(algorithm)
                && !"AES-256-OFB".equals(algorithm)
                && !"AES-256-CTR".equals(algorithm)
                && !"AES-256-GCM".equals(algorithm)) {
            throw new NoSuchAlgorithmException("Algorithm error,"
                    + "secKitClient not support alg:"
                    + algorithm);
        }
    }

    /**
     * Accepts only "NoPadding" and returns 0 for it. That value is the padding code handed to the
     * WbkitAndr routines; anything else throws NoSuchPaddingException.
     */
    private int checkPadding(String paddingMode) throws NoSuchPaddingException {
        switch (paddingMode) {
            case PADDING_NO_PADDING:
                break;

            default:
                throw new NoSuchPaddingException("Padding mode error,"
                        + "secKitClient not support mode:"
                        + paddingMode);
        }
        return 0;
    }

}
