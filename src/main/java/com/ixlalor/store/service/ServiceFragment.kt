/*
 * Shows the service page: a toolbar and a RecyclerView of modules inside a pull-to-refresh layout.
 * On view creation it reads a cached ServiceEntity. With a cache, no loading view is used, and
 * lazy loading shows the cache and then auto-refreshes. Without one, it requests data through
 * ServiceViewModel, which is built with this fragment. Results come back through onLayoutData,
 * which caches and renders them, and onFinally, which ends the refresh and the loading view. RxBus
 * screen rotation re-renders the list, and login changes reload it.
 */
package com.ixlalor.store.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.lazy.ILazyHandler
import com.heytap.store.base.core.lazy.ILazyLoad
import com.heytap.store.base.core.lazy.LazyHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil
import com.ixlalor.store.base.component.viewcreator.FragmentLoadingCreator
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.adapter.ServiceAdapter
import com.ixlalor.store.service.adapter.ServiceItemDecoration
import com.ixlalor.store.service.cache.ServiceCacheUtils
import com.ixlalor.store.service.data.entity.isUserBound
import com.ixlalor.store.service.data.repo.ServiceEntity
import com.ixlalor.store.service.databinding.FragmentServiceBinding
import com.ixlalor.store.service.listener.IServiceModuleResp
import com.ixlalor.store.service.viewmodel.ServiceViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * 服务页
 */
