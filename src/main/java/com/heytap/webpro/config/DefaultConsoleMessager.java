/*
 * Null messages are skipped. Others go to the debug log under WebProConsole as the text, then
 * source and line, like msg (a.js:3).
 */
package com.heytap.webpro.config;

import android.util.Log;
import android.webkit.ConsoleMessage;

/** Writes page console messages to the log. */
public class DefaultConsoleMessager implements IConsoleMessager {
    @Override
    public void output(ConsoleMessage message) {
        if (message != null) {
            Log.d("WebProConsole", message.message() + " (" + message.sourceId() + ":" + message.lineNumber() + ")");
        }
    }
}
