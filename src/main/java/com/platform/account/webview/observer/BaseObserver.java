package com.platform.account.webview.observer;

import androidx.lifecycle.DefaultLifecycleObserver;

/** Base of the web page's lifecycle observers: each overrides only the lifecycle events it acts on. */
public abstract class BaseObserver implements DefaultLifecycleObserver {
}
