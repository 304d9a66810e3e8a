/*
 * Hosts a category screen in which a tab strip is paired with a ViewPager2, and each page is a
 * CategoryFragment built from one entry of a category list. showFragmentContentView drives
 * startup: it picks the bar layout by app type, wires the click handlers and the customer-service
 * entry, then fills the categories either from preloaded data or from a network load. It also
 * subscribes to the cart count, cart badge, search text and pager-input streams.
 * onHandleCategoryData builds or refreshes the adapter, re-attaches the TabLayoutMediator, then
 * jumps to the category passed in the arguments. Subscriptions added to disposables are cleared in
 * onDestroy.
 */
package com.ixlalor.mall.category.view.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.CategoryConfigResponse
import com.ixlalor.mall.category.databinding.CategoryMainFragmentBinding
import com.ixlalor.mall.category.enums.CustomerType
import com.ixlalor.mall.category.viewmodel.CategoryModel
import com.ixlalor.search.service.ISearchService
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.categorynavigation.CategoryNavigationEntity
import com.ixlalor.store.base.component.categorynavigation.CustomNavigationTabView
import com.ixlalor.store.base.component.viewcreator.FragmentLoadingCreator
import com.ixlalor.store.base.component.viewcreator.FragmentNetworkErrorCreator
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.global.QuestionnaireVO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import com.heytap.store.base.core.R as coreR
import com.ixlalor.store.base.component.R as componentR

class CategoryMainFragment : StoreBaseFragment<CategoryModel, CategoryMainFragmentBinding>() {
    override fun createViewModel(): CategoryModel {
        return CategoryModel()
    }


    override fun getLayoutId() = R.layout.category_main_fragment

    override fun getNeedLoadingView() = needLoadingView

    override fun getPageName() = pageName
    /**
     * Always false, and handed to the base class through getNeedLoadingView.
     */
    private val needLoadingView = false

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * Updated by the tab-selected listener; the tracking events read the tag of the tab at this
     * index.
     */
    private var currentTabIndex = 0
    /**
     * Falls back to an empty string when the class has no simple name.
     */
    private val pageName = CategoryMainFragment::class.simpleName ?: ""
    /**
     * Read from the arguments in showFragmentContentView and then matched against a code or a name
     * in scrollToCategory.
     */
    private var categoryCode: String? = ""
    /**
     * Set by both the preload path and loadCategories; loadCategories overwrites it even when the
     * response carries null.
     */
    private var questionnaire: QuestionnaireVO? = null
    private val disposables = CompositeDisposable()
    /**
     * The list the current adapter was built from; onHandleCategoryData compares it with the
     * incoming list to decide whether to rebuild.
     */
    private var adapterCategoryList: List<*>? = null
    /**
     * Kept so that the previous mediator can be detached before a new one attaches to the same tab
     * layout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * The retry action on the network-error view calls reloadCategories, so a retry shows the
     * loading view again.
     */
    init {
        addLoadingViewCreator(FragmentLoadingCreator())
        addNetworkErrorViewCreator(
            FragmentNetworkErrorCreator(
                { reloadCategories() },
                AppServiceHelper.getLocalString()?.failedLoad,
                AppServiceHelper.getLocalString()?.refreshPage
            )
        )
    }

    companion object {
        /**
         * Stores the code under "categoryCode"; a null code is allowed, and scrollToCategory then
         * leaves the page unchanged.
         */
        fun newInstance(categoryCode: String?): CategoryMainFragment {
            val fragment = CategoryMainFragment()
            fragment.arguments = Bundle().apply {
                putString("categoryCode", categoryCode)
            }
            return fragment
        }
    }

