/*
 * Runs a fixed startup sequence for subclasses and ties a presenter's lifecycle to the activity.
 */
package com.ixlalor.membership.sdk.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity<T : IBasePresenter> : AppCompatActivity() {

    protected lateinit var presenter: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is handled before the layout and presenter exist, so handleIntent must not
        // touch views or the presenter.
        handleIntent(intent, savedInstanceState)
        setContentView(contentViewId())
        presenter = createPresenter()
        presenter?.onCreate()
        initView()
        initData()
    }

    abstract fun handleIntent(intent: Intent?, state: Bundle?)

    @LayoutRes
    abstract fun contentViewId(): Int

    abstract fun createPresenter(): T

    abstract fun initView()

    abstract fun initData()

    override fun onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter?.onDestroy()
        super.onDestroy()
    }
}
