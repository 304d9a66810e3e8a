/*
 * Groups settings key names and values in three nested classes, GlobalNative, SecureNative and
 * SystemNative. Each class has its own static initializer, which runs separately the first time
 * that class is used. Each chooses between two sets of values with the same test: SDK below Q, or
 * Utils.isVersionAtLeast("10.14.0") false. Callers read the fields instead of string literals.
 */
package com.ixlalor.compat.provider;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class SettingsNative {

    public static final class GlobalNative {
        public static String answerWithoutUiKey;
        public static String callAutoRetryKey;
        public static String mobileDataKey;
        public static int passwordValue;
        public static String requirePasswordKey;
        public static String threeKeyModeKey;
        public static String zenModeKey;

        static {
            // In the second branch threeKeyModeKey and answerWithoutUiKey become "DummyString",
            // and the other five fields keep their values.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isVersionAtLeast("10.14.0")) {
                threeKeyModeKey = "three_Key_mode";
                zenModeKey = "zen_mode";
                passwordValue = 0;
                requirePasswordKey = "require_password_to_decrypt";
                callAutoRetryKey = "call_auto_retry";
                answerWithoutUiKey = "op_oimc_func_answer_without_ui";
                mobileDataKey = "mobile_data";
            } else {
                threeKeyModeKey = "DummyString";
                zenModeKey = "zen_mode";
                passwordValue = 0;
                requirePasswordKey = "require_password_to_decrypt";
                callAutoRetryKey = "call_auto_retry";
                answerWithoutUiKey = "DummyString";
                mobileDataKey = "mobile_data";
            }
        }
    }

    public static final class SecureNative {
        public static String accessibilityEnabledKey;
        public static String accessibilityServiceKey;
        public static int enabledValue;
        public static String locationChangerKey;
        public static int modeValue;
        public static String navigationModeKey;
        public static String setupCompleteKey;

        static {
            // Only accessibilityEnabledKey changes in the second branch, to "DummyString".
            // modeValue 3 and enabledValue 1 hold in both branches.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isVersionAtLeast("10.14.0")) {
                modeValue = 3;
                enabledValue = 1;
                locationChangerKey = "location_changer";
                accessibilityServiceKey = "accessibility_shortcut_target_service";
                accessibilityEnabledKey = "accessibility_shortcut_enabled";
                navigationModeKey = "navigation_mode";
                setupCompleteKey = "user_setup_complete";
            } else {
                modeValue = 3;
                enabledValue = 1;
                locationChangerKey = "location_changer";
                accessibilityServiceKey = "accessibility_shortcut_target_service";
                accessibilityEnabledKey = "DummyString";
                navigationModeKey = "navigation_mode";
                setupCompleteKey = "user_setup_complete";
            }
        }
    }

    public static final class SystemNative {
        public static String cameraNotchIgnoreKey;

        static {
            // cameraNotchIgnoreKey is "op_camera_notch_ignore" only when the SDK is below Q or the
            // version check fails.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isVersionAtLeast("10.14.0")) {
                cameraNotchIgnoreKey = "op_camera_notch_ignore";
            } else {
                cameraNotchIgnoreKey = "DummyString";
            }
        }
    }
}
