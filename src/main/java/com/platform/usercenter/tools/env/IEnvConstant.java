package com.platform.usercenter.tools.env;

/** Which user-centre environment the app uses (0 release, 1 test, ...) and whether it is a debug build. */
public interface IEnvConstant {
    int ENV();

    boolean DEBUG();
}
