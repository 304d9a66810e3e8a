package com.oplus.compat.os;

import com.oplus.compat.content.pm.UserInfoNative;
import com.oplus.utils.reflect.RefClass;

public class UserManagerNative {

    private static class ReflectInfo {

        /**
         * Resolved when ReflectInfo is first used.
         */
        public static Class userInfoClass = RefClass.load(ReflectInfo.class, UserInfoNative.class);

        private ReflectInfo() {
        }
    }
}
