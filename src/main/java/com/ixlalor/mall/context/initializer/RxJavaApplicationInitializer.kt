/*
 * Connects RxHelper's logging, toast and error callbacks to the app at start-up. initialize builds
 * an RxHelper.Builder with three callbacks and hands it to RxHelper.init. The error callback may
 * show a toast for some network causes, then logs the error.
 */
package com.ixlalor.mall.context.initializer

import android.accounts.NetworkErrorException
import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.util.showToast
import com.ixlalor.store.R
import io.rxjava.RxHelper
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * RxJava异常捕获
 */
class RxJavaApplicationInitializer private constructor() : ApplicationInitializer {

    /**
     * The private constructor makes this creator the only way to get an instance, and the
     * parameter map is ignored.
     */
    companion object : ApplicationInitializerCreator<RxJavaApplicationInitializer> {
        override fun createInitializer(parameter: Map<*, *>) =
            RxJavaApplicationInitializer().apply { }

    }

    private fun showErrorToast(e: Throwable){
        // Only the cause is checked. A wrapper whose cause is a SocketTimeoutException shows the
        // service error text, while an UnknownHostException thrown directly with no cause shows no
        // toast.
        if (e.cause == null) {
            return
        }
        val throwable: Throwable? = e.cause
        when (throwable) {
            is SocketTimeoutException -> {
                showToast(R.string.str_service_error)
            }
            is UnknownHostException, is NetworkErrorException -> {
                showToast(R.string.str_network_error)
            }
        }
    }

    override fun initialize(application: Application) {
        val builder: RxHelper.Builder = RxHelper.Builder()
        builder.setLogger { s: String ->
            LogUtils.debug(s)
        }
        builder.setToast { s: String ->
            showToast(s)
            LogUtils.debug("RxHelper:toast:$s")
        }
        builder.setThrowable { e: Throwable ->
            showErrorToast(e)
            LogUtils.error("RxHelper:error:$e")
        }
        RxHelper.init(builder)
    }

}
