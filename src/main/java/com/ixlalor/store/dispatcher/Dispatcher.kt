/*
 * Holds one process-wide IDispatcher; setDispatcher must run before getDispatcher, which otherwise
 * throws a RuntimeException.
 */
package com.ixlalor.store.dispatcher

object Dispatcher {
    private var dispatcher: IDispatcher? = null

    fun getDispatcher(): IDispatcher {
        if (null == dispatcher) {
           throw RuntimeException("Not set Dispatcher")
        }
        return dispatcher!!
    }

    /**
     * 设置对外分发类
     * */
    fun setDispatcher(dispatcher: IDispatcher) {
        this.dispatcher = dispatcher
    }

}
