package com.ixlalor.compat.view;

import android.os.Bundle;

import java.util.HashMap;

public class IOpWindowManagerNative {
    /**
     * These maps are static, so they live for the whole process and every caller shares them.
     */
    private static HashMap windowStateObserverMap = new HashMap();

    private static HashMap windowStateObserverProxies = new HashMap();

    /**
     * Observer notified when the window state changes.
     */
    public interface IOpWindowStateObserverNative {

        /**
         * Called with a bundle describing the changed window state.
         */
        void onWindowStateChange(Bundle info);
    }

}
