/*
 * Shows a paged list of reviews with pull-to-refresh and load-more, starting from a cached first
 * page when one exists. showFragmentContentView sets up the refresh layout and adapter, then
 * loadCachedReviews either shows the cache and starts a refresh or calls onRefresh directly. Each
 * request goes through requestReviews: page 1 results are cached, every result is posted to the
 * list, and both refresh indicators are finished. viewModel.currentPage is the shared paging
 * state: refresh resets it to 1, each non-empty page advances it, and an empty page turns
 * load-more off. Request subscriptions are kept in disposables and cleared in onDestroyView.
 */
package com.ixlalor.mall.discover.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.adapter.ReviewAdapter
import com.ixlalor.mall.discover.api.response.ReviewResponse
import com.ixlalor.mall.discover.databinding.ReviewFragmentLayoutBinding
import com.ixlalor.mall.discover.helper.DataCacheHelper
import com.ixlalor.mall.discover.viewmodel.ReviewViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

/**
 * Paged review list with pull-to-refresh and load-more.
 */
class ReviewFragment : StoreBaseFragment<ReviewViewModel,ReviewFragmentLayoutBinding>(),OnRefreshLoadMoreListener {

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView;
    }
    private var needLoadingView: Boolean = false;
    private var refreshLayout: SmartRefreshLayout? = null;
    private var recyclerView:RecyclerView? = null;
    private var adapter:ReviewAdapter? = null
    override fun getLayoutId(): Int = R.layout.review_fragment_layout
    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun createViewModel(): ReviewViewModel {
        return ReviewViewModel();
    }


    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.clearDisposables()
        // clear() disposes the pending requests but leaves the container usable, so a recreated
        // view can add new ones.
        disposables.clear()
    }

    /**
     * currentPage was already advanced by the last non-empty page, so this fetches the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestReviews()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.currentPage = 1
        // Re-enabled here because an earlier empty page switches load-more off in applyReviews.
        refreshLayout.setEnableLoadMore(true)
        requestReviews()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        setupRefreshLayout()
        recyclerView = binding?.recyclerView
        adapter = ReviewAdapter(lifecycleActivity, viewModel);
        recyclerView?.setAdapter(adapter);
        recyclerView?.setLayoutManager(LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false))

        // Runs after the adapter is created, because cached reviews are handed straight to it.
        loadCachedReviews()
    }

    private fun setupRefreshLayout() {
        refreshLayout = binding?.refreshLayout
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableLoadMore(true)
        // Load-more starts only from a user pull, never automatically or on a list shorter than
        // the screen.
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout?.setEnableOverScrollDrag(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        // The content is disabled while a refresh or load runs, so the list cannot be touched
        // mid-update.
        refreshLayout?.setDisableContentWhenRefresh(true)
        refreshLayout?.setDisableContentWhenLoading(true)
        refreshLayout?.setOnRefreshLoadMoreListener(this)

    }

    /**
     * A non-empty cache is shown at once, and autoRefresh animates the header before calling
     * onRefresh to replace it. A missing or empty cache skips straight to onRefresh with no
     * animation.
     */
    private fun loadCachedReviews() {
        DataCacheHelper.getReviews()?.let {
            if (it.isNotEmpty()) {
                showReviews(it)
                refreshLayout?.autoRefresh()
            } else {
                refreshLayout?.let { it1 -> onRefresh(it1) }
            }
        } ?: refreshLayout?.let { it1 -> onRefresh(it1) }
    }

    private fun requestReviews() {
        // doOnNext comes before observeOn, so cacheAndShowReviews runs on whatever thread
        // fetchReviewList emits on; showReviews posts to the view for that reason. doFinally comes
        // after observeOn, so on completion or error it runs on the main thread. Emitted lists are
        // already handled, so subscribe ignores them and passes only errors to onRequestError.
        val disposable = viewModel.fetchReviewList()
            .doOnNext(::cacheAndShowReviews)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(::finishRefreshing)
            .subscribe(Functions.emptyConsumer(), ::onRequestError)

        disposables.add(disposable)
    }

    private fun cacheAndShowReviews(reviews: List<ReviewResponse>) {
        // currentPage is still the requested page here, because it is advanced later in the posted
        // applyReviews. Only the first page is cached.
        if (viewModel.currentPage == 1) {
            DataCacheHelper.saveReviews(reviews)
        }
        showReviews(reviews)
    }

    private fun finishRefreshing() {
        // Both are ended because the same request serves both gestures.
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
    }


    private fun onRequestError(it: Throwable) {
        // A failed request shows the empty view only when nothing is listed, so a failed later
        // page keeps the reviews already shown.
        setEmptyViewVisible((adapter?.itemCount ?: 0) == 0)
        it.printStackTrace()
    }

    private fun showReviews(reviews: List<ReviewResponse>) {
        // Posting moves the update onto the UI thread, whichever thread delivered the list.
        recyclerView?.post {
            applyReviews(reviews)
        }
    }

    private fun applyReviews(reviews: List<ReviewResponse>) {
        // Examples: page 1 with 10 reviews hides the empty view, replaces the list and moves
        // currentPage to 2. An empty page 1 shows the empty view and turns load-more off. An empty
        // page 3 with 20 reviews shown keeps them visible, turns load-more off and leaves
        // currentPage at 3.
        val isRefresh = viewModel.currentPage == 1
        // An empty later page keeps the reviews already shown.
        setEmptyViewVisible(reviews.isEmpty() && (isRefresh || (adapter?.itemCount ?: 0) == 0))
        if (reviews.isNotEmpty()) {
            // isRefresh is read before this increment, so it describes the page just loaded.
            viewModel.currentPage += 1
        }
        if (reviews.isEmpty()) {
            refreshLayout?.setEnableLoadMore(false)
        }
        adapter?.updateReviews(reviews.toMutableList(), isRefresh)
    }


    private fun setEmptyViewVisible(visible:Boolean) {
        val emptyView = binding?.emptyView
        if (visible) {
            emptyView?.setVisibility(View.VISIBLE)
        } else {
            emptyView?.setVisibility(View.GONE)
        }
    }
}
