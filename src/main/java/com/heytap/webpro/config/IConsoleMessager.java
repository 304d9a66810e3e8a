/*
 * Takes one ConsoleMessage per call; ConsoleMessagerGroup forwards it to many.
 */
package com.heytap.webpro.config;

import android.webkit.ConsoleMessage;

public interface IConsoleMessager {
    void output(ConsoleMessage message);
}
