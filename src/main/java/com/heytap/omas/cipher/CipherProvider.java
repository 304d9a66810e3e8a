package com.heytap.omas.cipher;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.omas.omkms.data.ClientInfo;
import com.heytap.omas.omkms.data.InitParamData;
import com.heytap.omas.proto.Omkms3;

/**
 * The CMS operations of the cipher a client uses: the one through its named JCA provider, else
 * the platform's default providers (the higher-API cipher from Android 6 on, the lower-API one
 * before).
 */
public final class CipherProvider {

    private final CipherApi cipher;

    private CipherProvider(CipherApi cipher) {
        this.cipher = cipher;
    }

    public static CipherProvider getInstance(ClientInfo clientInfo) {
        return getInstance(clientInfo == null ? null : clientInfo.getCipherType());
    }

    /** cipherType: a JCA provider name, or empty for none. */
    public static CipherProvider getInstance(String cipherType) {
        if (!TextUtils.isEmpty(cipherType)) {
            return new CipherProvider(CipherUtilWithProvider.getInstance(cipherType));
        }
        return new CipherProvider(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? NonProviderCipher.getInstance() : LowerApiCipherUtilWithNonProvider.getInstance());
    }

    public Omkms3.CMSEncryptedData cmsEncrypt(byte[] plainText, byte[] key) {
        return cipher.encryptCmsWithSessionKey(plainText, key);
    }

    public Omkms3.CMSEncryptedData cmsWbEncrypt(Context context, byte[] plainText, InitParamData initParamData) {
        return cipher.encryptCmsWithWbKit(context, plainText, initParamData);
    }

    public byte[] decrypt(Omkms3.CMSEncryptedData cmsEncryptedData, byte[] key) {
        return cipher.decryptCmsWithSessionKey(cmsEncryptedData, key);
    }

    public byte[] decrypt(Context context, InitParamData initParamData, Omkms3.CMSEncryptedData cmsEncryptedData) {
        return cipher.decryptCmsWithWbKit(context, initParamData, cmsEncryptedData);
    }
}
