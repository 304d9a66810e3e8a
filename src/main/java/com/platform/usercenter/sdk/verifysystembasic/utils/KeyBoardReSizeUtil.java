/*
 * Empty class with no fields or methods.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils;

public class KeyBoardReSizeUtil {
}
