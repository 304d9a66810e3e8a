package com.platform.usercenter.basic.provider;

/**
 * Stand-in for the user-centre SDK's decoder of XOR-8 encoded literals (package names,
 * intent actions, app ids are kept encoded in the code). It decodes nothing: every method gives the text back
 * unchanged, and getUcPackageName gives "", so no hidden value is revealed.
 */
public final class UCCommonXor8Provider {
    private UCCommonXor8Provider() {
    }

    public static String decode(String encoded) {
        return encoded == null ? "" : encoded;
    }

    public static String xorDecode(String encoded) {
        return decode(encoded);
    }

    public static String getNormalStrByDecryptXOR(String encoded) {
        return decode(encoded);
    }

    public static String getNormalStrByDecryptXOR8(String encoded) {
        return decode(encoded);
    }

    public static String getUcPackageName() {
        return "";
    }
}
