package com.platform.account.webview.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * MutableLiveData that does not replay its current value to an observer added later.
 */
class BusMutableLiveData<T> : MutableLiveData<T>() {

    /**
     * Hook method <br></br>
     * to change mLastVersion to mVersion
     *
     * @param observer
     */
    private fun syncVersion(observer: Observer<*>) {
        // Sets the new observer wrapper's mLastVersion to this LiveData's mVersion, so only values
        // set after subscribing are delivered. The field names must match the lifecycle library's
        // private fields. Any failure is only logged, and the observer then receives the current
        // value as usual.
        try {
            //////////////////////反射//////////////////////////////
            // get the LiveData.class
            val liveDataClass = LiveData::class.java
            // get the mObservers from LiveData.class
            val mObserversField = liveDataClass.getDeclaredField("mObservers")
            mObserversField.isAccessible = true

            //////////////////////pick的方式，直接操作mObservers方式
            // get the mObservers object
            val mObservers = mObserversField.get(this)
            // get the method 'get' of mObservers
            val mObserversClass: Class<*> = mObservers.javaClass
            val getMethod: Method = mObserversClass.getDeclaredMethod("get", Any::class.java)
            getMethod.isAccessible = true

            // get the entry which stores ObserverWrapper
            val invokeEntry = getMethod.invoke(mObservers, observer)
            var objectWrapper: Any? = null
            if (invokeEntry is Map.Entry<*, *>) {
                objectWrapper = invokeEntry.value
            }

            if (objectWrapper == null) {
                // An observer with no registered wrapper ends up here, and the exception is caught
                // and logged below.
                throw NullPointerException("Wrapper can not be null!")
            }
            // get the Class of ObserverWrapper
            val mLastVersionField: Field = objectWrapper.javaClass.getSuperclass()!!.getDeclaredField("mLastVersion")
            mLastVersionField.isAccessible = true

            // get mVersion with reflect, point it to mVersion's value
            val mVersionField = liveDataClass.getDeclaredField("mVersion")
            mVersionField.isAccessible = true
            val version = mVersionField.get(this)
            mLastVersionField.set(objectWrapper, version)
        } catch (e: Exception) {
            AccountLogUtil.log("BusMutableLiveData","catch="+e.message)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // super.observe must run first, because it creates the wrapper that syncVersion looks up.
        super.observe(owner, observer)
        syncVersion(observer)
    }
    companion object {
    }
}
