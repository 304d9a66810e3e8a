/*
 * Encrypts and decrypts business payloads carried in JSON Pack envelopes, which hold a header, an
 * encrypted-data part and a signed-data part. Each payload goes through either the WbkitAndr
 * white-box kit ("WB" key type) or a JCA Cipher keyed by a session key ("SessionKey" key type).
 * encryptBusinessData and decryptBusinessData pick one of these paths and hand off to private
 * helpers, which check the algorithm and padding, run the cipher, then sign or verify and build or
 * parse the Pack. The public CMS methods wrap single AES-GCM blocks: a random 12-byte IV and
 * 16-byte AAD, with ciphertext and 16-byte tag kept apart in Base64. The only instance state is
 * the provider name used for every Cipher lookup. Most runtime failures are logged and returned as
 * null, while bad arguments, unsupported algorithms or paddings, and malformed ciphertext raise
 * exceptions.
 */
package com.heytap.omas.cipher;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;
import com.heytap.omas.core.cache.SessionCacheManager;
import com.heytap.omas.core.util.ByteArrayUtil;
import com.heytap.omas.core.util.DeviceInfoHelper;
import com.heytap.omas.core.util.JsonParser;
import com.heytap.omas.core.util.Logger2;
import com.heytap.omas.core.verify.PackVerifier;
import com.heytap.omas.omkms.data.ClientInfo;
import com.heytap.omas.omkms.data.InitParamData;
import com.heytap.omas.omkms.data.UserInitInfo;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.omkms.exception.NoSuchAlgorithmException;
import com.heytap.omas.omkms.exception.NoSuchPaddingException;
import com.heytap.omas.omkms.feature.KekProvider;
import com.heytap.omas.omkms.feature.NetApiHelper;
import com.heytap.omas.proto.Omkms3.CMSEncryptedData;
import com.heytap.omas.proto.Omkms3.CMSSignedData;
import com.heytap.omas.proto.Omkms3.Header;
import com.heytap.omas.proto.Omkms3.NonceClass;
import com.heytap.omas.proto.Omkms3.Pack;
import com.heytap.omas.proto.Omkms3.ServiceSessionInfo;
import com.heytap.omas.wb.WbkitAndr;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no per-call state: each instance carries only the provider name, so its methods do not
 * depend on earlier calls made on the same object.
 */
public class CipherUtilWithProvider implements CipherApi {
    /**
     * Builds a new instance on every call with no caching; the constructor validates the provider
     * name.
     */
    public static final CipherUtilWithProvider getInstance(String provider) {
        return new CipherUtilWithProvider(provider);
    }

    /**
     * Rejects a null or empty provider at once, so the later Cipher.getInstance(..., provider)
     * calls always receive a name. For "OMAS" the registrar runs here and again before each Cipher
     * lookup. Any other name goes to JCA unchanged, and if no such provider exists the later
     * lookups fail with NoSuchProviderException, which the callers turn into null.
     */
    private CipherUtilWithProvider(String provider) {
        if (TextUtils.isEmpty(provider)) {
            throw new IllegalArgumentException("provider string cannot be null or empty.");
        }

        Logger2.info(TAG, "CipherUtilWithProvider: provider:"+provider);
        if ("OMAS".equals(provider)) {
            OmasProviderRegistrar.ensureRegistered();
        }
        this.provider = provider;
    }

    /**
     * Parses the Pack JSON and hands the pack to PackVerifier together with the user info and KEK
     * provider, then decrypts according to the key type in the pack's own header. This differs
     * from encryptBusinessData, which chooses the key type from userInitInfo. A JSON syntax error
     * becomes AuthenticationException. An unknown key type or a missing local KEK gives null.
     * Other failures follow the chosen helper's rules.
     */
    @Override
    public byte[] decryptBusinessData(Context context, String packJsonString, UserInitInfo userInitInfo, KekProvider kekProvider)
            throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {

        if (context == null) {
            throw new IllegalArgumentException("businessDataDecrypt: context cannot be null.");
        }

        if (TextUtils.isEmpty(packJsonString)) {
            Logger2.e(TAG, "businessDataDecrypt: packJsonString cannot be nul.");
            throw new IllegalArgumentException("businessDataDecrypt: packJsonString cannot be null or empty.");
        }

        if (userInitInfo == null) {
            Logger2.e(TAG, "businessDataDecrypt: userInitInfo must cannot be null.");
            throw new IllegalArgumentException("businessDataDecrypt: userInitInfo cannot be null.");
        }

        Header header;
        CMSEncryptedData cmsEncryptedData;

        try {
            Pack pack = (Pack) JsonParser.fromJson(packJsonString, Pack.class);

            /**验证服务端的签名*/
            PackVerifier.verify(pack, userInitInfo, kekProvider);

            // The header and encrypted data are read only after PackVerifier.verify has returned;
            // moving these reads or the decryption above it would decrypt content before the pack
            // had been checked.
            header = pack.getHeader();
            cmsEncryptedData = pack.getEncryptedData();
            switch (header.getKeyType()) {
                case "WB":
                    header.getKeyType();
                    // The white-box path needs no session key: decryptWithWbKit takes its material
                    // from initParamData and picks the mode from the algorithm field inside the
                    // CMS block.
                    return decryptWithWbKit(context, cmsEncryptedData, userInitInfo.getInitParamData());
                case "SessionKey":
                    header.getKeyType();
                    // The header nonce is itself JSON. Its client nonce holds the session key
                    // wrapped under the local KEK, mirroring encryptWithSessionKey, which wraps
                    // the session key with the KEK into the client nonce.
                    NonceClass nonceClass = (NonceClass) JsonParser.fromJson(header.getNonce(), NonceClass.class);
                    byte[] kek = kekProvider.getKek();
                    // A null or zero-length KEK ends decryption with null rather than an
                    // exception, so callers must treat null as failure.
                    if (kek == null || kek.length == 0) {
                        Logger2.e(TAG, "businessDataDecrypt: fatal error,cannot found local kek,always should not take place.");
                        return null;
                    }

                    // Unwrapping returns null on any failure, such as a wrong KEK making the GCM
                    // tag check fail. decryptWithSessionKey then returns null at its own secretKey
                    // check.
                    byte[] sessionKey = this.decryptCmsWithSessionKey(nonceClass.getClientNonce(), kek);
                    return decryptWithSessionKey(cmsEncryptedData, sessionKey);
                default:
                    // Unknown key types leave the switch and reach the final null return instead
                    // of throwing.
                    Logger2.e(TAG, "businessDataEncrypt: Unexpected keyType value: " + header.getKeyType());
                    break;
            }
        } catch (JsonSyntaxException e) {
            Logger2.e(TAG, "businessDataDecrypt: " + e);
            throw new AuthenticationException("cipherText invalid.");
        }

        return null;
    }

