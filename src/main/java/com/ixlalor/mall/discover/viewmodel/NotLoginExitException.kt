/*
 * Runtime error that postBehavior emits when the user is not logged in.
 */
package com.ixlalor.mall.discover.viewmodel

class NotLoginExitException(private var errCode: String = "", private var errMsg: String, throwable: Throwable? = null) :
    RuntimeException(errMsg, throwable)
