package com.heytap.omas.cipher;

import android.content.Context;

import com.heytap.omas.omkms.data.InitParamData;
import com.heytap.omas.omkms.data.UserInitInfo;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.omkms.exception.NoSuchAlgorithmException;
import com.heytap.omas.omkms.exception.NoSuchPaddingException;
import com.heytap.omas.omkms.feature.KekProvider;
import com.heytap.omas.proto.Omkms3;

/**
 * Business-data and CMS encryption of the key-management SDK. The implementations come from
 * different SDK versions, which name the four CMS operations differently; each name below
 * forwards to another name of the same operation, so a caller may use any of them and reaches
 * the one the implementation gives.
 */
public interface CipherApi {

    byte[] decryptBusinessData(Context context, String packJsonString, UserInitInfo userInitInfo, KekProvider kekProvider)
            throws AuthenticationException, NoSuchAlgorithmException, NoSuchPaddingException;

    String encryptBusinessData(Context context, byte[] plainText, String algorithm, String paddingMode,
                               UserInitInfo userInitInfo, KekProvider kekProvider)
            throws NoSuchAlgorithmException, NoSuchPaddingException;

    /** AES-GCM under a raw key. */
    default Omkms3.CMSEncryptedData encryptCmsWithSessionKey(byte[] plainText, byte[] key) {
        return encryptCmsSessionKey(plainText, key);
    }

    default Omkms3.CMSEncryptedData encryptCmsSessionKey(byte[] plainText, byte[] key) {
        return encryptCmsAes(plainText, key);
    }

    default Omkms3.CMSEncryptedData encryptCmsAes(byte[] plainText, byte[] key) {
        return encryptCmsWithSessionKey(plainText, key);
    }

    default byte[] decryptCmsWithSessionKey(Omkms3.CMSEncryptedData cmsEncryptedData, byte[] key) {
        return decryptCmsSessionKey(cmsEncryptedData, key);
    }

    default byte[] decryptCmsSessionKey(Omkms3.CMSEncryptedData cmsEncryptedData, byte[] key) {
        return decryptCmsWithSessionKey(cmsEncryptedData, key);
    }

    /** AES-GCM under the white-box key. */
    default Omkms3.CMSEncryptedData encryptCmsWithWbKit(Context context, byte[] plainText, InitParamData initParamData) {
        return encryptCmsWb(context, plainText, initParamData);
    }

    default Omkms3.CMSEncryptedData encryptCmsWb(Context context, byte[] plainText, InitParamData initParamData) {
        return encryptCmsWithWbKit(context, plainText, initParamData);
    }

    default byte[] decryptCmsWithWbKit(Context context, InitParamData initParamData, Omkms3.CMSEncryptedData cmsEncryptedData) {
        return decryptCmsWb(context, initParamData, cmsEncryptedData);
    }

    default byte[] decryptCmsWb(Context context, InitParamData initParamData, Omkms3.CMSEncryptedData cmsEncryptedData) {
        return decryptCmsWithWbKit(context, initParamData, cmsEncryptedData);
    }
}
