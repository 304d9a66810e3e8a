package com.platform.account.net.log;

/** The host app's own log output for the network module. */
public interface ICloudConsoleLogProvider {
    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
}