class ServiceFragment : StoreBaseFragment<ServiceViewModel, FragmentServiceBinding>(),
    IServiceModuleResp, OnRefreshListener, ILazyHandler, ILazyLoad {
    private val layoutRes: Int
        get() = R.layout.fragment_service
    /**
     * Built with this fragment, which supplies lazyLoadData through ILazyLoad.
     */
    private val lazyHelper: LazyHelper = LazyHelper(this)
    /**
     * Set in onCreateView: true only when there is no cached entity, so the loading view appears
     * only on a first load without a cache.
     */
    private var needLoadingView = false
    override fun getPageName(): String = ServiceFragment::class.simpleName ?: ""

    /**
     * Must stay declared above the init block: Kotlin runs initializers in textual order, and the
     * subscribe methods called there add to it.
     */
    private val disposables = CompositeDisposable()
    /**
     * The entity last rendered by showData; cachedEntity is only the snapshot read at view
     * creation.
     */
    private var serviceEntity: ServiceEntity? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: ServiceAdapter? = null
    private var cachedEntity: ServiceEntity? = null

    init {
        addLoadingViewCreator(FragmentLoadingCreator())
        subscribeSignInStatus()
        subscribeScreenRotation()
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun getLazyHelper(): LazyHelper {
        return lazyHelper
    }

    override fun lazyLoadData() {
        // Cache path: render the cache at once, then autoRefresh triggers onRefresh, which
        // requests fresh data.
        if (cachedEntity != null) {
            cachedEntity?.let {
                showData(it)
            }
            refreshLayout?.autoRefresh()
        } else {
            requestData()
        }
    }

    override fun createViewModel(): ServiceViewModel {
        return ServiceViewModel(this)
    }

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    fun setNeedLoadingView(needLoadingView: Boolean) {
        this.needLoadingView = needLoadingView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read before super.onCreateView so the loading flag is already set when the base class
        // builds the view.
        cachedEntity = ServiceCacheUtils.getCachedEntity()
        // 是否需要加载态
        setNeedLoadingView(cachedEntity == null)

        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView. Until the binding exists, every binding?. call here
        // does nothing.
        initViews()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's subscriptions are released, then this fragment's. dispose() after
        // clear() also makes the composite reject any later additions.
        viewModel.disposeAll()
        disposables.clear()
        disposables.dispose()
    }

    private fun initViews() {

        refreshLayout = binding?.refreshLayout
        refreshLayout?.let {
            // Only pull-to-refresh is enabled; load-more and overscroll are off, and the content
            // ignores touches while a refresh runs.
            it.setEnableRefresh(true)
            it.setEnableLoadMore(false)
            it.setEnableAutoLoadMore(false)
            it.setEnableLoadMoreWhenContentNotFull(false)
            it.setEnableOverScrollDrag(false)
            it.setEnableOverScrollBounce(false)
            it.setDisableContentWhenRefresh(true)
            it.setDisableContentWhenLoading(true)
            it.setOnRefreshListener(this)
        }
        // The right button is shown only when DeviceUtils.isSupportedDevice(context) returns true.
        binding?.serviceToolbar?.setData(ServiceToolBarEntity(
            isShowRightBtn = DeviceUtils.isSupportedDevice(context),
            clickCallBack = {
                if (UserServiceHelper.isLogin()) {
                    // Does nothing until serviceEntity has been set by showData; cached data alone
                    // does not enable the action.
                    serviceEntity?.serviceLayout?.action?.let {
                        AppServiceHelper.actionResponse(it, context)
                    }
                } else {
                    // The source tag reads "ServiceFragment ServiceToolBar".
                    UserServiceHelper.startLogin("${getPageName()} ServiceToolBar")
                }
            }))

        // WebView预加载
        val list = ArrayList<String?>()
        // On first creation serviceEntity is usually still null, so the URL comes from the cache;
        // with neither, a null entry is added to the list.
        val url = (serviceEntity ?: cachedEntity)?.serviceLayout?.action?.uri
        list.add(url)
        WebViewManager.preloadUrls(list)

        // The adapter exists only after initViews, so showData before then updates nothing but
        // serviceEntity.
        adapter = ServiceAdapter(getPageName())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.addItemDecoration(ServiceItemDecoration())
        binding?.recyclerView?.adapter = adapter

    }


    override fun onLayoutData(data: ServiceEntity) {
        // Responses without serviceLayout are neither cached nor shown, so the previous content
        // stays on screen.
        if (data.serviceLayout != null) {
            ServiceCacheUtils.saveEntity(data) // 缓存服务页数据
            showData(data)
        }
    }

    fun showData(data: ServiceEntity) {
        this.serviceEntity = data
        adapter?.setList(data.serviceLayout?.homePageModules)

        // 设备信息模块 更新绑定状态和设备图片
        val serviceModule = data.serviceLayout?.homePageModules?.firstOrNull {
            it.moduleId == "DEVICE_INFO_MODULE"
        }
        serviceModule?.apply {
           // serviceEntity was just set to data, so this reads data.currentDevice. No current
           // device gives isBound = false and deviceImgUrl = null.
           isBound = when (val device = serviceEntity?.currentDevice) {
                null -> false
                else -> device.isUserBound()
            }
        }
        serviceModule?.apply {
            deviceImgUrl = serviceEntity?.currentDevice?.deviceImgUrl
        }
        adapter?.updateMemberInfo(data.accountInfo)

        // A full redraw is needed because module fields and member info were changed after
        // setList.
        adapter?.notifyDataSetChanged()
    }

    private fun requestData() {
        viewModel.loadServiceData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    override fun onFinally() {
        // Ends whichever indicator was showing: the pull-to-refresh, or the initial loading view.
        refreshLayout?.finishRefresh()
        hideLoadingView()
    }

    // 屏幕旋转监听
    private fun subscribeScreenRotation() {
        disposables.add(RxBus.get()
            .receiveEvent("main_screen_rotation", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Nothing happens before the binding exists. After it does, edge padding is
                // reapplied and the whole list is re-rendered from the last entity.
                binding?.recyclerView?.let { view ->
                    PadScreenAdaptationUtil.applyEdgePadding(view, false)
                    serviceEntity?.let { entity -> showData(entity) } // 大小屏切换时 直接重新赋值 全部重新渲染
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("")))

    }

    //登录状态变化 重新请求服务页数据
    private fun subscribeSignInStatus() {
        // Only the first login event in each 500 ms window passes, so events at 0, 200 and 600 ms
        // give two reloads, at 0 and 600. Events while the fragment is not added are dropped. If
        // toLoginObservable() returns null, no subscription is made.
        UserServiceHelper.toLoginObservable()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.filter { isAdded }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                requestData()
            }
            ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribeSignInStatus"))
            ?.addTo(disposables)
    }

}
