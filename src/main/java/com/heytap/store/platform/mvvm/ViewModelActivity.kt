/*
 * Holds one view model per activity, made by the subclass's createViewModel() once super.onCreate
 * has run, and hands out further view models from the activity's store or the application's.
 */
package com.heytap.store.platform.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/** An activity owning one view model made by [createViewModel] in onCreate, with scoped getters. */
abstract class ViewModelActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Without a ViewModelApplication this falls back to the activity's own store, so
     * application-scope models then last only as long as the activity.
     */
    private val applicationScopeViewModelProvider: ViewModelProvider by lazy {
        val app = application
        if (app is ViewModelApplication) {
            ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
        } else {
            ViewModelProvider(this)
        }
    }
    private val activityScopeViewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this) }

    fun <T : BaseViewModel> getActivityScopeViewModel(clazz: Class<T>): T = activityScopeViewModelProvider.get(clazz)

    fun <T : BaseViewModel> getApplicationScopeViewModel(clazz: Class<T>): T = applicationScopeViewModelProvider.get(clazz)

    private var mViewModel: VM? = null

    /** Set in onCreate; reading it earlier throws. */
    protected val viewModel: VM
        /**
         * The JVM name keeps this getter apart from getViewModel(), which would otherwise share
         * its signature.
         */
        @JvmName("viewModelValue") get() = mViewModel ?: throw IllegalStateException("viewModel is set in onCreate")

    fun getViewModel(): VM = viewModel

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel()
    }
}
