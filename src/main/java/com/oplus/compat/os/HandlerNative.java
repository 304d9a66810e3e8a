/*
 * Keeps a constant RefClass-loaded handle for Handler in a private holder class, with nothing
 * exposed publicly.
 */
package com.oplus.compat.os;

import android.os.Handler;

import com.oplus.utils.reflect.RefClass;

public class HandlerNative {

    private static class ReflectInfo {

        private static final Class handlerClass = RefClass.load(ReflectInfo.class, Handler.class);

        private ReflectInfo() {
        }
    }
}
