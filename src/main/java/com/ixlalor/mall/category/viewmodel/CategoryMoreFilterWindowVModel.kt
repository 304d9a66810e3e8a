/*
 * Backs a filter window. Its labels come from the localized strings when the model is created. It
 * turns server filter groups into groups of tags, and each tag's checked state is restored from
 * selectedFilterGroups. buildFilterGroups reads selectedFilterGroups through isTagSelected, so
 * callers must fill that list before rebuilding if earlier choices are to stay checked.
 * getFilteredCount sends the find-goods request as a first-page query to learn how many products
 * match. markRecommendedOption checks the first APP_RECOMMENDED option and remembers it.
 */
package com.ixlalor.mall.category.viewmodel

import androidx.databinding.ObservableField
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.category.api.CategoryService
import com.ixlalor.mall.category.api.response.CategoryFilterGroupResponse
import com.ixlalor.mall.category.api.response.CategoryFilterOptionResponse
import com.ixlalor.mall.category.api.response.CategoryFilterResponse
import com.ixlalor.mall.category.api.response.CategoryProductResponse
import com.ixlalor.mall.category.api.response.FilterTagResponse
import com.ixlalor.mall.category.enums.FilterGroupCode
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CategoryMoreFilterWindowVModel : BaseViewModel() {

    /**
     * Once set, this stays set, so later calls to markRecommendedOption mark nothing further.
     */
    var recommendedOption: CategoryFilterOptionResponse? = null
    val filterLabel: ObservableField<String> = ObservableField()
    val sortByLabel: ObservableField<String> = ObservableField()
    val selectedFilterGroups = arrayListOf<CategoryFilterResponse>()
    private val filterGroups: ArrayList<CategoryFilterOptionResponse> = arrayListOf()

    val resetLabel =ObservableField<String>()
    val confirmLabel =ObservableField<String>()

    init {
        // If getLocalString returns null, these labels stay null.
        filterLabel.set(AppServiceHelper.getLocalString()?.filter)
        sortByLabel.set(AppServiceHelper.getLocalString()?.sortBy)
        resetLabel.set(AppServiceHelper.getLocalString()?.reset)
        confirmLabel.set(AppServiceHelper.getLocalString()?.confirm)
    }

    /**
     * A tag counts as selected when any selected group holds a checked option with the same
     * optCode and optName. The match is by value, not by object.
     */
    private fun isTagSelected(tagResponse: FilterTagResponse):Boolean {
        return selectedFilterGroups.any { group ->
            group.filterOptionList.any { response ->
                response.optCode == tagResponse.optCode &&
                        response.optName == tagResponse.optName &&
                        response.isChecked
            }
        }
    }

    fun buildFilterGroups(groupResponses: ArrayList<CategoryFilterGroupResponse>?): ArrayList<CategoryFilterResponse> {
        val filterList = arrayListOf<CategoryFilterResponse>()
        // A null input gives an empty list.
        groupResponses?.forEach { groupResponse ->
            val filterVO = CategoryFilterResponse()
            filterVO.groupName = groupResponse.groupName
            filterVO.groupCode = groupResponse.groupCode

            groupResponse.filterOptions?.forEach { filterItem ->
                when (groupResponse.groupCode) {
                    FilterGroupCode.PRICE.value -> {
                        filterItem.priceRanges?.forEach { priceRange ->
                            priceRange.priceDesc?.let {
                                val tagVO = FilterTagResponse().apply {
                                    // For example, lowerAmount 100 and highAmount 500 give optCode
                                    // "100,500". A range without a priceDesc is skipped.
                                    optCode = "${priceRange.lowerAmount},${priceRange.highAmount}"
                                    optName = it
                                    isChecked = isTagSelected(this)
                                }
                                filterVO.filterTagList.add(tagVO)
                            }
                        }
                    }

                    // Builds tags exactly as the PRICE branch does.
                    FilterGroupCode.MULTI_PRICE.value -> {
                        filterItem.priceRanges?.forEach { priceRange ->
                            priceRange.priceDesc?.let {
                                val tagVO = FilterTagResponse().apply {
                                    optCode = "${priceRange.lowerAmount},${priceRange.highAmount}"
                                    optName = it
                                    isChecked = isTagSelected(this)
                                }
                                filterVO.filterTagList.add(tagVO)
                            }
                        }
                    }

                    FilterGroupCode.TAG.value -> {
                        try {
                            // Options without an optCode are skipped here, while the CATEGORY
                            // branch below keeps them with an empty code.
                            if (filterItem.optCode != null) {
                                val tagVO = FilterTagResponse().apply {
                                    optCode = filterItem.optCode?: ""
                                    optName = filterItem.optName
                                    isChecked = isTagSelected(this)
                                }
                                filterVO.filterTagList.add(tagVO)
                            }
                        } catch (
                            e: Exception
                        ) {
                            e.printStackTrace()
                        }
                    }

                    FilterGroupCode.CATEGORY.value -> {
                        val tagVO = FilterTagResponse().apply {
                            optCode = filterItem.optCode?: ""
                            // A null code or name becomes an empty string, so such a tag is still
                            // shown.
                            optName = filterItem.optName?: ""
                            isChecked = isTagSelected(this)
                        }
                        filterVO.filterTagList.add(tagVO)
                    }
                }
            }

            // Groups that produced no tags are left out of the result.
            if (filterVO.filterTagList.size > 0) {
                filterList.add(filterVO)
            }
        }
        return filterList
    }

    fun getFilteredCount(
        categoryCode: String,
        sortOption: String,
        filterGroup: ArrayList<out Any>
    ): Observable<Int> {
        // Always asks for page 1, using the configured category page size.
        return RetrofitManager.createService(CategoryService::class.java).getFindGoods(
            AppServiceHelper.createParameters(
                Pair("categoryCode", categoryCode),
                Pair("sortOption", sortOption),
                Pair("filterGroupQueryList", filterGroup),
                Pair("currentPage", 1),
                Pair("pageSize", ConfigManagerDataHelper.getCategoryPageSize())
            )
        ).subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor<CategoryProductResponse>())
            .map {
                // With paging data, the server's totalRecord is used. Without it, only the
                // products on this first page are counted, so the count cannot exceed the page
                // size.
                if (it.page == null) {
                    ((it.data as? CategoryProductResponse)?.productList?.size?: 0)
                } else {
                    (it.page?.totalRecord?: 0)
                }
            }
    }

    /**
     * Returns the same list it was given, edited in place, or null for a null input.
     */
    fun markRecommendedOption(filterOptions: ArrayList<CategoryFilterOptionResponse>?) =
        filterOptions?.apply {
            filterGroups.addAll(filterOptions)
            filterOptions.forEachIndexed { index, optionResponse ->
                if (recommendedOption == null && optionResponse.optCode == "APP_RECOMMENDED") {
                    // The option is removed and put back at the same index after being checked, so
                    // its position does not change, and the loop stops at the first match.
                    filterOptions.removeAt(index)
                    optionResponse.isChecked = true
                    filterOptions.add(index, optionResponse)
                    recommendedOption = optionResponse
                    return@apply
                }
            }
        }


}
