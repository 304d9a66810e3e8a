package com.heytap.mspsdk.proxy;

/** One IPC call going through the interceptors: its target (the service class), calling process and method index. */
public class InvokeRequest {
    private final Object target;
    private final String processName;
    private final int methodIndex;
    private final Object[] args;

    public InvokeRequest(Object target, String processName, int methodIndex, Object[] args) {
        this.target = target;
        this.processName = processName;
        this.methodIndex = methodIndex;
        this.args = args;
    }

    public Object getTarget() {
        return target;
    }

    public String getProcessName() {
        return processName;
    }

    public int getMethodIndex() {
        return methodIndex;
    }

    public Object[] getArgs() {
        return args;
    }
}
