/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

public abstract class OpenSdkMarkerC {
}
