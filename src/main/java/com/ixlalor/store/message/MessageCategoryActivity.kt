/*
 * Shows the message categories in a pull-to-refresh list and reloads them on request. On creation
 * it sets up the refresh layout for pull-down refresh only, builds the app bar and adapter, and
 * asks the view model to load. The view model is built with this activity, and results come back
 * through the onLayoutData and onFinally overrides. A reload can come from a pull gesture or from
 * a bus event under a fixed key, and both end in loadData. onDestroy clears the bus subscription
 * and the view model's subscriptions.
 */
package com.ixlalor.store.message

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.toolbar.AppBarEntity
import com.ixlalor.store.base.component.viewcreator.EmptyPageCreator
import com.ixlalor.store.base.component.viewcreator.FragmentLoadingCreator
import com.ixlalor.store.message.adapter.MessageCategoryAdapter
import com.ixlalor.store.message.adapter.MessageItemDecoration
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.databinding.ActivityMessageBinding
import com.ixlalor.store.message.listener.IMessageCategoryResp
import com.ixlalor.store.message.viewmodel.ActivityMessageCategoryVModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.plusAssign

public class MessageCategoryActivity : StoreBaseActivity<ActivityMessageCategoryVModel, ActivityMessageBinding>(), IMessageCategoryResp, OnRefreshListener {
    public override fun getLayoutId(): Int = layoutIdLazy.value
    /**
     * Evaluated once, on the first getLayoutId call, and cached after that.
     */
    private val layoutIdLazy = lazy {
        R.layout.activity_message
    }

    /**
     * Uses the runtime class's simple name; orEmpty gives "" when that name is null.
     */
    override fun getPageName(): String = this::class.simpleName.orEmpty()

    override fun isImmersivePage(): Boolean = false

    override fun getNavigationBarColor(): Int = com.ixlalor.store.R.color.color_dark_white

    private var refreshLayout: SmartRefreshLayout? = null

    private var adapter: MessageCategoryAdapter? = null

    override fun getNeedLoadingView(): Boolean = true

    override fun getNeedAppBar(): Boolean = false

    /**
     * Declared above the init block on purpose: Kotlin runs property initializers and init blocks
     * in textual order, and subscribeRefreshEvent adds to this container during init.
     */
    private val disposables = CompositeDisposable()

    init {
        // The empty page that updateLoadingState shows when the adapter has zero items.
        addEmptyViewCreator(EmptyPageCreator(ResourcesUtils.getString(R.string.str_message_empty)))
        addLoadingViewCreator(FragmentLoadingCreator())
        subscribeRefreshEvent()
    }

    public companion object {
        @JvmStatic
        public fun intentFor(context: Context): Intent {
            return Intent(context, MessageCategoryActivity::class.java)
        }

        @JvmStatic
        public fun startActivity(context: Context) {
            context.startActivity(intentFor(context))
        }
    }

    private fun initRefreshLayout() {
        refreshLayout = binding.refreshLayout
        // Pull-down refresh is the only gesture; load more and overscroll effects are off, and the
        // content cannot be touched while a refresh runs.
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout?.setEnableOverScrollDrag(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        refreshLayout?.setDisableContentWhenRefresh(true)
        refreshLayout?.setDisableContentWhenLoading(true)
        refreshLayout?.setOnRefreshListener(this)
    }

    private fun loadData() {
        viewModel.loadMessageCategory()
    }

    // Reloads the categories whenever a refresh event is posted on the bus.
    private fun subscribeRefreshEvent() {
        // The work happens in doOnNext, so subscribe needs only an empty consumer. An error is
        // printed under the given tag, and it ends the stream, so no later events are received.
        disposables += RxBus.get()
                .receiveEvent("rx_event_refresh_message_category", Any::class.java)
                .doOnNext { onRefreshEvent(it) }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("obsRefreshMsgCategory"))
    }

    /**
     * The event payload is ignored; any posted value triggers a full reload.
     */
    private fun onRefreshEvent(data: Any) {
        loadData()
    }

    private fun updateLoadingState() {
        hideLoadingView()
        // With 3 categories the list is shown, and with 0 the empty page from init is shown.
        if (adapter?.itemCount!! > 0) {
            showContentView()
        } else {
            showEmptyView()
        }
    }

    private fun initView() {
        // The back action on the app bar closes the screen.
        val entity = AppBarEntity(getString(R.string.str_message), true) { finish() }
        binding.appBar.setData(entity)
        adapter = MessageCategoryAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(MessageItemDecoration())
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateActivityFragment() {
        // Refresh and view setup come first, so the adapter exists before the first load's results
        // arrive.
        initRefreshLayout()
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the bus subscription, so events posted after destroy no longer reach the
        // view model.
        disposables.clear()
        viewModel.clearDisposables()
    }

    /**
     * Runs after a load, so both the view state and the refresh spinner are settled in one place.
     */
    override fun onFinally() {
        updateLoadingState()
        refreshLayout?.finishRefresh()
    }

    override fun createViewModel(): ActivityMessageCategoryVModel {
        return ActivityMessageCategoryVModel(this)
    }

    override fun onLayoutData(data: List<MessageCategoryResponse>?) {
        // The whole list is replaced on each load, so a reload never appends duplicates.
        adapter?.setList(data)
    }

    /**
     * A pull gesture shares the same path as the bus event.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }
}
