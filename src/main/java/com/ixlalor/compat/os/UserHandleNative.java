/*
 * Resolves user handle objects and user id constants once, in a static initializer whose three
 * branches are tried in order. The first uses the public UserHandle API when VersionUtils allows
 * it. The second uses reflection on UserHandle's static fields for platforms below Q or when
 * Utils.isSupported() is false. The third uses UserHandleWrapper. Only the handle objects vary by
 * branch: the ids 0, -2 and -1, defaultUserId 0 and multiUserSupported true are the same in all
 * three.
 */
package com.ixlalor.compat.os;

import android.os.Build;
import android.os.UserHandle;

import com.ixlalor.inner.os.UserHandleWrapper;
import com.ixlalor.utils.Utils;
import com.ixlalor.utils.reflection.FieldReflection;
import com.oplus.compat.utils.util.VersionUtils;

public class UserHandleNative {
    public static UserHandle allHandle;
    public static int defaultUserId;
    public static UserHandle currentHandle;
    public static boolean multiUserSupported;
    public static UserHandle ownerHandle;
    /**
     * Comes from UserHandleWrapper.PARALLEL in the first and third branches and from reflection in
     * the second.
     */
    public static UserHandle parallelHandle;
    public static int userAllId;
    public static int userCurrentId;
    public static int userSystemId;

    static {
        if (VersionUtils.isUserHandleApiAvailable()) {
            userSystemId = 0;
            userCurrentId = -2;
            userAllId = -1;
            ownerHandle = UserHandle.SYSTEM;
            parallelHandle = UserHandleWrapper.PARALLEL;
            allHandle = UserHandle.ALL;
            multiUserSupported = true;
            defaultUserId = 0;
            currentHandle = UserHandle.CURRENT;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isSupported()) {
            userCurrentId = -2;
            userSystemId = 0;
            userAllId = -1;
            // Each lookup reads a static field, hence the null instance. If a lookup throws, class
            // initialization fails, and later uses of the class fail as well.
            ownerHandle = (UserHandle) FieldReflection.getFieldValue(FieldReflection.findField(UserHandle.class, "OWNER", UserHandle.class), null);
            parallelHandle = (UserHandle) FieldReflection.getFieldValue(FieldReflection.findField(UserHandle.class, "PARALLEL", UserHandle.class), null);
            allHandle = (UserHandle) FieldReflection.getFieldValue(FieldReflection.findField(UserHandle.class, "ALL", UserHandle.class), null);
            multiUserSupported = true;
            defaultUserId = 0;
            currentHandle = (UserHandle) FieldReflection.getFieldValue(FieldReflection.findField(UserHandle.class, "CURRENT", UserHandle.class), null);
        } else {
            userSystemId = 0;
            userCurrentId = -2;
            userAllId = -1;
            ownerHandle = UserHandleWrapper.SYSTEM;
            parallelHandle = UserHandleWrapper.PARALLEL;
            allHandle = UserHandleWrapper.ALL;
            multiUserSupported = true;
            defaultUserId = 0;
            currentHandle = UserHandleWrapper.CURRENT;
        }
    }
}
