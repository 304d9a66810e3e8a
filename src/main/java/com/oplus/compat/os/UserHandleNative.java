/*
 * Fills public static user-handle and user-id fields once, in a static initializer that picks a
 * branch by API level. On S two handles come from reflected static fields in ReflectInfo and the
 * rest are fixed. On R the values are taken from private getter methods. On the L branch fixed ids
 * and UserHandle constants are used. Below that it only logs an error.
 */
package com.oplus.compat.os;

import android.os.UserHandle;
import android.util.Log;

import com.oplus.compat.utils.util.VersionUtils;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefStaticObject;

public class UserHandleNative {

    /**
     * These fields are written only by the static block below, and which ones get a value depends
     * on the branch taken; unassigned handles stay null and unassigned ids stay 0.
     */
    public static UserHandle allUserHandle;
    public static UserHandle ownerUserHandle;
    public static int currentUserId;
    public static int allUserId;
    public static UserHandle currentUserHandle;
    public static int systemUserId;

    private static Object getAllUserId() {
        return null;
    }

    private static Object getCurrentUserHandle() {
        return null;
    }

    private static Object getCurrentUserId() {
        return null;
    }

    private static Object getOwnerUserHandle() {
        return null;
    }

    private static Object getSystemUserId() {
        return null;
    }

    static {
        // The checks run from S down to L and only the first that passes executes.
        if (VersionUtils.isS()) {
            // This first access to ReflectInfo initializes that holder class, running its
            // RefClass.load call before the field is read.
            allUserHandle = (UserHandle) ReflectInfo.allHandleField.get();
            ownerUserHandle = (UserHandle) ReflectInfo.ownerHandleField.get();
            currentUserId = -2;
            allUserId = -1;
            currentUserHandle = UserHandle.CURRENT;
            systemUserId = 0;
        } else if (VersionUtils.isR()) {
            ownerUserHandle = (UserHandle) getOwnerUserHandle();
            currentUserId = (Integer) getCurrentUserId();
            allUserId = (Integer) getAllUserId();
            currentUserHandle = (UserHandle) getCurrentUserHandle();
            systemUserId = (Integer) getSystemUserId();
        } else if (VersionUtils.isL()) {
            // Inside the L branch two ids need finer checks: allUserId is set only when isQ passes
            // and systemUserId only when isN passes; otherwise both keep their default 0.
            if (VersionUtils.isQ()) {
                allUserId = -1;
            }
            if (VersionUtils.isN()) {
                systemUserId = 0;
            }
            currentUserId = -2;
            currentUserHandle = UserHandle.CURRENT;
            ownerUserHandle = UserHandle.OWNER;
        } else {
            // No field is assigned here, so every handle stays null and every id stays 0.
            Log.e("UserHandleNative", "not supported before R");
        }
    }

    /**
     * Holder for the reflection handles; its static initialization runs the first time the S
     * branch reads one of its fields.
     */
    private static class ReflectInfo {

        private static Class userHandleClass = RefClass.load(ReflectInfo.class, UserHandle.class);

        private static RefStaticObject allHandleField;

        private static RefStaticObject ownerHandleField;

        private ReflectInfo() {
        }
    }
}