    private fun setCurrentPage(index: Int) {
        try {
            // Passing false jumps straight to the page without a smooth scroll.
            viewPager?.setCurrentItem(index, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 滚动指定category
     */
    private fun scrollToCategory(categoryId: String?) {
        if (categoryId == null) return
        // For each index, the code match is checked before the name match, and the first hit wins.
        // Example: with [code "a1"/"Phones", code "b2"/"Audio"] and categoryId "AUDIO", index 0
        // fails both checks and index 1 matches by lowercased name, so page 1 is shown.
        for (index in viewModel.categoryList.indices) {
            LogUtils.d("categoryId=$categoryId viewModel.categoryList[index].categoryCode=${viewModel.categoryList[index].categoryCode}")
            if (viewModel.categoryList[index].categoryCode == categoryId) {
                setCurrentPage(index)
                break
            }
            // 兼容 categoryId 传的是名字的情况
            if (viewModel.categoryList[index].categoryName.lowercase(Locale.ROOT) == categoryId.lowercase(
                    Locale.ROOT
                )
            ) {
                setCurrentPage(index)
                break
            }
        }
    }

    /**
     * appType 0 uses the legacy bar's cart count text; any other value uses the title text inside
     * euBinding as the badge.
     */
    private fun getBadgeView(): AppCompatTextView? = if (Dispatcher.getDispatcher().appType == 0) {
        binding?.cartCountText
    } else {
        binding?.euBinding?.titleText
    }

    private fun updateBadgeNum(count: Int) {
        try {
            // A count of zero or below clears and hides the badge, 1 to 99 is shown as is, and
            // above 99 is capped, so 150 shows "99+".
            if (count <= 0) {
                getBadgeView()?.text = ""
                setBadgeVisible(false)
            } else {
                if (count > 99) {
                    getBadgeView()?.text = "99+"
                } else {
                    getBadgeView()?.text = count.toString()
                }
                setBadgeVisible(true)
            }
        } catch (e: NumberFormatException) {
            LogUtils.d("updateBadgeNum: ${e.message}")
        }

    }

    private fun setBadgeVisible(showBadge: Boolean) {
        // Returns early when the fragment is detached, because requireContext below would throw.
        if (!isAdded) {
            return
        }
        var alpha = 0f
        if (showBadge) {
            alpha = 1f
        }
        // A hidden badge fades out while moving down by dp_8; a shown badge returns to offset 0 at
        // full opacity over 200 ms.
        val moveDistance = if (showBadge) {
            0f
        } else {
            requireContext().resources.getDimension(coreR.dimen.dp_8) // 定义一个偏移距离
        }
        getBadgeView()?.let { badgeView ->
            badgeView.animate()
                .alpha(alpha)
                .translationY(moveDistance)
                .setDuration(200)
                .start()
            badgeView.visibility = if (showBadge) View.VISIBLE else View.GONE
        }
    }

    private fun observeChildFragment(fragment: CategoryFragment?) {
        // Only an empty result triggers the customer window's FILTER flow; a non-empty result does
        // nothing.
        fragment?.setEmptyCallback { isEmpty: Boolean ->
            if (isEmpty) {
                //筛选为空显示
                binding?.customerWindow?.triggerFlow(CustomerType.FILTER.type)
            }
        }
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // Read before any category data is handled, because selectInitialCategory depends on it.
        categoryCode = arguments?.getString("categoryCode")
        initView()
        initCustomerService()
        bindClickListeners()
        val dataPreLoader = PreloadDataManager.getDataPreLoader(1)
        // 预加载数据逻辑
        dataPreLoader.handlePreloadResult({
            // When the preload carries no data, a full reload with the loading view follows.
            if (it.data != null) {
                hideLoadingView()
                showContentView()
                val categoryConfig = it.data as CategoryConfigResponse
                // Appended to viewModel.categoryList, which is the list scrollToCategory searches.
                viewModel.categoryList.addAll(categoryConfig.categoryList)
                // If the preloaded result was already consumed, it fetches fresh data without a
                // loading view, since the content view is already showing.
                if (dataPreLoader.dataUsed) {
                    loadCategories(false)
                } else {
                    // On first use it fetches the questionnaire and stores it under
                    // "questionnaireResponse"; doFinally makes the category data get handled
                    // whether that request succeeds or fails.
                    viewModel.getQuestionnaire().observeOn(AndroidSchedulers.mainThread()).doOnNext { response ->
                        val questionnaireVO = response.data
                        questionnaireVO?.let {
                            questionnaire = questionnaireVO
                            EasyDataStore.putObject("questionnaireResponse", questionnaireVO)
                        }
                    }
                        .doFinally {
                            onHandleCategoryData(categoryConfig)
                        }
                        .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--getQuestionnaire--")).addTo(disposables)
                    // Set right after subscribing, so a later pass through this callback takes the
                    // loadCategories branch.
                    dataPreLoader.dataUsed = true
                }
            } else {
                reloadCategories()
            }
        }, {
            // The preload failure callback also falls back to a full reload.
            reloadCategories()
        })
        observeCartCount()
        observeCartBadgeUpdate()
        observeSearchText()
        observeViewPagerInput()

        // 增加转化率上报埋点
        arguments?.let {
            val entrance = it.getString("source_from")
            ReportConversionRateHelper.reportCategoryPageStartSuccess(entrance ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pager's adapter before the tracked subscriptions are cleared.
        viewPager?.adapter = null
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        updateSplitWindowState()
    }


    private fun updateSplitWindowState() {
        // Set to true exactly when the split check reports no real split window.
        viewModel.loading.set(!SplitUtils.isRealSpitWindow())
    }

    private fun observeSearchText() {
        viewModel.getSearchKeyWord().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { newText ->
                binding?.searchBar?.searchText?.text = newText
            }
            .subscribe(Functions.emptyConsumer(), { it.printStackTrace() })
    }

    private fun bindClickListeners() {
        binding?.searchBar?.searchIcon?.setOnClickListener {
            // If the router returns no search service, nothing opens, but the event is still
            // tracked.
            HTAliasRouter.getInstance().getService(ISearchService::class.java)?.start(it.context)
            viewModel.trackEvent(
                "Top_function", mapOf(
                    "current_screen" to "Store-${tabLayout?.getTabAt(currentTabIndex)?.tag}",
                    "function_name" to "Search Input"
                )
            )
        }
        binding?.euBinding?.tabContainer?.setOnClickListener {
            onShoppingCartClick(it)
        }
        binding?.euBinding?.tabContainer?.contentDescription = AppServiceHelper.getLocalString()?.shoppingCart ?: ""
        binding?.cartIcon?.setOnClickListener {
            onShoppingCartClick(it)
        }
        // In the euBinding bar this icon acts as a back button.
        binding?.euBinding?.searchIcon?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.backIcon?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Shared by the cart entry in both the legacy bar and the euBinding bar.
     */
    private fun onShoppingCartClick(view: View) {
        view.context.let {
            WebServiceHelper.startShoppingCart(it)
            viewModel.trackEvent(
                "Shopping_bag", mapOf(
                    "current_screen" to "Store-${tabLayout?.getTabAt(currentTabIndex)?.tag}",
                    "function_name" to "Shopping Cart Entry"
                )
            )
        }
    }

    private fun reloadCategories() {
        loadCategories(true)
    }

    /**
     * With showLoading true, the loading view wraps the request. With false, the content stays
     * visible. Either way, an error hides the loading view and shows the network-error view.
     */
    private fun loadCategories(showLoading: Boolean) {
        if (showLoading) {
            showLoadingView()
        }
        viewModel.getCategoryEntity().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (showLoading) {
                    hideLoadingView()
                    showContentView()
                }
                questionnaire = it.questionnaire
                // When the config is null, the pager and tabs are left as they are.
                it.categoryConfig?.let { config ->
                    onHandleCategoryData(config)
                }
            }.doOnError {
                hideLoadingView()
                showNetWorkErrorView()
            }
            .subscribe(Functions.emptyConsumer(), { it.printStackTrace() }).addTo(disposables)

    }

    private fun onHandleCategoryData(categoryConfig: CategoryConfigResponse) {
        try {
            val categoryList = categoryConfig.categoryList
            // The adapter is rebuilt only when there is none yet or the categories changed.
            // With the same categories the existing adapter is kept and only told to refresh.
            if (viewPager?.adapter == null || adapterCategoryList != categoryList) {
                viewPager?.let {
                    adapterCategoryList = categoryList
                    it.adapter = object :
                        FragmentStateAdapter(childFragmentManager, lifecycle) {
                        override fun createFragment(position: Int): Fragment {
                            val categoryListResponse = categoryList[position]
                            val fragment = CategoryFragment.newInstance(categoryListResponse)
                            // Each page created registers the empty-result callback.
                            observeChildFragment(fragment)
                            return fragment
                        }

                        override fun getItemCount(): Int {
                            return categoryList.size
                        }
                    }
                }
            } else {
                viewPager?.adapter?.notifyDataSetChanged()
            }

            // These returns leave the try block early, which skips both the mediator setup and the
            // initial category selection.
            val tabLayout = tabLayout ?: return
            val viewPager = viewPager ?: return

            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                context?.let {
                    val customNavigationTab = CustomNavigationTabView(it)
                    // The tab's text and its tag come from the same list position; the tag feeds
                    // the tracking strings.
                    val category = categoryList[position].categoryName
                    customNavigationTab.setData(
                        CategoryNavigationEntity(
                            category,
                            it.getColor(R.color.color_D9000000),
                            it.getColor(R.color.color_8C000000),
                            ""
                        )
                    )
                    tab.customView = customNavigationTab
                    tab.tag = category
                }

            }
            tabLayoutMediator?.attach()

            // Select initial category based on arguments
            selectInitialCategory()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after every call to onHandleCategoryData, so each data refresh moves back to the
     * category given in the arguments.
     */
    private fun selectInitialCategory() {
        scrollToCategory(categoryCode)
    }

    private fun initView() {
        // Chooses which bar's tabLayout and viewPager are used; these must be set before
        // onHandleCategoryData, which returns early when either is null.
        if (Dispatcher.getDispatcher().appType == 0) {
            binding?.legacyBar?.visibility = View.VISIBLE
            binding?.euBinding?.root?.visibility = View.GONE
            tabLayout = binding?.tabLayout
            viewPager = binding?.viewPager
            binding?.searchBar?.searchText?.text = ResourcesHelper.getAppString(componentR.string.search)
        } else {
            binding?.legacyBar?.visibility = View.GONE
            binding?.euBinding?.root?.visibility = View.VISIBLE
            tabLayout = binding?.euBinding?.tabLayout
            viewPager = binding?.euBinding?.viewPager
        }
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position and tag are joined for nav_name: position 2 with tag "Audio"
                // gives "2+Audio".
                currentTabIndex = tab?.position ?: 0
                viewModel.trackEvent(
                    "Top_navigation",
                    mapOf(
                        "current_screen" to "Store-${tab?.tag}",
                        "nav_name" to "$currentTabIndex+${tab?.tag}"
                    )
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Swiping starts enabled; the RxBus event in observeViewPagerInput can later toggle it.
        viewPager?.isUserInputEnabled = true
        // 设置离线页面的数量
        viewPager?.offscreenPageLimit = 1
    }

    private fun initCustomerService() {
        // Without a store view code, the customer-service entry stays hidden.
        val path = AppServiceHelper.getStoreViewCode() ?: return
        /**
         * 获取智能客服的URL
         */
        val urlAI = ConfigManagerDataHelper.getCustomerServiceLink(path)
        // Requires a non-empty link and an attached context before showing the chat card.
        if (urlAI.isNotEmpty() && context != null) {
            binding?.liveChatCard?.let { chatCard ->
                chatCard.visibility = View.VISIBLE
                chatCard.setOnClickListener {
                    WebServiceHelper.startWeb(chatCard.context, urlAI)
                    AnalyticsHelper.onEvent(
                        "Live_chat", mapOf(
                            "current_screen" to "Category",
                            "module" to "Live_chat_entry",
                            "title" to "2",
                        )
                    )
                }
                chatCard.contentDescription = AppServiceHelper.getLocalString()?.contactCustomerService
            }
            //对接智能客服
            viewModel.logoUrl.set(binding?.customerWindow?.viewModel?.linkUrl)
            binding?.customerWindow?.triggerFlow(CustomerType.AUTO.type)
            viewModel.getChatMessageNumber()
        }
    }

    private fun observeViewPagerInput() {
        RxBus.get().receiveEvent("category_viewpager_user_input_enable", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                LogUtils.i("dispatchTouchEvent it=$it")
                // The payload is cast to Boolean; any other type makes the cast throw, which goes
                // to the error handler and ends this subscription.
                viewPager?.isUserInputEnabled = it as Boolean
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--initMotionEventObserver--"))
            .addTo(disposables)
    }

    private fun observeCartBadgeUpdate() {
        RxBus.get().receiveEvent("rx_event_update_cart_badge", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The string payload is parsed with toInt outside updateBadgeNum's try block, so a
                // non-numeric value reaches the errorPrint handler instead.
                updateBadgeNum(it.toInt())
            }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("--initShopCartBadgeObserver--${getPageName()}")
            ).addTo(disposables)
    }

    private fun observeCartCount() {
        // A user who is not logged in is sent as an empty id, and the visitor id is passed
        // alongside it.
        viewModel.getShoppingCart(
            UserServiceHelper.getUserId() ?: "",
            AppServiceHelper.getVisitorId()
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { newCount ->
                updateBadgeNum(newCount)
            }
            .subscribe(Functions.emptyConsumer(), { it.printStackTrace() })
    }

}
