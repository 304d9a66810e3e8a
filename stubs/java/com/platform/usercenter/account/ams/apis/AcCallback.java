// Stand-in for the account service callback type (no public artifact).
package com.platform.usercenter.account.ams.apis;

public abstract class AcCallback<T> {
    public abstract void call(T result);
}
