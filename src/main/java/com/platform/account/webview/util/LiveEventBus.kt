/*
 * Keeps one process-wide map from channel name to a BusMutableLiveData, created on first request
 * and returned again for the same name. Synchronized access keeps two threads from creating
 * separate channels for one key.
 */
package com.platform.account.webview.util

import androidx.lifecycle.MutableLiveData

class LiveEventBus private constructor() {
    private val channels: MutableMap<String, MutableLiveData<Any>> = HashMap()


    @Synchronized
    fun getChannel(key:String): MutableLiveData<Any> {
        return getOrCreateChannel(key,Any::class.java)
    }

    @Synchronized
    fun getOrCreateChannel(key:String,type:Class<*>):MutableLiveData<Any>{
        if(!channels.containsKey(key)){
            channels[key] = BusMutableLiveData()
        }
        return channels[key]!!
    }

    private object SingletonHolder {
        private val bus = LiveEventBus()

        val instance: LiveEventBus
            get() = bus
    }

    companion object {
        fun getInstance(): LiveEventBus {
            return SingletonHolder.instance
        }
    }
}
