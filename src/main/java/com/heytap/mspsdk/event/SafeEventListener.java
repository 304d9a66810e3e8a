/*
 * Fans each event out to a fixed list of listeners, in the order given to the constructor. Each
 * delegate call is wrapped in its own try/catch on Throwable, so a listener that throws, even with
 * an Error, is logged through MspLog and the remaining listeners still run. The caller raising the
 * event never sees a delegate's failure.
 */
package com.heytap.mspsdk.event;

import com.heytap.mspsdk.log.MspLog;

import java.util.Arrays;
import java.util.List;

public class SafeEventListener implements EventListener {

    /**
     * Iteration order here is the order in which delegates are notified; with no listeners every
     * event is a no-op.
     */
    private final List<EventListener> listeners;

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array, so the delegate set
     * cannot grow after construction.
     */
    public SafeEventListener(EventListener... listeners) {
        this.listeners = Arrays.asList(listeners);
    }

    /**
     * Single sink for delegate failures: the throwable is logged and then dropped, never rethrown.
     */
    private void logThrowable(Throwable e) {
        MspLog.e(e);
    }

    @Override
    public void onAssembleTargetBundleEnd() {
        // With listeners A, B and C where B throws, A and C are still notified and only B's
        // exception is logged; a null entry fails the same way with a NullPointerException that is
        // caught and logged.
        for (EventListener listener : listeners) {
            try {
                listener.onAssembleTargetBundleEnd();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onAssembleTargetBundleStart() {
        for (EventListener listener : listeners) {
            try {
                listener.onAssembleTargetBundleStart();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    /**
     * Forwards only the five-argument form; the no-argument onCallEnd is forwarded separately, so
     * a delegate sees whichever variant the caller invoked.
     */
    @Override
    public void onCallEnd(String moduleName, String portalName, String process, String className, int version) {
        for (EventListener listener : listeners) {
            try {
                listener.onCallEnd(moduleName, portalName, process, className, version);
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCallException() {
        for (EventListener listener : listeners) {
            try {
                listener.onCallException();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCallFail(String moduleName, String portalName, String process, String className, int version, Throwable e) {
        for (EventListener listener : listeners) {
            try {
                // The original failure e is passed through unchanged to every delegate.
                listener.onCallFail(moduleName, portalName, process, className, version, e);
            } catch (Throwable t) {
                // The catch variable is named t because e is already the method parameter carrying
                // the call failure.
                logThrowable(t);
            }
        }
    }

    @Override
    public void onCallInvoke() {
        for (EventListener listener : listeners) {
            try {
                listener.onCallInvoke();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCallInvokeEnd() {

        for (EventListener listener : listeners) {
            try {
                listener.onCallInvokeEnd();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCallStart(String moduleName, String portalName, String process, String className, int version) {
        for (EventListener listener : listeners) {
            try {
                // A delegate that throws here does not stop later delegates from seeing the start
                // event, so start and end events stay paired for them.
                listener.onCallStart(moduleName, portalName, process, className, version);
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCheckCoreBinderEnd() {
        for (EventListener listener : listeners) {
            try {
                listener.onCheckCoreBinderEnd();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCheckCoreBinderStart() {
        for (EventListener listener : listeners) {
            try {
                listener.onCheckCoreBinderStart();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCheckMspVersionEnd() {
        for (EventListener listener : listeners) {
            try {
                listener.onCheckMspVersionEnd();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCheckMspVersionStart() {
        for (EventListener listener : listeners) {
            try {
                listener.onCheckMspVersionStart();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCheckTargetCpEnd() {
        for (EventListener listener : listeners) {
            try {
                listener.onCheckTargetCpEnd();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCheckTargetCpStart() {
        for (EventListener listener : listeners) {
            try {
                listener.onCheckTargetCpStart();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCoreActivityResult() {
        for (EventListener listener : listeners) {
            try {
                listener.onCoreActivityResult();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onCoreActivityStart() {
        for (EventListener listener : listeners) {
            try {
                listener.onCoreActivityStart();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onIpcEnd(String moduleName, String portalName, String process, String className, int version) {
        for (EventListener listener : listeners) {
            try {
                listener.onIpcEnd(moduleName, portalName, process, className, version);
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onIpcFail(String moduleName, String portalName, String process, String className, int version, Throwable e) {
        for (EventListener listener : listeners) {
            try {
                // Same pattern as onCallFail: e is the IPC failure being reported, t is a
                // delegate's own failure.
                listener.onIpcFail(moduleName, portalName, process, className, version, e);
            } catch (Throwable t) {
                logThrowable(t);
            }
        }
    }

    @Override
    public void onIpcStart(String moduleName, String portalName, String process, String className, int version) {
        for (EventListener listener : listeners) {
            try {
                listener.onIpcStart(moduleName, portalName, process, className, version);
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onRelativeConnectDetectEnd() {
        for (EventListener listener : listeners) {
            try {
                listener.onRelativeConnectDetectEnd();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    @Override
    public void onRelativeConnectDetectStart() {
        for (EventListener listener : listeners) {
            try {
                listener.onRelativeConnectDetectStart();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

    /**
     * Kept as a separate override because the no-argument onCallEnd is abstract in EventListener;
     * both onCallEnd forms are forwarded independently.
     */
    @Override
    public void onCallEnd() {
        for (EventListener listener : listeners) {
            try {
                // Delegates that left this method empty simply do nothing here.
                listener.onCallEnd();
            } catch (Throwable e) {
                logThrowable(e);
            }
        }
    }

}
