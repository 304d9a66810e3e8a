/*
 * Declares an empty public class without fields, methods or initialization.
 */
package com.ixlalor.compat.view.accessibility;

public class AccessibilityInteractionClientNative {
}
