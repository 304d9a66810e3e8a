// Stand-in for the vendor ROM framework class com.ixlalor.inner.view.accessibility.AccessibilityNodeInfoWrapper (no public artifact).
package com.ixlalor.inner.view.accessibility;

/** The platform's root node id: virtual descendant UNDEFINED_ITEM_ID in the high word, ROOT_ITEM_ID in the low. */
public class AccessibilityNodeInfoWrapper {
    public static final long ROOT_NODE_ID = ((long) Integer.MAX_VALUE << 32) | (Integer.MAX_VALUE - 1);
}
