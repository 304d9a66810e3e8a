/*
 * Base activity that, once the platform onCreate has run, calls the InitResources hooks in a fixed
 * order: beforeInitView, initView, initListener, then initData.
 */
package io.core.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.heytap.store.base.core.activitylifecycle.ActivityHelper

/**
 * hicore 下基类 activity
 */
abstract class BaseActivity : FragmentActivity(), InitResources {
    init {
        // Runs in the constructor, so ActivityHelper receives this instance before any lifecycle
        // callback.
        ActivityHelper.bindLifecycle(this)
    }

    fun addLifecycleObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeInitView()
        initView()
        initListener()
        initData()
    }
}
