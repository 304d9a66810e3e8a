/*
 * Base activity for store pages: it places each page's data-binding layout inside a shared root
 * container, draws the window edge to edge, and pads that container by the system-bar and cutout
 * insets. onCreate runs in a fixed order. It inflates the base layout, records the container's XML
 * padding and installs the insets listener. It then inflates the page layout into the container,
 * adds a fragment container as the state layout, and shows either the loading state or the content
 * state. The listener caches the latest insets so that onConfigurationChanged can pad the
 * container again after rotation. Every state-view call is forwarded to one StateViewHelper
 * instance.
 */
package com.heytap.store.base.core.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.BR
import com.heytap.store.base.core.R
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.creator.LoadingPageCreator
import com.heytap.store.base.core.state.IStateViewHelper
import com.heytap.store.base.core.state.StateViewHelper
import com.heytap.store.base.core.state.StateViewService
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.mvvm.ViewModelActivity

/**
 * Subclasses supply the layout, the page flags and the fragment setup through the abstract
 * members. VM is bound to the layout variable BR.data, and T is the binding type produced from
 * getLayoutId().
 */
abstract class StoreBaseActivity<VM : BaseViewModel, T : ViewDataBinding> : ViewModelActivity<VM>(), IStateViewHelper {

    /**
     * 扩展 dataBinding
     */
    lateinit var binding: T

    /**
     * Holds the state-view creators and the bound state layout; every IStateViewHelper override
     * below delegates to it.
     */
    private val stateViewHelper = StateViewHelper()
    /**
     * Created in setupEdgeToEdge and null before that, so the bar visibility and appearance calls
     * do nothing if made earlier.
     */
    private var windowInsetsController: WindowInsetsControllerCompat? = null
    /**
     * Latest insets seen by the container's listener; null until the first dispatch.
     */
    private var lastInsets: WindowInsetsCompat? = null
    /**
     * Root of the base layout, set in onCreate. The page layout, the fragment container and the
     * insets padding all go on this view.
     */
    private var activityContainer: ViewGroup? = null

    // 基础 padding（来自 XML 预定义值）
    private var basePaddingLeft = 0
    /**
     * Insets are added to these stored values rather than to the view's current padding, so
     * repeated dispatches do not stack up.
     */
    private var basePaddingTop = 0
    private var basePaddingRight = 0
    private var basePaddingBottom = 0
    
    init {
        // Registers this instance with ActivityHelper at construction, before any lifecycle
        // callback runs.
        ActivityHelper.bindLifecycle(this)
    }
    
    /**
     * 应用 insets 到指定的 view
     * @param view 要应用 insets 的视图
     * @param insets WindowInsets
     */
    private fun applyInsets(view: View, insets: WindowInsetsCompat) {
        // Left and right insets apply only in landscape; in portrait they are zero and the sides
        // keep their base padding.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        
        // 根据屏幕方向获取相应的安全区域
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val displayCutout = insets.displayCutout
        
        // 横屏模式下，获取左右方向的安全区域
        val leftInset = if (isLandscape) {
            val systemLeft = systemBars.left
            val cutoutLeft = displayCutout?.safeInsetLeft ?: 0
            // Taking the larger of the bar and cutout values avoids counting both for the same
            // edge. For example, a bar left of 0 and a cutout left of 80 give 80.
            maxOf(systemLeft, cutoutLeft)
        } else 0
        
        val rightInset = if (isLandscape) {
            val systemRight = systemBars.right
            val cutoutRight = displayCutout?.safeInsetRight ?: 0
            maxOf(systemRight, cutoutRight)
        } else 0
        
        // 非沉浸式页面，获取顶部安全区域
        val topInset = if (!isImmersivePage()) {
            val systemTop = systemBars.top
            val cutoutTop = displayCutout?.safeInsetTop ?: 0
            // Immersive pages get no top inset, so their content draws under the status bar.
            // Otherwise a status bar of 72, a cutout of 0 and a base top of 16 give a top padding
            // of 88. The bottom never takes an inset.
            maxOf(systemTop, cutoutTop)
        } else 0

        // 应用 padding（基础值 + 安全区域）
        view.setPadding(
            basePaddingLeft + leftInset,
            basePaddingTop + topInset,
            basePaddingRight + rightInset,
            basePaddingBottom
        )
    }
    
    /**
     * 使用缓存的 insets 重新应用
     * 用于旋转屏幕后重新应用
     */
    private fun applyInsetsFromCache() {
        // The container is used, the same view the listener pads. Nothing is
        // applied until the listener has stored insets at least once.
        val targetView = activityContainer
        // Called at the end of onCreate and from onConfigurationChanged.
        lastInsets?.let { insets ->
            targetView?.let { view ->
                applyInsets(view, insets)
            }
        }
    }

