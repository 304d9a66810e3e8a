/*
 * Shows the messages of one category, with pull-down refresh and pull-up paging. The category id,
 * title and logo travel as intent extras set by intentFor and are read back in createViewModel,
 * which hands them to the view model together with this activity as its callback. Refresh calls
 * reloadMessages and load more calls loadNextPage, and results come back through onLayoutData and
 * onFinally. Tapping a message runs its action and then asks the view model to mark it read.
 */
package com.ixlalor.store.message

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.toolbar.AppBarEntity
import com.ixlalor.store.base.component.viewcreator.FragmentLoadingCreator
import com.ixlalor.store.message.adapter.CampaignMessageItemDecoration
import com.ixlalor.store.message.adapter.MessageListAdapter
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.databinding.ActivityMessageBinding
import com.ixlalor.store.message.listener.IMessageListResp
import com.ixlalor.store.message.viewmodel.ActivityMessageListVModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

public class MessageListActivity : StoreBaseActivity<ActivityMessageListVModel, ActivityMessageBinding>(), IMessageListResp, OnRefreshLoadMoreListener {
    public override fun getLayoutId(): Int = layoutIdLazy.value
    private val layoutIdLazy = lazy {
        R.layout.activity_message
    }

    override fun getPageName(): String = this::class.simpleName.orEmpty()

    override fun isImmersivePage(): Boolean = false

    override fun getNavigationBarColor(): Int = com.ixlalor.store.R.color.color_dark_white

    private var refreshLayout: SmartRefreshLayout? = null

    private var adapter: MessageListAdapter? = null

    override fun getNeedLoadingView(): Boolean = true

    override fun getNeedAppBar(): Boolean = false

    init {
        addLoadingViewCreator(FragmentLoadingCreator())
    }

    public companion object {
        @JvmStatic
        public fun intentFor(context: Context, categoryId: String, categoryTitle: String, categoryLogo: String?): Intent {
            return Intent(context, MessageListActivity::class.java).apply {
                putExtra("data", categoryId)
                putExtra("title", categoryTitle)
                putExtra("logo", categoryLogo)
            }
        }

        @JvmStatic
        public fun startActivity(context: Context, categoryId: String, categoryTitle: String, categoryLogo: String?) {
            context.startActivity(intentFor(context, categoryId, categoryTitle, categoryLogo))
        }
    }

    private fun initRefreshLayout() {
        refreshLayout = binding.refreshLayout
        refreshLayout?.setEnableRefresh(true)
        // Load more is on, but auto load and loading on a list too short to fill the screen are
        // off, so the next page is requested only by an explicit pull-up at the end.
        refreshLayout?.setEnableLoadMore(true)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout?.setEnableOverScrollDrag(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        refreshLayout?.setDisableContentWhenRefresh(true)
        refreshLayout?.setDisableContentWhenLoading(true)
        // One listener handles both gestures through onRefresh and onLoadMore.
        refreshLayout?.setOnRefreshLoadMoreListener(this)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An item that is not a MessageResponse ends the handler without action or read marking.
        val item = adapter.getItem(position) as? MessageResponse ?: return
        // The message's action runs first, and marking it read follows whether or not the action
        // opens another screen.
        AppServiceHelper.actionResponse(item.action, this)
        // A null messageId is sent as "" to markMessagesRead.
        openMessage(item.messageId ?: "")
    }

    private fun openMessage(messageId: String) {
        viewModel.markMessagesRead(messageId)
    }

    /**
     * Zero items calls showEmptyView. This class registers only a loading creator in init, not an
     * empty page.
     */
    private fun updateLoadingState() {
        hideLoadingView()
        if (adapter?.itemCount!! > 0) {
            showContentView()
        } else {
            showEmptyView()
        }
    }

    /**
     * Written in createViewModel and read by initView for the app bar text. Whether it is filled
     * in by then depends on the base activity creating the view model before
     * onCreateActivityFragment.
     */
    private var title: String = ""

    private fun initView() {
        val entity = AppBarEntity(title, true) { finish() }
        binding.appBar.setData(entity)
        adapter = MessageListAdapter().apply {
            setOnItemClickListener { baseQuickAdapter, view, i ->
                onItemClick(baseQuickAdapter, view, i)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(CampaignMessageItemDecoration())
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateActivityFragment() {
        initRefreshLayout()
        // No load is started here, unlike in the category screen.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the view model's subscriptions are cleared, because this class holds no bus
        // subscription.
        viewModel.clearDisposables()
    }

    override fun onFinally() {
        updateLoadingState()
        refreshLayout?.finishRefresh()
        // Both spinners are finished because either gesture may have started the load that just
        // ended.
        refreshLayout?.finishLoadMore()
    }

    override fun createViewModel(): ActivityMessageListVModel {
        // Missing extras become "", so the view model always gets non-null strings; a null logo
        // from intentFor arrives as "".
        val categoryId = intent.getStringExtra("data") ?: ""
        title = intent.getStringExtra("title") ?: ""
        val categoryLogo = intent.getStringExtra("logo") ?: ""
        return ActivityMessageListVModel(categoryId, title, categoryLogo, this)
    }

    override fun onLayoutData(data: List<MessageResponse>?) {
        adapter?.setList(data)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.reloadMessages()
    }
}
