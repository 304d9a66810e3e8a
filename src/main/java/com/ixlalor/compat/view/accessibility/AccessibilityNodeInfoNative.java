/*
 * Fixes a root node id, and a shift of 4, once at class load. On SDK Q or later with
 * Utils.isVersionAtLeast("11.5.0"), the id is copied from the wrapper constant. Otherwise it is
 * read by reflection from the long ROOT_NODE_ID field of AccessibilityNodeInfo, where a null
 * result would fail when unboxed.
 */
package com.ixlalor.compat.view.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixlalor.inner.view.accessibility.AccessibilityNodeInfoWrapper;
import com.ixlalor.utils.Utils;
import com.ixlalor.utils.reflection.FieldReflection;

public class AccessibilityNodeInfoNative {

    public static long rootNodeId;

    public static int rootNodeIdShift;

    static{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isVersionAtLeast("11.5.0")) {
            // use {@link AccessibilityNodeInfoWrapper#ROOT_NODE_ID }
            rootNodeId = AccessibilityNodeInfoWrapper.ROOT_NODE_ID;
            rootNodeIdShift = 4;
        } else {
            // read the hidden field via reflection
            rootNodeId = (Long) FieldReflection.getFieldValue(FieldReflection.findField(AccessibilityNodeInfo.class, "ROOT_NODE_ID", long.class), null);
            rootNodeIdShift = 4;
        }
    }
}
