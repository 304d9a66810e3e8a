/*
 * Declares an empty class with no fields or methods.
 */
package com.ixlalor.sdk.utils;

public class OpTheme {
}
