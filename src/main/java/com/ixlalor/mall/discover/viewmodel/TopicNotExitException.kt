/*
 * Runtime error that fetchFeedList emits when a successful feed response carries no data.
 */
package com.ixlalor.mall.discover.viewmodel

class TopicNotExitException(private var errCode: String = "", private var errMsg: String, throwable: Throwable? = null) :
    RuntimeException(errMsg, throwable)
