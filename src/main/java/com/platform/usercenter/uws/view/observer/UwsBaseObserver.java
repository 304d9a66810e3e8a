package com.platform.usercenter.uws.view.observer;

import androidx.lifecycle.DefaultLifecycleObserver;

/** Base of the UWS web page's lifecycle observers: each overrides only the lifecycle events it acts on. */
public abstract class UwsBaseObserver implements DefaultLifecycleObserver {
}
