/*
 * Declares the hooks an SDK call reports to: call and IPC start, end and failure, each carrying
 * the target's module, portal, process, class name and version, plus paired start and end hooks
 * for intermediate stages. The default methods are empty, while the stage pairs and the
 * no-argument onCallEnd are abstract, so every concrete listener must implement them.
 */
package com.heytap.mspsdk.event;

/**
 * Event listener for call
 */
public interface EventListener {

    @Deprecated
    default void onCallStart() {
    }

    /**
     * Empty by default, so a listener only overrides the detailed variants it needs.
     */
    default void onCallStart(String moduleName, String portalName, String process, String className, int version) {

    }

    @Deprecated
    void onCallEnd();

    default void onCallEnd(String moduleName, String portalName, String process, String className, int version) {

    }

    default void onIpcStart(String moduleName, String portalName, String process, String className, int version) {

    }

    default void onIpcEnd(String moduleName, String portalName, String process, String className, int version) {

    }

    default void onIpcFail(String moduleName, String portalName, String process, String className, int version, Throwable e) {

    }

    default void onCallFail(String moduleName, String portalName, String process, String className, int version, Throwable e) {

    }

    void onRelativeConnectDetectStart();

    void onRelativeConnectDetectEnd();

    void onCheckTargetCpStart();

    void onCheckTargetCpEnd();

    void onCheckMspVersionStart();

    void onCheckMspVersionEnd();

    void onCheckCoreBinderStart();

    void onCheckCoreBinderEnd();

    void onAssembleTargetBundleStart();

    void onAssembleTargetBundleEnd();

    void onCoreActivityStart();

    void onCoreActivityResult();

    @Deprecated
    void onCallInvoke();

    @Deprecated
    void onCallInvokeEnd();

    @Deprecated
    void onCallException();
}
