// Stand-in for the vendor ROM framework class com.ixlalor.inner.os.UserHandleWrapper (no public artifact).
package com.ixlalor.inner.os;

import android.os.UserHandle;

/** The platform's well-known user handles; PARALLEL is the ROM's parallel-apps user (999). */
public class UserHandleWrapper {
    public static final UserHandle SYSTEM = UserHandle.of(0);
    public static final UserHandle ALL = UserHandle.of(-1);
    public static final UserHandle CURRENT = UserHandle.of(-2);
    public static final UserHandle PARALLEL = UserHandle.of(999);
}
