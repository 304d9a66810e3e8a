/*
 * Shows message categories as tabs over a ViewPager2, with one MessageListFragment page per
 * category. showFragmentContentView reads the category code argument, binds the views and calls
 * initView. initView either shows the not-logged-in state view or loads categories. Logged-in
 * users get categories from the view model, others get the local list from buildCategories.
 * setupPager then builds the adapter, attaches a TabLayoutMediator and jumps to the tab matching
 * the category code. A login observer reloads when the user logs in, and onDestroyView unhooks the
 * listener, mediator, adapter and subscriptions it created.
 */
package com.ixlalor.store.message.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.categorynavigation.CategoryNavigationEntity
import com.ixlalor.store.base.component.categorynavigation.CustomNavigationTabView
import com.ixlalor.store.base.component.viewcreator.EmptyPageCreator
import com.ixlalor.store.base.component.viewcreator.FragmentNetworkErrorCreator
import com.ixlalor.store.message.R
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.databinding.MessageFragmentBinding
import com.ixlalor.store.message.viewcreator.FragmentLoginCreator
import com.ixlalor.store.message.viewmodel.MessageVModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

class MessageFragment : StoreBaseFragment<MessageVModel, MessageFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.message_fragment

    override fun getPageName(): String = MessageFragment::class.simpleName ?: ""

    private var tabLayout : TabLayout? = null
    private var viewPager : ViewPager2? = null
    private var tabPosition = 0
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    // 由参数传入的分类编码
    private var categoryCode: Int? = 0

    private val disposables = CompositeDisposable()

    // 未登录状态页的标识
    private val STATE_LOGIN_NOT = "loginState"

    /**
     * Read once when the fragment is constructed, not on each view creation.
     */
    private val notification = AppServiceHelper.getLocalString()?.notification?:""
    override fun getNeedLoadingView(): Boolean = false

    /**
     * Registers the state views at construction so they exist before any show call; the
     * network-error retry reruns loadCategories.
     */
    init {
        addNetworkErrorViewCreator(FragmentNetworkErrorCreator({
            loadCategories()
        },AppServiceHelper.getLocalString()?.failedLoad,
        AppServiceHelper.getLocalString()?.refreshPage))
        addEmptyViewCreator(EmptyPageCreator(AppServiceHelper.getLocalString()?.notMessage?:""))
        // STATE_LOGIN_NOT is the key that showStateView and hideStateView use to find this
        // creator.
        addCreator(STATE_LOGIN_NOT, FragmentLoginCreator(getPageName()))
    }


    private fun handleBackClick(view: View) {
        // Does nothing when the host activity is not a ComponentActivity.
        activity.takeIf { it is ComponentActivity }?.run {
            (this as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        // 一次性参数传入
        fun newInstance( categoryCode: Int,  title: String?): MessageFragment {
            return MessageFragment().apply {
                arguments = Bundle().apply {
                    // The title is stored only when it is non-null and non-empty.
                    title?.takeIf { it.isNotEmpty() }?.let {
                        putString("title", title)
                    }
                    putInt("categoryCode", categoryCode)
                }
            }
        }
    }

    override fun createViewModel(): MessageVModel {
        return MessageVModel()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()

        // 获取基础跳转传参
        categoryCode = arguments?.getInt("categoryCode")
        tabLayout = binding?.tabLayout
        viewPager = binding?.messageViewpager2
        initView()
        // 监听登录状态变化
        observeLoginState();
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown undoes what initView and setupPager attached, so a recreated view starts from a
        // fresh tab listener, mediator and adapter.
        tabSelectedListener?.let { tabLayout?.removeOnTabSelectedListener(it) }
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        viewPager?.adapter = null
        // rxJava的销毁
        disposables.clear();
    }

    // 返回上一页的文案
    fun getReturnToPreviousPage(): String {
        return AppServiceHelper.getLocalString()?.returnToPreviousPage ?: ""

    }

    /**
     * 加载消息分类，未登录时使用本地分类
     * */
    private fun loadCategories() {
        if (UserServiceHelper.isLogin()) {
            // Results are moved to the main thread before they touch views; doOnError shows the
            // error page, and the subscribe error handler only logs.
            viewModel.fetchMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::onCategoriesLoaded)
                .doOnError(::onCategoriesError)
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getMessageCategory"))
                .let { disposables.add(it) }
        } else {
            onCategoriesLoaded(buildCategories())
        }
    }

    private fun onCategoriesLoaded(list: List<MessageCategoryResponse>?) {
        // A null or empty list shows the empty page instead of an empty pager.
        if (list == null || list.isEmpty()) {
            showEmptyView()
        } else {
            showContent()
            setupPager(list)
        }
    }

    private fun onCategoriesError(e: Throwable) {
        showNetWorkErrorView()
    }

    private fun setupPager(list: List<MessageCategoryResponse>?) {
        // 配置viewpage
        viewPager?.setAdapter(object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                val fragment= MessageListFragment.newInstance(list?.getOrNull(position))

                return fragment
            }

            override fun getItemCount(): Int {
                return list?.size ?: 0
            }
        })
        // Keeps every page alive: with 3 categories the limit is 2. A single category is skipped
        // because ViewPager2 rejects a limit of 0.
        val size = list?.size ?: 0
        if (size > 1) {
            viewPager?.setOffscreenPageLimit(size - 1)
        }
        // 在tab创建时配置自定义视图
        tabLayoutMediator?.detach()
        // Throws if the views were not bound, so this must run after showFragmentContentView sets
        // them.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab: TabLayout.Tab, position: Int ->
            this.configureTab(list, tab, position)
        }
            .apply { attach() }
        // Runs after attach so the tabs exist before the pager is moved.
        selectCurrentCategory()
    }

    private fun configureTab(list: List<MessageCategoryResponse>?, tab: TabLayout.Tab, i: Int) {
        // With no context the tab keeps no custom view.
        context?.let { ctx ->
            val customNavigationTabView = CustomNavigationTabView(ctx)
            val tabName = list?.get(i)?.categoryName ?: ""
            customNavigationTabView.setData(
                CategoryNavigationEntity(
                    tabName,
                    ctx.getColor(com.ixlalor.store.R.color.color_dark_black_95),
                    ctx.getColor(com.ixlalor.store.R.color.color_dark_black_75),
                    ""
                )
            )
            tab.setCustomView(customNavigationTabView)
            // The tag is the category name, which the tab-selection analytics event reads back.
            tab.tag = tabName
        }
    }

    private fun selectCurrentCategory() {
        this.selectCategory(categoryCode)
    }

    private fun selectPage(i: Int) {
        try {
            // Jumps without smooth scrolling; any exception is printed, not rethrown.
            viewPager?.setCurrentItem(i, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun showContent() {
        binding?.backIcon?.visibility = View.VISIBLE
        this.showContentView()
    }


    /**
     * 传入指定的categoryId 切换对应的页签
     * */
    private fun selectCategory(categoryId: Int?) {
        categoryId ?: return
        // The search uses viewModel.getMessages(), not the list given to setupPager. The first matching
        // categoryId wins; no match keeps the current page.
        for (index in 0 until viewModel.getMessages().size) {
            // Example: categoryCode 1 with categoryIds [0, 1, 5] selects index 1.
            LogUtils.debug("categoryId=" + categoryId + " viewModel.categoryList[index].categoryCode=" + viewModel.getMessages()[index].categoryId)
            if (viewModel.getMessages()[index].categoryId == categoryId) {
                selectPage(index)
                break
            }
        }
    }

    private fun initView() {
        binding?.backContainer?.setOnClickListener(this::handleBackClick)
        binding?.titleText?.text = notification

        this.tabSelectedListener = object : TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Example: selecting the third tab named Promotion logs button_name "2 +
                // Promotion", with the plus sign inside the string.
                tabPosition = tab?.position ?:0;
                // 这里调用埋点
                AnalyticsHelper.onEvent("Top_navigation",
                        mapOf("current_screen" to "Notification",
                                "button_name" to  "${tabPosition} + ${tab?.tag}" ));
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
        this.tabLayout?.addOnTabSelectedListener(this.tabSelectedListener!!)

        viewPager?.isUserInputEnabled = true

        // The login page appears only when the user is logged out and no local categories apply;
        // otherwise loadCategories picks the remote or local source itself.
        if(!UserServiceHelper.isLogin() && buildCategories().isEmpty()){
            binding?.backIcon?.visibility = View.GONE
            this.showStateView(STATE_LOGIN_NOT)
        }else{
            this.hideStateView(STATE_LOGIN_NOT)
            this.loadCategories()
        }

    }

    /**
     * 本地构建的默认分类列表
     * */
    private fun buildCategories(): List<MessageCategoryResponse> {
        val ret = arrayListOf<MessageCategoryResponse>()
        // The two local categories, ALL (0) and Promotion (1), are built only when notifications
        // are disabled or no country region is selected; otherwise the list is empty.
        context?.takeIf { MessageServiceHelper.getNotificationsEnabled(it) == false || AppServiceHelper.isCountryRegionSelected() == false }?.let {
            ret.add(MessageCategoryResponse().apply {
                categoryId = 0
                categoryName = "ALL"
            })
            ret.add(MessageCategoryResponse().apply {
                categoryId = 1
                categoryName = "Promotion"
            })
        }
        return ret
    }

    private fun observeLoginState(){
        // throttleFirst keeps the first event in each 500 ms window. isAdded drops events after
        // the fragment is detached, and observeOn brings the rest back to the main thread for the
        // UI work.
        UserServiceHelper.toLoginObservable()
        ?.throttleFirst(500, TimeUnit.MILLISECONDS)
        ?.filter { isAdded }
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.doOnNext ( this::onLoginChanged )
        ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initLoginObserver"))
        ?.let { disposables.add(it) }
    }

    private fun onLoginChanged(login:Boolean){
        // The emitted value is ignored and login is rechecked, so a logout event changes nothing
        // on screen.
        if(UserServiceHelper.isLogin()){
            this.hideStateView(STATE_LOGIN_NOT)
            loadCategories()
        }
    }
}
