/*
 * Empty class with no members and no behavior of its own.
 */
package com.ixlalor.mall.util;

public class CrashUtils {
}
