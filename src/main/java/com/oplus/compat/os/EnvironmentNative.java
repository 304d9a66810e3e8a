/*
 * Loads the nested class android.os.Environment$UserEnvironment by name through RefClass into a
 * private holder; the public UserEnvironment class declares no members.
 */
package com.oplus.compat.os;

import com.oplus.utils.reflect.RefClass;

public class EnvironmentNative {

    private static class ReflectInfo {

        public static Class userEnvironmentClass = RefClass.loadByName(ReflectInfo.class, "android.os.Environment$UserEnvironment");

        private ReflectInfo() {
        }
    }

    public static class UserEnvironment {

    }
}
