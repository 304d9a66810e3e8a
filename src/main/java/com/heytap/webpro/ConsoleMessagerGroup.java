/*
 * Passes each console message to every listed IConsoleMessager in the order they were added.
 * Copy-on-write iteration walks a snapshot, so concurrent adds or removes do not affect it.
 */
package com.heytap.webpro;

import android.webkit.ConsoleMessage;

import com.heytap.webpro.config.IConsoleMessager;

import java.util.concurrent.CopyOnWriteArrayList;

class ConsoleMessagerGroup extends CopyOnWriteArrayList<IConsoleMessager> implements IConsoleMessager {
    @Override
    public void output(ConsoleMessage message) {
        for (IConsoleMessager item : this) {
            item.output(message);
        }
    }
}
