/*
 * Shows a full-screen popup where the user picks one sort option and any filter options, shows a
 * live result count, and returns the choices through filterCallback. Each adapter reports changes
 * into the view model's recommendedOption and selectedFilterGroups, and these two values drive a
 * count request whose answer is written to applyView. restoreSelection and applyFilters must fill
 * the adapters before showing. showAtView displays the window and listens for a screen-change
 * event that shows it again, and dismiss ends that listener.
 */
package com.ixlalor.mall.category.view.popupWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.category.adapter.CategoryMoreFilterAdapter
import com.ixlalor.mall.category.adapter.CategoryMoreSortFilterAdapter
import com.ixlalor.mall.category.api.response.CategoryFilterGroupResponse
import com.ixlalor.mall.category.api.response.CategoryFilterOptionResponse
import com.ixlalor.mall.category.api.response.CategoryFilterResponse
import com.ixlalor.mall.category.api.response.ProductFilterRequest
import com.ixlalor.mall.category.databinding.CategoryPopwindowMoreFilterBinding
import com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * filterCallback gets the optCode of the stored sort option, or null if none is stored, and the
 * view model's own selectedFilterGroups list rather than a copy.
 */
class CategoryMoreFilterWindow(
    private val mContext: Context,
    private val categoryName: String?,
    private val categoryCode: String?,
    private val filterCallback: (sortCode: String?, selectedFilters: ArrayList<CategoryFilterResponse>) -> Unit
) : PopupWindow(mContext) {
    /**
     * Inflated with no parent; initWindow makes its root the popup's whole content.
     */
    private val binding: CategoryPopwindowMoreFilterBinding = CategoryPopwindowMoreFilterBinding.inflate(LayoutInflater.from(mContext))
    private val sortAdapter = CategoryMoreSortFilterAdapter()
    private val filterAdapter = CategoryMoreFilterAdapter(categoryName = categoryName)
    private val viewModel = CategoryMoreFilterWindowVModel()
    /**
     * Kept so the screen-change handler can show the window again at the same view.
     */
    private var anchorView: View? = null
    /**
     * Holds only the screen-change subscription; count requests are never added here.
     */
    private val disposables = CompositeDisposable()

    init {
        // The view model is bound before initViews reads its labels.
        binding.viewModel = viewModel
        initWindow()
        initViews()
    }

    private fun initWindow() {
        contentView = binding.root
        isFocusable = true
        // Disable clipping so content can extend beyond popup bounds
        isClippingEnabled = false
        // Fill the whole screen in both directions
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ResourcesHelper.getAppDrawable(R.color.color_8c000000))
        // Touches outside the window do not close it, so it closes through the close button, the
        // apply path or dismiss.
        isOutsideTouchable = false
        animationStyle = com.heytap.store.base.core.R.style.Animation_Window_Fade

    }

    private fun initViews() {
        binding.sortView.text = viewModel.resetLabel.get()
        binding.resetView.text = viewModel.confirmLabel.get()

        // The count reads 0 until a count request returns.
        updateResultCount(0)
        // Saves the adapter's current selection, reports it with the stored sort code, closes the
        // window, and only then logs the analytics event.
        binding.resetView.setOnClickListener {
            updateResultCount(0)
            viewModel.selectedFilterGroups.clear()
            viewModel.selectedFilterGroups.addAll(filterAdapter.getSelectedFilters())
            filterCallback.invoke(viewModel.recommendedOption?.optCode, viewModel.selectedFilterGroups)
            dismiss()
            trackFilterEvent()
        }

        // Clears every filter and returns the sort list to its recommended option. It reports at
        // once but leaves the window open.
        binding.sortView.setOnClickListener {
            updateResultCount(0)
            filterAdapter.resetFilters()
            sortAdapter.selectRecommendedOption()
            // When reset, immediately update filters with RECOMMENDED
            viewModel.selectedFilterGroups.clear()
            viewModel.selectedFilterGroups.addAll(filterAdapter.getSelectedFilters())
            filterCallback.invoke(viewModel.recommendedOption?.optCode, viewModel.selectedFilterGroups)
        }

        binding.closeButton.setOnClickListener { dismiss() }

        // Update close button content description from localization service
        binding.closeButton.contentDescription = AppServiceHelper.getLocalString()?.closeStr
        // The sort list is set up before the filter list.
        categorySortFilter()
        categoryMoreFilter()
    }

    private fun trackFilterEvent() {
        // Build current_screen using category name

        val currentScreen = "Store-" + categoryName
        // Button name comes from confirmLabel
        val buttonName = viewModel.confirmLabel.get() ?: ""

        AnalyticsHelper.onEvent(
            "Filter",
            mapOf(
                "current_screen" to currentScreen,
                "module" to "Filter select",
                "button_name" to buttonName
            )
        )
    }

    private fun categoryMoreFilter() {
        // This list never scrolls by itself; any scrolling has to come from the layout around it.
        val manager = object : LinearWrapperLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.layoutManager = manager
            adapter = filterAdapter
        }

        // Replaces the shared selection with the adapter's list, shows loading text, then asks for
        // a new count using the current sort code, or "" when no option is stored.
        filterAdapter.onFilterChanged = { selected ->
            viewModel.selectedFilterGroups.clear()
            viewModel.selectedFilterGroups.addAll(selected)
            showLoadingResults()
            requestFilteredGoods(viewModel.recommendedOption?.optCode ?: "", viewModel.selectedFilterGroups)
        }
    }

    private fun categorySortFilter() {
        val sortManager = object : LinearWrapperLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.sortRecyclerView.apply {
            setHasFixedSize(true)
            binding.recyclerView.isNestedScrollingEnabled = false
            this.layoutManager = sortManager
            adapter = sortAdapter
        }

        // Unlike a filter change, a sort change resets the count to 0 instead of showing loading
        // text.
        sortAdapter.selectListener = { option ->
            viewModel.recommendedOption = option
            updateResultCount(0)
            requestFilteredGoods(viewModel.recommendedOption?.optCode ?: "", viewModel.selectedFilterGroups)
        }
    }

    /**
     * Turns each selected group into one ProductFilterRequest that holds its groupCode and the
     * optCode of every chosen option. A null categoryCode is sent as "". Results arrive on the
     * main thread; on an error the count is set to 0 and the error is printed.
     */
    private fun requestFilteredGoods(sortCode: String, filters: ArrayList<CategoryFilterResponse>) {
        val requestList = filters.mapTo(ArrayList()) {
            ProductFilterRequest(it.groupCode, it.filterOptionList.mapTo(ArrayList()) { it.optCode })
        }

        viewModel.getFilteredCount(categoryCode.orEmpty(), sortCode, requestList)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                updateResultCount(it)
            }
            .doOnError {
                updateResultCount(0)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getFindGoods"))
    }

    /**
     * Marks the recommended entry in the option list, gives the result to the sort adapter, and
     * gives the groups built from selectedGroups to the filter adapter.
     */
    fun restoreSelection(
        selectedGroups: ArrayList<CategoryFilterGroupResponse>?,
        options: ArrayList<CategoryFilterOptionResponse>?,
    ) {
        val sorted = viewModel.markRecommendedOption(options)
        sortAdapter.setOptions(sorted)

        val groups = viewModel.buildFilterGroups(selectedGroups)
        filterAdapter.setFilters(groups)
    }

    fun updateResultCount(count: Int) {
        // The number comes first, then the localized results word. If the local string object is
        // null, the template prints "null".
        binding.applyView.text = "$count ${AppServiceHelper.getLocalString()?.results}"
    }

    /**
     * If the window is already showing, it is dismissed first, which also clears the old
     * screen-change subscription, so each show subscribes again. Anchoring to the root view lets
     * the MATCH_PARENT size cover the whole screen. Any exception is printed and ignored.
     */
    fun showAtView(view: View) {
        this.anchorView = view
        try {
            if (isShowing) {
                dismiss()
            }
            // Fill the whole screen in both directions
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            showAsDropDown(view.rootView, 0, 0, Gravity.BOTTOM)
            update()
            subscribeScreenChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the filter adapter receives sortCode; recommendedOption stays as it was.
     */
    fun applyFilters(sortCode: String?, filterRequests: ArrayList<CategoryFilterResponse>) {
        try {
            viewModel.selectedFilterGroups.clear()
            viewModel.selectedFilterGroups.addAll(filterRequests)
            // Trigger filter restoration
            filterAdapter.restoreFilters(sortCode, filterRequests)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Show loading state while filtering
     */
    private fun showLoadingResults() {
        // Show loading text while fetching filtered count
        binding.applyView.text = AppServiceHelper.getLocalString()?.loadingResults
    }

    /**
     * Cleanup runs after the superclass has hidden the window.
     */
    override fun dismiss() {
        super.dismiss()
        // The screen-change subscription lives only while the window shows; showAtView makes it
        // again.
        disposables.clear()
    }

    /**
     * On each event, if the window is still showing, it is shown again 100 ms later. showAtView
     * then dismisses it, which clears this subscription, and subscribes again, so only one
     * listener is active at a time.
     */
    private fun subscribeScreenChanged() {
        RxBus.get().receiveEvent("rx_event_category_screen_changed", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val anchor = anchorView
                if (anchor != null && isShowing) {
                    // Re-show the window at the anchor after a short delay
                    anchor.postDelayed({
                        showAtView(anchor)
                    }, 100)
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .addTo(disposables)
    }
}
