/*
 * Shows the messages of one category in a paged list with pull-to-refresh and manual load-more,
 * mixing in locally built notices about country selection and notification permission. The
 * category arrives as a parcelable argument; when the content view appears it is read, the refresh
 * layout and adapter are wired, and an automatic refresh starts paging from 1. Logged-in users get
 * pages from the view model, which are accumulated in messageList and passed whole to the adapter;
 * logged-out users see only the local notices. Read events from the event bus change a row's
 * status in place, and all subscriptions share one CompositeDisposable cleared in onDestroy.
 */
package com.ixlalor.store.message.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.message.ReadType
import com.ixlalor.store.base.component.viewcreator.EmptyPageCreator
import com.ixlalor.store.base.component.viewcreator.FragmentLoadingCreator
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.message.R
import com.ixlalor.store.message.adapter.MessagePageModuleListAdapter
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.databinding.MessageListFragmentBinding
import com.ixlalor.store.message.enums.MessageStyle
import com.ixlalor.store.message.viewmodel.MessageVModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class MessageListFragment :
    StoreBaseFragment<MessageVModel, MessageListFragmentBinding>(),
    OnRefreshLoadMoreListener {

    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: MessagePageModuleListAdapter? = null

    private var category: MessageCategoryResponse? = null
    /**
     * Next page to request, counting from 1; reset to 1 on refresh and advanced only after a load
     * that produced rows.
     */
    private var pageIndex: Int = 1

    /**
     * Rows accumulated across pages; the adapter is always given this whole list, not just the
     * newest page.
     */
    private val messageList: ArrayList<MessageResponse> = ArrayList()
    /**
     * Holds the read-event subscription and every page request, so pending callbacks are dropped
     * when the fragment is destroyed.
     */
    private val disposables = CompositeDisposable()

    init {
        LogUtils.debug("MessageListFragment init")
        addEmptyViewCreator(
            EmptyPageCreator(
                AppServiceHelper.getLocalString()?.notMessage ?: ""
            )
        )
        addLoadingViewCreator(FragmentLoadingCreator())
        // Subscribed at construction, before any view exists, so an early event only edits
        // messageList; the adapter update does nothing while adapter is still null.
        subscribeReadEvents()
    }

    override fun createViewModel(): MessageVModel = MessageVModel()

    override fun getLayoutId(): Int
        = R.layout.message_list_fragment
    override fun getPageName(): String
        = MessageListFragment::class.simpleName ?: ""

    companion object {
        /**
         * The key must match the one read in showFragmentContentView; a null category is stored as
         * is and later leaves category null.
         */
        fun newInstance(categoryResponse: MessageCategoryResponse?): MessageListFragment =
            MessageListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("messageCategoryResponse", categoryResponse)
                }
            }
    }

    override fun getNeedLoadingView(): Boolean
        = false

    override fun showFragmentContentView() {
        super.showFragmentContentView()

        category = arguments?.getParcelable("messageCategoryResponse")
        initView()
        // autoRefresh leads into onRefresh, so initView has to run first: it installs this
        // fragment as the refresh listener.
        refreshLayout?.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        LogUtils.debug("onLoadMore")
        requestMessages(refresh = false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        LogUtils.debug("onRefresh")
        requestMessages(refresh = true)
    }

    private fun initView() {
        configureRefreshLayout()
        setupRecyclerView()
    }

    // Local notices asking the user to pick a country or to enable notifications
    private fun createSystemMessages(): List<MessageResponse> {
        // Each notice is added only while its condition holds, so the result has zero, one or two
        // items, with the country notice first.
        val items = arrayListOf<MessageResponse>()

        if (!AppServiceHelper.isCountryRegionSelected()) {
            MessageResponse().apply {
                // Each call builds a new object, so the status comes from the value stored under
                // this key, 0 when absent, rather than from an earlier instance.
                status = EasyDataStore.getInt("switch_country_status", 0)
                isCustomizeData = true
                createTime = System.currentTimeMillis()

                title =
                    ResourcesUtils
                        .getString(com.ixlalor.app.res.R.string.str_switch_country_notification_title)
                content = ResourcesUtils
                    .getString(com.ixlalor.app.res.R.string.str_switch_country_notification_content)
                style = MessageStyle.NOTIFICATION.value
                imgDrawable = com.ixlalor.store.base.component.R.drawable.icon_earth
                val stringResponse = AppServiceHelper.getLocalString()
                action = ActionResponse(
                    type = "APP",
                    uri = "com.ixlalor.mall.action.country",
                    uriDesc = stringResponse?.selectCountry
                )
            }.also(items::add)
        }

        // A context is needed to query the notification setting; while the fragment has none, this
        // notice is skipped.
        context?.takeIf { !MessageServiceHelper.getNotificationsEnabled(it) }?.let {
            MessageResponse().apply {
                status = EasyDataStore.getInt("stay_connected_status", 0)
                isCustomizeData = true
                createTime = System.currentTimeMillis()
                // The India store app swaps both the title and the content for its own strings.
                title = if (AppServiceHelper.isIndiaStoreApp()) {
                    ResourcesUtils
                        .getString(com.ixlalor.store.R.string.srt_india_site_message_title)
                } else {
                    ResourcesUtils
                        .getString(com.ixlalor.app.res.R.string.str_stay_connected)
                }
                content = if (AppServiceHelper.isIndiaStoreApp()) {
                    ResourcesUtils
                        .getString(com.ixlalor.store.R.string.srt_india_site_message_content)
                } else {
                    ResourcesUtils
                        .getString(com.ixlalor.app.res.R.string.str_dialog_message)
                }
                style = MessageStyle.NOTIFICATION.value
                imgDrawable = com.ixlalor.store.base.component.R.drawable.icon_stay_connected
                val stringResponse = AppServiceHelper.getLocalString()
                action = ActionResponse(
                    type = "APP",
                    uri = "com.ixlalor.mall.action.notification",
                    uriDesc = stringResponse?.notifacationSwitch
                )
            }.also(items::add)
        }

        return items
    }

    private fun subscribeReadEvents() {
        RxBus.get()
            .receiveEvent(
                "message_read_event",
                MessageEventData::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::markMessageRead)
            .subscribe(Functions.emptyConsumer())
            .addTo(disposables)
    }

    private fun configureRefreshLayout() {
        refreshLayout = binding?.refreshLayout
        refreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Load-more runs only on a user pull, never automatically at the bottom and never when
            // the rows do not fill the screen.
            setEnableAutoLoadMore(false)
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Content is blocked during refresh and load-more so taps cannot reach rows that are
            // about to be replaced.
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshLoadMoreListener(this@MessageListFragment)
        }
    }

    private fun setupRecyclerView() {
        adapter = MessagePageModuleListAdapter(
            categoryId = category?.categoryId.toString(),
            messageVModel = viewModel,
            messageCategoryResponse = category
        )
        val recyclerView = binding?.recyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
    }

    private fun requestMessages(refresh: Boolean) {
        if (refresh) {
            // Re-enables load-more in case an earlier empty page switched it off.
            refreshLayout?.setEnableLoadMore(true)
            pageIndex = 1
        }
        if (UserServiceHelper.isLogin()) {
            viewModel.fetchMessageListPage(
                categoryId = category?.categoryId.toString(),
                page = pageIndex
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::onMessagesLoaded)
                .doOnError(::onLoadError)
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getMessageListNew"))
                .addTo(disposables)
        } else {
            // Without login, no server request is made: only local notices are shown, and if there
            // are none the list keeps whatever it held before.
            finishRefreshing()
            if (createSystemMessages().isNotEmpty()) {
                messageList.clear()
                messageList.addAll(createSystemMessages())
                showContentView()
                hideLoadingView()
                hideStateView("empty")
                // Advanced as in the logged-in path, so a later load-more asks for page 2.
                pageIndex++
                updateAdapter(messageList)
            }
        }
    }

    private fun onMessagesLoaded(items: List<MessageResponse>) {
        finishRefreshing()
        val mutableItems: MutableList<MessageResponse> = items.toMutableList()
        // Only the first page clears old rows and, for categories 0 and 3, puts the local notices
        // in front. Example: page 1 of category 0 with 10 server items and both notices gives 12
        // rows and pageIndex 2; a next page of 10 makes 22 and pageIndex 3.
        if (pageIndex == 1) {
            messageList.clear()
            when (category?.categoryId) {
                0, 3 -> mutableItems.addAll(0, createSystemMessages())

                else -> {}
            }
        }

        messageList.addAll(mutableItems)

        // On page 1 the notices alone make this non-empty, which keeps the empty view away even
        // when the server sent nothing.
        if (mutableItems.isNotEmpty()) {
            showContentView()
            hideLoadingView()
            hideStateView("empty")
            pageIndex++
            updateAdapter(messageList)
        } else if (pageIndex == 1) {
            // Reached only when page 1 has neither server items nor notices for this category.
            showEmptyView()
        } else {
            // An empty later page marks the end; load-more stays off until the next refresh turns
            // it back on.
            refreshLayout?.setEnableLoadMore(false)
        }
    }

    private fun onLoadError(throwable: Throwable) {
        finishRefreshing()
        // The network error view is shown even when earlier pages were already on screen.
        showNetWorkErrorView()
    }

    private fun finishRefreshing() {
        // Both indicators are stopped because the result handlers do not know whether a refresh or
        // a load-more started the request.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    private fun markMessageRead(event: MessageEventData) {
        // Events carrying this fragment's own category id are ignored; for other ids, the first
        // row with a matching messageId is marked read and the list is sent to the adapter again.
        if (event.categoryId == category?.categoryId.toString()) return

        // This refers to the same list object as messageList, so the changed status is still
        // present when later pages are appended.
        val snapshot = messageList
        snapshot.firstOrNull { it.messageId == event.messageId }?.let {
            it.status = ReadType.READ.value
        }
        updateAdapter(snapshot)
    }

    private fun updateAdapter(items: List<MessageResponse>) {
        // Does nothing until setupRecyclerView has created the adapter.
        adapter?.setList(items)
    }
}
