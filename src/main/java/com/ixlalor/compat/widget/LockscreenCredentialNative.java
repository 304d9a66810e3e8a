/*
 * Declares an empty public class with no members or initialization.
 */
package com.ixlalor.compat.widget;

public class LockscreenCredentialNative {
}