    /**
     * Decrypts one AES-GCM CMS block with the white-box kit. A null context throws; a null CMS
     * block or init data returns null. Any exception during decoding or decryption, such as bad
     * Base64, is logged and turned into null.
     */
    @Override
    public byte[] decryptCmsWithWbKit(Context context, InitParamData initParamData, CMSEncryptedData cmsEncryptedData) {
        if (context == null) {
            throw new IllegalArgumentException("commProtoCmsWbDecrypt: context cannot be null.");
        }

        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "commProtoCmsWbDecrypt: cmsEncryptedData must cannot be null.");
            return null;
        }

        if (initParamData == null) {
            Logger2.e(TAG, "commProtoCmsWbDecrypt: initParamData must cannot be null.");
            return null;
        }

        try {
            // The kit takes the tag appended to the ciphertext, the reverse of the encrypt
            // methods, which split the last 16 bytes off as the tag. For example, 20 bytes of
            // content and a 16-byte tag are passed as one 36-byte input.
            byte[] encryptedContent = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
            byte[] tag = Base64.decode(cmsEncryptedData.getTag().getBytes(), Base64.NO_WRAP);
            byte[] output = ByteArrayUtil.concat(encryptedContent, tag);

            byte[] plainText = WbkitAndr.WBkit_AES_GCM_decrypt(initParamData.getWbData(), initParamData.getUserSeed(), Base64.decode(cmsEncryptedData.getIv().getBytes(), Base64.NO_WRAP),
                    output, Base64.decode(cmsEncryptedData.getAad().getBytes(), Base64.NO_WRAP), initParamData.getClientInfo().getWbId(),
                    initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
            // Runs right after the kit call and before its result is checked, so the session cache
            // is notified even when decryption yields null.
            SessionCacheManager.getInstance().onWbDecrypt(context, initParamData.getClientInfo());
            // An empty plaintext is treated the same as a kit failure and gives null.
            if (plainText != null && 0 != plainText.length) {
                return plainText;
            } else {
                Logger2.e(TAG, "commProtoCmsWbDecrypt: WBkit_AES_GCM_decrypt fail.");
                return null;
            }
        } catch (Exception e) {
            Logger2.e(TAG, "commProtoCmsWbDecrypt: Exception:" + e);
            return null;
        }
    }

    /**
     * Decrypts one AES-GCM CMS block with a raw key through the configured provider. The AES key
     * size follows the key length (16, 24 or 32 bytes). A null block or a null or empty key
     * returns null, and every exception, including a failed tag check, is logged and returned as
     * null.
     */
    @Override
    public byte[] decryptCmsWithSessionKey(CMSEncryptedData cmsEncryptedData, byte[] secretKey) {
        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: cmsEncryptedData cannot be null.");
            return null;
        }

        if (secretKey == null || 0 == secretKey.length) {
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: secretKey cannot be null or empty.");
            return null;
        }

        try {
            byte[] encryptedContent = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
            // JCA GCM decryption expects the tag at the end of the input, so content and tag are
            // rejoined in that order.
            byte[] tag = Base64.decode(cmsEncryptedData.getTag(), Base64.NO_WRAP);
            byte[] output = ByteArrayUtil.concat(encryptedContent, tag);

            SecretKeySpec skeySpec = new SecretKeySpec(secretKey, "AES");
            final String CIPHER = "AES/GCM/NoPadding";
            // Every JCA path in this class repeats this registration check before looking up a
            // cipher whenever the provider is "OMAS".
            if("OMAS".equals(provider)) {
                OmasProviderRegistrar.ensureRegistered();
            }
            Cipher cipher = Cipher.getInstance(CIPHER, provider);
            // The 128-bit tag length matches the 16-byte tags that the encrypt methods split off.
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, gcmParameterSpec);

            // AAD is optional here and is applied only when present. decryptWithSessionKey instead
            // rejects a GCM block without AAD.
            if (!TextUtils.isEmpty(cmsEncryptedData.getAad())) {
                cipher.updateAAD(Base64.decode(cmsEncryptedData.getAad().getBytes(), Base64.NO_WRAP));
            }

            // doFinal checks the tag before returning plaintext; a mismatch throws
            // AEADBadTagException, which the catch below turns into null.
            return cipher.doFinal(output);
        } catch (Exception e) {
            Logger2.e(TAG, "commProtoCmsSessionKeyDecrypt: " + e);
            return null;
        }
    }

    /**
     * Returns a complete Pack JSON string, choosing the path from userInitInfo's key type. A null
     * plaintext or user info, or an unknown key type, gives null. Unsupported algorithm or padding
     * names propagate as exceptions from the helpers.
     */
    @Override
    public String encryptBusinessData(Context context, byte[] plainText, String algorithm, String paddingMode, UserInitInfo userInitInfo,
                                      KekProvider kekProvider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (plainText == null || userInitInfo == null) {
            Logger2.e(TAG, "businessDataEncrypt: parameters invalid.");
            return null;
        }

        switch (userInitInfo.getKeyType()) {
            case "WB":
                return encryptWithWbKit(context, plainText, algorithm, paddingMode, userInitInfo.getInitParamData());
            case "SessionKey":
                return encryptWithSessionKey(context, plainText, algorithm, paddingMode, userInitInfo, kekProvider);
            default:
                Logger2.e(TAG, "businessDataEncrypt: Unexpected keyType value: " + userInitInfo.getKeyType());
                return null;
        }
    }

    /**
     * Encrypts one block with white-box AES-GCM and returns it as a CMS block labelled
     * "AES-256-GCM" with "NoPadding". Every field is Base64 without line wraps. A null context
     * throws; a null plaintext or init data returns null.
     */
    @Override
    public CMSEncryptedData encryptCmsWithWbKit(Context context, byte[] plainText, InitParamData initParamData) {
        if (context == null) {
            throw new IllegalArgumentException("commProtoCmsWbEncrypt: context cannot be null.");
        }

        if (plainText == null || initParamData == null) {
            Logger2.e(TAG, "commProtoCmsWbEncrypt: plainText cannot be null or empty.");
            return null;
        }

        try {
            // A fresh random 12-byte IV is drawn for every call, because reusing a GCM IV under
            // the same key breaks both secrecy and authentication. The AAD is random as well and
            // travels in the clear inside the CMS block, so the receiver can supply it again.
            byte[] iv = new byte[12];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);
            byte[] aad = new byte[16];
            secureRandom.nextBytes(aad);

            byte[] cipherText = WbkitAndr.WBkit_AES_GCM_encrypt(initParamData.getWbData(), initParamData.getUserSeed(), iv, plainText, aad, initParamData.getClientInfo().getWbId(),
                    initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());

            // The session cache is notified before the kit result is checked, so it also runs when
            // encryption returns null.
            SessionCacheManager.getInstance().onWbEncrypt(context, initParamData.getClientInfo());
            if (cipherText == null) {
                Logger2.e(TAG, "commProtoCmsWbEncrypt: WBkit_AES_GCM_encrypt fail.");
                return null;
            }
            // The kit output is ciphertext followed by a 16-byte tag. A 36-byte output splits into
            // 20 content bytes and 16 tag bytes. An output shorter than 16 bytes would give a
            // negative array size; the exception is caught below and null returned.
            byte[] encryptedContent = new byte[cipherText.length - 16];
            byte[] tag = new byte[16];
            System.arraycopy(cipherText, 0, encryptedContent, 0, encryptedContent.length);
            System.arraycopy(cipherText, encryptedContent.length, tag, 0, tag.length);

            CMSEncryptedData cmsEncryptedData =
                    CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(encryptedContent, Base64.NO_WRAP)).setAlgorithm("AES-256-GCM")
                            .setPaddingMode("NoPadding").setAad(Base64.encodeToString(aad, Base64.NO_WRAP))
                            .setTag(Base64.encodeToString(tag, Base64.NO_WRAP)).setIv(Base64.encodeToString(iv, Base64.NO_WRAP)).build();

            cmsEncryptedData.toString();
            return cmsEncryptedData;
        } catch (Exception e) {
            Logger2.e(TAG, "commProtoCmsWbEncrypt: " + e);
            return null;
        }
    }

    /**
     * Encrypts with AES-GCM under a raw key. encryptWithSessionKey uses it to wrap the session key
     * and the sign key under the local KEK. Only null inputs are rejected up front. An empty key
     * makes SecretKeySpec throw, and that exception is caught and returned as null.
     */
    @Override
    public CMSEncryptedData encryptCmsWithSessionKey(byte[] plainText, byte[] sessionKey) {
        if (plainText == null || sessionKey == null) {
            Logger2.e(TAG, "commProtoCmsEncrypt: Parameters invalid.");
            return null;
        }

        try {
            byte[] iv = new byte[12];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);
            byte[] aad = new byte[16];
            secureRandom.nextBytes(aad);

            // The IV is random and 12 bytes long. The CMS records cipher.getIV(), which returns
            // this same IV, so decryptCmsWithSessionKey can rebuild the same GCMParameterSpec.
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
            SecretKeySpec skeySpec = new SecretKeySpec(sessionKey, "AES");
            final String CIPHER = "AES/GCM/NoPadding";
            if("OMAS".equals(provider)) {
                OmasProviderRegistrar.ensureRegistered();
            }
            Cipher cipher = Cipher.getInstance(CIPHER, provider);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, gcmParameterSpec);
            cipher.updateAAD(aad);
            byte[] output = cipher.doFinal(plainText);

            // JCA GCM output is the ciphertext, the same length as the plaintext, followed by the
            // tag. Wrapping a 32-byte key gives 48 bytes: 32 bytes of content and 16 bytes of tag.
            // An empty plaintext gives only the 16-byte tag and empty content.
            byte[] encryptedContent = new byte[output.length - 16];
            byte[] tag = new byte[16];
            System.arraycopy(output, 0, encryptedContent, 0, encryptedContent.length);
            System.arraycopy(output, encryptedContent.length, tag, 0, tag.length);

            CMSEncryptedData cmsEncryptedData =
                    CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(encryptedContent, Base64.NO_WRAP)).setAlgorithm("AES-256-GCM")
                            .setPaddingMode("NoPadding").setAad(Base64.encodeToString(aad, Base64.NO_WRAP))
                            .setTag(Base64.encodeToString(tag, Base64.NO_WRAP)).setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP)).build();

            cmsEncryptedData.toString();
            return cmsEncryptedData;
        } catch (Exception e) {
            Logger2.e(TAG, "commProtoCmsEncrypt: " + e);
            return null;
        }
    }

    /**
     * Encrypts business data with the white-box kit in the requested mode, then builds a header
     * carrying the device time offset. It signs the header JSON followed by the CMS JSON through
     * SignatureUtil2.signWithWb and packs all three JSON strings into a Pack. Unsupported
     * algorithm or padding names throw; kit failures return null.
     */
    private String encryptWithWbKit(Context context, byte[] plainText, String algorithm, String paddingMode, InitParamData initParamData)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (context == null) {
            throw new IllegalArgumentException("wbEncrypt: context cannot be null.");
        }

        if (plainText == null) {
            Logger2.e(TAG, "wbEncrypt: plainText cannot be null or empty.");
            return null;
        }

        if (initParamData == null) {
            Logger2.e(TAG, "wbEncrypt: initParamData must cannot be null.");
            return null;
        }

        // All white-box modes here, GCM included, use a 16-byte random IV, unlike the 12-byte IV
        // in encryptCmsWithWbKit. The IV is stored in the CMS block so decryptWithWbKit can reuse
        // it.
        byte[] iv = new byte[16];

        // These checks throw before any encryption takes place. checkPadding accepts only
        // "NoPadding", so paddingInt is always 0 when it reaches the kit.
        this.checkAlgorithm(algorithm);
        int paddingInt = checkPadding(paddingMode);
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(iv);
        new StringBuilder().append(new String(initParamData.getClientInfo().getDeviceId())).append("-")
                .append(new String(initParamData.getClientInfo().getAppName()));

        Header header;
        byte[] aad;
        byte[] cipherText = null;
        byte[] tag = null;
        CMSEncryptedData cmsEncryptedData = null;

        // checkAlgorithm has already limited the name to these four cases, so the default throw
        // only guards against the two lists drifting apart.
        switch (algorithm) {
            // The CFB, OFB and CTR cases store only the IV and ciphertext; no tag or AAD is set
            // because these modes do not authenticate. A null or empty kit result gives null.
            case "AES-256-CFB":
                cipherText = WbkitAndr.WBkit_AES_CFB_encrypt(initParamData.getWbData(), initParamData.getUserSeed(), iv, plainText,
                        paddingInt, initParamData.getClientInfo().getWbId(), initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
                if (cipherText == null || 0 == cipherText.length) {
                    Logger2.e(TAG, "wbEncrypt:  WBkit_AES_CFB_encrypt fail." + "alg:" + algorithm + ",padding:" + paddingMode);
                    return null;
                }
                cmsEncryptedData =
                        CMSEncryptedData.newBuilder().setAlgorithm(algorithm).setIv(Base64.encodeToString(iv, Base64.NO_WRAP)).setPaddingMode(paddingMode)
                                .setEncryptedContent(Base64.encodeToString(cipherText, Base64.NO_WRAP)).build();
                break;
            case "AES-256-OFB":
                cipherText = WbkitAndr.WBkit_AES_OFB_encrypt(initParamData.getWbData(), initParamData.getUserSeed(), iv, plainText,
                        paddingInt, initParamData.getClientInfo().getWbId(), initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
                if (cipherText == null || 0 == cipherText.length) {
                    Logger2.e(TAG, "wbEncrypt:  WBkit_AES_OFB_encrypt fail." + "alg:" + algorithm + ",padding:" + paddingMode);
                    return null;
                }
                cmsEncryptedData =
                        CMSEncryptedData.newBuilder().setAlgorithm(algorithm).setIv(Base64.encodeToString(iv, Base64.NO_WRAP)).setPaddingMode(paddingMode)
                                .setEncryptedContent(Base64.encodeToString(cipherText, Base64.NO_WRAP)).build();
                break;
            case "AES-256-CTR":
                cipherText = WbkitAndr.WBkit_AES_CTR_encrypt(initParamData.getWbData(), initParamData.getUserSeed(), iv, plainText,
                        paddingInt, initParamData.getClientInfo().getWbId(), initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
                if (cipherText == null || 0 == cipherText.length) {
                    Logger2.e(TAG, "wbEncrypt:  WBkit_AES_CTR_encrypt fail." + "alg:" + algorithm + ",padding:" + paddingMode);
                    return null;
                }
                cmsEncryptedData =
                        CMSEncryptedData.newBuilder().setAlgorithm(algorithm).setIv(Base64.encodeToString(iv, Base64.NO_WRAP)).setPaddingMode(paddingMode)
                                .setEncryptedContent(Base64.encodeToString(cipherText, Base64.NO_WRAP)).build();
                break;
            // Only GCM adds a random 16-byte AAD and splits the trailing 16-byte tag from the kit
            // output. decryptWithWbKit requires both fields to be present.
            case "AES-256-GCM":
                aad = new byte[16];
                secureRandom.nextBytes(aad);
                cipherText = WbkitAndr.WBkit_AES_GCM_encrypt(initParamData.getWbData(), initParamData.getUserSeed(), iv, plainText,
                        aad, initParamData.getClientInfo().getWbId(), initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
                if (cipherText == null || 0 == cipherText.length) {
                    Logger2.e(TAG, "wbEncrypt:  WBkit_AES_GCM_encrypt fail." + "alg:" + algorithm + ",padding:" + paddingMode);
                    return null;
                }
                byte[] encryptedContent = new byte[cipherText.length - 16];
                tag = new byte[16];

                System.arraycopy(cipherText, 0, encryptedContent, 0, encryptedContent.length);
                System.arraycopy(cipherText, encryptedContent.length, tag, 0, tag.length);
                cmsEncryptedData =
                        CMSEncryptedData.newBuilder().setAlgorithm(algorithm).setIv(Base64.encodeToString(iv, Base64.NO_WRAP))
                                .setTag(Base64.encodeToString(tag, Base64.NO_WRAP)).setAad(Base64.encodeToString(aad, Base64.NO_WRAP))
                                .setPaddingMode(paddingMode).setEncryptedContent(Base64.encodeToString(encryptedContent, Base64.NO_WRAP)).build();
                break;
            default:
                throw new NoSuchAlgorithmException("Not support this algorithm:" + algorithm);
        }

        // Reached only when a case succeeded, because every failure above returns or throws first.
        // Unlike encryptCmsWithWbKit, the cache is therefore not notified on a failed encryption.
        SessionCacheManager.getInstance().onWbEncrypt(context, initParamData.getClientInfo());
        // Each case either returns, throws or assigns cmsEncryptedData, so this check is a guard.
        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "wbEncrypt: cmsEncryptData == null,should not take place always.");
            return null;
        }

        header = NetApiHelper.buildWbHeader(initParamData, DeviceInfoHelper.getInstance().getTimeOffset(context));
        String headerString = JsonParser.toJson(header, Header.class);
        String cmsEncryptedDataString = JsonParser.toJson(cmsEncryptedData, CMSEncryptedData.class);

        /**** create signature ****/
        byte[] contentToBeSigned = ByteArrayUtil.concat(headerString.getBytes(), cmsEncryptedDataString.getBytes());
        // The signature covers the header string bytes followed by the CMS string bytes, encoded
        // with the platform default charset. The Pack stores these same strings, so the signed
        // bytes are exactly the bytes sent.
        CMSSignedData cmsSignedData = SignatureUtil2.signWithWb(initParamData, contentToBeSigned);
        String cmsSignedDataString = JsonParser.toJson(cmsSignedData, CMSSignedData.class);

        return JsonParser.toJson(Pack.newBuilder().setHeader(headerString).setEncryptedData(cmsEncryptedDataString).setSignedData(cmsSignedDataString).build(), Pack.class);
    }

    /**
     * Wraps the session key and the sign key under the local KEK into the header nonce, encrypts
     * the payload with the session key in the requested mode, signs the header and CMS strings
     * with the sign key, and returns the Pack JSON. The listed crypto, provider and JSON
     * exceptions give null. The library's own NoSuchAlgorithmException and NoSuchPaddingException,
     * and unlisted runtime exceptions such as Base64 errors, propagate.
     */
    private String encryptWithSessionKey(Context context, byte[] plainText, String algorithm, String paddingMode,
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

        try {
            // kekProvider must not be null. A null KEK makes both wrapping calls return null,
            // which leads to the null return below.
            byte[] localKek = kekProvider.getKek();

            // The client nonce carries the session key and the server nonce carries the sign key,
            // both encrypted under the KEK. decryptBusinessData unwraps the client nonce with the
            // same KEK to recover the session key.
            CMSEncryptedData cmsEncryptedData2ClientNonce =
                    this.encryptCmsWithSessionKey(Base64.decode(userInitInfo.getServiceSessionInfo().getSessionKey(), Base64.NO_WRAP), localKek);
            CMSEncryptedData cmsEncryptedData2ServerNonce =
                    this.encryptCmsWithSessionKey(Base64.decode(userInitInfo.getServiceSessionInfo().getSignKey(), Base64.NO_WRAP), localKek);
            if (cmsEncryptedData2ClientNonce == null || cmsEncryptedData2ServerNonce == null) {
                Logger2.e(TAG, "sessionEncrypt: commProtoCmsEncrypt return null,slways shopuld not take place.");
                return null;
            }

            String clientNounceString = JsonParser.toJson(cmsEncryptedData2ClientNonce, CMSEncryptedData.class);
            String serverNounceString = JsonParser.toJson(cmsEncryptedData2ServerNonce, CMSEncryptedData.class);
            String nonceJsonString = JsonParser.toJson(
                    NonceClass.newBuilder().setClientNonce(clientNounceString).setServerNonce(serverNounceString).build(),
                    NonceClass.class);

            ClientInfo clientInfo = userInitInfo.getInitParamData().getClientInfo();
            ServiceSessionInfo serviceSessionInfo = userInitInfo.getServiceSessionInfo();
            if (serviceSessionInfo == null) {
                Logger2.e(TAG, "sessionEncrypt: enServiceSessionInfo is null, should not take place  always.");
                return null;
            }

            // Algorithm and padding are checked only after the nonces are built, so an unsupported
            // name throws after the key wrapping has already run.
            this.checkAlgorithm(algorithm);
            int paddingInt = checkPadding(paddingMode);

            CMSEncryptedData cmsEncryptedData = null;
            Header header;
            byte[] aad;
            byte[] tag;
            // The 12-byte iv and the AAD are used only by the GCM case, which draws both again
            // before use. The CTR, CFB and OFB cases create their own 16-byte IV.
            byte[] iv = new byte[12];
            aad = new byte[16];
            SecureRandom secureRandom = new SecureRandom();

            secureRandom.nextBytes(iv);
            new StringBuilder().append(new String(clientInfo.getDeviceId())).append("-")
                    .append(new String(clientInfo.getAppName()));
            if ("OMAS".equals(provider)) {
                OmasProviderRegistrar.ensureRegistered();
            }
            Cipher cipher = null;
            switch (algorithm) {
                case "AES-256-GCM":
                {
                    // checkPadding has already rejected anything but "NoPadding", so paddingInt is
                    // 0 here and "AES/GCM/NoPadding" is the transformation taken.
                    if (!"NoPadding".equals(paddingMode)) {
                        Logger2.e(TAG, "sessionEncrypt: paddingMode error,GCM not support such padding:" + paddingMode);
                        throw new NoSuchPaddingException("AES-GCM only support NoPadding.");
                    }
                    if (paddingInt == 0) {
                        cipher = Cipher.getInstance("AES/GCM/NoPadding", provider);
                    } else {
                        cipher = Cipher.getInstance("AES/GCM/PKCS5Padding", provider);
                        paddingMode = "PKCS7Padding";
                    }
                    secureRandom.nextBytes(iv);
                    secureRandom.nextBytes(aad);
                    // The AES key size follows the length of the decoded session key (16, 24 or 32
                    // bytes), while the CMS records the algorithm name exactly as the caller
                    // passed it.
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(serviceSessionInfo.getSessionKey(), Base64.NO_WRAP), "AES"),
                            new GCMParameterSpec(128, iv));
                    cipher.updateAAD(aad);
                    byte[] cipherText = cipher.doFinal(plainText);

                    // Splits the JCA output into content and the trailing 16-byte tag, the layout
                    // decryptWithSessionKey rejoins. For example, a 10-byte plaintext gives 26
                    // bytes: 10 of content and 16 of tag.
                    byte[] encryptedContent = new byte[cipherText.length - 16];
                    tag = new byte[16];
                    System.arraycopy(cipherText, 0, encryptedContent, 0, encryptedContent.length);
                    System.arraycopy(cipherText, encryptedContent.length, tag, 0, tag.length);

                    cmsEncryptedData =
                            CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(encryptedContent, Base64.NO_WRAP)).setAlgorithm(algorithm).setAad(Base64.encodeToString(aad, Base64.NO_WRAP))
                                    .setPaddingMode(paddingMode).setTag(Base64.encodeToString(tag, Base64.NO_WRAP)).setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                                    .build();
                    break;
                }
                // CTR uses a fresh random 16-byte counter block as its IV, and cipher.getIV()
                // writes it into the CMS. Unlike GCM, no tag or AAD is produced.
                case "AES-256-CTR":{
                    if (!"NoPadding".equals(paddingMode)) {
                        Logger2.e(TAG, "sessionEncrypt: paddingMode error,CTR not support such padding:" + paddingMode);
                        throw new NoSuchPaddingException("AES-CTR only support NoPadding.");
                    }
                    cipher = Cipher.getInstance("AES/CTR/NoPadding", provider);
                    byte[] blockIv = new byte[16];
                    secureRandom.nextBytes(blockIv);
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(serviceSessionInfo.getSessionKey(), Base64.NO_WRAP), "AES"),
                            new IvParameterSpec(blockIv));
                    byte[] cipherText = cipher.doFinal(plainText);

                    cmsEncryptedData =
                            CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(cipherText, Base64.NO_WRAP)).setAlgorithm(algorithm)
                                    .setPaddingMode(paddingMode)
                                    .setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                                    .build();
                    break;
                }
                // Uses the same pattern as CTR: a random 16-byte IV and NoPadding only, with only
                // the IV and ciphertext stored.
                case "AES-256-CFB":{
                    if (!"NoPadding".equals(paddingMode)) {
                        Logger2.e(TAG, "sessionEncrypt: paddingMode error,CFB not support such padding:" + paddingMode);
                        throw new NoSuchPaddingException("AES-CFB only support NoPadding.");
                    }
                    cipher = Cipher.getInstance("AES/CFB/NoPadding", provider);
                    byte[] blockIv = new byte[16];
                    secureRandom.nextBytes(blockIv);
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(serviceSessionInfo.getSessionKey(), Base64.NO_WRAP), "AES"),
                            new IvParameterSpec(blockIv));
                    byte[] cipherText= cipher.doFinal(plainText);

                    cmsEncryptedData =
                            CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(cipherText, Base64.NO_WRAP)).setAlgorithm(algorithm)
                                    .setPaddingMode(paddingMode).setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP)).build();

                    break;
                }

                // OFB also follows the CTR pattern, and the receiver needs only the IV and the
                // session key.
                case "AES-256-OFB":
                {
                    if (!"NoPadding".equals(paddingMode)) {
                        Logger2.e(TAG, "sessionEncrypt: paddingMode error,OFB not support such padding:" + paddingMode);
                        throw new NoSuchPaddingException("AES-OFB only support NoPadding.");
                    }
                    cipher = Cipher.getInstance("AES/OFB/NoPadding", provider);
                    byte[] blockIv = new byte[16];
                    secureRandom.nextBytes(blockIv);
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(serviceSessionInfo.getSessionKey(), Base64.NO_WRAP), "AES"),
                            new IvParameterSpec(blockIv));
                    byte[] cipherText = cipher.doFinal(plainText);

                    cmsEncryptedData =
                            CMSEncryptedData.newBuilder().setEncryptedContent(Base64.encodeToString(cipherText, Base64.NO_WRAP)).setAlgorithm(algorithm)
                                    .setPaddingMode(paddingMode).setIv(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP)).build();
                    break;
                }
                // checkAlgorithm has already restricted the name to the four cases above, so this
                // default is not reached.
                default:
                    break;
            }

            // The header carries the session id and the nonce JSON, so the receiver can locate the
            // session and unwrap the wrapped keys.
            header = NetApiHelper.buildSessionKeyHeader(context, userInitInfo.getInitParamData(), serviceSessionInfo.getSessionId(), nonceJsonString);
            String headerString = JsonParser.toJson(header, Header.class);
            String cmsEncryptedDataString = JsonParser.toJson(cmsEncryptedData, CMSEncryptedData.class);

            /**** create signature ****/
            byte[] signatureKey = Base64.decode(serviceSessionInfo.getSignKey(), Base64.NO_WRAP);
            // The signing key is the Base64-decoded sign key from the session info, the same key
            // that was wrapped into the server nonce.
            CMSSignedData cmsSignedData = SignatureUtil2.signWithSessionKey(headerString.getBytes(), cmsEncryptedDataString.getBytes(), signatureKey);
            String cmsSignedDataString = JsonParser.toJson(cmsSignedData, CMSSignedData.class);
            return JsonParser.toJson(Pack.newBuilder().setHeader(headerString).setEncryptedData(cmsEncryptedDataString).setSignedData(cmsSignedDataString).build(), Pack.class);
        } catch (java.security.NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException
                | javax.crypto.NoSuchPaddingException
                | BadPaddingException | IllegalBlockSizeException | NoSuchProviderException | JsonSyntaxException
                | java.security.ProviderException e) {
            // Runtime exceptions outside this list, such as IllegalArgumentException from Base64
            // decoding or an empty key, are not caught and reach the caller.
            Logger2.e(TAG, "sessionEncrypt: " + e);
            return null;
        }
    }

    /**
     * Decrypts a white-box CMS block in the mode named by its algorithm field. Missing IV,
     * content, AAD or tag raise AuthenticationException, unsupported names raise the library's
     * exceptions, and a kit failure returns null. The session cache is notified only after a
     * successful decryption.
     */
    private byte[] decryptWithWbKit(Context context, CMSEncryptedData cmsEncryptedData, InitParamData initParamData)
            throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {
        if (context == null) {
            throw new IllegalArgumentException("wbDecrypt: context cannot be null.");
        }

        if (cmsEncryptedData == null) {
            Logger2.e(TAG, "wbDecrypt: cmsEncryptedData cannot be null or empty.");
            return null;
        }

        if (initParamData == null) {
            Logger2.e(TAG, "wbDecrypt: userInitInfo must cannot be null.");
            return null;
        }

        cmsEncryptedData.toString();

        String algorithm = cmsEncryptedData.getAlgorithm();
        this.checkAlgorithm(cmsEncryptedData.getAlgorithm());
        // Only "NoPadding" passes, so paddingInt is 0 for every kit call below. A null padding
        // mode would make the String switch in checkPadding throw NullPointerException.
        int paddingInt = checkPadding(cmsEncryptedData.getPaddingMode());

        // Missing IV or content is reported as an authentication failure, separate from the null
        // return used when the kit itself fails.
        if (TextUtils.isEmpty(cmsEncryptedData.getIv())) {
            Logger2.e(TAG, "sessionKeyDecrypt: fail,iv cannot be null or empty.");
            throw new AuthenticationException("cipher text invalid,iv cannot be null or empty.");
        }

        if (TextUtils.isEmpty(cmsEncryptedData.getEncryptedContent())) {
            Logger2.e(TAG, "sessionKeyDecrypt: fail,encrypted content cannot be null or empty.");
            throw new AuthenticationException("cipher text invalid,encrypted content cannot be null or empty.");
        }

        cmsEncryptedData.getPaddingMode();

        byte[] plainText;

        switch (algorithm) {
            case "AES-256-CFB":
                plainText = WbkitAndr.WBkit_AES_CFB_decrypt(initParamData.getWbData(), initParamData.getUserSeed(),
                        Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP), Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP),
                        paddingInt, initParamData.getClientInfo().getWbId(), initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
                if (plainText == null) {
                    Logger2.e(TAG, "wbDecrypt: AES-256-CFB decrypt fail.");
                    return null;
                }
                SessionCacheManager.getInstance().onWbDecrypt(context, initParamData.getClientInfo());
                break;
            case "AES-256-OFB":
                plainText = WbkitAndr.WBkit_AES_OFB_decrypt(initParamData.getWbData(), initParamData.getUserSeed(),
                        Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP), Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP),
                        paddingInt, initParamData.getClientInfo().getWbId(), initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
                if (plainText == null) {
                    Logger2.e(TAG, "wbDecrypt: AES-256-OFB decrypt fail.");
                    return null;
                }
                SessionCacheManager.getInstance().onWbDecrypt(context, initParamData.getClientInfo());
                break;
            case "AES-256-CTR":
                plainText = WbkitAndr.WBkit_AES_CTR_decrypt(initParamData.getWbData(), initParamData.getUserSeed(),
                        Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP), Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP),
                        paddingInt, initParamData.getClientInfo().getWbId(), initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
                if (plainText == null) {
                    Logger2.e(TAG, "wbDecrypt: AES-256-CTR decrypt fail.");
                    return null;
                }
                SessionCacheManager.getInstance().onWbDecrypt(context, initParamData.getClientInfo());
                break;
            case "AES-256-GCM":
                byte[] output;

                // GCM blocks must carry both AAD and tag, matching what encryptWithWbKit writes
                // for GCM.
                if (TextUtils.isEmpty(cmsEncryptedData.getAad())) {
                    throw new AuthenticationException("cipher text invalid,aad cannot be bull or empty.");
                }

                if (TextUtils.isEmpty(cmsEncryptedData.getTag())) {
                    throw new AuthenticationException("cipher text invalid,tag cannot be bull or empty.");
                }

                byte[] tag = Base64.decode(cmsEncryptedData.getTag(), Base64.NO_WRAP);
                byte[] encryptedContent = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                if (tag != null) {
                    // Rejoins content and tag in that order, the same layout decryptCmsWithWbKit
                    // builds with ByteArrayUtil.concat.
                    output = new byte[encryptedContent.length + tag.length];
                    System.arraycopy(encryptedContent, 0, output, 0, encryptedContent.length);
                    System.arraycopy(tag, 0, output, encryptedContent.length, tag.length);
                } else {
                    output = Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP);
                }

                plainText = WbkitAndr.WBkit_AES_GCM_decrypt(initParamData.getWbData(), initParamData.getUserSeed(),
                        Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP), output,
                        Base64.decode(cmsEncryptedData.getAad(), Base64.NO_WRAP), initParamData.getClientInfo().getWbId(),
                        initParamData.getClientInfo().getWbKeyId(), initParamData.getClientInfo().getWbVersion());
                if (plainText == null) {
                    Logger2.e(TAG, "wbDecrypt: AES-256-GCM decrypt fail.");
                    return null;
                }
                SessionCacheManager.getInstance().onWbDecrypt(context, initParamData.getClientInfo());
                break;
            default:
                // checkAlgorithm already restricts the name, so this default only guards against
                // the lists drifting apart.
                throw new NoSuchAlgorithmException("SecKitClient Not support this algorithm:" + algorithm);
        }

        return plainText;
    }

    /**
     * Decrypts a session-key CMS block with the JCA cipher that matches its algorithm field.
     * Missing IV, content, AAD or tag raise AuthenticationException, and unsupported names raise
     * the library's exceptions. Listed crypto failures, including a GCM tag mismatch
     * (AEADBadTagException is a BadPaddingException), are logged and return null.
     */
    private byte[] decryptWithSessionKey(CMSEncryptedData cmsEncryptedData, byte[] secretKey)
            throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException {

        String algorithm;
        String CIPHER;
        Cipher cipher;
        byte[] plainText = null;
        try {
            if (cmsEncryptedData == null) {
                Logger2.e(TAG, "sessionKeyDecrypt: cmsEncryptedData cannot be null.");
                return null;
            }

            if (secretKey == null || 0 == secretKey.length) {
                Logger2.e(TAG, "sessionKeyDecrypt: serviceSessionInfo cannot be null.");
                return null;
            }

            algorithm = cmsEncryptedData.getAlgorithm();
            this.checkAlgorithm(cmsEncryptedData.getAlgorithm());
            // Only "NoPadding" passes this check, so the PKCS7Padding branches below are not taken
            // from here and the NoPadding transformations are the ones used.
            checkPadding(cmsEncryptedData.getPaddingMode());

            if (TextUtils.isEmpty(cmsEncryptedData.getIv())) {
                Logger2.e(TAG, "sessionKeyDecrypt: fail,iv cannot be null or empty.");
                throw new AuthenticationException("cipher text invalid,iv cannot be null or empty.");
            }

            if (TextUtils.isEmpty(cmsEncryptedData.getEncryptedContent())) {
                Logger2.e(TAG, "sessionKeyDecrypt: fail,encrypted content cannot be null or empty.");
                throw new AuthenticationException("cipher text invalid,encrypted content cannot be null or empty.");
            }

            cmsEncryptedData.getPaddingMode();
            if("OMAS".equals(provider)) {
                OmasProviderRegistrar.ensureRegistered();
            }
            switch (algorithm) {
                case "AES-256-CFB":
                    // A "PKCS7Padding" label would map to the JCA transformation name with
                    // PKCS5Padding. For CFB, OFB and CTR the IV must decode to 16 bytes; any other
                    // length makes init throw InvalidAlgorithmParameterException, which gives
                    // null.
                    if ("PKCS7Padding".equals(cmsEncryptedData.getPaddingMode())) {
                        CIPHER = "AES/CFB/PKCS5Padding";
                    } else {
                        CIPHER = "AES/CFB/NoPadding";
                    }

                    cipher = Cipher.getInstance(CIPHER, provider);
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey, "AES"), new IvParameterSpec(Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP)));
                    plainText = cipher.doFinal(Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP));

                    break;
                case "AES-256-OFB":
                    if ("PKCS7Padding".equals(cmsEncryptedData.getPaddingMode())) {
                        CIPHER = "AES/OFB/PKCS5Padding";
                    } else {
                        CIPHER = "AES/OFB/NoPadding";
                    }

                    cipher = Cipher.getInstance(CIPHER, provider);
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey, "AES"), new IvParameterSpec(Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP)));
                    plainText = cipher.doFinal(Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP));

                    break;
                case "AES-256-CTR":
                    if ("PKCS7Padding".equals(cmsEncryptedData.getPaddingMode())) {
                        CIPHER = "AES/CTR/PKCS5Padding";
                    } else {
                        CIPHER = "AES/CTR/NoPadding";
                    }

                    cipher = Cipher.getInstance(CIPHER, provider);
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey, "AES"), new IvParameterSpec(Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP)));
                    plainText = cipher.doFinal(Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP));

                    break;
                case "AES-256-GCM":
                    CIPHER = "AES/GCM/NoPadding";

                    cipher = Cipher.getInstance(CIPHER, provider);
                    byte[] iv = Base64.decode(cmsEncryptedData.getIv(), Base64.NO_WRAP);

                    // AAD and tag are both required here, so the AAD check further down always
                    // passes and the AAD is always fed to the cipher.
                    if (TextUtils.isEmpty(cmsEncryptedData.getAad())) {
                        throw new AuthenticationException("cipher text invalid,aad cannot be bull or empty.");
                    }

                    if (cmsEncryptedData.getTag() == null || cmsEncryptedData.getTag().length() == 0) {
                        throw new AuthenticationException("cipher text invalid,tag cannot be bull or empty.");
                    }

                    GCMParameterSpec gcmParameterSpec1 = new GCMParameterSpec(128, iv);
                    SecretKeySpec skeySpec1 = new SecretKeySpec(secretKey, "AES");
                    // Content followed by the tag forms the single input that JCA GCM decryption
                    // expects, matching the split made by encryptWithSessionKey.
                    byte[] output1 =
                            ByteArrayUtil.concat(Base64.decode(cmsEncryptedData.getEncryptedContent(), Base64.NO_WRAP),
                                    Base64.decode(cmsEncryptedData.getTag(), Base64.NO_WRAP));

                    cipher.init(Cipher.DECRYPT_MODE, skeySpec1, gcmParameterSpec1);

                    if (!TextUtils.isEmpty(cmsEncryptedData.getAad())) {
                        cipher.updateAAD(Base64.decode(cmsEncryptedData.getAad(), Base64.NO_WRAP));
                    }
                    // Throws AEADBadTagException if the key, IV, AAD or data do not match; the
                    // catch below logs it and returns null.
                    plainText = cipher.doFinal(output1);
                    break;
                default:
                    throw new NoSuchAlgorithmException("Osec Cipher not support this algorithm:" + algorithm);
            }
        } catch (java.security.NoSuchAlgorithmException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException
                | IllegalBlockSizeException | javax.crypto.NoSuchPaddingException | NoSuchProviderException | java.security.ProviderException e) {
            Logger2.e(TAG, "sessionKeyDecrypt: Cipher exception:" + e.getMessage());
            return null;
        }

        if (plainText == null) {
            Logger2.e(TAG, "sessionKeyDecrypt: fail.");
        }

        return plainText;
    }

    /**
     * Accepts only the four AES-256 names used in the switch statements above. A null or empty
     * name gets its own message, and every other name throws NoSuchAlgorithmException.
     */
    private void checkAlgorithm(String algorithm) throws NoSuchAlgorithmException {
        if (TextUtils.isEmpty(algorithm)) {
            throw new NoSuchAlgorithmException("algorithm cannot be null or empty.");
        }

        if (!"AES-256-CFB".equals(algorithm) && !"AES-256-OFB".equals(algorithm) && !"AES-256-CTR".equals(algorithm)
                && !"AES-256-GCM".equals(algorithm)) {
            throw new NoSuchAlgorithmException("Algorithm error,secKitClient not support alg:" + algorithm);
        }
    }

    /**
     * Maps "NoPadding" to 0, the padding code passed to the white-box kit; every other value
     * throws. A null paddingMode throws NullPointerException, because switching on a null String
     * does.
     */
    private static int checkPadding(String paddingMode) throws NoSuchPaddingException {
        switch (paddingMode) {
            case "NoPadding":
                return 0;
            default:
                throw new NoSuchPaddingException("Padding mode error,secKitClient not support mode:" + paddingMode);
        }
    }

    /**
     * Log tag shared by every message in this class.
     */
    private static final String TAG = "CipherUtilWithProvider";
    /**
     * JCA provider name used for every Cipher.getInstance call; it is set once in the constructor
     * and checked to be non-empty there.
     */
    private final String provider;

}
