/*
 * Holds observable text fields, and an enabled flag that starts false, for data binding in a
 * category filter view; it contains no logic.
 */
package com.ixlalor.mall.category.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.platform.mvvm.BaseViewModel

/**
 * 商品分类筛选数据model
 */
class CategoryFilterModel : BaseViewModel(){
    val filterSummary = ObservableField<String>()
    val filterButtonText = ObservableField<String>()
    val filterTitle = ObservableField<String>()
    val filterTag = ObservableField<String>()
    val filterEnabled = ObservableBoolean(false)
}
