/*
 * Base fragment that holds one view model of its own type, created by the subclass in onCreate. It
 * also offers lookups of view models at three scopes: this fragment, its host activity and the
 * application. Each scope uses a ViewModelProvider built lazily on the first lookup, so repeated
 * requests for the same class in one scope return the same instance.
 */
package com.heytap.store.platform.mvvm

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class ViewModelFragment<VM : BaseViewModel> : Fragment() {
    private val applicationScopeViewModelProvider: ViewModelProvider by lazy {
        // Because of this cast, the first application-scope lookup throws ClassCastException
        // unless the app's Application subclasses ViewModelApplication.
        val application = requireActivity().application as ViewModelApplication
        ViewModelProvider(application, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
    }
    private val fragmentScopeViewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this) }
    private val activityScopeViewModelProvider: ViewModelProvider by lazy { ViewModelProvider(requireActivity()) }

    /**
     * 通过这个函数来获取activity级别的viewmodel
     *
     * @param clazz ViewModel的类
     * @param VM  ViewModel类型
     * @return ViewModel实例
     */
    fun <VM : BaseViewModel> getActivityScopeViewModel(clazz: Class<VM>): VM {
        return activityScopeViewModelProvider.get(clazz)
    }

    /**
     * 通过这个函数来获取application级别的viewmodel
     *
     * @param clazz ViewModel的类
     * @param VM  ViewModel类型
     * @return ViewModel实例
     */
    fun <VM : BaseViewModel> getApplicationScopeViewModel(clazz: Class<VM>): VM {
        return applicationScopeViewModelProvider.get(clazz)
    }

    /**
     * 通过这个函数来获取fragment级别的viewmodel
     *
     * @param clazz ViewModel的类
     * @param VM  ViewModel类型
     * @return ViewModel实例
     */
    fun <VM : BaseViewModel> getFragmentScopeViewModel(clazz: Class<VM>): VM {
        return fragmentScopeViewModelProvider.get(clazz)
    }
    /**
     * Unavailable until onCreate has run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }
}
