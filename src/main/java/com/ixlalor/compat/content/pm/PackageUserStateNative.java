/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixlalor.compat.content.pm;

public class PackageUserStateNative {
}
