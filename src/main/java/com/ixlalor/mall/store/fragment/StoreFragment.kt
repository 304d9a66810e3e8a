/*
 * Runs the store home screen: a TabLayout tied to a non-swipeable ViewPager2 of category pages,
 * plus a search icon, message badge, country prompt, sign-in bar, popup dialog and newbie gift
 * window. When the content view is shown, cached categories are drawn first. Then a questionnaire
 * request runs, and when it ends a category request follows; its result replaces the cache and the
 * pages only if it differs. Bus events and the sign-in stream trigger tab selection, refreshes and
 * module requests. Subscriptions made in init live in initDisposables until onDestroy, while later
 * ones live in disposables, which onDestroyView clears; onResume refreshes the badge, uploads
 * login info once per user and asks for the newbie module.
 */
package com.ixlalor.mall.store.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.bean.AddressResponse
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.store.R
import com.ixlalor.mall.store.api.response.CategoryTabStyle
import com.ixlalor.mall.store.api.response.LogisticsAddressResponse
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.store.api.response.StoreCategoryResponse
import com.ixlalor.mall.store.api.response.StoreCommonModuleResponse
import com.ixlalor.mall.store.data.StoreCategoryType
import com.ixlalor.mall.store.databinding.StoreFragmentLayoutBinding
import com.ixlalor.mall.store.helper.DataCacheHelper
import com.ixlalor.mall.store.helper.StoreTabObserver
import com.ixlalor.mall.store.helper.theme.BannerBean
import com.ixlalor.mall.store.helper.theme.ThemeHelper
import com.ixlalor.mall.store.helper.theme.ThemeStyle
import com.ixlalor.mall.store.helper.theme.ThemeSwitchListener
import com.ixlalor.mall.store.viewmodel.StoreViewModel
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.SearchServiceHelper
import com.ixlalor.store.base.component.categorynavigation.CategoryNavigationEntity
import com.ixlalor.store.base.component.categorynavigation.CustomNavigationTabView
import com.ixlalor.store.base.component.dialog.DialogActionListener
import com.ixlalor.store.base.component.dialog.DialogEntity
import com.ixlalor.store.base.component.dialog.DialogView
import com.ixlalor.store.base.component.dialog.NewBieWindow
import com.ixlalor.store.base.component.dialog.NewBieWindowInfo
import com.ixlalor.store.base.component.dialog.NewBieWindowListener
import com.ixlalor.store.base.component.storelogin.StoreLoginBean
import com.ixlalor.store.base.component.storelogin.StoreLoginView
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.QuestionnaireVO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements ThemeSwitchListener so banner theme changes can recolor the tabs and header icons;
 * the other theme callbacks only forward to the base class.
 */
