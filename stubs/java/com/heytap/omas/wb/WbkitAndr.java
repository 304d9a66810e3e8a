// Stand-in for com.heytap.omas.wb.WbkitAndr (the key-management SDK's native white-box AES library, no public artifact
// and no native library on the JVM): every call answers null, as the native calls do when they fail.
package com.heytap.omas.wb;

/**
 * Each of the eight GCM, CFB, OFB and CTR methods ignores all its arguments and returns null,
 * where the native library would return the encrypted or decrypted bytes.
 */
public final class WbkitAndr {

    private WbkitAndr() {
    }

    public static byte[] WBkit_AES_GCM_encrypt(byte[] wbTable, byte[] wbKeyTable, byte[] iv, byte[] input, byte[] aad,
                                               byte[] wbId, byte[] wbKeyId, int wbVersion) {
        return null;
    }

    public static byte[] WBkit_AES_GCM_decrypt(byte[] wbTable, byte[] wbKeyTable, byte[] iv, byte[] input, byte[] aad,
                                               byte[] wbId, byte[] wbKeyId, int wbVersion) {
        return null;
    }

    public static byte[] WBkit_AES_CFB_encrypt(byte[] wbTable, byte[] wbKeyTable, byte[] iv, byte[] input, int padding,
                                               byte[] wbId, byte[] wbKeyId, int wbVersion) {
        return null;
    }

    public static byte[] WBkit_AES_CFB_decrypt(byte[] wbTable, byte[] wbKeyTable, byte[] iv, byte[] input, int padding,
                                               byte[] wbId, byte[] wbKeyId, int wbVersion) {
        return null;
    }

    public static byte[] WBkit_AES_OFB_encrypt(byte[] wbTable, byte[] wbKeyTable, byte[] iv, byte[] input, int padding,
                                               byte[] wbId, byte[] wbKeyId, int wbVersion) {
        return null;
    }

    public static byte[] WBkit_AES_OFB_decrypt(byte[] wbTable, byte[] wbKeyTable, byte[] iv, byte[] input, int padding,
                                               byte[] wbId, byte[] wbKeyId, int wbVersion) {
        return null;
    }

    public static byte[] WBkit_AES_CTR_encrypt(byte[] wbTable, byte[] wbKeyTable, byte[] iv, byte[] input, int padding,
                                               byte[] wbId, byte[] wbKeyId, int wbVersion) {
        return null;
    }

    public static byte[] WBkit_AES_CTR_decrypt(byte[] wbTable, byte[] wbKeyTable, byte[] iv, byte[] input, int padding,
                                               byte[] wbId, byte[] wbKeyId, int wbVersion) {
        return null;
    }
}