    /**
     * Inflated with data binding into the container during onCreate.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getPageName(): String

    /**
     * Returns a color resource id, not a color value; setupEdgeToEdge resolves it with getColor.
     */
    abstract fun getNavigationBarColor(): Int

    /**
     * When true, applyInsets leaves the top inset at zero.
     */
    abstract fun isImmersivePage(): Boolean

    /**
     * When true, onCreate calls initSystemUI after the edge-to-edge setup, which replaces the
     * navigation bar color with white.
     */
    abstract fun getNeedAppBar(): Boolean

    /**
     * Decides both whether onCreate shows the loading state and whether showActivityContentView
     * hides it first.
     */
    abstract fun getNeedLoadingView(): Boolean

    /**
     * Called after the state layout is bound and the first state is shown, and before the
     * orientation is set.
     */
    abstract fun onCreateActivityFragment()

    open fun changeScreenOrientation() {
        // Folding devices and tablets keep their current requested orientation; all other devices
        // are locked to portrait.
        if (!SplitUtils.isFoldDevice() && !SplitUtils.isPad()) {
            //non folding non tablet only vertical screen
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    open fun initSystemUI() {
        // Light appearance gives dark icons on both system bars, to suit the white navigation bar
        // set below.
        windowInsetsController?.isAppearanceLightStatusBars = true
        windowInsetsController?.isAppearanceLightNavigationBars = true
        // 导航条
        setNavBarColor(window, Color.WHITE)
    }
    
    /**
     * 设置导航条隐藏显示
     * @param visibility 常量View.GONE或者View.VISIBLE
     */
    fun setNavigationBarVisibility(visibility: Int){
        // Any value other than View.VISIBLE hides the bar, so View.INVISIBLE acts the same as
        // View.GONE.
        if (visibility == View.VISIBLE) {
            windowInsetsController?.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            windowInsetsController?.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
    
    /**
     * 设置状态栏隐藏显示
     * @param visibility 常量View.GONE或者View.VISIBLE
     */
    fun setStatusBarVisibility(visibility: Int){
        if (visibility == View.VISIBLE) {
            windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
        } else {
            windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    /**
     * 导航条颜色处理
     */
    private fun setNavBarColor(window: Window, @ColorInt color: Int) {
        // The window must draw the system bar backgrounds for navigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = color
    }

    /**
     * 状态栏黑字高亮模式
     * @param isLightMode :true为黑字高亮模式,false为白字低亮模式
     */
    private fun setStatusBarLightMode(window: Window, isLightMode: Boolean) {
        val decorView = window.decorView
        val vis = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (isLightMode) {
            vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // ANDing with the inverse clears only the light-status-bar bit and keeps the other
            // visibility flags.
            vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * 处理系统状态栏和导航条的边衬
     */
    private fun setupEdgeToEdge() {
        // Lets the window draw behind the system bars. From here on, the container padding set in
        // applyInsets is what keeps content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor(getNavigationBarColor())
        // The listener is installed only if the container was found; without it no insets padding
        // is applied and lastInsets stays null.
        activityContainer?.let { container ->
            ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
                // 缓存最新的 insets，供屏幕方向变化时重新使用
                lastInsets = insets
                applyInsets(view, insets)
                // Returning the insets unconsumed lets child views receive them too.
                insets
            }
        }
        windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 屏幕方向变化时，重新应用 insets 以获得正确的横屏安全区域
        applyInsetsFromCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before findViewById, because the root layout id lives in this base layout.
        setContentView(R.layout.base_activity_layout)
        activityContainer = findViewById(R.id.activity_root_layout)
        
        // 记录 XML 中定义的基础 padding（仅首次记录，旋转后保持不变）
        activityContainer?.let { container ->
            basePaddingLeft = container.paddingLeft
            // Captured before setupEdgeToEdge installs the listener, so these are the layout's own
            // values with no insets added.
            basePaddingTop = container.paddingTop
            basePaddingRight = container.paddingRight
            basePaddingBottom = container.paddingBottom
        }
        
        // Must run after the base padding is captured, because the listener adds insets to those
        // fields.
        setupEdgeToEdge() // 处理系统状态栏和导航条
        if (getNeedAppBar()) {
            initSystemUI()
        }
        try {
            // With attachToRoot set to true, the page layout is added to the container and the
            // returned binding wraps it.
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), activityContainer, true)
            // Exposes the view model to the page layout as the variable BR.data.
            binding.setVariable(BR.data, getViewModel())
        } catch (e: Exception) {
            // If data binding inflation throws, the layout is inflated plainly and binding stays
            // uninitialized. Any use of binding must check isInitialized.
            LayoutInflater.from(this).inflate(getLayoutId(), activityContainer, true)
        }
        // Inflated with no parent; its size comes from the explicit MATCH_PARENT params in
        // addView. It is added after the page layout, so it is drawn above it.
        var view = LayoutInflater.from(this).inflate(R.layout.fragment_container, null)
        view = view as ViewGroup
        activityContainer?.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // This fragment container becomes the layout in which the helper shows the state views.
        bindStateLayout(view)
        if (getNeedLoadingView()) {
            // The default LoadingPageCreator is added only when no state view is registered under
            // the key "loading".
            if (!this.containsStateView("loading")) {
                this.addLoadingViewCreator(LoadingPageCreator(this as ViewModelActivity<BaseViewModel>))
            }
            showLoadingView()
        } else {
            showActivityContentView()
        }
        onCreateActivityFragment()

        // Runs after the page's fragments are created.
        changeScreenOrientation()
        
        // 应用缓存的 insets（如果有）
        applyInsetsFromCache()
        
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
    }

    fun showActivityContentView() {
        // Matches onCreate: the loading view is hidden only on pages that use one.
        if (getNeedLoadingView()) {
            hideLoadingView()
        }
        showContentView()
    }

    override fun startActivity(intent: Intent?) {
        // Each outgoing intent copies this activity's deep-link flag (false if absent) and
        // store_url (null if absent), so both pass along a chain of store activities.
        intent?.putExtra("store_isDeepLink", getIntent().getBooleanExtra("store_isDeepLink", false))
        intent?.putExtra("store_url", getIntent().getStringExtra("store_url"))
        super.startActivity(intent)
    }

    /**
     * 添加状态视图创建者
     * @param stateViewKey 状态视图的 key
     * @param service 状态视图的 service
     */
    override fun addCreator(stateViewKey: String, service: StateViewService) {
        stateViewHelper.addCreator(stateViewKey, service)
    }

    /**
     * 添加空视图创建者
     * @param service 空视图的 service
     */
    override fun addEmptyViewCreator(service: StateViewService) {
        stateViewHelper.addEmptyViewCreator(service)
    }

    /**
     * 添加错误视图创建者
     * @param service 错误视图的 service
     */
    override fun addErrorViewCreator(service: StateViewService) {
        stateViewHelper.addErrorViewCreator(service)
    }

    /**
     * 添加加载视图创建者
     * @param service 加载视图的 service
     */
    override fun addLoadingViewCreator(service: StateViewService) {
        stateViewHelper.addLoadingViewCreator(service)
    }

    /**
     * 添加网络错误视图创建者
     * @param service 网络错误视图的 service
     */
    override fun addNetworkErrorViewCreator(service: StateViewService) {
        stateViewHelper.addNetworkErrorViewCreator(service)
    }

    /**
     * 绑定状态视图
     * @param stateLayout 状态视图的 layout
     */
    override fun bindStateLayout(stateLayout: ViewGroup?) {
        // onCreate calls this with the fragment container; the show and hide calls act on whatever
        // layout is bound here.
        stateViewHelper.bindStateLayout(stateLayout)
    }

    /**
     * 是否包含没有状态视图
     * @return 是否包含没有状态视图
     */
    override fun containsNoneStateView(): Boolean {
        return stateViewHelper.containsNoneStateView()
    }

    /**
     * 是否包含状态视图
     * @param stateViewKey 状态视图的 key
     * @return 是否包含状态视图
     */
    override fun containsStateView(stateViewKey: String): Boolean {
        return stateViewHelper.containsStateView(stateViewKey)
    }

    /**
     * 隐藏加载视图
     */
    override fun hideLoadingView() {
        stateViewHelper.hideLoadingView()
    }

    /**
     * 隐藏状态视图
     */
    override fun hideStateLayout() {
        stateViewHelper.hideStateLayout()
    }

    /**
     * 隐藏状态视图
     * @param stateViewKey 状态视图的 key
     */
    override fun hideStateView(stateViewKey: String) {
        stateViewHelper.hideStateView(stateViewKey)
    }

    /**
     * 显示内容视图
     */
    override fun showContentView() {
        stateViewHelper.showContentView()
    }

    /**
     * 显示空视图
     */
    override fun showEmptyView() {
        stateViewHelper.showEmptyView()
    }

    /**
     * 显示错误视图
     */
    override fun showErrorView() {
        stateViewHelper.showErrorView()
    }

    /**
     * 显示加载视图
     */
    override fun showLoadingView() {
        stateViewHelper.showLoadingView()
    }

    /**
     * 显示网络错误视图
     */
    override fun showNetWorkErrorView() {
        stateViewHelper.showNetWorkErrorView()
    }

    /**
     * 显示状态视图
     */
    override fun showStateLayout() {
        stateViewHelper.showStateLayout()
    }

    /**
     * 显示状态视图
     * @param stateViewKey 状态视图的 key
     */
    override fun showStateView(stateViewKey: String) {
        stateViewHelper.showStateView(stateViewKey)
    }
}