class StoreFragment : StoreBaseFragment<StoreViewModel, StoreFragmentLayoutBinding>(),
    ThemeSwitchListener {

    /**
     * Set in initView from the binding and null until then, so selectTab and applyBannerTheme do
     * nothing before the content view is shown.
     */
    private var tabLayout: TabLayout? = null

    /**
     * 首页内容区域
     */
    private var viewPager: ViewPager2? = null
    override fun getNeedLoadingView(): Boolean = false

    /**
     * Rebuilt on every handleCategoryData call; it links each tab to the page at the same
     * position.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * 问卷调查结果：需要存储
     */
    private var questionnaire: QuestionnaireVO? = null

    /**
     * Stops requestNewBieModule from starting overlapping requests. It is set before the module
     * request and cleared by that request's error, by the coupon request finishing, and by onPause
     * and onDestroy.
     */
    private var newBieLoading: Boolean = false
    /**
     * True once the newbie window has been shown; the window's dismiss callback, onPause and
     * onDestroy reset it, so the window can appear again on a later resume.
     */
    private var newBieShown = false

    /**
     * Created on the first popup module and reused after that; dismissed in onDestroyView.
     */
    private var popDialog: DialogView? = null

    /**
     * The inflated country prompt, null until showCountryPopup inflates its stub.
     */
    private var popupView: View? = null
    /**
     * Resolves to the class simple name, e.g. "StoreFragment", which trackSignupEvent turns into
     * the login source "StoreFragment Home".
     */
    override fun getPageName(): String = StoreFragment::class.simpleName ?: ""

    /**
     * Holds subscriptions made once the view exists; onDestroyView clears it, which leaves it
     * usable for the next view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds the subscriptions made in init and is disposed only in onDestroy, since init runs once
     * per instance.
     */
    private val initDisposables = CompositeDisposable()

    /**
     * Indicates the selected category
     */
    private var categoryName: String = ""
    override fun getLayoutId(): Int = R.layout.store_fragment_layout

    companion object {
        /**
         * Stores the category to open as the "categoryName" argument, turning null into an empty
         * string. handleCategoryData reads it back after each tab rebuild, and an empty or unknown
         * name selects the first tab.
         */
        fun newInstance(categoryName: String?): StoreFragment {
            val fragment = StoreFragment()
            val bundle = Bundle()
            bundle.putString("categoryName", categoryName ?: "")
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These subscribe at construction, before any view exists. Their disposables join a separate
     * container that onDestroy disposes.
     */
    init {
        // tabLayout is still null at this point, so a category event that arrives before the view
        // exists selects nothing.
        subscribeShowCategory()
        initThemeStyle()
        // Message count events only re-read the stored unread count; while binding is null the
        // badge lookup returns null and nothing changes.
        subscribeMessageCount()
    }

    /**
     * step: 1
     *
     */
    private fun loadCachedCategories() {
        // A non-empty cache is drawn at once so tabs appear before any network reply;
        // refreshStoreData runs either way.
        val cachedCategories = DataCacheHelper.getStoreTabCache()
        if (!cachedCategories.isNullOrEmpty()) {
            handleCategoryData(cachedCategories)
        }
        refreshStoreData()
    }

    /**
     * step: 2
     */
    private fun refreshStoreData() {
        // The questionnaire request comes first and the category request starts from its
        // termination, so the two never overlap.
        requestQuestionnaire()
    }

    /**
     * step: 3
     */
    private fun requestQuestionnaire() {
        // Callbacks run on the main thread. doOnTerminate starts the category request on both
        // completion and error, so a failed questionnaire still loads categories, but disposing
        // the subscription before it terminates skips that request.
        viewModel.getQuestionnaire().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A null payload keeps any earlier questionnaire and writes nothing to the store.
                val data = it.data as QuestionnaireVO?
                if (data != null) {
                    questionnaire = data
                    EasyDataStore.putObject("storeQuestionnaireResponse", data)
                }
            }
            .doOnTerminate { requestStoreCategory() }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--getQuestionnaire--"))
            .addTo(disposables)
    }

    /**
     * step: 4
     */
    private fun requestStoreCategory() {
        // There is no observeOn here, so saveStoreCategories may run off the main thread; it moves
        // its drawing to the UI thread itself.
        viewModel.getStoreCategory()
            .doOnNext { saveStoreCategories(it) }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getStoreCategory"))
            .let { disposables.add(it) }
    }

    /**
     * step: 5 获取到后服务端分类后，显示
     */
    private fun saveStoreCategories(categories: List<StoreCategoryResponse>?) {
        // Uses structural List equality, which relies on the elements' equals. An unchanged reply
        // neither rewrites the cache nor rebuilds the pages already drawn from it.
        val oKey = DataCacheHelper.getStoreTabCache()
        if (oKey != categories) {
            DataCacheHelper.setStoreTabCache(categories!!)
            // runOnUiThread is needed because this runs on whatever thread delivered the reply.
            runOnUiThread { handleCategoryData(categories) }
        }
    }

    /**
     * step: 6 获取到后服务端分类后，显示
     */
    private fun handleCategoryData(categories: List<StoreCategoryResponse>) {
        try {
            // A fresh adapter replaces the old one on each call, so the pages are recreated for
            // the new list.
            viewPager?.adapter = object : FragmentStateAdapter(
                childFragmentManager, lifecycle
            ) {
                override fun getItemCount(): Int = categories.size

                override fun createFragment(position: Int): Fragment {
                    // Finds the first NORMAL category so that only its page is told it is first;
                    // for types [other, NORMAL, NORMAL], position 1 gets true and position 2 gets
                    // false.
                    val firstNormal = categories.firstOrNull { it.categoryType == StoreCategoryType.NORMAL.value }
                    // NORMAL categories get a StoreCategoryFragment; any other type gets a
                    // StoreAccessoryFragment, which has no first flag.
                    return if (categories[position].categoryType == StoreCategoryType.NORMAL.value) {
                        StoreCategoryFragment.newInstance(
                            categories[position].categoryId,
                            categories[position].categoryName,
                            firstNormal == categories[position]
                        )
                    } else {
                        StoreAccessoryFragment.newInstance(
                            categories[position].categoryId,
                            categories[position].categoryName
                        )
                    }
                }
            }
            tabLayout?.apply {
                // This return leaves handleCategoryData entirely, so without a pager no mediator
                // is built and no tab is selected.
                if (viewPager == null) return
                // The callback runs for each tab when the mediator attaches; while the fragment
                // has no context, the tab gets no custom view or tag.
                tabMediator = TabLayoutMediator(
                    tabLayout!!,
                    viewPager!!
                ) { tab: TabLayout.Tab, position: Int ->
                    this@StoreFragment.context?.let { ctx ->
                        val categoryEntity = categories[position]
                        val tabView = CustomNavigationTabView(ctx)
                        val style = categoryEntity.categoryTabStyle
                        // Only text-style tabs show a name and image-style tabs show categoryMedia
                        // as an icon; unknown styles get both empty.
                        val name = when (style) {
                            CategoryTabStyle.STYLE_TEXT.value -> categoryEntity.categoryName
                            else -> ""
                        }
                        val icon = when (style) {
                            CategoryTabStyle.STYLE_TEXT.value -> ""
                            CategoryTabStyle.STYLE_IMG.value -> categoryEntity.categoryMedia
                            else -> ""
                        }
                        // These starting colors stay until applyBannerTheme sets the banner's text
                        // colors.
                        val defaultColor = ctx.getColor(R.color.color_D9000000)
                        val selectedColor = ctx.getColor(R.color.color_8C000000)
                        tabView.setData(
                            CategoryNavigationEntity(
                                name,
                                defaultColor,
                                selectedColor,
                                icon
                            )
                        )
                        tab.customView = tabView
                        // onTabSelected looks up this tag, so image-style tabs carry an empty tag.
                        tab.tag = name
                    }
                }
                tabMediator?.attach()
                // The argument is re-read on every rebuild, so a refreshed category list goes back
                // to the requested category rather than the tab last picked.
                val categoryName = arguments?.getString("categoryName", "") ?: ""
                // The local shadows the field, hence the qualified assignment.
                this@StoreFragment.categoryName = categoryName
                selectTab(categoryName)
            }
        } catch (e: Exception) {
            // Any failure while building pages or tabs is printed and swallowed, so the screen
            // keeps whatever was set up before the error.
            e.printStackTrace()
        }
    }

    private fun selectTab(categoryName: String) {
        // The index comes from the cached list, not the adapter's list; with no match it is 0.
        val index = findCategoryIndex(categoryName)
        // getTabAt returns null for an index out of range, and then nothing is selected.
        val tab = tabLayout?.getTabAt(index)
        tab?.select()
    }

    /**
     * Matches case-insensitively with Locale.ROOT and returns the first hit. For example, "PHONES"
     * against cached names ["All", "Phones"] gives 1; no match, or an empty or null cache, gives
     * 0.
     */
    private fun findCategoryIndex(categoryName: String): Int {
        var index = 0
        val categories = DataCacheHelper.getStoreTabCache()
        // Every lookup overwrites the selected category field, including lookups from tab
        // selection.
        this.categoryName = categoryName
        if (categories.isNullOrEmpty()) return index
        val temp: String = categoryName.lowercase(Locale.ROOT)
        for (j in categories.indices) {
            val currentName: String = categories[j].categoryName.lowercase(Locale.ROOT)
            if (temp == currentName) {
                index = j
                break
            }
        }
        return index
    }

    /**
     * 获取默认地址
     */
    private fun requestDefaultAddress() {
        // Captured before the request; saveDefaultAddress fills in a location only when this value
        // was blank.
        val lastLocation = EasyDataStore.getString("current_location") ?: ""
        // Logged-out users make no request, and both stored values stay as they were.
        if (UserServiceHelper.isLogin()) {
            viewModel.getLogisticsAddress().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { saveDefaultAddress(lastLocation, it) }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getDefaultAddress"))
                .let { disposables.add(it) }
        }
    }

    private fun saveDefaultAddress(
        lastLocation: String,
        addressResponse: LogisticsAddressResponse?
    ) {
        LogUtils.i("getAddressList: $addressResponse")
        // An existing location is never overwritten; in that case only the empty-device-list flag
        // is updated.
        if (lastLocation.isBlank()) {
            val addressList: List<AddressResponse>? =
                if (addressResponse?.addressList.isNullOrEmpty()) {
                    null
                } else {
                    addressResponse?.addressList
                }
            if (addressList != null) {
                // the first default address, otherwise the first address
                val defaultAddress: AddressResponse =
                    addressList.firstOrNull { it.isDefaultAddress } ?: addressList.first()
                // Builds "city, postcode" or just the city. cityName "Berlin" with postCode
                // "10115" gives "Berlin, 10115", a blank postCode gives "Berlin", and a null
                // cityName contributes an empty string.
                val location = StringBuilder()
                val cityName = defaultAddress.cityName ?: ""
                location.append(cityName)
                if (!defaultAddress.postCode.isBlank()) {
                    location.append(", ")
                    location.append(defaultAddress.postCode)
                }
                EasyDataStore.putString("current_location", location.toString())
            }
        }
        // True when the reply or its list is missing or the list is empty; false only for a
        // non-empty list.
        EasyDataStore.putBoolean(
            "is_empty_device_list",
            addressResponse?.addressList?.isEmpty() ?: true
        )
    }

    private fun hideLoginView() {
        // root is set only after the stub has been inflated, so before showLoginView has run there
        // is nothing to hide.
        val view = binding?.loginBarStub?.root
        view?.findViewById<StoreLoginView>(R.id.login_view)?.visibility = View.GONE
    }

    private fun trackSignupEvent(bean: StoreLoginBean) {
        // Starts login with the source built from getPageName, then logs the button text, which is
        // empty when absent.
        UserServiceHelper.startLogin(getPageName() + " Home")
        AnalyticsHelper.onEvent(
            "Signin_signup",
            mapOf(
                "current_screen" to "Home",
                "button_name" to (bean.btnText ?: "")
            )
        )
    }

    /**
     * These accessors return null once binding is null, so their callers skip the view.
     */
    private fun getMessageEntry(): View? =
        binding?.shoppingCarLayout

    private fun getSearchIcon(): ImageView? =
        binding?.iconSearch

    private fun getLeftIcon(): ImageView? =
        binding?.ivButton

    private fun getMessageBadge(): AppCompatImageView? =
        binding?.badgeView

    private fun requestCommonModule() {
        // Observed on the main thread because dispatchCommonModule may inflate views and set
        // dialog data.
        viewModel.getStoreCommonModule().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { dispatchCommonModule(it) }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getCommonModule"))
            .let { disposables.add(it) }
    }

    private fun dispatchCommonModule(storeCommonModule: StoreCommonModuleResponse) {
        // The sign-in bar module is shown only to logged-out users; the popup module is handled on
        // its own.
        storeCommonModule.getLoginBootModule()?.let {
            tryShowLoginView(it)
        }
        storeCommonModule.getPopupModule()?.let {
            tryShowPopWindow(it)
        }
    }

    private fun tryShowLoginView(response: ModuleResponse) {
        if (!UserServiceHelper.isLogin()) {
            showLoginView(response)
        }
    }

    private fun tryShowPopWindow(response: ModuleResponse) {
        val entity = response.buildDialogEntity()
        // The last shown popup key is kept in DataCacheHelper, and a module with the same key is
        // skipped, so a key shows once until a different key replaces it.
        val popID = DataCacheHelper.getPopWindowId()
        if (popID == entity.moduleKey) return
        // The dialog is built once and reused; its click listener is set for each popup.
        if (popDialog == null) {
            popDialog = DialogView(requireContext())
        }
        popDialog?.apply {
            setActionListener(object : DialogActionListener {
                override fun onClick(data: DialogEntity) {
                    // The click runs the module's action with the fragment's context at click
                    // time.
                    AppServiceHelper.actionResponse(response.action, context)
                    AnalyticsHelper.onEvent(
                        "Start_popup_click",
                        mapOf(
                            "current_screen" to "Home",
                            "title" to (entity.buttonText + "+" + entity.title)
                        )
                    )
                }
            })
        }
        popDialog?.setData(entity)
        // Recorded right after setData, so the key counts as shown even if the user never taps the
        // dialog.
        DataCacheHelper.setPopWindowId(entity.moduleKey)
        AnalyticsHelper.onEvent(
            "Start_popup_view",
            mapOf(
                "current_screen" to "Home",
                "title" to entity.title
            )
        )
    }

    /**
     * These overrides only forward to the base class; only the BannerBean callback does work here.
     */
    override fun onUpdateThemeStyle() {
        super.onUpdateThemeStyle()
    }

    override fun onUpdateThemeStart(style: ThemeStyle) {
        super.onUpdateThemeStart(style)
    }

    override fun onUpdateThemeStyle(style: ThemeStyle, colorStyle: ThemeStyle, bean: BannerBean) {
        super.onUpdateThemeStyle(style, colorStyle, bean)
    }

    override fun onUpdateThemeFinish(style: ThemeStyle) {
        super.onUpdateThemeFinish(style)
    }

    override fun onUpdateThemeStyle(currentTheme: BannerBean) {
        applyBannerTheme(currentTheme)
    }

    /**
     * Need to adjust the tab style
     */
    private fun applyBannerTheme(bean: BannerBean) {
        // Each tab's custom view, set by the mediator, takes the banner's unselected and selected
        // text colors; tabs without one are skipped.
        tabLayout?.let {
            for (i in 0 until it.tabCount) {
                val tabView = tabLayout?.getTabAt(i)?.customView as? CustomNavigationTabView
                tabView?.setTextColors(bean.tabLayout.textUnselectedColor, bean.tabLayout.textSelectedColor)
            }
        }
        context?.let {
            // In night mode the search and left icons keep their own tint.
            if (!ThemeUtils.isNightMode(it)) {
                getSearchIcon()?.setColorFilter(bean.cart.bgColor)
                getLeftIcon()?.setColorFilter(bean.cart.bgColor)
            }
        }
    }

    fun subscribeCommonModuleEvent() {
        // Each bus event refetches the common module. This is subscribed from
        // showFragmentContentView and cleared in onDestroyView.
        RxBus.get().receiveEvent("rx_event_show_common_module", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { requestCommonModule() }
            .subscribe({}, { it.printStackTrace() })
            .addTo(disposables)
    }

    private fun uploadLoginInfo() {
        val userId = UserServiceHelper.getUserId() ?: ""
        val hasUpload = DataCacheHelper.getUserFlag(userId)
        // The upload runs only for a logged-in user whose flag is not yet set, so each user id
        // uploads once; cacheLoginUser sets the flag on the first reply.
        if (!UserServiceHelper.isLogin() || hasUpload) return
        // viewModel may return null, in which case the safe calls make this a no-op.
        viewModel.uploadUserLoginInfo()
            ?.doOnNext { cacheLoginUser(userId, it) }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnError { Log.e("StoreFragment", "uploadLoginInfo err = $it") }
            ?.doFinally { }
            ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("uploadLoginInfo"))
            ?.addTo(disposables)
    }

    private fun cacheLoginUser(userId: String, it: HttpMallResponse<*>?) {
        // The reply's content is not examined; any emitted reply marks the user as uploaded.
        DataCacheHelper.setUserFlag(userId)
    }

    fun subscribeNotificationSuccess() {
        // A notification-success event asks the message service for a fresh count.
        RxBus.get().receiveEvent("rx_event_notification_success", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                MessageServiceHelper.getMessageCount()
            }
            .subscribe({}, { it.printStackTrace() })
            .addTo(disposables)
    }

    private fun showLoginView(response: ModuleResponse) {
        binding?.loginBarStub?.viewStub?.inflate()?.let {
            val loginView = it.findViewById<StoreLoginView>(R.id.login_view)
            loginView?.let {
                val data = response.buildStoreLoginBean()
                // The callback captures data, so the tracked button text is the one shown on the
                // bar.
                data.clickCallBack = {
                    trackSignupEvent(data)
                }
                loginView.setData(data)
            }
        }
    }

    private fun requestNewBieModule() {
        // Both guards must be false, so at most one request is in flight and nothing is requested
        // while the window is showing.
        if (newBieShown) return
        if (newBieLoading) return
        // If the reply has no newbie module, or tryShowNewBieWindow finds the user logged out,
        // this flag stays true until onPause or onDestroy clears it.
        newBieLoading = true
        viewModel.getStoreCommonModule().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val module = it.getPopupNewbieModule()
                module?.let {
                    tryShowNewBieWindow(it)
                }
            }
            .doOnError {
                newBieLoading = false
                Log.e("StoreFragment", "getNewBieModule err = $it")
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getCommonModule"))
            .addTo(disposables)
    }

    private fun tryShowNewBieWindow(response: ModuleResponse) {
        // Logged-out users never see the window; the log message records that case.
        if (!UserServiceHelper.isLogin()) {
            Log.e("StoreFragment", "用户未登录，不显示新人礼弹窗 ")
            return
        }
        // Round-trips the module through JSON with Gson to map its fields onto NewBieWindowInfo.
        // On failure the info is null, and the window is still built with it.
        val newBieWindowInfo = try {
            Gson().fromJson(
                Gson().toJson(response),
                NewBieWindowInfo::class.java
            )
        } catch (e: Exception) {
            Log.e("StoreFragment", "response to  newBieWindowInfo err = $e")
            null
        }
        val window = NewBieWindow(activity, newBieWindowInfo)
        // context is captured once here, so a click uses the context the fragment had when the
        // window was built.
        val context = context
        window.setListener(object : NewBieWindowListener {
            override fun onDismiss() {
                // Dismissal allows the window again on the next requestNewBieModule.
                newBieShown = false
            }

            override fun onScroll(isUp: Boolean) {
                AnalyticsHelper.onEvent(
                    "welcome_gifts_slide",
                    window.buildFunctionParams(isUp)
                )
            }

            override fun onClose() {
                AnalyticsHelper.onEvent(
                    "welcome_gifts_click",
                    window.buildButtonParams(true)
                )
            }

            override fun onClick() {
                AppServiceHelper.actionResponse(response.action, context)
                AnalyticsHelper.onEvent(
                    "welcome_gifts_click",
                    window.buildButtonParams(false)
                )
            }
        })

        // An absent activityCode is sent as an empty string. doOnNext runs on the request's
        // thread, hence runOnUiThread around show.
        viewModel.getNewBieCoupon(response.activityCode ?: "")?.doOnNext {
            val arrayItems =
                ((it.data as? JsonObject)?.get("newbieReceiveRewardDTOList")?.asJsonArray)
            // The window opens only when the reply holds a non-empty "newbieReceiveRewardDTOList"
            // that parseEntities turns into at least one entry; otherwise nothing shows and
            // newBieShown stays false.
            if (arrayItems != null && arrayItems.size() > 0) {
                val data = window.parseEntities(arrayItems)
                if (data?.size ?: 0 > 0) {
                    window.setData(it.data as JsonObject)
                    runOnUiThread {
                        window.show()
                        // Set on the UI thread after show, so requestNewBieModule stops asking
                        // while the window is up.
                        newBieShown = true

                        AnalyticsHelper.onEvent(
                            "welcome_gifts_exp",
                            window.buildBaseParams()
                        )
                    }
                }
            }
        }?.observeOn(AndroidSchedulers.mainThread())?.doFinally {
            // Cleared whether the coupon request completes, fails or is disposed.
            newBieLoading = false
        }?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("tryShowNewBie"))
            ?.addTo(disposables)
    }

    private fun subscribeStoreRefresh() {
        // There is no observeOn because refreshStoreData only starts requests, and the
        // questionnaire step moves to the main thread itself.
        RxBus.get().receiveEvent("rx_event_store_refresh", Any::class.java)
            .doOnNext {
                refreshStoreData()
            }
            .subscribe({}, {
                it.printStackTrace()
            })
            .let {
                disposables.add(it)
            }
    }

    private fun subscribeSignInStatus() {
        // throttleFirst drops further sign-in emissions within 500 ms of one that passed, and the
        // filter ignores emissions while the fragment is not attached.
        UserServiceHelper.toLoginObservable()?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.filter { isAdded }?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                // Only a logged-in state acts: the sign-in bar is hidden and the message count is
                // refreshed. Logging out changes nothing here.
                if (UserServiceHelper.isLogin()) {
                    hideLoginView()
                    MessageServiceHelper.getMessageCount()
                }
            }
            ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribeSignInStatus"))
            ?.addTo(disposables)
    }

    private fun subscribeShowCategory() {
        // The event carries a category name; selection goes through findCategoryIndex, so an
        // unknown name selects the first tab.
        RxBus.get().receiveEvent("rx_event_show_store_category", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                selectTab(it)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initShowTabObserver"))
            .addTo(initDisposables)
    }

    fun subscribeHideCountryTips() {
        RxBus.get().receiveEvent("rx_event_hide_country_tips", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideCountryTipsNow()
            }
            .subscribe({}, { it.printStackTrace() })
            .addTo(disposables)
    }

    private fun subscribeMessageCount() {
        RxBus.get().receiveEvent("rx_event_message_count", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                refreshMessageBadge()
            }
            .subscribe({}, { it.printStackTrace() })
            .addTo(initDisposables)
    }

    private fun hideCountryTipsNow() {
        // Only a visible prompt is hidden; the message count is requested in every case.
        val hasShownPopup = popupView?.visibility == View.VISIBLE
        if (hasShownPopup) {
            popupView?.visibility = View.GONE
        }
        MessageServiceHelper.getMessageCount()
    }

    private fun initView() {
        // apply returns its receiver, so tabLayout gets the binding's TabLayout or null.
        tabLayout = binding?.tabLayout.apply {
            this?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val currentCategoryName = tab?.tag?.toString() ?: ""
                    // Index 0 restarts the theme and any other index resets it. Image-style tabs
                    // have an empty tag, so they count as index 0 unless a cached category has an
                    // empty name.
                    val index = findCategoryIndex(currentCategoryName)
                    if (index != 0) {
                        ThemeHelper.resetTheme()
                    } else {
                        ThemeHelper.restartTheme()
                    }
                    AnalyticsHelper.onEvent(
                        "Top_navigation",
                        mapOf(
                            "current_screen" to "Home",
                            "nav_name" to (tab?.tag?.toString() ?: "")
                        )
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
        viewPager = binding?.storeViewPager?.apply {
            // Swiping is disabled, so pages change only through tab selection.
            isUserInputEnabled = false
        }
        // The search icon is made visible and clickable only when the dispatcher's appType is 0;
        // otherwise it keeps its layout visibility.
        if (Dispatcher.getDispatcher().appType == 0) {
            getSearchIcon()?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    SearchServiceHelper.startSearch(it.context)
                }
            }
        }
        getMessageEntry()?.setOnClickListener {
            onMessageClick(it)
        }
        // The country prompt is offered each time the view is set up while no country or region
        // has been selected.
        tryShowCountryPopup()
    }

    private fun tryShowCountryPopup() {
        val hasSelectedCountry = AppServiceHelper.isCountryRegionSelected()
        if (!hasSelectedCountry) {
            showCountryPopup()
            AnalyticsHelper.onEvent(
                "popup_exposure",
                mapOf(
                    "current_screen" to "Home",
                    "module" to "Change Country Popup"
                )
            )
        }
    }

    private fun showCountryPopup() {
        val trackClick = { btnName: String ->
            trackPopupClick(btnName)
        }
        // If the stub cannot be inflated, popupView stays null and hideCountryTipsNow has nothing
        // to hide.
        binding?.switchNowStub?.viewStub?.inflate()?.let {
            popupView = it
            // An empty listener makes the prompt consume taps so they don't reach the views
            // beneath it.
            popupView?.setOnClickListener { }
            popupView?.findViewById<View>(R.id.btn_switch)?.setOnClickListener {
                // The action is built from fixed values and the localized switchCountry text, then
                // dispatched through AppServiceHelper.
                val resp = ActionResponse(
                    null,
                    "APP",
                    "com.ixlalor.mall.action.country",
                    AppServiceHelper.getLocalString()?.switchCountry
                )
                AppServiceHelper.actionResponse(resp, context)
                trackClick("switch now")
            }

            popupView?.findViewById<View>(R.id.iv_pop_close)?.setOnClickListener {
                popupView?.visibility = View.GONE
                trackClick("close")
            }
        }
    }

    private fun trackPopupClick(btnName: String) {
        AnalyticsHelper.onEvent(
            "popup_click", mapOf("current_screen" to "Home", "module" to "Change Country Popup", "button_name" to btnName)
        )
    }

    private fun onMessageClick(view: View) {
        MessageServiceHelper.startMessageCategoryActivity(view.context)
        AnalyticsHelper.onEvent(
            "Notification_entry",
            mapOf("current_screen" to "Home")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed rather than cleared, because init's subscriptions are never made again for this
        // instance.
        initDisposables.dispose()
        newBieShown = false
        newBieLoading = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ThemeHelper.removeThemeSwitchListener(this)
        popDialog?.dismiss()
        // Dropping the adapter lets the child pages go with the view; a later view gets a new
        // adapter from handleCategoryData.
        if (viewPager != null) {
            viewPager?.adapter = null
        }
        // Unlike dispose, clear lets the next view's subscriptions be added to the same container.
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        // Resetting both flags lets onResume request and show the newbie window again.
        newBieLoading = false
        newBieShown = false
    }

    override fun createViewModel() = StoreViewModel()

    override fun onResume() {
        super.onResume()
        // Runs in this order: the badge from the stored count, then the one-time login upload,
        // then the newbie module request.
        refreshMessageBadge()
        uploadLoginInfo()
        requestNewBieModule()
    }

    private fun refreshMessageBadge() {
        // Reads the stored unread count, 0 when absent. A count of 0 or less hides the badge, so 3
        // shows it and 0 hides it.
        val tipsCount = EasyDataStore.getInt("unread_message_count", 0)
        updateBadgeNum(tipsCount)
    }

    private fun updateBadgeNum(num: Int) {
        LogUtils.d("updateBadgeNum count=$num")
        if (num <= 0) {
            getMessageBadge()?.visibility = View.GONE
        } else {
            getMessageBadge()?.visibility = View.VISIBLE
        }
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // Announces the page as loaded before the view is set up.
        RxBus.get().sendEvent(
            "rx_event_rn_page_loaded",
            "ReactNativeStoreHome"
        )
        activity?.let {
            SystemUIUtils.setStatusBarLightMode(it, true)
        }
        // initView must run before loadCachedCategories, because handleCategoryData needs
        // viewPager and tabLayout; if either is null, no tabs are built.
        initView()
        subscribeSignInStatus()
        subscribeStoreRefresh()
        subscribeCommonModuleEvent()
        subscribeHideCountryTips()
        subscribeNotificationSuccess()
        StoreTabObserver.observeTabSwitch()
        loadCachedCategories()
        requestDefaultAddress()
    }
}
