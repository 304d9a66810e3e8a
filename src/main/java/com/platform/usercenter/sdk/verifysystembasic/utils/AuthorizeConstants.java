package com.platform.usercenter.sdk.verifysystembasic.utils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

/**
 * 授权相关常量
 */
public class AuthorizeConstants {

    /**
     * Each value is decoded once during class initialization, so a failing decode shows up as an
     * initialization error on first access.
     */
    public static final String CONSTANT_A = UCCommonXor8Provider.decode("nikmjggc");
    public static final String CONSTANT_B = UCCommonXor8Provider.decode("oggodm");
    public static final String CONSTANT_C = UCCommonXor8Provider.decode("\u007fmk`i|");
    public static final String CONSTANT_D = UCCommonXor8Provider.decode("yy");
    public static final String CONSTANT_E = UCCommonXor8Provider.decode("NJ");
    public static final String CONSTANT_F = UCCommonXor8Provider.decode("OGGODM");
    public static final String CONSTANT_G = UCCommonXor8Provider.decode("_MAWPAF");
    public static final String CONSTANT_H = UCCommonXor8Provider.decode("YY");

    /**
     * Second group, decoded the same way and fixed after loading.
     */
    public static final String CONSTANT_I = UCCommonXor8Provider.decode("kge&nikmjggc&ci|ifi");
    public static final String CONSTANT_J = UCCommonXor8Provider.decode("kge&iflzgal&k`zgem");
    public static final String CONSTANT_K = UCCommonXor8Provider.decode("kge&|mfkmf|&ee");
    public static final String CONSTANT_L = UCCommonXor8Provider.decode("kge&|mfkmf|&egjadmyy");
}
