/*
 * Binds one sort option to a row. init copies the option's name and checked flag into observables,
 * and select checks it, writes the flag back into the shared option object and notifies the
 * listener.
 */
package com.ixlalor.mall.category.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.platform.mvvm.BaseViewModel
import com.ixlalor.mall.category.api.response.CategoryFilterOptionResponse

class ItemFilterSortVModel(private val option: CategoryFilterOptionResponse) : BaseViewModel() {

    private val label = ObservableField<String>()
    private val checked = ObservableBoolean()
    @JvmField var listener: ((CategoryFilterOptionResponse) -> Unit)? = null

    fun getLabel() = label
    fun getChecked() = checked

    init {
        label.set(option.optName)
        checked.set(option.isChecked)
    }

    /**
     * Does nothing on an already checked option, so it never unchecks, and the listener fires only
     * on a change from unchecked to checked.
     */
    fun select() {
        if (!checked.get()) {
            checked.set(!checked.get())
            option.isChecked = checked.get()
            listener?.invoke(option)
        }
    }

    fun setListener(listener: ((CategoryFilterOptionResponse) -> Unit)?) {
        this.listener = listener
    }
}
