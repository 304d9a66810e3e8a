package com.ixlalor.membership.sdk.permission;

/** What a screen asking for permissions through PermissionHelper supplies and hears back. */
public interface PermissionInterface {
    String[] getPermissions();

    int getPermissionsRequestCode();

    void requestPermissionsSuccess();

    void requestPermissionsFail();

    void requestPermissionsDeniedPermanent();
}
