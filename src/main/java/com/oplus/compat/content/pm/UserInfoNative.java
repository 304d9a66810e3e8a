package com.oplus.compat.content.pm;

/** Mirror of the platform's hidden android.content.pm.UserInfo for the compat wrappers' reflection. */
public class UserInfoNative {
}
