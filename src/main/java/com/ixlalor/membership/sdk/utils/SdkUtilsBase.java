/*
 * Declares an abstract base type with no members of its own.
 */
package com.ixlalor.membership.sdk.utils;

public abstract class SdkUtilsBase {
}
