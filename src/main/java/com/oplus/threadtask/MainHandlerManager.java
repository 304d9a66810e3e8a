/*
 * Runs Callables on the Android main thread: post wraps a Callable in a Message bound to a Handler
 * on the main looper, and handleMessage calls it there. The single instance is created lazily by
 * the holder class on the first getInstance call.
 */
package com.oplus.threadtask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;

/**
 * 主线程handler管理器
 *
 */
class MainHandlerManager {

    private final Handler handler;

    private MainHandlerManager() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message with null obj, as from post(null), does nothing, and anything the
                // Callable throws is swallowed so it never propagates into the main looper.
                if (msg.obj != null) {
                    try {
                        ((Callable) msg.obj).call();
                    } catch (Throwable ignored) {
                    }
                }
            }
        };
    }

    /**
     *
     * @return return MainHandlerManager单实例
     */
    public static MainHandlerManager getInstance() {
        return Singleton.instance;
    }

    public void post(Callable r) {
        Message message = Message.obtain(handler);
        message.obj = r;
        message.sendToTarget();
    }

    private static class Singleton {

        private static final MainHandlerManager instance = new MainHandlerManager();
    }
}
