/*
 * Forwards one delivered value to the wrapped observer and then unregisters itself from liveData,
 * so both lateinit fields must be set before registration.
 */
package com.heytap.store.platform.mvvm.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 *  Description: <观察一次后就移除掉监听>
 */
class ObserveOnceObserver : Observer<Any?> {

    lateinit var observer: Observer<Any?>

    lateinit var liveData : LiveData<Any?>

    override fun onChanged(t: Any?) {
        observer.onChanged(t)
        // 观察一次后就反注册掉，移除监听
        liveData.removeObserver(this)
    }
}
