/*
 * Holds string constants. The twelve CONSTANT fields are decoded through UCCommonXor8Provider when
 * the class is initialized. The named fields further down are read from system properties at that
 * same moment, so their values are fixed for as long as the class is loaded.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

/**
 * 授权相关常量
 */
public class AuthorizeConstants {

    /**
     * Each value is UCCommonXor8Provider.decode applied to its literal, so changing a constant
     * means changing the encoded literal here.
     */
    public static final String CONSTANT_A = UCCommonXor8Provider.decode("nikmjggc");
    public static final String CONSTANT_B = UCCommonXor8Provider.decode("oggodm");
    public static final String CONSTANT_C = UCCommonXor8Provider.decode("\u007fmk`i|");
    public static final String CONSTANT_D = UCCommonXor8Provider.decode("yy");
    public static final String CONSTANT_E = UCCommonXor8Provider.decode("NJ");
    public static final String CONSTANT_F = UCCommonXor8Provider.decode("OGGODM");
    public static final String CONSTANT_G = UCCommonXor8Provider.decode("_MAWPAF");
    public static final String CONSTANT_H = UCCommonXor8Provider.decode("YY");

    public static final String CONSTANT_I = UCCommonXor8Provider.decode("kge&nikmjggc&ci|ifi");
    public static final String CONSTANT_J = UCCommonXor8Provider.decode("kge&iflzgal&k`zgem");
    public static final String CONSTANT_K = UCCommonXor8Provider.decode("kge&|mfkmf|&ee");
    public static final String CONSTANT_L = UCCommonXor8Provider.decode("kge&|mfkmf|&egjadmyy");

    /**
     * The names the bridge executors use: the third-party sign-in types and their auth parameters, the four apps
     * whose enabled state a page asks for and the keys of that answer. They are hidden strings of the SDK, not
     * decoded here: each is the setting "verify.authorize.NAME" on this machine, null when unset.
     */
    public static final String TYPE_KOU_KOU = setting("TYPE_KOU_KOU");
    public static final String TYPE_WEI_XIN = setting("TYPE_WEI_XIN");
    public static final String TYPE_FB = setting("TYPE_FB");
    public static final String TYPE_GG = setting("TYPE_GG");
    public static final String KOU_KOU_AUTH_PARAM = setting("KOU_KOU_AUTH_PARAM");
    public static final String WEI_XIN_AUTH_PARAM = setting("WEI_XIN_AUTH_PARAM");
    public static final String FB_AUTH_PARAM = setting("FB_AUTH_PARAM");
    public static final String GG_AUTH_PARAM = setting("GG_AUTH_PARAM");
    public static final String FIRST_APP_PACKAGE_NAME = setting("FIRST_APP_PACKAGE_NAME");
    public static final String SECOND_APP_PACKAGE_NAME = setting("SECOND_APP_PACKAGE_NAME");
    public static final String THIRD_APP_PACKAGE_NAME = setting("THIRD_APP_PACKAGE_NAME");
    public static final String FOURTH_APP_PACKAGE_NAME = setting("FOURTH_APP_PACKAGE_NAME");
    public static final String FIRST_APP_RESULT_KEY = setting("FIRST_APP_RESULT_KEY");
    public static final String SECOND_APP_RESULT_KEY = setting("SECOND_APP_RESULT_KEY");
    public static final String THIRD_APP_RESULT_KEY = setting("THIRD_APP_RESULT_KEY");
    public static final String FOURTH_APP_RESULT_KEY = setting("FOURTH_APP_RESULT_KEY");

    /**
     * Builds the property key by adding a prefix to the name; for example TYPE_FB reads
     * "verify.authorize.TYPE_FB". System.getProperty returns null when that property is absent.
     * Because every field calls this during class initialization, a property set after the class
     * is first used is never seen.
     */
    private static String setting(String name) {
        return System.getProperty("verify.authorize." + name);
    }
}
