/*
 * Fixes the setup order for subclasses: the layout is set, then the presenter is created and
 * started, then the intent is handled, and finally init runs. On destroy, the presenter is torn
 * down before the activity's own teardown.
 */
package com.ixlalor.accountsdk.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes

abstract class BaseActivity<T : BasePresenter> : Activity() {
    abstract fun init()

    @LayoutRes
    abstract fun contentViewId(): Int

    abstract fun createPresenter(): T
    abstract fun handleIntent(intent: Intent?, savedInstanceState: Bundle?)

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewId())
        presenter = createPresenter()
        presenter.onCreate()
        handleIntent(intent, savedInstanceState)
        init()
    }


    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
