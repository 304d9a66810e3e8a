/*
 * Loads the customize state manager class named in the string by name through RefClass into a
 * constant inside a private holder; the annotation silences unused-member warnings.
 */
package com.oplus.compat.os.customize;

import com.oplus.utils.reflect.RefClass;

@SuppressWarnings("unused")
public class OplusCustomizeStateManagerNative {

    private static class ReflectInfo {
        private static final Class stateManagerClass = RefClass.loadByName(ReflectInfo.class, "android.os.customize.OplusCustomizeStateManager");

        private ReflectInfo() {
        }
    }
}
