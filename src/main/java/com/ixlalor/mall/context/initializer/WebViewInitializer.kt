/*
 * Fills the WebView pool ahead of use: at start-up only when the stored privacy flag is true, and
 * again on every language change. scheduleWebViewInit posts initWebView with zero delay.
 * initWebView fills the pool through WebViewManager, then calls the empty onPrivacyAgreed hook.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.WebViewManager

/**
 * WebView 预初始化器
 * 
 * 提前填充 WebView 池，仅在隐私政策已同意的前提下执行
 */
class WebViewInitializer : ApplicationInitializer {

    companion object : ApplicationInitializerCreator<WebViewInitializer> {
        override fun createInitializer(parameter: Map<*, *>) =
            WebViewInitializer().apply { }

        /**
         * WebView 池填充后调用，当前无额外处理
         */
        fun onPrivacyAgreed() {
        }

        /**
         * The pooled WebViews were made with the old locale: fill the pool again.
         */
        fun onLanguageChanged() {
            scheduleWebViewInit()
        }

        /**
         * 初始化 WebView
         */
        private fun initWebView() {
            WebViewManager.fillWebViewPool()
            onPrivacyAgreed()
        }

        fun scheduleWebViewInit() {
            // The try only covers posting the task. An exception thrown later, while initWebView
            // runs, is not caught here.
            try {
                postDelayed(0L) {
                    initWebView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initialize(application: Application) {
        // 若隐私政策已同意，则立即调度初始化
        if (EasyDataStore.getBoolean("is_privacy_agreed", false)) {
            scheduleWebViewInit()
        }
    }
}
