/*
 * XOR-encodes a string with key 8 through AcXORUtils, the same transform as xorWithDefaultKey.
 */
package com.platform.usercenter.common.util;

public class AcCommonXor8Provider {
    public static String xorEncode8(String value) {
        return AcXORUtils.xorWithKey(value, 8);
    }
}
