package com.heytap.store.base.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.heytap.store.base.core.BR
import com.heytap.store.base.core.R
import com.heytap.store.base.core.state.IStateViewHelper
import com.heytap.store.base.core.state.StateViewHelper
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.mvvm.ViewModelFragment

/**
 * Base of the store's fragments: inflates getLayoutId() with data binding (the view model is set
 * as the "data" variable) under a state layout for the loading, empty and error views. Pages that
 * need a loading view call showFragmentContentView() once their data is shown; the others get it
 * called when the view is created.
 */
abstract class StoreBaseFragment<VM : BaseViewModel, T : ViewDataBinding> : ViewModelFragment<VM>(), IStateViewHelper {

    /** The page's binding, null before onCreateView, after onDestroyView, or when the layout has none. */
    var binding: T? = null

    private val stateViewHelper = StateViewHelper()

    /** The host activity while it lives: null when detached or once it is finishing or destroyed. */
    val lifecycleActivity: FragmentActivity?
        get() = activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** The page's name in reports; the class's simple name unless the page names itself. */
    open fun getPageName(): String = javaClass.simpleName

    abstract fun getNeedLoadingView(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.base_fragment_layout, container, false) as ViewGroup
        try {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), root, true)
            binding?.setVariable(BR.data, viewModel)
            binding?.lifecycleOwner = viewLifecycleOwner
        } catch (e: Exception) {
            // A layout without data binding is inflated plainly; binding stays null.
            binding = null
        }
        if (binding == null && root.childCount == 0) {
            inflater.inflate(getLayoutId(), root, true)
        }
        val stateLayout = FrameLayout(root.context)
        root.addView(stateLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        bindStateLayout(stateLayout)
        stateLayout.visibility = View.GONE
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getNeedLoadingView()) {
            showLoadingView()
        } else {
            showFragmentContentView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    /** Hides the state views to show the page's content. */
    open fun showFragmentContentView() {
        if (getNeedLoadingView()) {
            hideLoadingView()
        }
        showContentView()
    }

    override fun addCreator(stateViewKey: String, service: StateViewService) = stateViewHelper.addCreator(stateViewKey, service)
    override fun addEmptyViewCreator(service: StateViewService) = stateViewHelper.addEmptyViewCreator(service)
    override fun addErrorViewCreator(service: StateViewService) = stateViewHelper.addErrorViewCreator(service)
    override fun addLoadingViewCreator(service: StateViewService) = stateViewHelper.addLoadingViewCreator(service)
    override fun addNetworkErrorViewCreator(service: StateViewService) = stateViewHelper.addNetworkErrorViewCreator(service)
    override fun bindStateLayout(stateLayout: ViewGroup?) = stateViewHelper.bindStateLayout(stateLayout)
    override fun containsNoneStateView(): Boolean = stateViewHelper.containsNoneStateView()
    override fun containsStateView(stateViewKey: String): Boolean = stateViewHelper.containsStateView(stateViewKey)
    override fun hideLoadingView() = stateViewHelper.hideLoadingView()
    override fun hideStateLayout() = stateViewHelper.hideStateLayout()
    override fun hideStateView(stateViewKey: String) = stateViewHelper.hideStateView(stateViewKey)
    override fun showContentView() = stateViewHelper.showContentView()
    override fun showEmptyView() = stateViewHelper.showEmptyView()
    override fun showErrorView() = stateViewHelper.showErrorView()
    override fun showLoadingView() = stateViewHelper.showLoadingView()
    override fun showNetWorkErrorView() = stateViewHelper.showNetWorkErrorView()
    override fun showStateLayout() = stateViewHelper.showStateLayout()
    override fun showStateView(stateViewKey: String) = stateViewHelper.showStateView(stateViewKey)
}
