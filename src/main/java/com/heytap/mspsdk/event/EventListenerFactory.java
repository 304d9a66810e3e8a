/*
 * Supplies an EventListener for each SDK invocation; both default methods end in a new
 * DefaultEventListener, so a factory that overrides neither yields a listener that ignores every
 * event. The no-argument createListener forwards a null request, so any override of
 * createListener(InvokeRequest) must accept null.
 */
package com.heytap.mspsdk.event;

import com.heytap.mspsdk.proxy.InvokeRequest;

/**
 * EventListenerFactory creates event listener when invoking SDK API.
 */
public interface EventListenerFactory {

    /**
     * Gives an empty body to each abstract callback and inherits the interface's empty defaults,
     * so subclasses can override just the events they need.
     */
    class DefaultEventListener implements EventListener {

        @Override
        public void onRelativeConnectDetectStart() {

        }

        @Override
        public void onRelativeConnectDetectEnd() {

        }

        @Override
        public void onCheckTargetCpStart() {

        }

        @Override
        public void onCheckTargetCpEnd() {

        }

        @Override
        public void onCheckMspVersionStart() {

        }

        @Override
        public void onCheckMspVersionEnd() {

        }

        @Override
        public void onCheckCoreBinderStart() {

        }

        @Override
        public void onCheckCoreBinderEnd() {

        }

        @Override
        public void onAssembleTargetBundleStart() {

        }

        @Override
        public void onAssembleTargetBundleEnd() {

        }

        @Override
        public void onCoreActivityStart() {

        }

        @Override
        public void onCoreActivityResult() {

        }

        @Override
        public void onCallEnd() {

        }

        @Override
        public void onCallInvoke() {

        }

        @Override
        public void onCallInvokeEnd() {

        }

        @Override
        public void onCallException() {

        }
    }

    /**
     * Create an event listener when invoking SDK API.
     */
    default EventListener createListener() {
        // Passes null, so overriders of the one-argument form see a null request on this path.
        return createListener(null);
    }

    /**
     * Create an event listener when invoking SDK API.
     */
    default EventListener createListener(InvokeRequest request) {
        // Returns a fresh instance on every call and ignores the request.
        return new DefaultEventListener();
    }

}
